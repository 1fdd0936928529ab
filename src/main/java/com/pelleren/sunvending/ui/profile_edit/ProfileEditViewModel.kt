/*
 * Backs a profile edit screen: it loads the user's profile, resolves its stored zipcode into
 * province, district and sub-district choices, and sends edited fields plus an optional image file
 * back through the repository. Address selection works as a cascade: getZipcode fills zipcodeList
 * from one lookup, updateZipcodeList derives the three choice lists from it and the current
 * selections, and the select methods keep lower levels consistent with higher ones. Results reach
 * the view through profileData, the three selection LiveData fields and one-shot events in event.
 * All state changes run on viewModelScope, so LiveData values are assigned directly rather than
 * posted.
 */
package com.pelleren.sunvending.ui.profile_edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.entity.zip_code.Zipcode
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.api_client.options.UpdateProfileOptions
import com.pelleren.api_client.utils.createProfileUrl
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.repository.base.Resource
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.repository.zipcode.ZipcodeRepository
import com.pelleren.utils.Message
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.isEmail
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.value

import java.io.File

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Loading-state calls such as showLoading and hideLoading are forwarded to the injected
 * loadingStateViewModel through interface delegation.
 */
class ProfileEditViewModel(
    val profileRepository: ProfileRepository,
    val authProvider: AuthProvider,
    private val loadingStateViewModel: LoadingStateViewModel,
    private val zipcodeRepository: ZipcodeRepository
): ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    /**
     * Image picked by the user; it stays null until storeFile is called and is sent with every
     * later updateProfile call.
     */
    var file : File? = null
    var profileData = MutableLiveData<Resource<Profile?>>()
    var province = MutableLiveData<Zipcode?>()
    var district = MutableLiveData<Zipcode?>()
    var subdistrict = MutableLiveData<Zipcode?>()

    /**
     * Every entry returned by the last successful getZipcode lookup; the other three lists are
     * always derived from it, and updateProfile only sends address fields when it is non-empty.
     */
    var zipcodeList = arrayListOf<Zipcode>()
    var provinceList = arrayListOf<Zipcode>()
    var districtList = arrayListOf<Zipcode>()
    var subDistrictList = arrayListOf<Zipcode>()

    val event = mutableLiveEvent<ProfileEditViewModelEvent>()

    /**
     * Always asks the repository for a fresh profile with refresh = true, publishing loading, then
     * success or error, through profileData.
     */
    fun loadData() {
        viewModelScope.launch {
            profileData.value = Resource.loading(null)

            profileRepository.profile(refresh = true)
                .onSuccess {
                    profileData.value = Resource.success(it)
                    setupAddress(it)
                }
                .onFailure {
                    // HTTP failures are converted with toError before becoming a message, while
                    // other exceptions are turned into a message directly.
                    if (it is HttpException) {
                        profileData.value = Resource.error(msg = it.toError().asMessage(), data = null)
                    } else {
                        profileData.value = Resource.error(msg = it.asMessage(), data = null)
                    }
                }
        }
    }

    private fun setupAddress(myProfile: Profile) {
        // The profile address is only restored when all four stored values are present; otherwise
        // the selections and lists stay as they were.
        if (
            !myProfile.zipcode.emptyOrNull() &&
            !myProfile.provinceCode.emptyOrNull() &&
            !myProfile.districtCode.emptyOrNull() &&
            !myProfile.subDistrictCode.emptyOrNull()
        ) {
            viewModelScope.launch {
                // getZipcode has already selected the first entry at every level and built lists
                // from it. The filters below replace each selection with the entry matching the
                // profile, and where no entry matches, the first entry is kept.
                getZipcode(myProfile.zipcode.value()).let {
                    if (it.isNotEmpty()) {
                        it.filter {
                            it.provinceCode == myProfile.provinceCode.value()
                        }.apply {
                            if (isNotEmpty()) {
                                province.value = first()
                            }
                        }
                        it.filter {
                            it.districtCode == myProfile.districtCode.value()
                        }.apply {
                            if (isNotEmpty()) {
                                district.value = first()
                            }
                        }
                        it.filter {
                            it.subDistrictCode == myProfile.subDistrictCode.value()
                        }.apply {
                            if (isNotEmpty()) {
                                subdistrict.value = first()
                            }
                        }
                        // The lists are rebuilt from the profile's codes rather than the first
                        // entry. For example, with entries A (province 10, district 1001) and B
                        // (province 10, district 1002) and a profile district of 1002,
                        // districtList holds A and B while subDistrictList holds only B's
                        // sub-districts.
                        provinceList = it.distinctBy {
                            it.provinceCode
                        } as ArrayList<Zipcode>
                        districtList = it.filter {
                            it.provinceCode == myProfile.provinceCode.value()
                        }.distinctBy {
                            it.districtCode
                        } as ArrayList<Zipcode>
                        subDistrictList = it.filter {
                            it.districtCode == myProfile.districtCode.value()
                        }.distinctBy {
                            it.subDistrictCode
                        } as ArrayList<Zipcode>
                    }
                }
            }
        }
    }

    fun storeFile(file: File){
        this.file = file
    }

    fun updateProfile(
        firstName: String? = null,
        lastName: String? = null,
        birthDate: Long? = null,
        email: String? = null,
        homeNo: String? = null,
        moo: String? = null,
        building: String? = null,
        soi: String? = null,
        road: String? = null,
    ){
            // When validation fails, the coroutine returns before showLoading, so no request is
            // made and the view only receives validate's Failure event.
            viewModelScope.launch{
                if (email.notEmptyOrNull() && !validate(email.value())) {
                    return@launch
                }
                showLoading()

                // Null arguments leave the matching option unset. In this mapping, homeNo fills
                // number and building fills village.
                var options = UpdateProfileOptions()

                firstName?.let {
                    options.firstName = it
                }

                lastName?.let {
                    options.lastName = it
                }

                birthDate?.let {
                    options.birthDate = it
                }

                email?.let {
                    options.email = it
                }

                homeNo?.let {
                    options.number = it
                }

                moo?.let {
                    options.moo = it
                }

                building?.let {
                    options.village = it
                }

                soi?.let {
                    options.soi = it
                }

                road?.let {
                    options.road = it
                }

                // The selected province, district and sub-district are only sent once a zipcode
                // lookup has produced entries; the codes are converted to Int.
                if(zipcodeList.size > 0){
                    province.value?.apply {
                        options.provinceName = provinceName
                        options.provinceCode = provinceCode?.toInt()
                    }
                    district.value?.apply {
                        options.districtName = districtName
                        options.districtCode = districtCode?.toInt()
                    }
                    subdistrict.value?.apply {
                        options.subDistrictName = subDistrictName

                        options.subDistrictCode = subDistrictCode?.toInt()

                        options.zipCode = zipCode
                    }
                }

                val result = profileRepository.updateProfile(options, file = file)
                // The loading state is hidden before the result is inspected, so it clears on both
                // success and failure.
                hideLoading()
                result.onSuccess {
                    // When the response carries a new token, it is saved so later requests,
                    // including profileImage URLs, use it.
                    it.token?.let {
                        authProvider.saveAuthToken(token = it)
                    }
                    event.setEventValue(ProfileEditViewModelEvent.UploadSuccess(message = Message(text = "Update profile success.")))
                }.onFailure {
                    if (it is HttpException) {
                        event.setEventValue(ProfileEditViewModelEvent.Failure(message = it.toError().asMessage()))
                    } else {
                        event.setEventValue(ProfileEditViewModelEvent.Failure(message = it.asMessage()))
                    }
                }
            }
    }

    private fun getAddress(
        homeNo: String? = null,
        moo: String? = null,
        building: String? = null,
        soi: String? = null,
        road: String? = null
    ):String{
        var output: String = ""

        homeNo?.apply {
            output = "$output$homeNo "
        }

        moo?.apply {
            output = "$output$moo "
        }

        building?.apply {
            output = "$output$building "
        }

        soi?.apply {
            output = "$output$soi "
        }

        road?.apply {
            output = "$output$road"
        }

        return output
    }

    /**
     * Emits a Failure event as a side effect when the format check fails, so callers only need to
     * stop on false.
     */
    fun validate(email: String): Boolean {
        if (!email.isEmail()) {
            event.setEventValue(ProfileEditViewModelEvent.Failure(message = Message(text = "Email wrong format.")))
            return false
        }
        return true
    }

    suspend fun getZipcode(zipcode:String): List<Zipcode> {
        // Input that is empty or shorter than five characters clears all three selections, emits
        // ClearAddress and returns an empty list early, leaving zipcodeList and the derived lists
        // untouched.
        val output: List<Zipcode> = if(zipcode.emptyOrNull() || zipcode.length < 5){
            province.value = null
            district.value = null
            subdistrict.value = null
            event.setEventValue(ProfileEditViewModelEvent.ClearAddress(message = "".asMessage()))
            return emptyList()
        }else{
            // A failed lookup is treated the same as no results.
            zipcodeRepository.getAddressZipcode(zipcode).getOrNull() ?: emptyList()
        }
        zipcodeList = ArrayList(output)
        // All three selections start at the first entry, because each entry carries province,
        // district and sub-district fields together.
        if(zipcodeList.isNotEmpty()) {
            province.value = zipcodeList[0]
            district.value = zipcodeList[0]
            subdistrict.value = zipcodeList[0]
        }
        updateZipcodeList()
        return output
    }

    /**
     * Order matters here: districtList filters by the current province selection and
     * subDistrictList by the current district selection, so callers must set those selections
     * before calling this.
     */
    private fun updateZipcodeList(){
        provinceList = zipcodeList
            .distinctBy {
                it.provinceCode
            } as ArrayList<Zipcode>
        districtList = zipcodeList
            .filter {
                it.provinceCode == province.value?.provinceCode
            }.distinctBy {
                it.districtCode
            } as ArrayList<Zipcode>
        subDistrictList = zipcodeList
            .filter {
                it.districtCode == district.value?.districtCode
            }.distinctBy {
                it.subDistrictCode
            } as ArrayList<Zipcode>
    }

    fun selectProvince(model: Zipcode){
        province.value = model
        // After this call, subDistrictList is still filtered by the old district, which is why it
        // is recomputed below once the first district of the new province is chosen.
        updateZipcodeList()
        if(districtList.isNotEmpty()) {
            district.value = districtList[0]
            subDistrictList = zipcodeList
                .filter {
                    it.districtCode == district.value?.districtCode
                }.distinctBy {
                    it.subDistrictCode
                } as ArrayList<Zipcode>
            if(subDistrictList.isNotEmpty()) {
                subdistrict.value = subDistrictList[0]
            }else{
                subdistrict.value = null
            }
        }else{
            // A province with no districts clears both lower selections and the sub-district list.
            district.value = null
            subDistrictList = arrayListOf()
            subdistrict.value = null
        }
    }

    fun selectDistrict(model: Zipcode){
        district.value = model
        updateZipcodeList()
        // When the new district has no sub-districts, the previous sub-district selection is left
        // in place.
        if(subDistrictList.isNotEmpty()) {
            subdistrict.value = subDistrictList[0]
        }
    }

    fun selectSubDistrict(model: Zipcode){
        subdistrict.value = model
    }

    fun profileImage(userId: String? = ""): String {
        // The current time in milliseconds is passed on every call, so repeated calls produce
        // different URLs.
        return createProfileUrl("https://api.example/", userId ?: "", authProvider.getAuthToken() ?: "", "YOUR_APP_ID", System.currentTimeMillis())
    }

    fun onZipcodeInputChanged(zipcode: String){
        viewModelScope.launch {
            // Only inputs of five characters or more trigger a lookup, and the selections are
            // cleared first so nothing stale shows while the request runs. Shorter inputs change
            // nothing here.
            if(zipcode.length >= 5){
                province.value = null
                district.value = null
                subdistrict.value = null
                getZipcode(zipcode)
            }
        }
    }
}
