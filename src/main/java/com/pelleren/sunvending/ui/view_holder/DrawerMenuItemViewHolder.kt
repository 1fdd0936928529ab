/*
 * Renders one drawer menu entry whose title comes from a string resource id.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.base.model.DrawerMenuItem
import com.pelleren.sunvending.databinding.ViewHolderDrawerMenuItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class DrawerMenuItemViewHolder(val binding: ViewHolderDrawerMenuItemBinding) :
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: DrawerMenuItem) {
        binding.apply {
            tvTitle.apply {
                setText(data.resId)

                // The same resource id doubles as the click id, and adapterPosition is read when
                // tapped, not at bind time.
                setOnClickListener {
                    onItemAdapterClickListener?.clickItem(it, data.resId, adapterPosition, data)
                }
            }
        }
    }
}
