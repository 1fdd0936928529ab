/*
 * Validates a new password and its confirmation, then asks the login repository to reset the
 * password for the email and reference code stored by init, and logs out on success. Outcomes
 * reach the screen as one-shot ChangePasswordViewModelEvent values on event. Loading is shown and
 * hidden through the delegated LoadingStateViewModel. init must run before validateChangePassword.
 */
package com.pelleren.base.view_model.change_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.asMessage
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull

import kotlinx.coroutines.launch

import retrofit2.HttpException

open class ChangePasswordViewModel(
    private val loginRepository: LoginRepository,
    private val authProvider: AuthProvider,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    /**
     * Read by validateChangePassword; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var email: String
    lateinit var refCode: String
    val event = mutableLiveEvent<ChangePasswordViewModelEvent>()

    open fun init(email: String, refCode: String) {
        this.email = email
        this.refCode = refCode
    }

    open fun validateChangePassword(password: String?, confirmPassword: String?) {
        val message = when {
            password.emptyOrNull() -> {
                "Please fill in password."
            }
            // Elvis binds tighter than <, so this is (length or 0) < 8; a 7-character password
            // gets this message.
            password?.length ?: 0 < 8 -> {
                "Password must contain at least 8 characters"
            }
            confirmPassword.emptyOrNull() -> {
                "Please fill in confirm password."
            }
            password != confirmPassword -> {
                "Your password and confirm password do not match."
            }
            else -> null
        }
        if (message == null) {
            // Reached only when every check above was false, so only a matching password of at
            // least 8 characters is sent.
            resetPassword(email, refCode, password!!)
        } else {
            event.eventValue = ChangePasswordViewModelEvent.Failure(message.asMessage())
        }
    }

    open fun resetPassword(email: String, refCode: String, newPassword: String) {
        viewModelScope.launch {
            showLoading()
            val result =  loginRepository.resetPassword(email, refCode, newPassword)
            hideLoading()
            // The success path and the two takeIf checks below are exclusive: a failure is an
            // HttpException, reported with the server error's message, or any other exception.
            result.onSuccess {
                // logout launches its own coroutine, so the success event is set before logout
                // finishes.
                logout()
                event.eventValue = ChangePasswordViewModelEvent.ChangePasswordSuccess()
            }
            result.exceptionOrNull()?.takeIf { it is HttpException }?.let {
                val exceptionResponse = (it as HttpException).toError()
                event.eventValue =
                    ChangePasswordViewModelEvent.Failure(exceptionResponse.error?.message.asMessage())
            }
            result.exceptionOrNull()?.takeIf { it !is HttpException }?.let {
                event.eventValue = ChangePasswordViewModelEvent.Failure(it.asMessage())
            }
        }
    }

    open fun logout() {
        viewModelScope.launch {
            loginRepository.logout()
            authProvider.clear()
        }
    }
}
