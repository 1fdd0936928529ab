/*
 * Turns deep-link arguments held in the SavedStateHandle into one navigation event on
 * deeplinkEvents. handleDeeplink reads a FromDeeplink flag and a DeeplinkAction string, then reads
 * only the arguments that action needs. Its Boolean result tells the caller whether a deep link
 * was consumed, so the caller can fall back to its normal flow when it returns false.
 */
package com.pelleren.sunvending.ui.splash

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.value

class DeeplinkViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    val deeplinkEvents = mutableLiveEvent<DeeplinkViewModelEvent>()

    /**
     * Returns true only when FromDeeplink is true and DeeplinkAction matches one of the eight
     * handled values, posting exactly one event. A missing flag counts as false, and an unknown
     * action posts nothing and returns false.
     */
    fun handleDeeplink(): Boolean {
        val from = savedStateHandle.get<Boolean>("FromDeeplink") ?: false
        val action = savedStateHandle.get<String>("DeeplinkAction")
        if (from) {
            when (action.value()) {
                "campaigndetail" -> {
                    val id = savedStateHandle.get<String>("id").value()
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToDetail(id))
                    return true
                }
                "reward" -> {
                    val catId = savedStateHandle.get<String>("catid").value()
                    val subCatId = savedStateHandle.get<String>("subcatid").value()
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToReward(catId, subCatId))
                    return true
                }
                "profile" -> {
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToProfile())
                    return true
                }
                "forgotpass" -> {
                    val email = savedStateHandle.get<String>("email").value()
                    val refCode = savedStateHandle.get<String>("refcode").value()
                    // forgotpass carries no app id, so an empty appId is passed; resetpassword
                    // below is the same except that it reads appid from the link.
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToResetPasswordPage(email, refCode, ""))
                    return true
                }
                "resetpassword" -> {
                    val email = savedStateHandle.get<String>("email").value()
                    val refCode = savedStateHandle.get<String>("refcode").value()
                    val appId = savedStateHandle.get<String>("appid").value()
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToResetPasswordPage(email, refCode, appId))
                    return true
                }
                "home" -> {
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToHome)
                    return true
                }
                "store" -> {
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToStore)
                    return true
                }
                "history" -> {
                    deeplinkEvents.setEventValue(DeeplinkViewModelEvent.GoToHistory)
                    return true
                }
            }
        }
        return false
    }
}
