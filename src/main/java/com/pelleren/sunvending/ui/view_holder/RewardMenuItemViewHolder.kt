/*
 * Shows one reward menu entry with its resolved title. The selected flag drives both the title's
 * selected state and the select line. Taps on the item link go to the adapter listener along with
 * the entry.
 */
package com.pelleren.sunvending.ui.view_holder

import androidx.core.view.isVisible
import com.pelleren.sunvending.databinding.ViewHolderRewardMenuItemBinding
import com.pelleren.sunvending.model.RewardMenuItem
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class RewardMenuItemViewHolder(val binding: ViewHolderRewardMenuItemBinding) :
    BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: RewardMenuItem) {
        binding.tvTitle.text = data.name.resolve(context)
        binding.tvTitle.isSelected = data.selected
        binding.lineSelect.isVisible = data.selected

        binding.linkRewardMenuItem.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
