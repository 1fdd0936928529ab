/*
 * Runs a two-step sign-up: form fields are checked locally, then an OTP is requested for the
 * mobile number, then the account is registered with that OTP and its reference code, and finally
 * the same credentials are used to log in. Each network step runs in viewModelScope, wraps the
 * repository call in showLoading and hideLoading, and reports its outcome through the single event
 * stream. HTTP errors are turned into the server's error message, and any other exception is
 * turned into its own message.
 */
package com.pelleren.base.view_model.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.asMessage
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.repository.register.RegisterRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.isEmail
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The loading state is delegated to the injected LoadingStateViewModel, so showLoading and
 * hideLoading act on that object's state rather than on state held here.
 */
open class RegisterViewModel(
    private val registerRepository: RegisterRepository,
    private val loginRepository: LoginRepository,
    private val authProvider: AuthProvider,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(),
    LoadingStateViewModel by loadingStateViewModel {
    /**
     * The one channel for OTP, success and failure outcomes; every failure path in this class
     * posts a Failure here instead of throwing.
     */
    val event = mutableLiveEvent<RegisterViewModelEvent>()

    open fun validate(
        firstName: String?,
        lastName: String?,
        mobileNo: String?,
        userName: String?,
        password: String?,
        confirmPassword: String?,
        isSelectTerm: Boolean
    ): String? {
        // Branches are checked top to bottom, so only the first problem is reported; for example,
        // an empty last name hides a bad email.
        return when {
            firstName.emptyOrNull() -> "Please fill in first name."
            lastName.emptyOrNull() -> "Please fill in last name."
            mobileNo.emptyOrNull() -> "Please fill in mobile number."
            // An empty username gets the same message as a malformed one, because the username
            // doubles as the email.
            userName.emptyOrNull() -> "Email invalid."
            userName?.isEmail() != true -> "Email invalid."
            password.emptyOrNull() -> "Please fill in password."
            // The non-null assertion depends on the branch above having already returned for a
            // null password.
            password!!.length < 8 -> "Password must contain at least 8 characters"
            confirmPassword.emptyOrNull() -> "Please fill in confirm password."
            password != confirmPassword -> "Your password and confirm password do not match."
            !isSelectTerm -> "Please indicate that you have read and agree to the Terms and Conditions"
            else -> null
        }
    }

    open fun validateAndGetOtp(
        firstName: String?,
        lastName: String?,
        mobileNo: String?,
        userName: String?,
        password: String?,
        confirmPassword: String?,
        isSelectTerm: Boolean
    ) {
        val validateMessage = validate(
            firstName,
            lastName,
            mobileNo,
            userName,
            password,
            confirmPassword,
            isSelectTerm
        )

        if (validateMessage == null) {
            // Safe only because validate returned null, which means the mobile-number branch did
            // not match.
            getOtp(mobileNo!!)
        } else {
            event.setEventValue(RegisterViewModelEvent.Failure(validateMessage.asMessage()))
        }
    }

    open fun getOtp(mobileNo: String) {
        viewModelScope.launch {
            showLoading()
            val result = registerRepository.getOtp(mobileNo)
            hideLoading()
            result.onSuccess {
                // A missing expiredate becomes 0, so the observer receives expireOn = 0 rather
                // than null.
                event.setEventValue(
                    RegisterViewModelEvent.ShowOtp(
                        refCode = it.refcode.toString(),
                        expireOn = it.expiredate?.toInt() ?: 0
                    )
                )
            }

            // On success exceptionOrNull is null, so neither failure branch runs; the two checks
            // are mutually exclusive.
            val e = result.exceptionOrNull()
            if (e is HttpException) {
                val errorResponse = e.toError()
                event.setEventValue(RegisterViewModelEvent.Failure(errorResponse.error?.message.asMessage()))
            }
            if (e != null && e !is HttpException) {
                event.setEventValue(RegisterViewModelEvent.Failure(e.asMessage()))
            }
        }
    }

    open fun register(
        firstName: String,
        lastName: String,
        mobileNo: String,
        userName: String,
        password: String,
        confirmPassword: String,
        otp: String,
        refCode: String
    ) {
        viewModelScope.launch {
            showLoading()
            // The same userName is sent as both email and username, and notifications are always
            // requested as enabled.
            val result = registerRepository.register(
                deviceNotificationEnable = true,
                email = userName,
                password = password,
                confirmPassword = confirmPassword,
                firstname = firstName,
                lastname = lastName,
                username = userName,
                contact_number = mobileNo,
                otp = otp,
                refCode = refCode
            )
            hideLoading()
            // Registration alone emits no success event; RegisterSuccess comes only after the
            // follow-up login succeeds, so a login failure here yields a Failure even though
            // registration went through.
            if (result.isSuccess) {
                usernameLogin(userName, password)
            }

            val e = result.exceptionOrNull()
            if (e is HttpException) {
                val errorResponse = e.toError()
                event.setEventValue(RegisterViewModelEvent.Failure(errorResponse.error?.message.asMessage()))
            }
            if (e != null && e !is HttpException) {
                event.setEventValue(RegisterViewModelEvent.Failure(e.asMessage()))
            }
        }
    }

    open fun usernameLogin(username: String, password: String) {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.usernamePasswordLogin(username, password)
            hideLoading()
            result.onSuccess {
                // The token is saved before RegisterSuccess is posted, so an observer reacting to
                // the event can already find it stored.
                authProvider.saveAuthToken(it.token.value())
                event.setEventValue(RegisterViewModelEvent.RegisterSuccess())
            }

            val e = result.exceptionOrNull()
            if (e is HttpException) {
                val errorResponse = e.toError()
                event.setEventValue(RegisterViewModelEvent.Failure(errorResponse.error?.message.asMessage()))
            }
            if (e != null && e !is HttpException) {
                event.setEventValue(RegisterViewModelEvent.Failure(e.asMessage()))
            }
        }
    }
}
