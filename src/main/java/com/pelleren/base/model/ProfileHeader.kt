/*
 * Dashboard header entry for a profile: name, point total as a Long, image URL and user id.
 */
package com.pelleren.base.model

class ProfileHeader(
    val name: String,
    val points: Long,
    val imageUrl: String,
    val userId: String
) : DashboardItem
