/*
 * Backs BadgeRepository with the API client's badge endpoint, and runCatching turns any thrown
 * exception into a failed Result instead of propagating it.
 */
package com.pelleren.base.repository.badge

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.badge.Badge

class BadgeRepositoryImpl(
    private val apiClient: ApiClient
) : BadgeRepository {
    override suspend fun getBadges(
        badgeId : String?
    ): Result<List<Badge>> = runCatching {
        apiClient.badgeApi.badges(badgeId)
    }
}
