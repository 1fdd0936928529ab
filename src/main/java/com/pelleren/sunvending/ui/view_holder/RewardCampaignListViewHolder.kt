/*
 * Shows a CampaignList as a vertical nested list. Each holder keeps one RewardAdapter across binds
 * and swaps in the new items on each bind.
 */
package com.pelleren.sunvending.ui.view_holder

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelleren.sunvending.databinding.ViewHolderRecyclerViewBinding
import com.pelleren.sunvending.model.CampaignList
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.RewardAdapter

class RewardCampaignListViewHolder(val binding: ViewHolderRecyclerViewBinding) : BaseRecyclerHolderBinding(binding.root) {
    var adapter = RewardAdapter()

    fun onBind(data: CampaignList) {
        binding.apply {
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter.items = data.items
            recyclerView.adapter = adapter
            // The holder's listener is copied only at bind time, so it must be set on the holder
            // before onBind for inner items to report clicks.
            adapter.onItemAdapterClickListener = onItemAdapterClickListener
        }
    }
}
