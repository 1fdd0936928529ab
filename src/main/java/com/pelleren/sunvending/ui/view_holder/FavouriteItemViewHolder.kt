/*
 * Binds a favourite campaign card: the Coil image, the name, and a points price line worded by
 * campaign type. Taps on the card link are passed to the adapter's listener.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest
import com.pelleren.base.fullImage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderFavouriteItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.detail.CampaignType
import com.pelleren.utils.utils.DigitCurrency
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

class FavouriteItemViewHolder(private val binding: ViewHolderFavouriteItemBinding) : BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: AppCampaign) {
        binding.apply {
            Coil.imageLoader(img.context).enqueue(
                ImageRequest.Builder(img.context)
                    .data(fullImage(data.fullImageUrl.value()))
                    .target(img)
                    .build()
            )
            tvName.text = data.name

            // Privilege 2.0 campaigns show a price plus points, each taken from partialPoints and
            // read as 0.0 when partialPoints is missing. The singular point label is used only
            // when the maximum points format to "1".
            if (data.type == CampaignType.PRIVILEGE_2_0.value()) {
                tvPoint.text = "${getString(R.string.reward_txt_use)} ${(data.partialPoints?.maximumPartialPrice ?: 0.0).quantity(DigitCurrency.ZERO)}฿+${(data.partialPoints?.maximumPartialPoints ?: 0.0).quantity(DigitCurrency.ZERO)}${getString(if ((data.partialPoints?.maximumPartialPoints).quantity(DigitCurrency.ZERO) == "1") R.string.text_default_app_point else R.string.text_default_app_points)}"
            } else {
                // Other campaigns show pointPerUnit, or "0" when it is null. The singular label is
                // used only when its value() is "1", so 2 points picks the plural.
                tvPoint.text = "${getString(R.string.reward_txt_use)} ${data.pointPerUnit?.quantity(DigitCurrency.ZERO) ?: "0"} ${getString(if (data.pointPerUnit.value() == "1") R.string.text_default_app_point else R.string.text_default_app_points)}"
            }

            linkCampaignItem.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
            }
        }
    }
}
