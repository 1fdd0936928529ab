/*
 * Backs a privacy settings screen: it loads the user's profile and marketing consent, sends
 * consent changes and builds the web page URLs the screen opens. initial() caches the profile and
 * publishes a mapped copy through profileData. getConsent() caches the consent that
 * updateConsent() later needs, so it must succeed first. Results and errors go out once each as
 * events on appEvent. Each consent call is wrapped in the loading indicator from the delegated
 * LoadingStateViewModel. The URL getters read the cached profile and fall back to defaults until
 * initial() has stored one.
 */
package com.pelleren.sunvending.ui.setting_privacy.view_model

import com.pelleren.sunvending.LOCALE_API_ENG
import com.pelleren.sunvending.LOCALE_API_THAI
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.consent.Consent
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.utils.createProfileUrl
import com.pelleren.base.asMessage
import com.pelleren.base.repository.consent.ConsentRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.model.AppProfileModel
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.mutableLiveEvent
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * showLoading and hideLoading are not defined here; the LoadingStateViewModel delegation forwards
 * them to loadingStateViewModel.
 */
class SettingPrivacyViewModel(
    private var profileRepository: ProfileRepository,
    private val authProvider: AuthProvider,
    loadingStateViewModel: LoadingStateViewModel,
    private val consentRepository: ConsentRepository
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    var profileData = MutableLiveData<AppProfileModel>()
    val appEvent = mutableLiveEvent<SettingPrivacyViewModelEvent>()

    private var internalProfile: Profile? = null
    /**
     * Holds the last consent from getConsent(); updateConsent() reuses its termAndCondition,
     * dataPrivacy and lineMarketing values.
     */
    private var internalConsent: Consent? = null
    /**
     * Reassigned in every updateConsent() before it is sent, so the starting value of 1 is never
     * sent.
     */
    private var market: Int = 1

    fun initial() {
        viewModelScope.launch {
            // getOrNull() turns a failed fetch into null, so profileData keeps its old value and
            // the URL getters use their defaults.
            internalProfile = profileRepository.profile(true).getOrNull()

            internalProfile?.let { profile ->
                profileData.value = profile.mapToProfileModel()
            }
        }
    }

    fun onResume() {
        viewModelScope.launch {
        }
    }

    fun getConsent(){
        viewModelScope.launch {
            showLoading()

            val result = consentRepository.getConsent()
            // Runs before the result is checked, so the indicator is cleared on both success and
            // failure.
            hideLoading()
            result.onSuccess {
                internalConsent = it
                appEvent.setEventValue(SettingPrivacyViewModelEvent.ShowConsent(it))
            }

            // The two checks exclude each other, so each failure emits exactly one Failure event:
            // HTTP errors use the message parsed from the error body, and other throwables are
            // turned into a message directly.
            result.onFailure {
                if(it is HttpException) {
                    val error = it.toError().error
                    appEvent.setEventValue(SettingPrivacyViewModelEvent.Failure(error?.message.asMessage()))
                }
                if(it !is HttpException) {
                    appEvent.setEventValue(SettingPrivacyViewModelEvent.Failure(it.asMessage()))
                }
            }
        }
    }

    fun updateConsent(email: Int, sms: Int, notification: Int){
        // If no consent has been cached yet, the call does nothing: no loading, no request and no
        // event.
        internalConsent?.let {
            viewModelScope.launch {
                showLoading()

                // Marketing consent is withdrawn once every channel is switched off
                if(email == 0 && sms == 0 && notification == 0){
                    market = 0
                } else {
                    market = 1
                }
                // Arguments are positional, so their order must match the repository signature.
                // For example, email=0, sms=1, notification=0 sends market=1.
                val result = consentRepository.updateConsent(
                    it.termAndCondition,
                    it.dataPrivacy,
                    market,
                    email,
                    sms,
                    notification,
                    it.lineMarketing,
                    20
                )
                hideLoading()
                result.onSuccess {
                    // internalConsent is not refreshed here; later updates only reuse its fields
                    // that this method does not change.
                    appEvent.setEventValue(SettingPrivacyViewModelEvent.UpdateConsentSuccess())
                }

                result.onFailure {
                    if(it is HttpException) {
                        val error = it.toError().error
                        appEvent.setEventValue(SettingPrivacyViewModelEvent.Failure(error?.message.asMessage()))
                    }
                    if(it !is HttpException) {
                        appEvent.setEventValue(SettingPrivacyViewModelEvent.Failure(it.asMessage()))
                    }
                }
            }
        }
    }

    fun getUrlTerm() : String{
        // With no cached profile the path ends in /1/ followed by LOCALE_API_ENG; otherwise it
        // uses the profile's termAndCondition and then its locale.
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        val condition = internalProfile?.termAndCondition ?: 1
        return "https://misc.vendor.example/vuemisc/#/pdpa/terms/"+ "APP_ID_PLACEHOLDER" + "/" + condition + "/" + locale

    }

    fun getUrlPrivacy() : String{
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        val condition = internalProfile?.termAndCondition ?: 1
        return "https://misc.vendor.example/vuemisc/#/pdpa/privacy/"+ "APP_ID_PLACEHOLDER" + "/" + condition + "/" + locale

    }
    fun getUrlContactUs() : String{
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        // Only LOCALE_API_THAI maps to "th"; every other locale, including the English fallback,
        // gives "en".
        return "https://misc.vendor.example/vuemisc/#/app/contactus/" + when(locale){
            LOCALE_API_THAI -> "th"
            else -> "en"
        }

    }
    fun getUrlAboutUs() : String{
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        return "https://misc.vendor.example/vuemisc/#/app/aboutus/" + when(locale){
            LOCALE_API_THAI -> "th"
            else -> "en"
        }

    }
    fun getUrlConditionPrivilege() : String{
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        return "https://misc.vendor.example/vuemisc/#/app/conditionprivilege/" + when(locale){
            LOCALE_API_THAI -> "th"
            else -> "en"
        }

    }

    /**
     * Declared on a nullable Profile, so a null receiver still gives a model with null fields,
     * birthDate 0 and the English locale. The image URL gets a fresh currentTimeMillis timestamp
     * on each call, and an empty token when no auth token exists.
     */
    private fun Profile?.mapToProfileModel(): AppProfileModel {
        val imageUrl = createProfileUrl(
            baseUrl = "https://api.vendor.example/",
            userId = this?.userId.toString(),
            token = authProvider.getAuthToken().orEmpty(),
            appId = "APP_ID_PLACEHOLDER",
            timeStamp = System.currentTimeMillis()
        )
        return AppProfileModel().apply {
            // userName and email are both filled from the profile's email.
            userName = this@mapToProfileModel?.email
            name = this@mapToProfileModel?.name
            firstName = this@mapToProfileModel?.firstName
            lastName = this@mapToProfileModel?.lastName
            title = this@mapToProfileModel?.title
            gender = this@mapToProfileModel?.gender
            birthDate = this@mapToProfileModel?.birthDate ?: 0L
            age = this@mapToProfileModel?.age
            address = this@mapToProfileModel?.address
            contactNumber = this@mapToProfileModel?.contactNumber
            email = this@mapToProfileModel?.email
            this.imageUrl = imageUrl
            locale = this@mapToProfileModel?.locale ?: LOCALE_API_ENG
        }
    }

}
