/*
 * Lists plain strings as tappable rows for a picker: assigning data replaces the list and redraws,
 * and each SelectItemViewHolder gets its string and the adapter's click listener when bound, so a
 * listener swapped between uses is picked up as rows rebind.
 */
package com.pelleren.sunvending.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderSelectItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.SelectItemViewHolder

class SelectMonthAdapter: BaseRecyclerAdapter() {
    private var _data: List<String> = emptyList()

    var data: List<String>
        get() = _data
        set(value) {
            _data = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SelectItemViewHolder(ViewHolderSelectItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as SelectItemViewHolder
        // Position indexes the current list directly; after data is swapped, positions refer to
        // the new list.
        itemHolder.onBind(_data[position])
        itemHolder.onItemAdapterClickListener = onItemAdapterClickListener
    }

    override fun getItemCount(): Int {
        return _data.size
    }

}
