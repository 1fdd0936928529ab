/*
 * Binds a campaign tile from either a CampaignItem or an AppCampaign. Each overload reports the
 * row through viewItem, has Coil load the image, and fills the name and point text. Each then
 * routes taps on linkCampaignItem to clickItem with the row's position and the data that was
 * bound.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest

import com.pelleren.base.fullImage
import com.pelleren.base.model.CampaignItem
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderCampaignItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.detail.CampaignType
import com.pelleren.utils.utils.DigitCurrency
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

class CampaignItemViewHolder(private val binding: ViewHolderCampaignItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    /**
     * The CampaignItem overload takes a preformatted pointString and always uses the plural points
     * label.
     */
    fun onBind(data: CampaignItem) {
        binding.apply {
            onItemAdapterClickListener?.viewItem(linkCampaignItem, linkCampaignItem.id, adapterPosition, data)
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(data.imageUrl).target(img).build())
            tvName.text = data.name

            tvPoint.text = "${getString(R.string.reward_txt_use)} ${data.pointString} ${getString(R.string.text_default_app_points)}"
            linkCampaignItem.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
            }
        }
    }

    /**
     * The AppCampaign overload builds the cost text itself, choosing between two formats by
     * campaign type.
     */
    fun onBind(data: AppCampaign) {
        binding.apply {
            onItemAdapterClickListener?.viewItem(linkCampaignItem, linkCampaignItem.id, adapterPosition, data)
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(data.fullImageUrl.value().fullImage()).target(img).build())
            tvName.text = data.name
            // Privilege campaigns show a price in baht plus partial points
            if (data.type == CampaignType.PRIVILEGE_2_0.value()) {
                // For PRIVILEGE_2_0 the text is the use label, the price, ฿+, the points and then
                // the label. Missing partialPoints values become 0.0 before formatting. The
                // singular label is picked only when the formatted maximum points reads exactly
                // "1".
                tvPoint.text = "${getString(R.string.reward_txt_use)} " +
                        "${(data.partialPoints?.maximumPartialPrice ?: 0.0).quantity(DigitCurrency.ZERO)}" +
                        "฿+${(data.partialPoints?.maximumPartialPoints ?: 0.0).quantity(DigitCurrency.ZERO)}" +
                        getString(
                            if (data.partialPoints?.maximumPartialPoints.quantity(DigitCurrency.ZERO) != "1"
                            ) R.string.text_default_app_points else R.string.text_default_app_point)
            } else {
                // For other types a null pointPerUnit shows "0". The singular label depends on
                // pointPerUnit.value() rather than the formatted number.
                tvPoint.text = "${getString(R.string.reward_txt_use)}" + " " +
                        "${data.pointPerUnit?.quantity(DigitCurrency.ZERO) ?: "0"} " + getString(
                    if (data.pointPerUnit.value() != "1") R.string.text_default_app_points else R.string.text_default_app_point
                )
            }
            linkCampaignItem.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects the row's current place in
                // the list.
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
            }
        }
    }
}
