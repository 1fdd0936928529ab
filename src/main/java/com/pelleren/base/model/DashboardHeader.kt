/*
 * Dashboard header carrying either literal text, empty by default, or an optional resource id.
 */
package com.pelleren.base.model

class DashboardHeader(
    val text: String = "",
    val textResId: Int? = null
) : DashboardItem
