/*
 * A DashboardItem pairing an image URL string with a menu string.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem

class HomeMenuItem(val imageUrl: String, val menu: String) : DashboardItem
