/*
 * Displays a list of AppCampaign items as rows inflated from ViewHolderFavouriteItemBinding.
 * Assigning data redraws every row, and each bind copies the adapter's click listener into the
 * holder, so row clicks reach whichever listener was set on the adapter.
 */
package com.pelleren.sunvending.ui.favourite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.sunvending.databinding.ViewHolderFavouriteItemBinding
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.FavouriteItemViewHolder

class FavouriteAdapter: BaseRecyclerAdapter() {

    var data: List<AppCampaign> = listOf()
        set(value){
            field = value
            // Replacing the list triggers a full rebind, so nothing from the old list's positions
            // is kept.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderFavouriteItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FavouriteItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FavouriteItemViewHolder).run {
            onBind(data[position])
            onItemAdapterClickListener = this@FavouriteAdapter.onItemAdapterClickListener
        }
    }

    override fun getItemCount(): Int = data.size
}
