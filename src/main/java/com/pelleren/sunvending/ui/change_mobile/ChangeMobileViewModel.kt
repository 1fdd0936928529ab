/*
 * Runs a two-step change of the mobile number: requestOTP asks the repository to send a one-time
 * code, then validateOtp checks the code the user entered. Each call runs in viewModelScope and
 * wraps the repository call in showLoading and hideLoading, which come from the injected
 * LoadingStateViewModel. Results come back only through the event stream, never as return values.
 * A success sends ShowOTP or ChangeMobileSuccess. HTTP errors are parsed with toError and mapped
 * to Failure or FailureOTP, while any other exception uses its own message.
 */
package com.pelleren.sunvending.ui.change_mobile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.repository.change_mobile.ChangeMobileRepository
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Delegating LoadingStateViewModel exposes the loading state on this object, while the injected
 * instance holds that state.
 */
class ChangeMobileViewModel(
    private val changeMobileRepository: ChangeMobileRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(),
    LoadingStateViewModel by loadingStateViewModel {
    /**
     * One-shot events for the screen; each outcome of either request is posted here.
     */
    val event = mutableLiveEvent<ChangeMobileViewModelEvent>()

    fun requestOTP(contact_number: String) {
        viewModelScope.launch {
            showLoading()
            val result = changeMobileRepository.requestOTP("contact_number", contact_number)
            // hideLoading runs before any branch, so loading ends on success and on failure alike.
            hideLoading()

            if (result.isSuccess) {
                val response = result.getOrThrow()
                // A null expiredate or expireinseconds becomes 0, so ShowOTP always carries
                // numbers.
                event.setEventValue(
                    ChangeMobileViewModelEvent.ShowOTP(
                        refCode = response.refcode.value(),
                        expireOn = response.expiredate ?: 0L,
                        expireinseconds = response.expireinseconds ?: 0
                    )
                )
            }

            val exception = result.exceptionOrNull()
            // Non-HTTP failures, such as network IOExceptions from Retrofit, show the exception's
            // own message.
            if (exception != null && exception !is HttpException) {
                event.setEventValue(
                    ChangeMobileViewModelEvent.Failure(
                        exception.asMessage()
                    )
                )
            }
            if (exception is HttpException) {
                // toError parses the HTTP error body into a response whose error id and code are
                // checked below.
                val response = exception.toError()
                // Mobile number already registered
                if (response.error?.id == 2078 && response.error?.code == 409) {
                    event.setEventValue(ChangeMobileViewModelEvent.Failure(R.string.register_error_mobile_dup.asMessage()))
                } else {
                    // Any other HTTP error shows the message built from the parsed response.
                    event.setEventValue(ChangeMobileViewModelEvent.Failure(response.asMessage()))
                }
            }

        }
    }

    fun validateOtp(contact_number: String, refcode: String, otp: String) {
        viewModelScope.launch {
            showLoading()
            val result = changeMobileRepository.validateOTP("contact_number", contact_number, refcode = refcode, otp = otp)
            hideLoading()

            if (result.isSuccess) {
                val response = result.getOrThrow()
                // A successful reply can still reject the code with success set to false. The
                // server message then goes out as FailureOTP, not Failure.
                if (response.success!!) {
                    event.setEventValue(ChangeMobileViewModelEvent.ChangeMobileSuccess())
                } else {
                    event.setEventValue(
                        ChangeMobileViewModelEvent.FailureOTP(
                            response.message.asMessage()
                        )
                    )
                }
            }

            val exception = result.exceptionOrNull()
            if (exception is HttpException) {
                val response = exception.toError()
                // Only error id 2091 is replaced with the local otp_dialog_error_otp_invalid
                // string. Every other HTTP error shows the server's error message.
                if (response.error?.id == 2091) {
                    event.setEventValue(
                        ChangeMobileViewModelEvent.FailureOTP(
                            R.string.otp_dialog_error_otp_invalid.asMessage()
                        )
                    )
                } else {
                    event.setEventValue(
                        ChangeMobileViewModelEvent.FailureOTP(
                            response.error?.message.asMessage()
                        )
                    )
                }
            }
            // This condition and the HTTP check above exclude each other, so each failure sends
            // exactly one FailureOTP.
            if (exception != null && exception !is HttpException) {
                event.setEventValue(
                    ChangeMobileViewModelEvent.FailureOTP(
                        exception.asMessage()
                    )
                )
            }
        }
    }
}
