/*
 * Declares one history view-model event type, which carries a URL string.
 */
package com.pelleren.sunvending.ui.history

import com.pelleren.base.ViewModelEvent

sealed class HistoryEarnViewModelEvent: ViewModelEvent() {
    class openWebsite(val url: String) : HistoryEarnViewModelEvent()
}
