/*
 * One-shot results of HistoryViewModel.use: UseSuccess carries the UseCampaignResponse from the
 * repository, Failure carries a displayable message, and CustomEvent holds only a name.
 */
package com.pelleren.base.view_model.history

import com.pelleren.api_client.entity.history.UseCampaignResponse
import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class HistoryViewModelEvent : ViewModelEvent() {
    class UseSuccess(val useData: UseCampaignResponse) : HistoryViewModelEvent()
    class Failure(val message: Message) : HistoryViewModelEvent()
    class CustomEvent(val name: String) : HistoryViewModelEvent()
}
