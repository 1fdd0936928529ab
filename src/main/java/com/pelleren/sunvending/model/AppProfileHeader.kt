package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem

//User Header in Dashboard
class AppProfileHeader(
        val firstName: String,
        val lastName: String,
        val imageUrl: String,
        val greeting: String) : DashboardItem
