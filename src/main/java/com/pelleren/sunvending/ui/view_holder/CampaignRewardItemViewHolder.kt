/*
 * Binds an AppCampaign into a reward-list tile. Binding reports the row via viewItem, has Coil
 * load the image and builds the cost line by campaign type. It then sets the name and wires taps
 * on linkCampaignItem to clickItem.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest

import com.pelleren.base.fullImage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderRewardCampaignItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.detail.CampaignType
import com.pelleren.utils.utils.DigitCurrency
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

class CampaignRewardItemViewHolder(private val binding: ViewHolderRewardCampaignItemBinding) : BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: AppCampaign) {
        binding.apply {
            onItemAdapterClickListener?.viewItem(linkCampaignItem, linkCampaignItem.id, adapterPosition, data)
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(data.fullImageUrl.value().fullImage()).target(img).build())
            // Privilege campaigns show a price in baht plus partial points
            if (data.type == CampaignType.PRIVILEGE_2_0.value()) {
                // PRIVILEGE_2_0 shows a price in baht plus points, with null partial values
                // treated as 0.0. The label is singular only when the formatted maximum points
                // equals "1".
                tvPoint.text = "${getString(R.string.reward_txt_use)} " +
                        "${(data.partialPoints?.maximumPartialPrice ?: 0.0).quantity(DigitCurrency.ZERO)}" +
                        "฿+${(data.partialPoints?.maximumPartialPoints ?: 0.0).quantity(DigitCurrency.ZERO)}" +
                        getString(
                            if (data.partialPoints?.maximumPartialPoints.quantity(DigitCurrency.ZERO) != "1"
                            ) R.string.text_default_app_points else R.string.text_default_app_point)
            } else {
                // Any other type shows pointPerUnit, or "0" when it is null. Plural or singular
                // follows pointPerUnit.value() compared with "1".
                tvPoint.text = "${getString(R.string.reward_txt_use)}" + " " +
                        "${data.pointPerUnit?.quantity(DigitCurrency.ZERO) ?: "0"} " + getString(
                    if (data.pointPerUnit.value() != "1") R.string.text_default_app_points else R.string.text_default_app_point
                )
            }
            tvName.text = data.name

            // The click lambda passes the same data object that was bound, together with the
            // position at the moment of the tap.
            linkCampaignItem.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
            }
        }
    }
}
