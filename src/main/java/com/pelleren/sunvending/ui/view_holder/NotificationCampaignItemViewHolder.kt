/*
 * Fills one notification row. The title comes from the notification subtype the row carries, a
 * picture is loaded only for campaigns, the background marks read or unread, and the date shows a
 * relative age. After these view updates, one click listener hands the whole Notification and its
 * position to the adapter's listener.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.load
import com.pelleren.api_client.entity.notification.Notification
import com.pelleren.api_client.entity.notification.NotificationCampaign
import com.pelleren.api_client.entity.notification.NotificationCategory
import com.pelleren.api_client.entity.notification.NotificationLink
import com.pelleren.api_client.entity.notification.NotificationMessage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderNotificationCampaignItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.utils.utils.getTimeAgo

class NotificationCampaignItemViewHolder(val binding : ViewHolderNotificationCampaignItemBinding): BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: Notification) {
        with(binding){
            val notificationObject = data.notificationObject
            // Messages and links show their message text, and campaigns and categories show their
            // name; any other subtype, or a null object, falls to the else branch and shows "-".
            val message = when(notificationObject){
                is NotificationMessage -> notificationObject.message
                is NotificationLink -> notificationObject.message
                is NotificationCampaign -> notificationObject.name
                is NotificationCategory -> notificationObject.name
                else -> "-"
            }

            // Only campaigns set an image here; for other subtypes, imgCampaign is left untouched.
            if(notificationObject is NotificationCampaign) {
                // Strip every whitespace character from the image URL before loading
                imgCampaign.load(notificationObject.fullImageUrl.toString().replace(Regex("\\s"), ""))
            }

            // A null isRead leaves the background unchanged; true picks the plain drawable, and
            // false picks the one for new items.
            data.isRead?.let {
                if(it){
                    linkNotificationItem.background = getDrawable(R.drawable.bg_notification_item)
                } else {
                    linkNotificationItem.background = getDrawable(R.drawable.bg_notification_item_new)
                }
            }
            // The date step below multiplies the seconds by 1000 before calling getTimeAgo, so 90
            // becomes 90000, and a missing createTime becomes 0.
            tvTitle.text = message
            // createTime is in seconds
            tvDate.text = ((data.createTime?:0L) * 1000L).getTimeAgo(
                getString(R.string.text_default_app_time_just_now),
                getString(R.string.text_default_app_time_a_minute_ago),
                getString(R.string.text_default_app_time_minute_ago),
                getString(R.string.text_default_app_time_hour_ago),
                getString(R.string.text_default_app_time_hour_ago),
                getString(R.string.text_default_app_time_yesterday),
                getString(R.string.text_default_app_time_day_ago),
                getString(R.string.text_default_app_time_week_ago),
                getString(R.string.text_default_app_time_week_ago),
                isThai = true,
            )

            // The position is read at click time, so a row that has moved since binding reports
            // where it is now.
            linkNotificationItem.setOnClickListener { v ->
                onItemAdapterClickListener?.clickItem(v, v.id, adapterPosition, data)
            }
        }
    }

}
