/*
 * Pairs an API Category with a selected flag as a dashboard item.
 */
package com.pelleren.sunvending.model

import com.pelleren.api_client.entity.category.Category
import com.pelleren.base.model.DashboardItem

class RewardCategoryItem(var cate: Category, var selected: Boolean) : DashboardItem
