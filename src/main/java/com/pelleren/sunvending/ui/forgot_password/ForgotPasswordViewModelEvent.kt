/*
 * Lists the outcomes the forgot-password ViewModel reports to its screen: an OTP to show, a
 * validated OTP, a changed password, or a failure.
 */
package com.pelleren.sunvending.ui.forgot_password

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class ForgotPasswordViewModelEvent: ViewModelEvent() {
    class ShowOTP(val refCode: String, val expireOn: Int): ForgotPasswordViewModelEvent()
    /**
     * These fields are passed straight to ChangePasswordActivity.newIntent.
     */
    class ValidateOTPSuccess(val validateCode: String, val username: String, val otp: String, val refCode: String): ForgotPasswordViewModelEvent()
    class ChangePasswordSuccess(): ForgotPasswordViewModelEvent()
    class FailureOTP(val message: Message): ForgotPasswordViewModelEvent()
    class Failure(val message: Message): ForgotPasswordViewModelEvent()
}
