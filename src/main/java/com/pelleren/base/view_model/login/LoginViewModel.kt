/*
 * Runs login and password-reset requests through LoginRepository inside viewModelScope and reports
 * each outcome as a LoginViewModelEvent. Every action follows the same order: show loading, await
 * the repository Result, then hide loading. On success the login actions save the token through
 * AuthProvider and post a success event; on failure they post a Failure message. The loading flag
 * is delegated to the injected LoadingStateViewModel, so anything that shares that instance sees
 * the same state.
 */
package com.pelleren.base.view_model.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.asMessage
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.utils.asMessage as asMessageOf
import com.pelleren.utils.event.mutableLiveEvent
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Delegation forwards loadingState, showLoading and hideLoading to loadingStateViewModel, so this
 * class keeps no loading state of its own.
 */
open class LoginViewModel(
    private val loginRepository: LoginRepository,
    private val authProvider: AuthProvider,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {
    /**
     * Observers read outcomes here, and each completed request posts one event.
     */
    val event = mutableLiveEvent<LoginViewModelEvent>()

    open fun usernameLogin(username: String, password: String) {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.usernamePasswordLogin(username, password)
            // Loading is hidden before the result is inspected, so it turns off on both success
            // and failure.
            hideLoading()

            result.onSuccess { response ->
                authProvider.saveAuthToken(response.token.toString())
                event.setEventValue(LoginViewModelEvent.LoginSuccess())
            }

            // HTTP errors go through toError, and the server's error message becomes the Failure
            // message. The next block handles every other exception, so each failure posts exactly
            // one event.
            result.onFailure { exception ->
                if (exception is HttpException) {
                    event.setEventValue(LoginViewModelEvent.Failure(exception.toError().error?.message.asMessageOf()))
                }
            }

            result.onFailure { exception ->
                if (exception !is HttpException) {
                    event.setEventValue(LoginViewModelEvent.Failure(exception.asMessage()))
                }
            }
        }
    }

    /**
     * Same flow as usernameLogin, but with no caller input.
     */
    open fun deviceLogin() {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.deviceLogin()
            hideLoading()

            result.onSuccess { response ->
                authProvider.saveAuthToken(response.token.toString())
                event.setEventValue(LoginViewModelEvent.LoginSuccess())
            }

            result.onFailure { exception ->
                if (exception is HttpException) {
                    event.setEventValue(LoginViewModelEvent.Failure(exception.toError().error?.message.asMessageOf()))
                }
            }

            result.onFailure { exception ->
                if (exception !is HttpException) {
                    event.setEventValue(LoginViewModelEvent.Failure(exception.asMessage()))
                }
            }
        }
    }

    /**
     * Same flow, passing the Facebook accessToken to the repository.
     */
    open fun facebookLogin(accessToken: String) {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.facebookLogin(accessToken)
            hideLoading()

            result.onSuccess { response ->
                authProvider.saveAuthToken(response.token.toString())
                event.setEventValue(LoginViewModelEvent.LoginSuccess())
            }

            result.onFailure { exception ->
                if (exception is HttpException) {
                    event.setEventValue(LoginViewModelEvent.Failure(exception.toError().error?.message.asMessageOf()))
                }
            }

            result.onFailure { exception ->
                if (exception !is HttpException) {
                    event.setEventValue(LoginViewModelEvent.Failure(exception.asMessage()))
                }
            }
        }
    }

    /**
     * Unlike the login actions, success saves no token and posts ForgetPasswordSuccess.
     */
    open fun forgetPassword(email: String) {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.forgetPassword(email)
            hideLoading()

            result.onSuccess {
                event.setEventValue(LoginViewModelEvent.ForgetPasswordSuccess())
            }

            result.onFailure { exception ->
                if (exception is HttpException) {
                    // Here the whole converted error becomes the message, not just its
                    // error.message field as in the login actions.
                    event.setEventValue(LoginViewModelEvent.Failure(exception.toError().asMessage()))
                }
            }

            result.onFailure { exception ->
                if (exception !is HttpException) {
                    event.setEventValue(LoginViewModelEvent.Failure(exception.asMessage()))
                }
            }
        }
    }
}
