/*
 * Defines the closed set of events AppHistoryViewModel can post on appEvent. HistoryActivity acts
 * only on OpenFragment, whose tag becomes the fragment transaction tag.
 */
package com.pelleren.sunvending.ui.history

import androidx.fragment.app.Fragment
import com.pelleren.base.ViewModelEvent
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.utils.Message

sealed class AppHistoryViewModelEvent : ViewModelEvent() {
    class OpenFragment(val fragment: Fragment, val tag : String) : AppHistoryViewModelEvent()
    class UseSuccess(val purchase: AppPurchase) : AppHistoryViewModelEvent()
    class Failure(val message: Message) : AppHistoryViewModelEvent()

}
