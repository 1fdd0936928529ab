/*
 * Loads the user's profile and user level for the profile screen and sends profile edits. loadData
 * runs in viewModelScope. It marks profileData as loading and fetches the profile. Only after that
 * call finishes does it fetch the user level. updateProfile shows the shared loading state, sends
 * the edit, stores any returned auth token and then calls loadData again, so the refreshed profile
 * is built with that token.
 */
package com.pelleren.sunvending.ui.profile

import com.pelleren.sunvending.LOCALE_API_ENG
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.options.UpdateProfileOptions
import com.pelleren.api_client.utils.createProfileUrl
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.repository.base.Resource
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.model.AppProfileModel
import com.pelleren.sunvending.model.UserLevelResponse
import com.pelleren.sunvending.repository.user_level.UserLevelModuleRepository
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.value
import java.io.File
import kotlinx.coroutines.launch

/**
 * Calls such as showLoading and hideLoading are delegated to the injected loadingStateViewModel.
 */
class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val authProvider: AuthProvider,
    private var userLevelModuleRepository: UserLevelModuleRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    /**
     * Holds the user-level result between the fetch and its publication to userLevelResponse.
     */
    private var internalUserLevelResponse: UserLevelResponse? = null

    var profileData: MutableLiveData<Resource<AppProfileModel>> = MutableLiveData()

    val userLevelResponse: MutableLiveData<UserLevelResponse?> = mutableLiveData()

    /**
     * Carries update failures as events, kept apart from the profileData state.
     */
    val event = mutableLiveEvent<ProfileViewModelEvent>()

    var editMobileNo:String = ""

    fun loadData() {
        viewModelScope.launch {
            // Observers see a loading state with no data before the request starts.
            profileData.value = Resource.loading(null)
            profileRepository.profile(true).onSuccess {
                    profileData.value = Resource.success(mapToProfileModel(it))
                }.onFailure {
                    // HTTP errors go through toError before asMessage; any other failure uses
                    // asMessage directly.
                    if (it is retrofit2.HttpException) {
                        val error = it.toError()
                        profileData.value = Resource.error(error.asMessage(), null)
                    } else {
                        profileData.value = Resource.error(it.asMessage(), null)
                    }
                }
            // Runs only after the profile request has completed, since both calls are sequential
            // in the same coroutine.
            userLevelModuleRepository.getUserLevel().onSuccess { userLevelResp ->
                internalUserLevelResponse = userLevelResp
            }.onFailure {
                if (it is retrofit2.HttpException) {
                    it.toError()
                    // Any failure stores an empty UserLevelResponse, so observers still receive a
                    // value.
                    internalUserLevelResponse = UserLevelResponse()
                } else {
                    internalUserLevelResponse = UserLevelResponse()
                }
            }
            // Publishes the result only when it is non-null.
            internalUserLevelResponse?.let {
                userLevelResponse.value = internalUserLevelResponse
            }
        }
    }

    /**
     * A null profile yields a model with null fields and locale 1033.
     */
    private fun mapToProfileModel(profile: Profile?): AppProfileModel {
        return with(AppProfileModel()) {
            userName = profile?.email
            name = profile?.name
            firstName = profile?.firstName
            lastName = profile?.lastName
            title = profile?.title
            gender = profile?.gender
            birthDate = profile?.birthDate
            age = profile?.age
            address = profile?.fullAddress
            contactNumber = profile?.contactNumber
            email = profile?.email
            // A null userId becomes the text "null" through toString, and a missing token becomes
            // empty; the current time makes the URL differ on every load.
            imageUrl = createProfileUrl(
                "https://api.vending.example/",
                profile?.userId.toString(),
                authProvider.getAuthToken().orEmpty(),
                "YOUR_DEVICE_APP_ID",
                System.currentTimeMillis()
            )
            locale = profile?.locale ?: LOCALE_API_ENG
            this
        }
    }

    /**
     * Returns "-" when the profile is null or all five address parts are null; otherwise joins the
     * parts, each through value("-"), e.g. address "12 Main" and zipcode "10110" give "12 Main, -,
     * -,-,10110".
     */
    private fun getAddress(profile: Profile?): String {
        return profile?.let {
            if (it.address == null &&
                it.subDistrictName == null &&
                it.districtName == null &&
                it.provinceName == null &&
                it.zipcode == null
            ) {
                "-"
            } else {
                "${it.address.value("-")}, ${it.subDistrictName.value("-")}, ${it.districtName.value("-")}," +
                        "${it.provinceName.value("-")},${it.zipcode.value("-")}"
            }
        } ?: "-"
    }

    fun updateProfile(firstName: String? = null,
                      lastName: String? = null,
                      mobileNumber: String? = null,
                      username: String? = null,
                      password: String? = null,
                      file : File,
    ) {
        viewModelScope.launch {
            // Loading is shown before the request, and hideLoading is the first step in both
            // outcomes.
            showLoading()
            val options = UpdateProfileOptions().apply {
                this.firstName = firstName
                this.lastName = lastName
                contactNumber = mobileNumber
            }
            profileRepository.updateProfile(options, file = file).onSuccess {
                hideLoading()
                // The token is saved before loadData, so the reloaded picture URL is built with
                // it.
                it.token?.run(authProvider::saveAuthToken)
                loadData()
            }.onFailure {
                hideLoading()
                // Failures go out as a Failure event, and profileData keeps its current value.
                if (it is retrofit2.HttpException) {
                    val error = it.toError()
                    event.setEventValue(
                        ProfileViewModelEvent.Failure(error.asMessage())
                    )
                } else {
                    event.setEventValue(
                        ProfileViewModelEvent.Failure(it.asMessage())
                    )
                }
            }
        }
    }

    /**
     * The token is appended only when emptyOrNull reports it non-empty; timestamp, type and
     * device_app_id are always present.
     */
    private fun profileImage(userId: String?, token: String?): String {
        return "https://api.vending.example/api/profile/$userId/picture?timestamp=${System.currentTimeMillis()}&type=large${
            if (!token.emptyOrNull()) {
                "&token=$token"
            } else ""
        }&device_app_id=YOUR_DEVICE_APP_ID"
    }
}
