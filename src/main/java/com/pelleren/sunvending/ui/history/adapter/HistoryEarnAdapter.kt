/*
 * Backs a RecyclerView with a list of PointLog entries; replacing data triggers a full
 * notifyDataSetChanged, and each row is an EarnPointHistoryItemViewHolder that receives its entry
 * and the shared click listener on every bind.
 */
package com.pelleren.sunvending.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.api_client.entity.point_log.PointLog
import com.pelleren.sunvending.databinding.ViewHolderEarnPointHistoryItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.EarnPointHistoryItemViewHolder

class HistoryEarnAdapter : BaseRecyclerAdapter() {
    /**
     * Starts empty, so getItemCount is 0 until data is first assigned.
     */
    private var _data = emptyList<PointLog>()

    var data: List<PointLog>
        get() = _data
        set(value) {
            _data = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EarnPointHistoryItemViewHolder(ViewHolderEarnPointHistoryItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holds for every row because onCreateViewHolder creates no other holder type.
        val itemHolder = holder as EarnPointHistoryItemViewHolder
        itemHolder.onBind(_data[position])
        itemHolder.onItemAdapterClickListener = onItemAdapterClickListener
    }

    override fun getItemCount(): Int {
        return _data.size
    }
}
