/*
 * Shows a mixed home screen list in a RecyclerView. Each DashboardItem subclass maps to an integer
 * view type, and that type picks which binding is inflated and which view holder wraps it. When a
 * row is bound, the item is cast back to its own class and passed to that holder together with the
 * adapter's click listener. The three when blocks must stay in step, because the holder chosen for
 * a type is later given the item at that position, cast to the matching class. Assigning a new
 * items list redraws every row.
 */
package com.pelleren.sunvending.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelleren.base.model.CampaignItem
import com.pelleren.base.model.DashboardHeader
import com.pelleren.base.model.DashboardItem
import com.pelleren.sunvending.databinding.ViewHolderBannerItemBinding
import com.pelleren.sunvending.databinding.ViewHolderBannerMediumItemBinding
import com.pelleren.sunvending.databinding.ViewHolderCampaignItemBinding
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateBinding
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateMediumBinding
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateSmallBinding
import com.pelleren.sunvending.databinding.ViewHolderCampaignRotateSmallItemBinding
import com.pelleren.sunvending.databinding.ViewHolderDashboardHeaderBinding
import com.pelleren.sunvending.databinding.ViewHolderEmptyBinding
import com.pelleren.sunvending.databinding.ViewHolderHomeMenuBinding
import com.pelleren.sunvending.databinding.ViewHolderHomeMenuItemBinding
import com.pelleren.sunvending.databinding.ViewHolderHomeProfileBinding
import com.pelleren.sunvending.databinding.ViewHolderHomeRewardsBinding
import com.pelleren.sunvending.model.AppProfileHeader
import com.pelleren.sunvending.model.HomeMenu
import com.pelleren.sunvending.model.HomeMenuItem
import com.pelleren.sunvending.model.HomeRewards
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBig
import com.pelleren.sunvending.ui.reward.AppCampaignRotateBigItem
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMedium
import com.pelleren.sunvending.ui.reward.AppCampaignRotateMediumItem
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmall
import com.pelleren.sunvending.ui.reward.AppCampaignRotateSmallItem
import com.pelleren.sunvending.ui.view_holder.BannerItemViewHolder
import com.pelleren.sunvending.ui.view_holder.BannerItemViewMediumHolder
import com.pelleren.sunvending.ui.view_holder.CampaignItemViewHolder
import com.pelleren.sunvending.ui.view_holder.CampaignRotateMediumViewHolder
import com.pelleren.sunvending.ui.view_holder.CampaignRotateSmallItemViewHolder
import com.pelleren.sunvending.ui.view_holder.CampaignRotateSmallViewHolder
import com.pelleren.sunvending.ui.view_holder.CampaignRotateViewHolder
import com.pelleren.sunvending.ui.view_holder.DashboardHeaderViewHolder
import com.pelleren.sunvending.ui.view_holder.EmptyViewHolder
import com.pelleren.sunvending.ui.view_holder.HomeMenuItemViewHolder
import com.pelleren.sunvending.ui.view_holder.HomeMenuViewHolder
import com.pelleren.sunvending.ui.view_holder.HomeRewardsViewHolder
import com.pelleren.sunvending.ui.view_holder.ProfileViewHolder

class DashboardAdapter : BaseRecyclerAdapter() {

    /**
     * Rows in display order, read by position in getItemViewType, onBindViewHolder and
     * getItemCount. Changes reach the view only through this setter, because it is the one place
     * that notifies RecyclerView.
     */
    var items: List<DashboardItem> = emptyList()
        set(value) {
            field = value
            // Tells RecyclerView that any row may have changed, so all visible rows rebind without
            // change animations. Assigning the same list again still triggers this full refresh.
            notifyDataSetChanged()
        }

    /**
     * View type codes only need to be distinct; their numeric order means nothing here. TYPE_EMPTY
     * is the fallback for any item class that getItemViewType does not list.
     */
    companion object {
        const val TYPE_PROFILE = 1
        const val TYPE_ROTATE_BIG = 2
        const val TYPE_ROTATE_ITEM_BIG = 6
        const val TYPE_ROTATE_MEDIUM = 8
        const val TYPE_ROTATE_ITEM_MEDIUM = 9
        const val TYPE_ROTATE_SMALL = 12
        const val TYPE_ROTATE_ITEM_SMALL = 13
        const val TYPE_HEADER = 3
        const val TYPE_CAMPAIGN = 4
        const val TYPE_REWARDS = 7
        const val TYPE_MENU = 10
        const val TYPE_MENU_ITEM = 11
        const val TYPE_NONE = 5
        const val TYPE_EMPTY = 999
    }

