/*
 * Sealed set of events for the campaign detail view model. Each subclass carries its own payload,
 * so a when over them can be exhaustive.
 */
package com.pelleren.base.view_model.campaign_detail

import com.pelleren.api_client.entity.campaign.CampaignDetails
import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class CampaignDetailEvent : ViewModelEvent() {
    /**
     * Carries the code together with its expiry and redeem values. codeType may be left out and
     * then defaults to null.
     */
    class ShowCode(
        val code: String,
        val expireIn: Long,
        val redeemDate: Long,
        val codeType: String? = null,
        val detail: CampaignDetails
    ) : CampaignDetailEvent()

    class NotAllowed() : CampaignDetailEvent()
    class ShowDraw(
        val expireIn: Long,
        val detail: CampaignDetails
    ) : CampaignDetailEvent()

    class ShowInterface(val url: String, val detail: CampaignDetails) : CampaignDetailEvent()
    class FavoriteSuccess() : CampaignDetailEvent()
    class FavoriteFailure(val message: Message) : CampaignDetailEvent()
    class Failure(val message: Message) : CampaignDetailEvent()
    class CustomEvent(val name: String) : CampaignDetailEvent()
}
