/*
 * Shows the drawer menu items in a RecyclerView, one DrawerMenuItemViewHolder per item. Assigning
 * menus replaces the whole list and redraws every row. The click listener from BaseRecyclerAdapter
 * is passed to each holder as it binds.
 */
package com.pelleren.sunvending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.base.model.DrawerMenuItem
import com.pelleren.sunvending.databinding.ViewHolderDrawerMenuItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.DrawerMenuItemViewHolder

class DrawerMenuAdapter : BaseRecyclerAdapter() {

    /**
     * Only assigning a new list redraws the rows; notifyDataSetChanged rebinds all of them with no
     * item animations.
     */
    var menus: List<DrawerMenuItem> = listOf()

        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return menus.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderDrawerMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerMenuItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val drawerMenuItemViewHolder = (holder as DrawerMenuItemViewHolder)
        drawerMenuItemViewHolder.onBind(menus[position])
        // Set again on every bind so a recycled holder always carries the adapter's current
        // listener.
        drawerMenuItemViewHolder.onItemAdapterClickListener = onItemAdapterClickListener
    }
}
