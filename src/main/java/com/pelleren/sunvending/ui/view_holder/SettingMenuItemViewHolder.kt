/*
 * Shows a settings entry with its drawable resource icon and resolved name, and reports taps
 * anywhere on the row to the adapter listener.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.sunvending.databinding.ViewHolderSettingMenuItemBinding
import com.pelleren.sunvending.model.SettingMenuItem
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class SettingMenuItemViewHolder(private val binding: ViewHolderSettingMenuItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: SettingMenuItem) {
        binding.img.setImageResource(data.resUrl)
        binding.tvName.text = data.name.resolve(context)
        binding.root.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
