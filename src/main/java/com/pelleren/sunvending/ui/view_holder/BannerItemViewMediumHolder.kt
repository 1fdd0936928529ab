/*
 * Binds a medium rotating campaign banner into a recycler row. Coil loads the image, and taps on
 * the link view go to the listener's clickItem; unlike the large banner, binding itself reports
 * nothing.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest

import com.pelleren.sunvending.databinding.ViewHolderBannerMediumItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMediumItem

class BannerItemViewMediumHolder(val binding: ViewHolderBannerMediumItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: AppCampaignRotateMediumItem) {
        binding.apply {
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(data.imageUrl).target(img).build())
            linkCampaignRotateMediumItem.setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound.
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
            }
        }
    }
}
