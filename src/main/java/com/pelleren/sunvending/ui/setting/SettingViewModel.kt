/*
 * Drives the settings screen: loadData publishes the menu from buildMenu into items, and
 * validatePass checks the password fields and either posts a Failure event or calls
 * changePassword. changePassword runs the repository call in viewModelScope with the loading
 * indicator shown around it, then reports the outcome as a SettingViewModelEvent on event. Showing
 * and hiding loading is delegated to the injected LoadingStateViewModel, and buildMenu and
 * loadData are open so subclasses can change the menu.
 */
package com.pelleren.sunvending.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.base.asMessage
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.SettingItem
import com.pelleren.sunvending.model.SettingMenuItem
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.isEngNumber
import com.pelleren.utils.utils.isSpecialChar
import com.pelleren.utils.utils.mutableLiveData

import kotlinx.coroutines.launch

import retrofit2.HttpException

open class SettingViewModel(private val profileRepository: ProfileRepository,private val loadingStateViewModel: LoadingStateViewModel): ViewModel(),LoadingStateViewModel by loadingStateViewModel {
    /**
     * Holds the menu list; loadData replaces it with a newly built list rather than mutating it.
     */
    val items = mutableLiveData<ArrayList<SettingItem>>{ ArrayList() }
    val event = mutableLiveEvent<SettingViewModelEvent>()
    open fun loadData(){
        items.value = buildMenu()
    }

    open fun buildMenu(): ArrayList<SettingItem> {
        val items = ArrayList<SettingItem>()
        items.add(SettingMenuItem(asMessage(R.string.change_password_txt_change_pass), R.drawable.ic_change_password))
        return items
    }

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            showLoading()
            val response = profileRepository.changePassword(oldPassword,newPassword)
            // Loading is hidden before the result is examined, so the indicator goes away on both
            // success and failure.
            hideLoading()
            if (response.isSuccess){
                event.setEventValue(SettingViewModelEvent.ChangePasswordSuccess())
            }
            (response.exceptionOrNull() as? HttpException)?.let {
                val error = it.toError()
                // Error id 2090 with code 409 means the current password is wrong
                if (error.error?.id == 2090 && error.error?.code == 409) {
                    event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_password_incorrect)))
                }else {
                    event.setEventValue(SettingViewModelEvent.Failure(asMessage(error)))
                }
            }
            // Only failures that are not HTTP errors are reported here, so an HTTP failure already
            // handled above does not produce a second Failure event.
            response.exceptionOrNull()?.let {
                if (it !is HttpException) {
                    event.setEventValue(SettingViewModelEvent.Failure(asMessage(it)))
                }
            }
        }
    }


    /**
     * The checks run in order, and the first one that fails posts its message and stops. For
     * example, oldPass "abc" with password and cfPass both "newpass12" passes the empty and match
     * checks, then fails the length check, so changePassword is never called.
     */
    fun validatePass(oldPass: String, password: String, cfPass: String) {
        if (oldPass.emptyOrNull()) event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_oldpass_empty)))
            else if (password.emptyOrNull()) event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_newpass_empty)))
            else if (cfPass.emptyOrNull()) event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_cfpass_empty)))
            else if (password != cfPass) event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_password_notmatch)))
            else if (oldPass.length < 8) event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_lenght)))
            else if ((oldPass.length < 8) && oldPass.isSpecialChar()) event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_special)))
            else if (!oldPass.isEngNumber()) event.setEventValue(SettingViewModelEvent.Failure(asMessage(R.string.change_password_error_number_char)))
        else
        {
            changePassword(oldPass,password)
        }
    }
}
