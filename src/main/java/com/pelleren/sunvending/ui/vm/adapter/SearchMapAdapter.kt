/*
 * Shows search results in a RecyclerView with a single view holder type: assigning data redraws
 * the list, and each bind hands the holder its MachineItem and the adapter's click listener.
 */
package com.pelleren.sunvending.ui.vm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderSearchMapItemBinding
import com.pelleren.sunvending.model.MachineItem
import com.pelleren.sunvending.model.SearchMapItem
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.SearchMapItemViewHolder

class SearchMapAdapter: BaseRecyclerAdapter() {
    var data: List<SearchMapItem> = emptyList()
        set(value) {
            field = value
            // Any assignment, even of the same list, invalidates every row, since no diff is
            // computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewHolderSearchMapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchMapItemViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val castedHolder = holder as SearchMapItemViewHolder
        // Each element must be a MachineItem or this cast throws ClassCastException; the listener
        // is reattached on each bind so reused holders report to the current one.
        castedHolder.onBind(data[position] as MachineItem)
        castedHolder.onItemAdapterClickListener = onItemAdapterClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
