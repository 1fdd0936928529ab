/*
 * An open rotating campaign entry with image URL, id and type, also usable as a dashboard item.
 */
package com.pelleren.base.model

open class CampaignRotateItem(
    val imageUrl: String, val id: String, val type: String
) : DashboardItem
