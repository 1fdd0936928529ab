/*
 * Shows a RewardCategory's items in a horizontal nested list through a RewardAdapter that the
 * holder reuses. The holder's click listener is copied into the adapter at bind time, and the list
 * then scrolls to the first selected item.
 */
package com.pelleren.sunvending.ui.view_holder

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelleren.sunvending.databinding.ViewHolderRecyclerViewBinding
import com.pelleren.sunvending.model.RewardCategory
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.RewardAdapter

class RewardCategoryListViewHolder(val binding: ViewHolderRecyclerViewBinding) : BaseRecyclerHolderBinding(binding.root) {
    var adapter = RewardAdapter()

    fun onBind(data: RewardCategory) {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter.items = data.items
            recyclerView.adapter = adapter
            adapter.onItemAdapterClickListener = onItemAdapterClickListener

            // scroll to the first selected category
            data.items.forEachIndexed { index, item ->
                if(item.selected) {
                    // For example, if indexes 2 and 5 are both selected, the list scrolls to index
                    // 2. If none is selected, no scroll is requested.
                    recyclerView.scrollToPosition(index)
                    // This return leaves onBind itself, not just the loop, which works only
                    // because the loop is the last step.
                    return
                }
            }
        }
    }
}
