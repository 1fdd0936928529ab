/*
 * Binds a campaign search result by reporting the row as viewed, loading its image with Coil, and
 * showing its name. It also shows a points label whose form depends on the campaign type, and
 * forwards taps on the item link to the adapter listener.
 */
package com.pelleren.sunvending.ui.view_holder

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.pelleren.base.fullImage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderSearchCampaignItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.detail.CampaignType
import com.pelleren.utils.utils.DigitCurrency
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

class SearchCampaignItemViewHolder(private val binding: ViewHolderSearchCampaignItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: AppCampaign) {
        // viewItem runs on every bind, so a row that is bound again is reported again.
        onItemAdapterClickListener?.viewItem(binding.linkCampaignItem, binding.linkCampaignItem.id, adapterPosition, data)

        val view: ImageView = binding.img
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(fullImage(data.fullImageUrl.value())).target(view).build()
        )
        binding.tvName.text = data.name
        binding.tvName.text = data.name

        // Privilege 2.0 campaigns show a price-plus-points pair, and each part falls back to 0.0
        // when partial points are missing. The singular point label is used only when the
        // formatted maximum points equals "1".
        if(data.type == CampaignType.PRIVILEGE_2_0.value()){
            binding.tvPoint.text = getString(R.string.reward_txt_use) + " " + "${(data.partialPoints?.maximumPartialPrice ?: 0.0).quantity(DigitCurrency.ZERO)}฿+${(data.partialPoints?.maximumPartialPoints ?: 0.0).quantity(DigitCurrency.ZERO)}" +
                    getString(if( data.partialPoints?.maximumPartialPoints.quantity(DigitCurrency.ZERO) != "1") R.string.text_default_app_points else R.string.text_default_app_point)
        }
        else{
            // Other campaigns show points per unit, or "0" when that is null. The singular label
            // is used only when value() of pointPerUnit is "1".
            binding.tvPoint.text = getString(R.string.reward_txt_use) + " " + (data.pointPerUnit?.quantity() ?: "0") + " " +
                    getString(if( data.pointPerUnit.value() != "1") R.string.text_default_app_points else R.string.text_default_app_point)
        }

        binding.linkCampaignItem.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
