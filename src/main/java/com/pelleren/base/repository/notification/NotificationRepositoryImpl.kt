/*
 * Keeps the notification list in memory, serving it until a refresh is requested. It also marks
 * notifications read by sending their ids in one call.
 */
package com.pelleren.base.repository.notification

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.notification.Notification

class NotificationRepositoryImpl(
    private val apiClient: ApiClient,
) : NotificationRepository {
    /**
     * Null means nothing is cached, and a successfully fetched empty list is cached too.
     */
    private var cache: List<Notification>? = null

    override suspend fun notificationList(refresh: Boolean): List<Notification> {
        if (!refresh) {
            cache?.let { return it }
        }
        // Dropped before fetching, so a failed fetch leaves no cache and the next call fetches
        // again.
        cache = null
        return try {
            apiClient.notificationApi.notificationList().also { cache = it }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun readNotification(ids: List<String>): Result<NoContentResponse> =
        runCatching {
            // Ids are sent comma-joined, e.g. ["a", "b"] becomes "a,b".
            apiClient.notificationApi.readNotification(ids.joinToString(","))
        }
}
