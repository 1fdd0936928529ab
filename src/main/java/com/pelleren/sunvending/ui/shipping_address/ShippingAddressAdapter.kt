/*
 * Shows ShippingAddressItem rows in a RecyclerView, each drawn by a ShippingAddressItemViewHolder;
 * assigning data refreshes every row, and row clicks go to the listener held by the base adapter.
 */
package com.pelleren.sunvending.ui.shipping_address

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderShippingAddressItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.ShippingAddressItemViewHolder

class ShippingAddressAdapter : BaseRecyclerAdapter() {
    var data: List<ShippingAddressItem> = listOf()
        set(value) {
            field = value
            // Rebinds all rows on each assignment, even if only one item changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShippingAddressItemViewHolder(
            ViewHolderShippingAddressItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val item = holder as ShippingAddressItemViewHolder
        item.onBind(data[position])
        // Set again on every bind because holders are reused across positions.
        item.onItemAdapterClickListener = onItemAdapterClickListener
    }

    override fun getItemCount(): Int = data.count()
}
