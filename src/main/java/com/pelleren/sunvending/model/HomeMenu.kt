/*
 * A DashboardItem subtype that declares no fields of its own.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem

class HomeMenu : DashboardItem
