/*
 * Binds one small campaign tile: it loads the image with Coil, picks a title by app language and
 * passes clicks to the shared item listener.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateSmallItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmallItem
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.utils.value

class CampaignRotateSmallItemViewHolder(val binding: ViewHolderCampaignRotateSmallItemBinding): BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: AppCampaignRotateSmallItem) {
        val img = binding.img
        Coil.imageLoader(img.context)
            .enqueue(ImageRequest.Builder(img.context).data(data.imageUrl.value()).target(img).build())
        if (isThai()) {
            // Thai shows name and other languages show nameEn, and a null value falls back to the
            // raw id.
            if (data.name != null) binding.tvTitle.text = data.name!!.resolve(context)
            else binding.tvTitle.text = data.id
        } else {
            if (data.nameEn != null) binding.tvTitle.text = data.nameEn!!.resolve(context)
            else binding.tvTitle.text = data.id
        }
        binding.linkCampaignRotateSmallItem.setOnClickListener {
            // Passes the clicked view, its id, the current adapter position and the bound item.
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
