/*
 * Shows one campaign picture in a recycler row by loading its full image URL into img with Coil.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest

import com.pelleren.api_client.entity.campaign.Picture
import com.pelleren.base.fullImage
import com.pelleren.sunvending.databinding.ViewHolderCampaignImageBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.utils.utils.value

class CampaignImageViewHolder(val binding: ViewHolderCampaignImageBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: Picture) {
        binding.apply {
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(data.fullImageUrl.value().fullImage()).target(img).build())
        }
    }
}
