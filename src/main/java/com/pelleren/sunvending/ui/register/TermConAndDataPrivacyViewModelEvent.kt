/*
 * Defines the events a view model can emit: a failure carrying a Message, or a successful load
 * carrying a string.
 */
package com.pelleren.sunvending.ui.register

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class TermConAndDataPrivacyViewModelEvent : ViewModelEvent() {
    class Failure(val message: Message) : TermConAndDataPrivacyViewModelEvent()
    class LoadDataSuccess(val str: String) : TermConAndDataPrivacyViewModelEvent()
}
