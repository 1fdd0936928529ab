/*
 * Declares notification access: a suspending list load with a refresh flag, and marking read by
 * ids as a Result.
 */
package com.pelleren.base.repository.notification

import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.notification.Notification

interface NotificationRepository {
    suspend fun notificationList(refresh: Boolean): List<Notification>
    suspend fun readNotification(ids: List<String>): Result<NoContentResponse>
}
