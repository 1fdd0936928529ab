/*
 * Events for using a history item: a failure Message, or success carrying the AppPurchase
 * involved.
 */
package com.pelleren.sunvending.ui.history

import com.pelleren.base.ViewModelEvent
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.utils.Message

sealed class HistoryUseViewModelEvent() : ViewModelEvent() {
    class Failure(val message: Message) : HistoryUseViewModelEvent()
    class UseSuccess(val purchase: AppPurchase) : HistoryUseViewModelEvent()
}
