/*
 * Campaign rotate item that also carries an optional link url and a gaLabel string.
 */
package com.pelleren.sunvending.ui.reward

import com.pelleren.base.model.CampaignRotateItem

open class AppCampaignRotate(imageUrl: String, id: String, type: String,
                             val url: String?, val gaLabel: String?) : CampaignRotateItem(imageUrl, id, type)
