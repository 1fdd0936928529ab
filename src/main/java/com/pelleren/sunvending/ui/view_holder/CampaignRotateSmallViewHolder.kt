/*
 * Shows campaign items in a horizontal list with a read-only seek bar that tracks scroll position.
 * onBind installs the layout manager and adapter, and handleScroll attaches one listener that
 * turns the scroll offset into a percentage. After layout, isScroll adds up the laid-out item
 * widths, and the bar appears only when they are wider than the list.
 */
package com.pelleren.sunvending.ui.view_holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateSmallBinding
import com.pelleren.sunvending.ui.DashboardAdapter
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmall

class CampaignRotateSmallViewHolder(
    internal val binding: ViewHolderCampaignRotateSmallBinding
): BaseRecyclerHolderBinding(binding.root) {

    private val adapter: DashboardAdapter = DashboardAdapter()

    /**
     * Holds the listener added last, so a rebind removes it before adding a new one and listeners
     * do not pile up.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    fun onBind(data: AppCampaignRotateSmall) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.items = data.items
        binding.recyclerView.adapter = adapter
        adapter.onItemAdapterClickListener = onItemAdapterClickListener
        handleScroll(binding.recyclerView)
        // Disabled so the bar only reports scroll position and cannot be dragged.
        binding.seekBar.isEnabled = false
        // Posted so item views are laid out and have widths before isScroll measures them.
        binding.recyclerView.post {
            binding.seekBar.visibility = if (isScroll(binding.recyclerView)) View.VISIBLE else View.GONE
        }
    }

    private fun handleScroll(recyclerView: RecyclerView) {
        recyclerView.post {
            scrollListener?.let { recyclerView.removeOnScrollListener(it) }
            if (recyclerView.layoutManager != null) recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Progress is offset over the scrollable distance: range 1000, extent 400 and
                    // offset 300 give 300 / 600 * 100 = 50. When range equals extent and offset is
                    // 0, 0f / 0f is NaN and toInt() gives 0.
                    val scrollRange = recyclerView.computeHorizontalScrollRange()
                    val scrollExtent = recyclerView.computeHorizontalScrollExtent()
                    val scrollOffset = recyclerView.computeHorizontalScrollOffset()

                    // Calculate percentage
                    val percentage = (scrollOffset.toFloat() / (scrollRange - scrollExtent) * 100).toInt()

                    // Update seekBar
                    if (binding.seekBar.progress != percentage) {
                        binding.seekBar.progress = percentage
                    }
                }
            }.also { scrollListener = it })
        }
    }

    private fun isScroll(recyclerView: RecyclerView): Boolean {

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val adapter = recyclerView.adapter ?: return false

        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val itemCount = adapter.itemCount
        var totalItemWidth = 0

        // A value of -1 means nothing is laid out, so the total stays 0 and the result is false.
        if (lastVisibleItemPosition >= 0) {
            for (position in 0..lastVisibleItemPosition) {
                val view = layoutManager.findViewByPosition(position)
                if (view != null) {
                    totalItemWidth += view.width
                }
            }
        }
        // Three items of 150 px sum to 450, which is wider than a 400 px list, so the bar is
        // shown.
        return totalItemWidth > recyclerView.width
    }
}
