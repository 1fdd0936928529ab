/*
 * Events the redeemed-history view model posts to its screen: a failure Message, the
 * UseCampaignResponse from a successful use, or a named custom event.
 */
package com.pelleren.sunvending.ui.history

import com.pelleren.api_client.entity.history.UseCampaignResponse
import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class HistoryRedeemedViewModelEvent : ViewModelEvent() {
    class Failure(val message: Message) : HistoryRedeemedViewModelEvent()
    class UseSuccess(val useData: UseCampaignResponse) : HistoryRedeemedViewModelEvent()
    class CustomEvent(val name: String) : HistoryRedeemedViewModelEvent()
}
