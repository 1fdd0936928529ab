/*
 * Defines the outcomes RegisterViewModel posts to its observer: an OTP prompt, a completed
 * sign-up, a failure message, or a named custom event.
 */
package com.pelleren.base.view_model.register

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class RegisterViewModelEvent : ViewModelEvent() {
    class ShowOtp(val refCode: String, val expireOn: Int) : RegisterViewModelEvent()
    class RegisterSuccess : RegisterViewModelEvent()
    class Failure(val message: Message) : RegisterViewModelEvent()
    class CustomEvent(val name: String) : RegisterViewModelEvent()
}
