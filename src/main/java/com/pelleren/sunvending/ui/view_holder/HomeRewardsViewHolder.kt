/*
 * Shows the privilege rewards section as a nested list; each holder owns one DashboardAdapter,
 * reused across binds.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderHomeRewardsBinding
import com.pelleren.sunvending.model.HomeRewards
import com.pelleren.sunvending.ui.DashboardAdapter
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class HomeRewardsViewHolder(val binding: ViewHolderHomeRewardsBinding) :
    BaseRecyclerHolderBinding(binding.root) {

    val adapter = DashboardAdapter()

    fun onBind(data: HomeRewards) {
        // The listener is copied on every bind so nested taps reach this holder's current
        // listener; items are assigned after the adapter is attached.
        adapter.onItemAdapterClickListener = onItemAdapterClickListener

        binding.apply {
            tvTitle.text = getString(R.string.home_txt_privilege)

            recyclerView.adapter = adapter

            adapter.items = data.items
        }
    }
}
