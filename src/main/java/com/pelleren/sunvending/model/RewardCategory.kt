/*
 * Holds a list of reward category entries as one dashboard item.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem

class RewardCategory(var items: List<RewardCategoryItem>) : DashboardItem
