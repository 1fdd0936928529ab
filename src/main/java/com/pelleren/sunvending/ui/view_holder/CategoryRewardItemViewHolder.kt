/*
 * Binds one reward-category tab: it picks the icon by category mode and selection, marks the tab
 * selected or not and passes clicks to the item listener.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderMenuItemBinding
import com.pelleren.sunvending.model.RewardCategoryItem
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.utils.utils.value

class CategoryRewardItemViewHolder(private val binding: ViewHolderMenuItemBinding) : BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: RewardCategoryItem) {

        val img = binding.img
        // The "all" mode loads bundled active or inactive drawables. Other categories load a URL
        // made from imageUrl plus a suffix, so base becomes base_active when selected and
        // base_inactive otherwise.
        if (data.cate.mode == "all") {
            Coil.imageLoader(img.context).enqueue(
                ImageRequest.Builder(img.context).data(
                    if (data.selected) R.drawable.ic_cate_all_active
                    else R.drawable.ic_cate_all_inactive
                ).target(img).build()
            )
        }
        else Coil.imageLoader(img.context).enqueue(
            ImageRequest.Builder(img.context)
                .data(data.cate.imageUrl + if (data.selected) "_active" else "_inactive")
                .target(img).build()
        )

        binding.tvTitle.text = data.cate.name.value()

        // Sets the view's selected state, so state-based drawables and colours can show the
        // current choice.
        binding.linkCategoryItem.isSelected = data.selected
        binding.linkCategoryItem.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
