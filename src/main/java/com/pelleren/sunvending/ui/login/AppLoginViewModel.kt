/*
 * Drives sign-in with Facebook, Google or a mobile number and password, and turns each repository
 * Result into one-shot events on appEvent for the screen to observe. A successful login does not
 * finish at once: onLoginSuccess sets the returned token just long enough to fetch consent, app
 * version and profile, then removes it and compares the stored consent versions with the app's
 * current ones. When they differ, the token is held in tempToken and the screen must call
 * saveTermAndShowDataPrivacy, saveDataPrivacyAndShowMarketing, saveMarketingAndShowConsentAge and
 * saveConsentAndGotoMain in that order. The last of these uploads the accepted versions and only
 * then restores the token. The URL getters read the cached version and profile, so they return
 * defaults until a login has loaded them.
 */
package com.pelleren.sunvending.ui.login

import com.pelleren.sunvending.LOCALE_API_ENG
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.consent.Consent
import com.pelleren.api_client.entity.login.LoginResponse
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.asMessage
import com.pelleren.base.repository.consent.ConsentRepository
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.base.view_model.login.LoginViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.AppVersionModel
import com.pelleren.sunvending.model.MarketingOptionModel
import com.pelleren.sunvending.repository.version.AppVersionRepository
import com.pelleren.sunvending.trackEvent
import com.pelleren.sunvending.trackUserId
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.isMobile
import com.pelleren.utils.utils.isSpecialChar
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AppLoginViewModel(
    private val loginRepository: LoginRepository,
    private val authProvider: AuthProvider,
    private val appVersionRepository: AppVersionRepository,
    private val consentRepository: ConsentRepository,
    private val profileRepository: ProfileRepository,
    private val fcmTokenProvider: FcmTokenProvider,
    loadingStateViewModel: LoadingStateViewModel
) : LoginViewModel(loginRepository, authProvider, loadingStateViewModel) {

    /**
     * Keeps the deep-link intent that opened the screen until login completes; null when the
     * screen was opened normally.
     */
    private var fromDeepLink: Intent? = null
    fun fromDeepLink(isFromDeepLink: Intent?) {
        fromDeepLink = isFromDeepLink
    }

    fun getFromDeepLink(): Intent? {
        return fromDeepLink
    }

    /**
     * Writes the push token only when it differs from the stored one, so repeated callbacks with
     * the same token cause no extra save.
     */
    fun saveFcmToken(token: String) {
        if (fcmTokenProvider.getToken() != token) {
            fcmTokenProvider.saveToken(token)
        }
    }

    /**
     * The single channel for every outcome the screen reacts to: failures, the consent dialog
     * steps and LoginSuccess.
     */
    val appEvent: MutableLiveEvent<AppLoginViewModelEvent> = mutableLiveEvent()

    /**
     * Loading is hidden before the result is read, so every branch below runs with the spinner
     * already gone. On success the user id and a tracking event are recorded before the response
     * goes to onLoginSuccess.
     */
    override fun facebookLogin(accessToken: String) {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.facebookLogin(accessToken)
            hideLoading()

            if (result.isSuccess) {

                val response = result.getOrThrow()
                trackUserId(response.userId.value())
                trackEvent("register_button_facebook", "click_register_button_facebook", response.userId)
                onLoginSuccess(response)
            }

            // HTTP errors are decoded into the server's error body. Error id 2123 with code 409,
            // or id 401 with code 401, emits FailureToRegister instead of a message, and any other
            // error shows the server's message. Failures that are not HttpException show the
            // exception's own message.
            result.exceptionOrNull()?.let { e ->
                if (e is HttpException) {
                    val error = e.toError()
                    if (
                        (error.error?.id == 2123 && error.error?.code == 409) ||
                        (error.error?.id == 401 && error.error?.code == 401)
                    ) {
                        appEvent.setEventValue(AppLoginViewModelEvent.FailureToRegister())
                    } else {
                        appEvent.setEventValue(AppLoginViewModelEvent.Failure(error.error?.message.asMessage()))
                    }
                }
                if (e !is HttpException) appEvent.setEventValue(
                    AppLoginViewModelEvent.Failure(e.asMessage())
                )
            }
        }

    }

    /**
     * Follows the same loading, tracking and success path as facebookLogin, but maps HTTP errors
     * to local message resources.
     */
    override fun usernameLogin(username: String, password: String) {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.usernamePasswordLogin(username, password)
            hideLoading()

            if (result.isSuccess) {
                val response = result.getOrThrow()
                trackUserId(response.userId.value())
                trackEvent("login_button", "click_login_button", response.userId)
                onLoginSuccess(response)
            }

            result.exceptionOrNull()?.let { e ->
                if (e is HttpException) {
                    val error = e.toError()
                    // The checks run in order. An id of 401 with a code other than 401 passes over
                    // every specific branch and ends in the server-message fallback.
                    if (error.error?.id == 401 && error.error?.code == 401) {
                        appEvent.setEventValue(
                            AppLoginViewModelEvent.Failure(
                                R.string.login_error_incorrect_password.asMessage()
                            )
                        )
                    } else if (error.error?.id == 400) {
                        appEvent.setEventValue(
                            AppLoginViewModelEvent.Failure(
                                R.string.login_error_notfound.asMessage()
                            )
                        )
                    } else if (error.error?.id == 403) {
                        appEvent.setEventValue(
                            AppLoginViewModelEvent.Failure(
                                R.string.login_error_system.asMessage()
                            )
                        )
                    } else {
                        appEvent.setEventValue(AppLoginViewModelEvent.Failure(error.error?.message.asMessage()))
                    }

                }
                if (e !is HttpException) appEvent.setEventValue(
                    AppLoginViewModelEvent.Failure(e.asMessage())
                )
            }
        }
    }

    /**
     * Mirrors facebookLogin, including the FailureToRegister mapping; only the repository call and
     * the tracked event names differ.
     */
    fun googleLogin(idToken: String) {
        viewModelScope.launch {
            showLoading()
            val result = loginRepository.googleLogin(idToken)
            hideLoading()

            if (result.isSuccess) {
                val response = result.getOrThrow()
                trackUserId(response.userId.value())
                trackEvent("register_button_Gmail", "click_register_button_Gmail", response.userId)
                onLoginSuccess(response)
            }

            result.exceptionOrNull()?.let { e ->
                if (e is HttpException) {
                    val error = e.toError()
                    if (
                        (error.error?.id == 2123 && error.error?.code == 409) ||
                        (error.error?.id == 401 && error.error?.code == 401)
                    ) {
                        appEvent.setEventValue(AppLoginViewModelEvent.FailureToRegister())
                    } else {
                        appEvent.setEventValue(AppLoginViewModelEvent.Failure(error.error?.message.asMessage()))
                    }
                }
                if (e !is HttpException) appEvent.setEventValue(
                    AppLoginViewModelEvent.Failure(e.asMessage())
                )

            }
        }
    }

    /**
     * The checks stop at the first failure and emit exactly one message. For example, a
     * 9-character username reports the length error even if its format is also wrong. The password
     * fails when it is shorter than 8 characters or when isSpecialChar returns true. The method
     * returns true only when all three checks pass.
     */
    fun validate(username: String, password: String): Boolean {
        return when {
            username.length != 10 -> {
                appEvent.setEventValue(
                    AppLoginViewModelEvent.Failure(
                        R.string.login_error_mobile_lenght.asMessage()
                    )
                )
                false
            }

            !username.isMobile() -> {
                appEvent.setEventValue(
                    AppLoginViewModelEvent.Failure(
                        R.string.login_error_mobile_format.asMessage()
                    )
                )
                false
            }

            password.length < 8 || password.isSpecialChar() -> {
                appEvent.setEventValue(
                    AppLoginViewModelEvent.Failure(
                        R.string.login_error_password_format.asMessage()
                    )
                )
                false
            }

            else -> {
                true
            }
        }

    }

    /**
     * This state is shared by onLoginSuccess, the dialog steps and the URL getters, and it lives
     * as long as the view model.
     */
    private var internalAppVersionModel: AppVersionModel? = null
    private var internalConsent: Consent? = null
    private var internalProfile: Profile? = null
    private var tempToken: String? = null
    /**
     * The versions default to 1 and are overwritten from the app version model as each dialog step
     * is accepted; clearTempData resets them.
     */
    private var newTermVersion: Int = 1
    private var newDataPrivacyVersion: Int = 1
    private var newMarketingVersion: Int = 1
    private var newMarketingOptionModel: MarketingOptionModel = MarketingOptionModel(
        isCheckEmail = false, isCheckSMS = false, isCheckNotification = false
    )

    /**
     * Saving the token first lets the three fetches run authenticated, and getOrNull turns consent
     * or profile failures into null. The token is then removed, so it stays unset until the
     * consent check below decides whether login can complete.
     */
    private fun onLoginSuccess(loginResponse: LoginResponse) {
        viewModelScope.launch {
            authProvider.saveAuthToken(loginResponse.token.toString())
            internalConsent = consentRepository.getConsent().getOrNull()
            internalAppVersionModel = appVersionRepository.getAppVersion(refresh = false)
            internalProfile = profileRepository.profile(refresh = true).getOrNull()
            authProvider.removeAuthToken()

            // Consent versions that differ from the current app versions must be accepted again
            internalConsent?.let {
                // All three versions must match. For example, consent with terms version 2 while
                // the app model says 3 sends the user to the dialogs. If the app version model is
                // null, every comparison is against null, so a non-null consent value counts as a
                // mismatch. When consent itself is null, this block is skipped and login
                // completes.
                if (
                    it.termAndCondition == internalAppVersionModel?.termandcondition &&
                    it.dataPrivacy == internalAppVersionModel?.dataprivacy &&
                    it.marketingOption == internalAppVersionModel?.marketingoption
                ) {
                    // ok do nothing
                } else {
                    // The token is kept aside rather than saved, and return@launch ends the
                    // coroutine before the success event below.
                    tempToken = loginResponse.token.toString()
                    appEvent.setEventValue(
                        AppLoginViewModelEvent.ShowTermAndConditionDialog()
                    )
                    return@launch
                }
            }

            // Reached when the versions match or no consent was fetched; only here is the token
            // saved for the signed-in session.
            authProvider.saveAuthToken(loginResponse.token.toString())
            appEvent.setEventValue(AppLoginViewModelEvent.LoginSuccess())
        }
    }

    fun saveTermAndShowDataPrivacy() {
        // Records the current terms version, falling back to 1 when no app version model was
        // loaded.
        newTermVersion = internalAppVersionModel?.termandcondition ?: 1
        appEvent.setEventValue(AppLoginViewModelEvent.ShowDataPrivacyDialog())
    }

    fun saveDataPrivacyAndShowMarketing() {
        newDataPrivacyVersion = internalAppVersionModel?.dataprivacy ?: 1
        // Pre-fills the marketing dialog from the user's existing consent flags; the model is null
        // when no consent was fetched.
        appEvent.setEventValue(
            AppLoginViewModelEvent.ShowMarketingOptionDialog(
                marketingOptionModel = internalConsent?.mapToMarketingOption()
            )
        )
    }

    fun saveMarketingAndShowConsentAge(marketingOptionModel: MarketingOptionModel?) {
        // A null choice keeps the previous newMarketingOptionModel, which is all false unless it
        // was set earlier.
        marketingOptionModel?.let {
            newMarketingOptionModel = it
        }
        newMarketingVersion = internalAppVersionModel?.marketingoption ?: 1
        appEvent.setEventValue(AppLoginViewModelEvent.ShowConsentAgeDialog())
    }

    fun saveConsentAndGotoMain() {
        viewModelScope.launch {
            // Reinstates the token that onLoginSuccess set aside, so the consent upload below is
            // authenticated.
            authProvider.saveAuthToken(
                tempToken.value()
            )
            val isMarketingMail = newMarketingOptionModel.isCheckEmail
            val isMarketingSMS = newMarketingOptionModel.isCheckSMS
            val isMarketingNotification = newMarketingOptionModel.isCheckNotification
            showLoading()
            // The boolean choices are sent as 1 or 0. LoginSuccess is emitted only if this call
            // succeeds.
            val result = consentRepository.updateConsent(
                termsAndConditions = newTermVersion,
                dataPrivacy = newDataPrivacyVersion,
                marketingOptions = newMarketingVersion,
                email = if (isMarketingMail) 1 else 0,
                sms = if (isMarketingSMS) 1 else 0,
                notification = if (isMarketingNotification) 1 else 0,
                line = null,
                consentAge = 20
            )
            hideLoading()
            // On failure the token is removed again, but tempToken and the chosen versions are
            // kept, so calling this method again retries with the same data.
            result.exceptionOrNull()?.let { e ->
                authProvider.removeAuthToken()
                appEvent.setEventValue(AppLoginViewModelEvent.Failure(e.asMessage()))
                return@launch
            }
            clearTempData()
            appEvent.setEventValue(
                AppLoginViewModelEvent.LoginSuccess()
            )
        }
    }

    /**
     * A flag counts as opted in only when its value is exactly 1; any other value maps to false.
     */
    private fun Consent.mapToMarketingOption(): MarketingOptionModel {
        return MarketingOptionModel(
            isCheckEmail = this.emailMarketing == 1,
            isCheckSMS = this.smsMarketing == 1,
            isCheckNotification = this.notificationMarketing == 1
        )
    }

    /**
     * Restores the field defaults so a later login in the same view model does not reuse earlier
     * choices.
     */
    private fun clearTempData() {
        tempToken = null
        newTermVersion = 1
        newDataPrivacyVersion = 1
        newMarketingVersion = 1
        newMarketingOptionModel = MarketingOptionModel(false, false, false)
    }

    /**
     * Falls back to the English locale constant and version 1 when profile or version data is
     * missing. Before any login, for example, the link ends in version 1 and the English locale.
     */
    fun getUrlTerm(): String {
        val defaultLanguageID = LOCALE_API_ENG
        val defaultVersion = 1
        val languageId = internalProfile?.locale ?: defaultLanguageID
        val termandcondition = internalAppVersionModel?.termandcondition ?: defaultVersion
        return "https://misc.vendor.example/vuemisc/#/pdpa/terms/YOUR_APP_ID/$termandcondition/$languageId"
    }

    /**
     * Same pattern as getUrlTerm, but uses the data privacy version; the local name
     * termandcondition is reused for it.
     */
    fun getUrlPrivacy(): String {
        val defaultLanguageID = LOCALE_API_ENG
        val defaultVersion = 1
        val languageId = internalProfile?.locale ?: defaultLanguageID
        val termandcondition = internalAppVersionModel?.dataprivacy ?: defaultVersion
        return "https://misc.vendor.example/vuemisc/#/pdpa/privacy/YOUR_APP_ID/$termandcondition/$languageId"
    }

    /**
     * Same pattern again, using the marketing option version.
     */
    fun getMarketingUrl(): String {
        val defaultLanguageID = LOCALE_API_ENG
        val defaultVersion = 1
        val languageId = internalProfile?.locale ?: defaultLanguageID
        val termandcondition = internalAppVersionModel?.marketingoption ?: defaultVersion
        return "https://misc.vendor.example/vuemisc/#/pdpa/marketing/YOUR_APP_ID/$termandcondition/$languageId"
    }
}
