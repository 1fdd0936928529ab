/*
 * Holds a setting line row; binding sets nothing, so the row shows only what its layout defines.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.sunvending.databinding.ViewHolderSettingLineItemBinding
import com.pelleren.sunvending.model.SettingLineItem
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class SettingLineItemViewHolder(private val binding: ViewHolderSettingLineItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: SettingLineItem) {
    }
}
