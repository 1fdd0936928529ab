/*
 * Displays a list of Notification entries, picking one of two row layouts from each entry's
 * objectType. getItemViewType maps the type to 1 or 2, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder passes the base adapter's click listener and the entry to that
 * holder.
 */
package com.pelleren.sunvending.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.api_client.entity.notification.Notification
import com.pelleren.sunvending.databinding.ViewHolderNotificationCampaignItemBinding
import com.pelleren.sunvending.databinding.ViewHolderNotificationItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerAdapter
import com.pelleren.sunvending.ui.view_holder.NotificationCampaignItemViewHolder
import com.pelleren.sunvending.ui.view_holder.NotificationItemViewHolder

class NotificationAdapter : BaseRecyclerAdapter() {

    var items = listOf<Notification>()

        set(items) {
            field = items
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // For example, "ads" gives 1 (campaign layout), while "order" or any other value gives 2
        // (plain item layout).
        return when (items[position].objectType) {
            "campaign", "ads", "event", "media" -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 1 falls back to the plain item holder.
        return when (viewType) {
            1 -> {
                val binding = ViewHolderNotificationCampaignItemBinding.inflate(inflater, parent, false)
                NotificationCampaignItemViewHolder(binding)
            }
            else -> {
                val binding = ViewHolderNotificationItemBinding.inflate(inflater, parent, false)
                NotificationItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is set on every bind, so a recycled holder uses the adapter's current
        // listener.
        if (holder is NotificationItemViewHolder) {
            holder.onItemAdapterClickListener = onItemAdapterClickListener
            holder.onBind(items[position])
        }
        else if (holder is NotificationCampaignItemViewHolder) {
            holder.onItemAdapterClickListener = onItemAdapterClickListener
            holder.onBind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
