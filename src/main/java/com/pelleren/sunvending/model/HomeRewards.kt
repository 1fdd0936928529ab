/*
 * A DashboardItem that groups a list of CampaignItem entries together.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.CampaignItem
import com.pelleren.base.model.DashboardItem

class HomeRewards(val items: List<CampaignItem>) : DashboardItem
