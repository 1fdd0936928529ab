/*
 * Binds a news search result by reporting the row as viewed, loading its image with Coil into the
 * image view, and showing its name. Taps on the underlined see-detail button go to the adapter
 * listener along with the campaign.
 */
package com.pelleren.sunvending.ui.view_holder

import android.graphics.Paint
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.pelleren.base.fullImage
import com.pelleren.sunvending.databinding.ViewHolderSearchNewsItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.utils.utils.value

class SearchNewsItemViewHolder(private val binding: ViewHolderSearchNewsItemBinding) : BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: AppCampaign) {
        // The view event carries the campaign link view and its id, not the button that later
        // receives the click.
        onItemAdapterClickListener?.viewItem(binding.linkCampaignItem, binding.linkCampaignItem.id, adapterPosition, data)

        val view: ImageView = binding.img
        Coil.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(fullImage(data.fullImageUrl.value())).target(view).build()
        )
        binding.tvName.text = data.name
        binding.btnSeeDetail.paintFlags = binding.btnSeeDetail.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.btnSeeDetail.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
