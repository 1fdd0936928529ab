/*
 * Fills one notification row. The title comes from the subtype the Notification carries; for other
 * objects it comes from entries of their data map, chosen by objectType. The background reflects
 * read state, the date shows a relative age, and a click hands the whole Notification and its
 * position to the adapter's listener.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.api_client.entity.notification.Notification
import com.pelleren.api_client.entity.notification.NotificationCampaign
import com.pelleren.api_client.entity.notification.NotificationCategory
import com.pelleren.api_client.entity.notification.NotificationGeneral
import com.pelleren.api_client.entity.notification.NotificationLink
import com.pelleren.api_client.entity.notification.NotificationMessage
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderNotificationItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.utils.utils.getTimeAgo
import com.pelleren.utils.utils.value

class NotificationItemViewHolder(private val binding : ViewHolderNotificationItemBinding): BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: Notification) {
        with(binding){
            val notificationObject = data.notificationObject
            // Typed subtypes give their message or name, and anything else is decided by the raw
            // objectType string.
            val message = when(notificationObject){
                is NotificationMessage -> notificationObject.message
                is NotificationLink -> notificationObject.message
                is NotificationCampaign -> notificationObject.name
                is NotificationCategory -> notificationObject.name
                else -> {
                    // "badge" and "redeem" read entries from the object's data map, and any other
                    // type shows "-".
                    when(data.objectType){
                        "badge" -> {
                            // Badges read the "name" entry and fall back to "description" when it
                            // is null or empty; both casts assume the object is a
                            // NotificationGeneral.
                            var text = (data.notificationObject as NotificationGeneral).data["name"].value()
                            if(text.isNullOrEmpty()) {
                                text = (data.notificationObject as NotificationGeneral).data["description"].value()
                            }
                            // If both entries are empty, that empty value becomes the title.
                            text
                        }

                        "redeem" -> {
                            (data.notificationObject as NotificationGeneral).data["Name"] as String?
                        }

                        else -> "-"
                    }
                }
            }

            // When isRead is null, the background keeps its current drawable; otherwise it
            // switches between the read and new styles.
            data.isRead?.let {
                if(it){
                    linkNotificationItem.background = getDrawable(R.drawable.bg_notification_item)
                } else {
                    linkNotificationItem.background = getDrawable(R.drawable.bg_notification_item_new)
                }
            }
            // The date step after this line turns the seconds into milliseconds, so 3600 becomes
            // 3600000, and treats a null createTime as 0.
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

            // adapterPosition is evaluated at click time, not captured during bind.
            linkNotificationItem.setOnClickListener { v ->
                onItemAdapterClickListener?.clickItem(v, v.id, adapterPosition, data)
            }
        }
    }

}
