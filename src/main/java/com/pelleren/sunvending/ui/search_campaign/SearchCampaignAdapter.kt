/*
 * Shows a flat list of AppCampaign items in which every row uses SearchCampaignItemViewHolder,
 * with no switching by view type.
 */
package com.pelleren.sunvending.ui.search_campaign

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderSearchCampaignItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.SearchCampaignItemViewHolder

class SearchCampaignAdapter : BaseRecyclerAdapter() {

    /**
     * Assigning a new list stores it and calls notifyDataSetChanged, which rebinds every visible
     * row.
     */
    var data: List<AppCampaign> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SearchCampaignItemViewHolder(
            ViewHolderSearchCampaignItemBinding.inflate(inflater, parent, false),
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders from this adapter, because onCreateViewHolder builds only
        // this holder type whatever viewType it is given.
        val viewHolder = holder as SearchCampaignItemViewHolder
        viewHolder.onBind(data[position])
        // The adapter's current listener is copied onto the holder on each bind.
        viewHolder.onItemAdapterClickListener = this.onItemAdapterClickListener
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
