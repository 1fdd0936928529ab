/*
 * Base adapter that adds scroll-driven paging: scroll listeners read the layout manager's
 * positions and call onLoadMore when the user nears the end, or the start for the top variant. The
 * shared isLoading flag blocks repeat calls; it is set on each trigger and stays set until the
 * caller calls enabledLoadMore.
 */
package com.pelleren.sunvending.ui.base

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.interfaces.OnLoadMoreListener

import timber.log.Timber

/**
 * Default for pageSize; lists holding fewer items than this never trigger the bottom listener.
 */
private const val PAGE_SIZE = 25

abstract class BaseRecyclerAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lastVisibleItem = 0
    private var totalItemCount: Int = 0
    private var isLoading = false
    /**
     * How many items before the last one the bottom listener starts loading.
     */
    private val visibleThreshold = 5
    var pageSize = PAGE_SIZE

    /**
     * Clears the flag so the next qualifying scroll can trigger onLoadMore again.
     */
    fun enabledLoadMore() {
        isLoading = false
    }

    fun disableLoadMore() {
        isLoading = true
    }

    /**
     * Each call adds a new scroll listener, and none is removed here. GridLayoutManager is tested
     * before LinearLayoutManager because it is a subclass of it.
     */
    fun setOnLoadMoreListener(recyclerView: RecyclerView, mOnLoadMoreListener: OnLoadMoreListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An exception thrown while reading positions is logged, and that scroll event is
                // ignored.
                try {
                    Timber.d("lastVisibleItem : $lastVisibleItem, visibleThreshold : $visibleThreshold")
                    val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager
                    if (gridLayoutManager != null) {
                        totalItemCount = gridLayoutManager.itemCount
                        lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
                        // E.g. 25 items with position 20 last visible: 25 <= 20 + 5 and 25 >= 25,
                        // so one load fires and isLoading is set.
                        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold && totalItemCount >= pageSize) {
                            mOnLoadMoreListener.onLoadMore()
                            isLoading = true
                        }
                        return
                    }
                    val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    if (linearLayoutManager != null) {
                        totalItemCount = linearLayoutManager.itemCount
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold && totalItemCount >= pageSize) {
                            mOnLoadMoreListener.onLoadMore()
                            isLoading = true
                        }
                        return
                    }
                    val staggeredGridLayoutManager =
                        recyclerView.layoutManager as? StaggeredGridLayoutManager
                    if (staggeredGridLayoutManager != null) {
                        // Staggered layouts use the visible child count plus the first span's
                        // first visible position, with no threshold: 6 children from position 19
                        // with 25 items gives 25 >= 25 and fires.
                        val visible = staggeredGridLayoutManager.childCount
                        totalItemCount = staggeredGridLayoutManager.itemCount
                        // Passing null lets the layout manager allocate an array sized to its span count
                        val firstVisibleItems =
                            staggeredGridLayoutManager.findFirstVisibleItemPositions(
                                null
                            )
                        // Falls back to 0 when no position is reported.
                        val firstVisibleItem =
                            if (firstVisibleItems == null || firstVisibleItems.isEmpty()) 0 else firstVisibleItems[0]
                        if (!isLoading && (visible + firstVisibleItem) >= totalItemCount) {
                            if (totalItemCount >= pageSize) {
                                mOnLoadMoreListener.onLoadMore()
                                isLoading = true
                            }
                        }
                        return
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })
    }

    fun setOnLoadMoreTopListener(
        recyclerView: RecyclerView,
        mOnLoadMoreListener: OnLoadMoreListener
    ) {
        // The cast happens at registration, outside the try, so a non-linear or missing layout
        // manager throws here.
        val linearLayoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    // Fires while the last visible position is below 5, meaning the list is near
                    // its top; unlike the bottom listener, there is no pageSize check.
                    if (!isLoading && lastVisibleItem < visibleThreshold) {
                        mOnLoadMoreListener.onLoadMore()
                        isLoading = true
                    }

                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        })
    }

    var onItemAdapterClickListener: OnItemAdapterClickListener? = null

}
