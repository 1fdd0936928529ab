/*
 * Shows a list of CategoryHolder items as menu rows, inflating a ViewHolderMenuItemBinding for
 * each MenuItemViewHolder and passing the adapter's click listener to every bound row.
 */
package com.pelleren.sunvending.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.base.model.CategoryHolder
import com.pelleren.sunvending.databinding.ViewHolderMenuItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.MenuItemViewHolder

class CategoryAdapter : BaseRecyclerAdapter() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged with no diffing, and the
     * empty default shows no rows.
     */
    var items: List<CategoryHolder> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderMenuItemBinding =
            ViewHolderMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuItemViewHolder(viewHolderMenuItemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
        val menuItemViewHolder = holder as MenuItemViewHolder
        // The listener is set again on every bind, so a recycled holder always uses the adapter's
        // current listener.
        menuItemViewHolder.onItemAdapterClickListener = onItemAdapterClickListener
        menuItemViewHolder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
