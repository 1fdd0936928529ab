/*
 * Three page states: showing data, loading, or an empty list.
 */
package com.pelleren.sunvending.ui.notification

sealed class NotificationPageState{
    object Data : NotificationPageState()
    object Loading : NotificationPageState()
    object Empty : NotificationPageState()
}
