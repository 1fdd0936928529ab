/*
 * AppCampaignRotate item type whose constructor forwards every argument to its parent unchanged.
 */
package com.pelleren.sunvending.ui.reward

class AppCampaignRotateBigItem(imageUrl: String, id: String, type: String,
                               url: String?,gaLabel: String?)
    : AppCampaignRotate(imageUrl, id, type,url,gaLabel)
