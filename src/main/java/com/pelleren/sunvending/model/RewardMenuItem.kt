/*
 * A dashboard item pairing a Message name, selected flag and config string.
 */
package com.pelleren.sunvending.model

import com.pelleren.base.model.DashboardItem
import com.pelleren.utils.Message

class RewardMenuItem(var name: Message, var selected: Boolean, var config: String) : DashboardItem
