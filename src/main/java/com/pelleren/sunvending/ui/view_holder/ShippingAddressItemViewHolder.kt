/*
 * Binds one shipping address row by reporting it as viewed and showing its name, combined address
 * and an optional formatted phone. The radio button reflects the selection, and the default flag
 * switches between the main-address badge and the delete button. Radio, edit and delete taps all
 * go to the one listener, told apart by view id.
 */
package com.pelleren.sunvending.ui.view_holder

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.pelleren.sunvending.databinding.ViewHolderShippingAddressItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.shipping_address.ShippingAddressItem
import com.pelleren.sunvending.ui.shipping_address.combinedAddress
import com.pelleren.sunvending.ui.shipping_address.getStrName
import com.pelleren.utils.utils.formatPhone

class ShippingAddressItemViewHolder(private val binding: ViewHolderShippingAddressItemBinding) : BaseRecyclerHolderBinding(binding.root) {
    fun onBind(data: ShippingAddressItem) {
        onItemAdapterClickListener?.viewItem(binding.linkCampaignItem, binding.linkCampaignItem.id, adapterPosition, data)

        val name = context.getStrName(data.isTaxMode, data.address)
        val address = data.address.combinedAddress

        binding.tvName.text = name
        binding.tvAddressDetail.text = address
        val contactNumber = data.address.contactNumber
        // A null number hides the phone line, so a reused holder does not keep the previous row's
        // number.
        if(contactNumber != null){
            val formattedNumber = contactNumber.formatPhone()
            binding.tvContactNumber.isVisible = true
            binding.tvContactNumber.text = formattedNumber
        }
        else{
            binding.tvContactNumber.isVisible = false
        }
        binding.radioAddress.isChecked = data.isSelect

        // isDefault is nullable, so null counts as not default. The default address keeps the
        // delete button's space by using INVISIBLE.
        if (data.address.isDefault == true){
            binding.layoutMainAddress.visibility = View.VISIBLE
            binding.layoutMainAddress.layoutParams.height = -2
            binding.layoutMainAddress.requestLayout()
            binding.btnDelete.visibility = View.INVISIBLE
        }
        else {
            binding.layoutMainAddress.visibility = View.INVISIBLE
            // A height of 0 lets the invisible badge take no room. The -2 above is WRAP_CONTENT,
            // which restores the badge when the holder is reused.
            binding.layoutMainAddress.layoutParams.height = 0
            binding.layoutMainAddress.requestLayout()
            binding.btnDelete.visibility = View.VISIBLE
        }

        binding.btnDelete.paintFlags = binding.btnDelete.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.radioAddress.setOnClickListener {
            // apply sets isSelect on the item itself before reporting it; nothing here clears
            // isSelect on other rows.
            onItemAdapterClickListener?.clickItem(binding.radioAddress, binding.radioAddress.id, adapterPosition, data.apply{
                isSelect = true
            })
        }

        binding.btnEdit.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }

        binding.btnDelete.setOnClickListener {
            onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
        }
    }
}
