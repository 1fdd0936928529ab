/*
 * Shows a reward menu as a two-column vertical grid, backed by one adapter that this holder keeps
 * across binds.
 */
package com.pelleren.sunvending.ui.view_holder

import androidx.recyclerview.widget.GridLayoutManager
import com.pelleren.sunvending.databinding.ViewHolderRecyclerViewBinding
import com.pelleren.sunvending.model.RewardMenu
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.RewardAdapter

class RewardMenuViewHolder(val binding: ViewHolderRecyclerViewBinding) :
    BaseRecyclerHolderBinding(binding.root) {
    var adapter: RewardAdapter =
        RewardAdapter()

    fun onBind(data: RewardMenu) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        adapter.items = data.items
        binding.recyclerView.adapter = adapter
        // The listener is copied at bind time, so a listener set on the holder later reaches the
        // grid items only after the next bind.
        adapter.onItemAdapterClickListener = onItemAdapterClickListener
    }
}
