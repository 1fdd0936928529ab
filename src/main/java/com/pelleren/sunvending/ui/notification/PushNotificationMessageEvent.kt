/*
 * Dialog requests: a points badge, or a message with its time and optional image.
 */
package com.pelleren.sunvending.ui.notification

sealed class PushNotificationMessageEvent {
    class ShowDialogBadgeEvent(val points: String) : PushNotificationMessageEvent()
    class ShowDialogMessageEvent(val message: String, val time: String, val imagePath: String? = null): PushNotificationMessageEvent()
}
