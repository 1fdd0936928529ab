/*
 * Dashboard entry that wraps an AppCampaign, with a mutable size defaulting to one.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem

class CampaignItem(var campaign: AppCampaign, var size: Int = 1) : DashboardItem
