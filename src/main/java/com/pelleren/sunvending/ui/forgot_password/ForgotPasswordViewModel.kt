/*
 * Drives the forgot-password flow: checking what the user typed, requesting an OTP, validating it,
 * then resetting the password through ForgotPasswordRepository. Each network call runs in
 * viewModelScope between showLoading and hideLoading, both delegated to the injected
 * LoadingStateViewModel. Every outcome is sent to the view as a ForgotPasswordViewModelEvent on
 * the shared event field. validate starts the flow by calling requestOTP. The validate code and
 * the OTP inputs carried by ValidateOTPSuccess are the values resetPassword takes.
 */
package com.pelleren.sunvending.ui.forgot_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.repository.forgot_password.ForgotPasswordRepository
import com.pelleren.sunvending.ui.common.OTPChannelType
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.LiveEvent
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.isEmail
import com.pelleren.utils.utils.isMobile
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Implements LoadingStateViewModel by delegation, so showLoading and hideLoading come from the
 * injected instance.
 */
class ForgotPasswordViewModel(
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {
    /**
     * userName is the mobile number or the email address, depending on option.
     */
    fun requestOTP(userName: String, option: OTPChannelType) {
        viewModelScope.launch {
            showLoading()
            // The contact-number path sends the value as mobile with channel "sms". The email path
            // sends it in the imei argument with channel "email".
            val result = if (option == OTPChannelType.CONTACT_NUMBER) {
                forgotPasswordRepository.requestOTP(mobile = userName, channel = "sms")
            } else {
                forgotPasswordRepository.requestOTP(imei = userName, channel = "email")
            }
            // Loading is hidden before any event is sent, so the view never gets a result while
            // the loader is still showing.
            hideLoading()
            // A Result is either a success or a failure, so only one of this block and the
            // exceptionOrNull checks below sends an event.
            result.onSuccess {
                if (it.success!!) {
                    // A missing expiredate becomes 0 before the Long is narrowed to Int.
                    event.setEventValue(ForgotPasswordViewModelEvent.ShowOTP(it.data?.refcode.toString(), (it.data?.expiredate ?: 0L).toInt()))
                } else {
                    event.setEventValue(ForgotPasswordViewModelEvent.Failure(it.message.asMessage()))
                }
            }
            // HTTP errors use the message parsed from the error body. Any other throwable is shown
            // through its own message.
            val throwable = result.exceptionOrNull()
            if (throwable is HttpException) {
                val errBody = throwable.toError()
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(errBody.error?.message.asMessage()))
            } else if (throwable != null) {
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(throwable.asMessage()))
            }
        }
    }

    /**
     * channel is passed to the repository unchanged. platform is chosen from option in the same
     * way requestOTP chooses its channel.
     */
    fun validateOTP(channel: String, userName: String, option: OTPChannelType, otp: String, refCode : String) {
        viewModelScope.launch {
            showLoading()
            val result = if (option == OTPChannelType.CONTACT_NUMBER) {
                forgotPasswordRepository.validateOTP(
                    channel,
                    mobile = userName,
                    platform = "sms",
                    otpCode = otp,
                    refCode = refCode
                )
            } else {
                forgotPasswordRepository.validateOTP(
                    channel,
                    imei = userName,
                    platform = "email",
                    otpCode = otp,
                    refCode = refCode
                )
            }
            hideLoading()
            result.onSuccess {
                // On success the returned validateCode is sent together with userName, otp and
                // refCode, so the next step has every input resetPassword needs.
                if (it.success!!) {
                    event.setEventValue(
                        ForgotPasswordViewModelEvent.ValidateOTPSuccess(
                            (it.data?.validateCode).toString(),
                            userName,
                            otp,
                            refCode,
                        )
                    )
                } else {
                    event.setEventValue(ForgotPasswordViewModelEvent.FailureOTP(it.message.asMessage()))
                }
            }
            val throwable = result.exceptionOrNull()
            if (throwable is HttpException) {
                val errBody = throwable.toError()
                // let is called without a safe call, so a missing error id reaches the when as
                // null. It matches no id branch and falls through to the server message.
                errBody.error?.id.let {
                    when {
                        // Branches are checked in order. For example, id 404 with EMAIL skips
                        // 2091, 400 and the contact-number 404 branch, then yields the
                        // email-not-found string. Id 400 gives the same not-found string for both
                        // options.
                        it == 2091 -> {
                            event.setEventValue(ForgotPasswordViewModelEvent.FailureOTP(R.string.otp_dialog_error_otp_invalid.asMessage()))
                        }
                        it == 400 -> {
                            event.setEventValue(ForgotPasswordViewModelEvent.FailureOTP(R.string.forgot_password_error_not_found.asMessage()))
                        }
                        it == 404 && option == OTPChannelType.CONTACT_NUMBER -> {
                            event.setEventValue(ForgotPasswordViewModelEvent.FailureOTP(R.string.forgot_password_error_not_found.asMessage()))
                        }
                        it == 404 && option == OTPChannelType.EMAIL -> {
                            event.setEventValue(ForgotPasswordViewModelEvent.FailureOTP(R.string.forgot_password_error_email_not_found.asMessage()))
                        }
                        else -> {
                            event.setEventValue(ForgotPasswordViewModelEvent.FailureOTP(errBody.error?.message.asMessage()))
                        }
                    }
                }
            } else if (throwable != null) {
                event.setEventValue(ForgotPasswordViewModelEvent.FailureOTP(throwable.asMessage()))
            }
        }
    }


    /**
     * The password and its confirmation are sent as typed and are not compared here.
     */
    fun resetPassword(userName: String, option: OTPChannelType, password: String, confirmPassword: String, otp: String, refCode: String, validateCode: String) {
        viewModelScope.launch {
            showLoading()
            val result = if (option == OTPChannelType.CONTACT_NUMBER) {
                forgotPasswordRepository.resetPassword(
                    mobile = userName,
                    platform = "sms",
                    password = password,
                    password_confirmation = confirmPassword,
                    otpCode = otp,
                    refCode = refCode,
                    validateCode = validateCode
                )

            } else {
                forgotPasswordRepository.resetPassword(
                    imei = userName,
                    platform = "email",
                    password = password,
                    password_confirmation = confirmPassword,
                    otpCode = otp,
                    refCode = refCode,
                    validateCode = validateCode
                )
            }
            hideLoading()
            // Unlike validateOTP, failures here use Failure rather than FailureOTP, and HTTP
            // errors always show the server message.
            result.onSuccess {
                if (it.success!!) {
                    event.setEventValue(ForgotPasswordViewModelEvent.ChangePasswordSuccess())
                } else {
                    event.setEventValue(ForgotPasswordViewModelEvent.Failure(it.message.asMessage()))
                }
            }
            val throwable = result.exceptionOrNull()
            if (throwable is HttpException) {
                val errBody = throwable.toError()
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(errBody.error?.message.asMessage()))
            } else if (throwable != null) {
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(throwable.asMessage()))
            }
        }
    }

    /**
     * Checks only the field selected by isMobile. The first failing check sends a Failure and no
     * request is made. Only input that passes every check reaches requestOTP.
     */
    fun validate(isMobile: Boolean, mobile: String, email: String) {
        if (isMobile) {
            if (mobile.emptyOrNull()) {
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(R.string.forgot_password_error_mobile_empty.asMessage()))
            } else if (mobile.length != 10) {
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(R.string.forgot_password_error_mobile_lenght.asMessage()))
            } else if (!mobile.isMobile()) {
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(R.string.forgot_password_error_mobile_incorrect.asMessage()))
            } else {
                requestOTP(mobile, OTPChannelType.CONTACT_NUMBER)
            }
        } else {
            if (email.emptyOrNull()) {
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(R.string.forgot_password_error_email_empty.asMessage()))
            } else if (!email.isEmail()) {
                event.setEventValue(ForgotPasswordViewModelEvent.Failure(R.string.forgot_password_error_email_incorrect.asMessage()))
            } else {
                requestOTP(email, OTPChannelType.EMAIL)
            }
        }
    }

    /**
     * This single event stream carries the outcome of every method above.
     */
    val event: MutableLiveEvent<ForgotPasswordViewModelEvent> = mutableLiveEvent()
}
