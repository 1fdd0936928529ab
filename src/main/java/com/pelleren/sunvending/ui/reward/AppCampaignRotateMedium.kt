/*
 * Rotate group that passes its items and size unchanged to CampaignRotate.
 */
package com.pelleren.sunvending.ui.reward

import com.pelleren.base.model.CampaignRotate
import com.pelleren.base.model.CampaignRotateItem

class AppCampaignRotateMedium(items: List<CampaignRotateItem>,size: String)
    : CampaignRotate(items,size)
