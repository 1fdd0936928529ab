/*
 * Lists the events the change-mobile view model sends to its screen: request and validation
 * failures, the OTP details to show, and success.
 */
package com.pelleren.sunvending.ui.change_mobile

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

/**
 * Because the class is sealed, a when over these events must handle every subclass.
 */
sealed class ChangeMobileViewModelEvent : ViewModelEvent() {
    class Failure(val message: Message) : ChangeMobileViewModelEvent()
    class FailureOTP(val message: Message) : ChangeMobileViewModelEvent()
    class ChangeMobileSuccess : ChangeMobileViewModelEvent()

    class ShowOTP(
        val refCode: String,
        val expireOn: Long,
        val expireinseconds: Int
    ) : ChangeMobileViewModelEvent()

    class ValidateOTPSuccess(
        val validateCode: String,
        val username: String,
        val otp: String,
        val refCode: String
    ) : ChangeMobileViewModelEvent()
}
