/*
 * Dashboard entry for one campaign, holding its image, id, name, point text and type.
 */
package com.pelleren.base.model

class CampaignItem(
    val imageUrl: String,
    val id: String,
    val name: String,
    val pointString: String,
    val type: String
) : DashboardItem
