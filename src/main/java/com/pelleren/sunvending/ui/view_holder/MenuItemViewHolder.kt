/*
 * Binds one category row: its image from a URL, its name as the title, the selection state on both
 * views, and clicks passed on with the whole CategoryHolder.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.load
import com.pelleren.base.model.CategoryHolder
import com.pelleren.sunvending.databinding.ViewHolderMenuItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class MenuItemViewHolder(val binding : ViewHolderMenuItemBinding): BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: CategoryHolder) {
        with(binding){
            img.load(data.category.imageUrl)
            img.isSelected = data.isSelected
            tvTitle.text = data.category.name
            tvTitle.isSelected = data.isSelected

            // adapterPosition is read when the click fires, not when the row is bound.
            linkCategoryItem.setOnClickListener { v ->
                onItemAdapterClickListener?.clickItem(v, v.id, adapterPosition, data)
            }
        }
    }

}
