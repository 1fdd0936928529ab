/*
 * Dashboard entry that groups a mutable list of CampaignItem entries as one item.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem

class CampaignList(var items: MutableList<CampaignItem>) : DashboardItem
