/*
 * Shows a mixed list of setting entries in a RecyclerView, each drawn as either a menu row or a
 * line row. getItemViewType maps each item's runtime type to TYPE_MENU or TYPE_LINE, and
 * onCreateViewHolder inflates the matching binding for that type. onBindViewHolder then casts the
 * item back to its concrete type and gives the holder the click listener inherited from the base
 * adapter.
 */
package com.pelleren.sunvending.ui.setting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.databinding.ViewHolderSettingLineItemBinding
import com.pelleren.sunvending.databinding.ViewHolderSettingMenuItemBinding
import com.pelleren.sunvending.model.SettingItem
import com.pelleren.sunvending.model.SettingLineItem
import com.pelleren.sunvending.model.SettingMenuItem
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.SettingLineItemViewHolder
import com.pelleren.sunvending.ui.view_holder.SettingMenuItemViewHolder

class SettingAdapter : BaseRecyclerAdapter() {
    companion object {
        const val TYPE_LINE = 2
        const val TYPE_MENU = 1
    }

    /**
     * Only assigning a new list triggers notifyDataSetChanged; adding to or removing from the
     * current list in place redraws nothing.
     */
    var data = ArrayList<SettingItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // Any SettingItem that is neither subtype is given the menu type.
        return when (data[position]) {
            is SettingMenuItem -> TYPE_MENU
            is SettingLineItem -> TYPE_LINE
            else -> TYPE_MENU
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // These match the types that getItemViewType returns. Any value other than TYPE_LINE gets a
        // menu holder.
        return when (viewType) {
            TYPE_LINE -> {
                val binding = ViewHolderSettingLineItemBinding.inflate(
                    layoutInflater, parent, false
                )
                SettingLineItemViewHolder(binding)
            }
            else -> {
                val binding = ViewHolderSettingMenuItemBinding.inflate(
                    layoutInflater, parent, false
                )
                SettingMenuItemViewHolder(binding)
            }
        }
    }

    /**
     * The holder's class picks the cast, so this relies on getItemViewType and onCreateViewHolder
     * agreeing on each position's type. The listener is set on every bind because recycled holders
     * move between positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingMenuItemViewHolder -> {
                holder.onItemAdapterClickListener = onItemAdapterClickListener
                holder.onBind(data[position] as SettingMenuItem)
            }
            is SettingLineItemViewHolder -> {
                holder.onItemAdapterClickListener = onItemAdapterClickListener
                holder.onBind(data[position] as SettingLineItem)
            }
        }
    }

    /**
     * The row count follows the current list, so it changes with each assignment to data.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
