/*
 * A generic RecyclerView adapter that hands view-type choice, holder creation and binding to three
 * functions passed to its constructor. It holds no per-item state of its own beyond the `items`
 * list.
 */
package com.pelleren.sunvending.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SimpleRecyclerAdapter<T>(
    val typeResolver: ((value: T, position: Int) -> Int)? = null,
    val creator: (inflater: LayoutInflater, parent: ViewGroup, viewType: Int) -> RecyclerView.ViewHolder,
    val binder: (data: T, holder: RecyclerView.ViewHolder) -> Unit
) : BaseRecyclerAdapter() {

    var items: List<T> = emptyList()
        set(value) {
            field = value
            // Every assignment refreshes the whole list with no diffing, even when the same list
            // is assigned again.
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // Without a resolver, every position uses the base class's view type, so `creator` sees
        // one viewType for all rows.
        typeResolver?.let {
            return it.invoke(items[position], position)
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return creator.invoke(LayoutInflater.from(parent.context), parent, viewType)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is BaseRecyclerHolderBinding) {
            // The adapter's current click listener is copied into the holder on each bind, so
            // recycled holders also pick it up.
            holder.onItemAdapterClickListener = onItemAdapterClickListener
        }
        binder.invoke(items[position], holder)
    }

    override fun getItemCount(): Int = items.size

}
