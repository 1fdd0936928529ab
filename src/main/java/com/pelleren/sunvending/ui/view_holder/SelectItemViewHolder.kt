/*
 * Shows one selectable string and reports taps on its row to the adapter listener.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.sunvending.databinding.ViewHolderSelectItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class SelectItemViewHolder(val binding: ViewHolderSelectItemBinding) : BaseRecyclerHolderBinding(binding.root){
    fun onBind(str: String) {
        binding.tvName.text = str
        binding.layoutSelectItem.setOnClickListener {
            // The reported id is the name text view's, not the tapped row's.
            onItemAdapterClickListener?.clickItem(it, binding.tvName.id, adapterPosition, str)
        }
    }
}
