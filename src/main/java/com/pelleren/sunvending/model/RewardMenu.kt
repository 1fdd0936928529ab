/*
 * Wraps a list of reward menu entries as one dashboard item.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem

class RewardMenu(var items: List<RewardMenuItem>) : DashboardItem
