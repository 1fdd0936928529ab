/*
 * Backs the drawer screen. refresh loads the profile, keeps it in internalProfile and publishes a
 * mapped AppProfileModel; the URL getters read locale and terms from that cached profile. onResume
 * fetches the user level and publishes it, falling back to a default-constructed UserLevelResponse
 * on any failure. deleteAccount wraps deactivation in the delegated loading state and reports the
 * result through event, while logout runs outside viewModelScope.
 */
package com.pelleren.sunvending.ui.drawer

import com.pelleren.sunvending.LOCALE_API_ENG
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.utils.createProfileUrl
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.repository.login.LoginRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.model.AppProfileModel
import com.pelleren.sunvending.model.UserLevelResponse
import com.pelleren.sunvending.repository.user_level.UserLevelModuleRepository
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * showLoading and hideLoading used below come from the delegated LoadingStateViewModel.
 */
class DrawerViewModel constructor(
    private val loginRepository: LoginRepository,
    private var profileRepository: ProfileRepository,
    private val authProvider: AuthProvider,
    private var userLevelModuleRepository: UserLevelModuleRepository,
    private val loadingStateViewModel: LoadingStateViewModel,
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    /**
     * Only refresh writes this. It stays null until a profile load succeeds and becomes null again
     * after a failed one, which sends every URL getter to its defaults.
     */
    private var internalProfile: Profile? = null

    var profileData = MutableLiveData<AppProfileModel>()

    private var internalUserLevelResponse: UserLevelResponse? = null

    val event = mutableLiveEvent<DrawerViewmodelEvent>()

    val userLevelResponse = mutableLiveData<UserLevelResponse>()

    /**
     * Asks the repository for a fresh profile. On failure profileData is not touched, so observers
     * keep the last published profile.
     */
    fun refresh() {
        viewModelScope.launch {
            val result = profileRepository.profile(refresh = true)
            // A failed load clears the cached profile
            internalProfile = result.getOrNull()
            internalProfile?.let {
                val model = mapToProfileModel(it)
                profileData.value = model
            }
        }
    }

    fun onResume() {
        viewModelScope.launch {
            val result = userLevelModuleRepository.getUserLevel()
            result.onSuccess {
                internalUserLevelResponse = it
            }
            result.onFailure {
                when (it) {
                    is HttpException -> {
                        // The parsed error is not used; only the fallback response below matters.
                        it.toError()
                        internalUserLevelResponse = UserLevelResponse()
                    }
                    else -> {
                        internalUserLevelResponse = UserLevelResponse()
                    }
                }
            }
            // Success and failure both assign a value, so something is always published; a failed
            // fetch replaces any earlier level with the default response.
            internalUserLevelResponse?.let {
                userLevelResponse.value = it
            }
        }
    }

    /**
     * GlobalScope is not cancelled when this view model is cleared, so the logout call keeps
     * running if the drawer closes right away.
     */
    fun logout() {
        GlobalScope.launch {
            loginRepository.logout()
        }
    }

    /**
     * With no profile loaded, terms is 1 and locale is LOCALE_API_ENG, so the path ends in "/1/"
     * followed by that constant.
     */
    fun getUrlTerm(): String {
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        val terms = internalProfile?.termAndCondition ?: 1
        return "https://misc.vendor.example/vuemisc/#/pdpa/terms/YOUR_APP_ID/$terms/$locale"
    }

    fun getUrlPrivacy(): String {
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        val terms = internalProfile?.termAndCondition ?: 1
        return "https://misc.vendor.example/vuemisc/#/pdpa/privacy/YOUR_APP_ID/$terms/$locale"
    }

    /**
     * Only a locale equal to 1054 selects "th". Any other value, including the default, selects
     * "en". The two getters below follow the same rule.
     */
    fun getUrlContactUs(): String {
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        return "https://misc.vendor.example/vuemisc/#/brand/contactus/${if(locale == 1054) "th" else "en"}"
    }

    fun getUrlAboutUs(): String {
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        return "https://misc.vendor.example/vuemisc/#/brand/aboutus/${if(locale == 1054) "th" else "en"}"
    }

    fun getUrlConditionPrivilege(): String {
        val locale = internalProfile?.locale ?: LOCALE_API_ENG
        return "https://misc.vendor.example/vuemisc/#/brand/conditionprivilege/${if(locale == 1054) "th" else "en"}"
    }

    /**
     * The image URL includes the current auth token, or an empty one if none, and the current time
     * in milliseconds, so it changes from call to call.
     */
    private fun mapToProfileModel(profile: Profile?): AppProfileModel {
        val imageUrl = createProfileUrl(
            baseUrl = "https://api.vendor.example/",
            userId = profile?.userId.toString(),
            token = authProvider.getAuthToken().orEmpty(),
            appId = "YOUR_APP_ID",
            timeStamp = System.currentTimeMillis()
        )

        return AppProfileModel().apply {
            userName = profile?.email
            name = profile?.name
            firstName = profile?.firstName
            lastName = profile?.lastName
            title = profile?.title
            gender = profile?.gender
            // birthDate defaults to 0 and locale to LOCALE_API_ENG. The other fields stay null
            // when the profile or the field is absent.
            birthDate = profile?.birthDate ?: 0
            age = profile?.age
            address = profile?.address
            contactNumber = profile?.contactNumber
            email = profile?.email
            this.imageUrl = imageUrl
            locale = profile?.locale ?: LOCALE_API_ENG
        }
    }

    /**
     * The loading indicator covers only the deactivate call and is hidden before the success or
     * failure event is posted.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            showLoading()
            val result = profileRepository.deactivate()
            hideLoading()
            result.onSuccess {
                event.setEventValue(DrawerViewmodelEvent.DeleteAccountSuccess())
            }
            result.onFailure {
                when (it) {
                    is HttpException -> {
                        //get error message from error model
                        val errorResponse = it.toError()
                        event.setEventValue(DrawerViewmodelEvent.Failure(errorResponse.asMessage()))
                    }
                    else -> {
                        //otherExceptions
                        event.setEventValue(DrawerViewmodelEvent.Failure(it.asMessage()))
                    }
                }
            }
        }
    }
}
