/*
 * AppCampaignRotate item that adds two optional Message fields, name and nameEn, both defaulting
 * to null, beyond the shared campaign fields.
 */
package com.pelleren.sunvending.ui.reward

import com.pelleren.utils.Message

class AppCampaignRotateSmallItem(imageUrl: String, id: String, type: String,
                                 url: String?,gaLabel: String?,
                                 val name: Message? = null,
                                 val nameEn: Message? = null)
    : AppCampaignRotate(imageUrl, id, type,url,gaLabel)
