/*
 * Loads notifications from the repository, drops "redeem" entries, orders them newest first and
 * publishes them with a matching page state. Reading one or all notifications goes through the
 * repository and then reloads the list. When the screen is opened from a push, its arguments
 * choose the path. A badge push looks up the matching unread notification, marks the loaded list
 * read and emits a dialog event with points or a message. Any other push reloads and shows the
 * message carried in the arguments.
 */
package com.pelleren.sunvending.ui.notification

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.notification.Notification
import com.pelleren.api_client.entity.notification.NotificationGeneral
import com.pelleren.base.repository.notification.NotificationRepository
import com.pelleren.sunvending.model.RemoteNotiCons
import com.pelleren.sunvending.model.RemoteNotificationType
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.secToDate
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch

class NotificationViewModel (val notificationRepository: NotificationRepository): ViewModel(){

    val notifications: MutableLiveData<List<Notification>> = mutableLiveData { emptyList<Notification>() }

    /**
     * Last loaded list; readAll takes its row keys from here, so it covers only what the latest
     * finished load returned.
     */
    var internalNotifications: List<Notification> = listOf()

    val pageState: MutableLiveData<NotificationPageState> = mutableLiveData { NotificationPageState.Data }

    /**
     * One-shot dialog requests for the view, set only by the push-handling paths.
     */
    val event: MutableLiveEvent<PushNotificationMessageEvent> = mutableLiveEvent()

    /**
     * Shows Loading first, then replaces the cached list and picks Empty or Data from its size.
     */
    fun loadData(){
        viewModelScope.launch {
            pageState.value = NotificationPageState.Loading
            internalNotifications = notificationRepository.notificationList(true)
            internalNotifications = internalNotifications.filter { it.objectType != "redeem" }
            internalNotifications = internalNotifications.sortedByDescending { it.createTime }
            notifications.value = internalNotifications
            if (internalNotifications.isEmpty()) {
                pageState.value = NotificationPageState.Empty
            } else {
                pageState.value = NotificationPageState.Data
            }
        }
    }

    /**
     * Marks one notification read by its rowKey; the reload starts only after the repository call
     * returns, so the list reflects the change.
     */
    fun read(item: Notification){
        viewModelScope.launch {
            notificationRepository.readNotification(listOf(item.rowKey.toString()))
            loadData()
        }
    }

    /**
     * Sends every cached row key in one call, then reloads.
     */
    fun readAll(){
        viewModelScope.launch {
            notificationRepository.readNotification(internalNotifications.map { it.rowKey.toString() })
            loadData()
        }
    }

    /**
     * Nothing happens without an id; a missing type becomes an empty string and so takes the
     * message path.
     */
    fun validatePushNotification(arguments: Bundle?) {
        val type = arguments?.getString(RemoteNotiCons.KEY_TYPE) ?: ""
        val id = arguments?.getString(RemoteNotiCons.KEY_ID)
        id?.let {
            if (type.value() == RemoteNotificationType.BADGE.toString()) {
                validatePushNotificationTypeBadge(it)
            } else {
                // The reload runs in its own coroutine, so the message dialog below is emitted
                // without waiting for it.
                loadData()
                validatePushNotificationTypeMessage(arguments)
            }
        }
    }

    /**
     * Repeats loadData's steps inline rather than calling it, so the search below runs on the
     * freshly loaded list within the same coroutine.
     */
    private fun validatePushNotificationTypeBadge(objectId: String) {
        viewModelScope.launch {
            pageState.value = NotificationPageState.Loading
            internalNotifications = notificationRepository.notificationList(true)
            internalNotifications = internalNotifications.filter { it.objectType != "redeem" }
            internalNotifications = internalNotifications.sortedByDescending { it.createTime }
            notifications.value = internalNotifications
            if (internalNotifications.isEmpty()) {
                pageState.value = NotificationPageState.Empty
            } else {
                pageState.value = NotificationPageState.Data
            }

            // Matches the id inside the general payload, unread only; e.g. with objectId "A" and
            // entries A(read) and A(unread), the unread one is picked, and if every match is
            // already read no dialog is shown.
            val mNoti = internalNotifications.filter { ((it.notificationObject as NotificationGeneral).data["id"].value()) == objectId && (it.isRead == false) }
            if (mNoti.isEmpty()) return@launch
            val notificationData = mNoti.first()
            // Marks every loaded notification read, not just the match, then reloads;
            // notificationData was taken beforehand, so the dialog still uses it.
            notificationRepository.readNotification(internalNotifications.map { it.rowKey.toString() })
            loadData()

            when((notificationData.notificationObject as NotificationGeneral).data["id"].value()) {
                // Invitation reward: show the earned points
                "SunVendingProject_Invitor" -> {
                    val points = (notificationData.notificationObject as NotificationGeneral).data["points"].value()
                    event.setEventValue(PushNotificationMessageEvent.ShowDialogBadgeEvent(points.quantity()))
                }
                else -> {
                    // Falls back to the description when the name is null or empty.
                    var title = (notificationData.notificationObject as NotificationGeneral).data["name"].value()
                    if (title.isNullOrEmpty()) {
                        title = (notificationData.notificationObject as NotificationGeneral).data["description"].value()
                    }
                    val url = notificationData.imagePath.value()
                    // Time line is a fixed prefix plus createTime formatted as day/month/year.
                    val time = "เมื่อ  " + (notificationData.createTime.secToDate(0, "dd/MM/yyyy", true))
                    event.setEventValue(PushNotificationMessageEvent.ShowDialogMessageEvent(title, time, url))
                }
            }
        }
    }

    /**
     * Builds the dialog only from the push extras; no image path is passed, so it stays null.
     */
    private fun validatePushNotificationTypeMessage(arguments: Bundle?) {
        arguments?.let {
            val content = arguments.getString(RemoteNotiCons.KEY_MESSAGE)
            val time = arguments.getString(RemoteNotiCons.KEY_TIME)
            // A missing or non-numeric time gives an empty string instead of a date; e.g. "abc"
            // yields "".
            val mTime = (time ?: "").toLongOrNull()?.let { "เมื่อ  " + it.secToDate(0, "dd/MM/yyyy", true) } ?: ""
            val mContent = content.value()
            event.setEventValue(PushNotificationMessageEvent.ShowDialogMessageEvent(mContent, mTime))
        }
    }

}
