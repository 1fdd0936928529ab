/*
 * Feeds a RecyclerView from a list of AppPurchase records: assigning data swaps the whole list and
 * redraws, every row is inflated as a RedeemedPointHistoryItemViewHolder, and binding gives each
 * row its item plus the adapter's click listener.
 */
package com.pelleren.sunvending.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderRedeemedPointHistoryItemBinding
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.RedeemedPointHistoryItemViewHolder

class HistoryAdapter : BaseRecyclerAdapter() {
    private var _data: List<AppPurchase> = emptyList()
    var data: List<AppPurchase>
        get() = _data
        set(value) {
            _data = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RedeemedPointHistoryItemViewHolder(ViewHolderRedeemedPointHistoryItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only this holder type, whatever the
        // viewType.
        val itemHolder = holder as RedeemedPointHistoryItemViewHolder
        itemHolder.onBind(_data[position])
        // Copied at bind time, so a listener set later reaches a row only when that row rebinds.
        itemHolder.onItemAdapterClickListener = onItemAdapterClickListener
    }

    override fun getItemCount(): Int {
        return _data.size
    }
}
