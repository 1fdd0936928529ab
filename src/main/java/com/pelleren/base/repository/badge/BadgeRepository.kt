/*
 * Contract for fetching badges, optionally narrowed by a badge id, with failures reported through
 * Result.
 */
package com.pelleren.base.repository.badge

import com.pelleren.api_client.entity.badge.Badge

interface BadgeRepository {
    suspend fun getBadges(
        badgeId : String?
    ): Result<List<Badge>>
}
