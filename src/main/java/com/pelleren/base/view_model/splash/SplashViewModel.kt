/*
 * Decides where the splash screen leads. start() launches a coroutine in viewModelScope that posts
 * Loading, runs the version check, then posts exactly one outcome on event; the token is read only
 * after the version check, and only when that check allows the app to continue.
 */
package com.pelleren.base.view_model.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.domain.CheckVersion
import com.pelleren.base.model.CheckVersionResult
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import kotlinx.coroutines.launch

class SplashViewModel(
        private val authProvider: AuthProvider,
        private val checkVersion: CheckVersion
) : ViewModel() {

    val event = mutableLiveEvent<SplashViewModelEvent>()

    fun start() {
        viewModelScope.launch {
            event.setEventValue(SplashViewModelEvent.Loading())

            val version = checkVersion.execute()
            // PASS and HAS_NEW both let the user in; any other result, including any later enum
            // value, falls to NotAllowed.
            if (version == CheckVersionResult.PASS || version == CheckVersionResult.HAS_NEW) {
                if (authProvider.getAuthToken() != null) {
                    event.setEventValue(SplashViewModelEvent.Authorized())
                } else {
                    event.setEventValue(SplashViewModelEvent.Unauthorized())
                }
            } else {
                event.setEventValue(SplashViewModelEvent.NotAllowed())
            }
        }
    }
}
