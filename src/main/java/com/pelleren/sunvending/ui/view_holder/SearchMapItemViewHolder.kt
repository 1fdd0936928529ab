/*
 * Shows a machine search result with its name and address, and reports taps on the navigator area
 * to the adapter listener with the machine.
 */
package com.pelleren.sunvending.ui.view_holder

import android.graphics.Paint
import com.pelleren.sunvending.databinding.ViewHolderSearchMapItemBinding
import com.pelleren.sunvending.model.MachineItem
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class SearchMapItemViewHolder(private val binding: ViewHolderSearchMapItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: MachineItem) {
        binding.tvTitle.text = data.name
        binding.tvAddress.text = data.address
        // The or keeps the existing paint flags and only adds the underline.
        binding.btnNavigator.paintFlags = binding.btnNavigator.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBtnNavigator.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
