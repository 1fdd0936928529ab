/*
 * A sealed set of events that a campaign detail view model sends to its view. They cover showing a
 * web interface, survey, code or draw, asking for confirmation before each campaign kind,
 * reporting success or failure, and custom or not-allowed outcomes. Because the class is sealed,
 * exhaustive when expressions over it must handle any new subclass.
 */
package com.pelleren.sunvending.ui.detail

import com.pelleren.base.ViewModelEvent
import com.pelleren.sunvending.model.AppCampaignDetails
import com.pelleren.utils.Message

/**
 * ViewModel event of app campaign detail
 *
 */
sealed class AppCampaignDetailEvent : ViewModelEvent() {

    /**
     * The toolbar is shown unless the sender passes false.
     */
    class ShowInterface(val url: String, val detail: AppCampaignDetails, val isShowToolbar: Boolean = true) :
        AppCampaignDetailEvent()

    class ShowCode(
        val code: String,
        val expireIn: Long,
        val redeemDate: Long,
        val codeType: String? = null,
        val detail: AppCampaignDetails
    ) :
        AppCampaignDetailEvent()

    class ShowConfirmTypeCode(val detail: AppCampaignDetails) : AppCampaignDetailEvent()
    class ShowConfirmTypeInterface(val detail: AppCampaignDetails) : AppCampaignDetailEvent()
    class Failure(val message: Message) : AppCampaignDetailEvent()
    class ShowInterfaceSurvey(val url: String, val detail: AppCampaignDetails, val isShowToolbar: Boolean = true) :
        AppCampaignDetailEvent()

    class ShowSurveyRewardSuccess(
        val detail: AppCampaignDetails
    ) : AppCampaignDetailEvent()

    /**
     * Events without fields are classes, not objects, so each one sent is a distinct instance
     * compared by reference.
     */
    class ShowDeliverySuccess : AppCampaignDetailEvent()

    class FavoriteSuccess : AppCampaignDetailEvent()

    class FavoriteFailure(val message: Message) : AppCampaignDetailEvent()

    class ShowConfirmTypeDraw(val detail: AppCampaignDetails) : AppCampaignDetailEvent()

    class ShowDraw(val expireIn: Long, val detail: AppCampaignDetails) : AppCampaignDetailEvent()

    class ShowConfirmShippingAddress(val detail: AppCampaignDetails) : AppCampaignDetailEvent()

    class ShowConfirmTypePrivilege2(val detail: AppCampaignDetails) : AppCampaignDetailEvent()

    class OpenTypeInterfaceSurvey(val detail: AppCampaignDetails) : AppCampaignDetailEvent()

    class CustomEvent(val name: String) : AppCampaignDetailEvent()

    class NotAllowed : AppCampaignDetailEvent()
}
