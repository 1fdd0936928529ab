/*
 * Turns a mixed list of DashboardItem rows into RecyclerView rows. getItemViewType maps each
 * item's runtime class to a type constant. onCreateViewHolder maps that constant to a view holder
 * built on an inflated binding. onBindViewHolder casts the item back according to the holder's
 * class and hands it, with the adapter's onItemAdapterClickListener, to the holder. The three
 * methods must stay in step, so a new model class needs a constant, a holder branch and a bind
 * branch.
 */
package com.pelleren.sunvending.ui.reward

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.base.model.DashboardItem
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateBinding
import com.pelleren.sunvending.databinding.ViewHolderEmptyBinding
import com.pelleren.sunvending.databinding.ViewHolderMenuItemBinding
import com.pelleren.sunvending.databinding.ViewHolderRecyclerViewBinding
import com.pelleren.sunvending.databinding.ViewHolderRewardCampaignItemBinding
import com.pelleren.sunvending.databinding.ViewHolderRewardMenuItemBinding
import com.pelleren.sunvending.databinding.ViewHolderSearchCampaignItemBinding
import com.pelleren.sunvending.model.CampaignItem
import com.pelleren.sunvending.model.CampaignList
import com.pelleren.sunvending.model.RewardCategory
import com.pelleren.sunvending.model.RewardCategoryItem
import com.pelleren.sunvending.model.RewardMenu
import com.pelleren.sunvending.model.RewardMenuItem
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.CampaignRewardItemViewHolder
import com.pelleren.sunvending.ui.view_holder.CampaignRotateViewHolder
import com.pelleren.sunvending.ui.view_holder.CategoryRewardItemViewHolder
import com.pelleren.sunvending.ui.view_holder.EmptyViewHolder
import com.pelleren.sunvending.ui.view_holder.RewardCampaignListViewHolder
import com.pelleren.sunvending.ui.view_holder.RewardCategoryListViewHolder
import com.pelleren.sunvending.ui.view_holder.RewardMenuItemViewHolder
import com.pelleren.sunvending.ui.view_holder.RewardMenuViewHolder
import com.pelleren.sunvending.ui.view_holder.SearchCampaignItemViewHolder

class RewardAdapter : BaseRecyclerAdapter() {
    /**
     * The setter replaces the whole list and calls notifyDataSetChanged, so every visible row is
     * rebound with no diffing. All positions in the other methods index into this list.
     */
    var items: List<DashboardItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // Classes not listed fall back to TYPE_EMPTY. A CampaignItem with size 2 gets
        // TYPE_CAMPAIGN_ITEM, and any other size, such as 1 or 3, gets TYPE_CAMPAIGN_ITEM2.
        return when (val item = items[position]) {
            is AppCampaignRotateBig -> TYPE_ROTATE_BIG
            is RewardMenu -> TYPE_MENU
            is RewardMenuItem -> TYPE_MENU_ITEM
            is CampaignList -> TYPE_CAMPAIGN
            is CampaignItem -> if (item.size == 2) TYPE_CAMPAIGN_ITEM else TYPE_CAMPAIGN_ITEM2
            is RewardCategory -> TYPE_CATEGORY
            is RewardCategoryItem -> TYPE_CATEGORY_ITEM
            else -> TYPE_EMPTY
        }
    }

    /**
     * Holders are made per view type, and RecyclerView reuses them across positions of that type.
     * Each constant therefore maps to exactly one holder class, which onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ROTATE_BIG -> CampaignRotateViewHolder(
                ViewHolderCampaignRotateBinding.inflate(inflater, parent, false)
            )

            // TYPE_MENU, TYPE_CATEGORY and TYPE_CAMPAIGN share the ViewHolderRecyclerViewBinding
            // layout, and only the holder class tells them apart.
            TYPE_MENU -> RewardMenuViewHolder(
                ViewHolderRecyclerViewBinding.inflate(inflater, parent, false)
            )

            TYPE_MENU_ITEM -> RewardMenuItemViewHolder(
                ViewHolderRewardMenuItemBinding.inflate(inflater, parent, false)
            )

            TYPE_CATEGORY -> RewardCategoryListViewHolder(
                ViewHolderRecyclerViewBinding.inflate(inflater, parent, false)
            )

            TYPE_CATEGORY_ITEM -> CategoryRewardItemViewHolder(
                ViewHolderMenuItemBinding.inflate(inflater, parent, false)
            )

            TYPE_CAMPAIGN -> RewardCampaignListViewHolder(
                ViewHolderRecyclerViewBinding.inflate(inflater, parent, false)
            )

            TYPE_CAMPAIGN_ITEM -> CampaignRewardItemViewHolder(
                ViewHolderRewardCampaignItemBinding.inflate(inflater, parent, false)
            )

            TYPE_CAMPAIGN_ITEM2 -> SearchCampaignItemViewHolder(
                ViewHolderSearchCampaignItemBinding.inflate(inflater, parent, false)
            )

            else -> EmptyViewHolder(
                ViewHolderEmptyBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Dispatches on the holder's class, not the view type. Each cast holds only because the two
     * methods above pair that holder with that model class, and a mismatch throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is CampaignRotateViewHolder -> {
                // The listener is copied on every bind, so a listener set on the adapter later
                // reaches each holder at its next bind.
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                holder.onBind(item as AppCampaignRotateBig)
            }

            is RewardMenuViewHolder -> {
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                holder.onBind(item as RewardMenu)
            }

            is RewardMenuItemViewHolder -> {
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                holder.onBind(item as RewardMenuItem)
            }

            is RewardCampaignListViewHolder -> {
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                holder.onBind(item as CampaignList)
            }

            is CampaignRewardItemViewHolder -> {
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                // Both campaign item holders get the inner campaign, not the CampaignItem, so the
                // size that picked the holder is not passed on.
                holder.onBind((item as CampaignItem).campaign)
            }

            is SearchCampaignItemViewHolder -> {
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                holder.onBind((item as CampaignItem).campaign)
            }

            is RewardCategoryListViewHolder -> {
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                holder.onBind(item as RewardCategory)
            }

            is CategoryRewardItemViewHolder -> {
                holder.onItemAdapterClickListener = this.onItemAdapterClickListener
                holder.onBind(item as RewardCategoryItem)
            }

            is EmptyViewHolder -> {}
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The values only need to be distinct, because RecyclerView pools holders by this integer.
     * They need not be ordered or contiguous.
     */
    companion object {
        const val TYPE_ROTATE_BIG = 1
        const val TYPE_MENU = 3
        const val TYPE_MENU_ITEM = 4
        const val TYPE_CATEGORY = 8
        const val TYPE_CATEGORY_ITEM = 9
        const val TYPE_CAMPAIGN = 5
        const val TYPE_CAMPAIGN_ITEM = 61
        const val TYPE_CAMPAIGN_ITEM2 = 62
        const val TYPE_EMPTY = 7
    }
}
