/*
 * Binds a large rotating campaign banner into a recycler row. On each bind it reports the row to
 * the adapter listener's viewItem, has Coil load the banner image into img, and forwards taps on
 * the link view to clickItem.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest

import com.pelleren.sunvending.databinding.ViewHolderBannerItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBigItem

class BannerItemViewHolder(val binding: ViewHolderBannerItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: AppCampaignRotateBigItem) {
        binding.apply {
            // This runs on every bind, so a recycled row reports again each time it is rebound.
            onItemAdapterClickListener?.viewItem(linkCampaignRotateBigItem, linkCampaignRotateBigItem.id, adapterPosition, data)
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(data.imageUrl).target(img).build())
            linkCampaignRotateBigItem.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
            }
        }
    }
}
