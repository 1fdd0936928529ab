/*
 * Dashboard entry grouping rotating campaign items with a size string; both fields are mutable.
 */
package com.pelleren.base.model

open class CampaignRotate(
    var items: List<CampaignRotateItem>,
    var size: String
) : DashboardItem