    override fun getItemViewType(position: Int): Int {
        // The first matching branch wins, so a class that extends another listed class must come
        // before it. Example: an AppProfileHeader at position 0 gives 1, which onCreateViewHolder
        // turns into a ProfileViewHolder. An item of an unlisted DashboardItem subclass gives 999
        // and ends in an EmptyViewHolder.
        return when (items[position]) {
            is AppProfileHeader -> TYPE_PROFILE
            is AppCampaignRotateBig -> TYPE_ROTATE_BIG
            is AppCampaignRotateBigItem -> TYPE_ROTATE_ITEM_BIG
            is AppCampaignRotateMedium -> TYPE_ROTATE_MEDIUM
            is AppCampaignRotateMediumItem -> TYPE_ROTATE_ITEM_MEDIUM
            is DashboardHeader -> TYPE_HEADER
            is CampaignItem -> TYPE_CAMPAIGN
            is HomeRewards -> TYPE_REWARDS
            is HomeMenu -> TYPE_MENU
            is HomeMenuItem -> TYPE_MENU_ITEM
            is AppCampaignRotateSmall -> TYPE_ROTATE_SMALL
            is AppCampaignRotateSmallItem -> TYPE_ROTATE_ITEM_SMALL
            else -> TYPE_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so inflated layouts use that context's
        // theme.
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType without a branch falls to the else branch and gets an EmptyViewHolder;
        // TYPE_NONE is one such value.
        return when (viewType) {
            // attachToRoot is false in every branch because RecyclerView adds the item view
            // itself. The parent is still passed so the layout root's params are kept.
            TYPE_PROFILE -> ProfileViewHolder(ViewHolderHomeProfileBinding.inflate(inflater, parent, false))
            TYPE_HEADER -> DashboardHeaderViewHolder(ViewHolderDashboardHeaderBinding.inflate(inflater, parent, false))
            TYPE_CAMPAIGN -> CampaignItemViewHolder(ViewHolderCampaignItemBinding.inflate(inflater, parent, false))
            TYPE_REWARDS -> HomeRewardsViewHolder(ViewHolderHomeRewardsBinding.inflate(inflater, parent, false))
            TYPE_ROTATE_BIG -> CampaignRotateViewHolder(ViewHolderCampaignRotateBinding.inflate(inflater, parent, false))
            TYPE_ROTATE_ITEM_BIG -> BannerItemViewHolder(ViewHolderBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_ROTATE_MEDIUM -> CampaignRotateMediumViewHolder(ViewHolderCampaignRotateMediumBinding.inflate(inflater, parent, false))
            TYPE_ROTATE_ITEM_MEDIUM -> BannerItemViewMediumHolder(ViewHolderBannerMediumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_MENU -> HomeMenuViewHolder(ViewHolderHomeMenuBinding.inflate(inflater, parent, false))
            TYPE_MENU_ITEM -> HomeMenuItemViewHolder(ViewHolderHomeMenuItemBinding.inflate(inflater, parent, false))
            TYPE_ROTATE_SMALL -> CampaignRotateSmallViewHolder(ViewHolderCampaignRotateSmallBinding.inflate(inflater, parent, false))
            TYPE_ROTATE_ITEM_SMALL -> CampaignRotateSmallItemViewHolder(ViewHolderCampaignRotateSmallItemBinding.inflate(inflater, parent, false))
            else -> EmptyViewHolder(ViewHolderEmptyBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read at bind time, so it matches what getItemViewType saw for this position
        // only while items is unchanged since the last notify.
        val item = items[position]
        // Dispatch is on the holder's class, not the item's. Each cast holds only because
        // onCreateViewHolder built that holder for the view type of an item of exactly that class.
        // If a new type breaks this pairing, the cast throws ClassCastException.
        when (holder) {
            is ProfileViewHolder -> holder.apply {
                // The listener is copied on every bind, so a recycled holder carries the adapter's
                // current listener even if it was replaced after the holder was created.
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as AppProfileHeader)
            }
            is CampaignRotateViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as AppCampaignRotateBig)
            }
            is BannerItemViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as AppCampaignRotateBigItem)
            }
            is CampaignRotateMediumViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as AppCampaignRotateMedium)
            }
            is BannerItemViewMediumHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as AppCampaignRotateMediumItem)
            }
            is DashboardHeaderViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as DashboardHeader)
            }
            is CampaignItemViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as CampaignItem)
            }
            is HomeRewardsViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as HomeRewards)
            }
            is HomeMenuViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as HomeMenu)
            }
            is HomeMenuItemViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as HomeMenuItem)
            }
            is CampaignRotateSmallViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as AppCampaignRotateSmall)
            }
            is CampaignRotateSmallItemViewHolder -> holder.apply {
                onItemAdapterClickListener = this@DashboardAdapter.onItemAdapterClickListener
                onBind(item as AppCampaignRotateSmallItem)
            }
            is EmptyViewHolder -> {
            }
        }
    }

    /**
     * Returns zero when items is empty, and then no holder is created or bound.
     */
    override fun getItemCount(): Int = items.size

}
