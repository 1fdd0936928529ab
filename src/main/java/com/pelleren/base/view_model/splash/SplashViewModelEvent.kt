/*
 * The closed set of splash screen events: SplashViewModel posts four of them, and only CustomEvent
 * carries data, a name.
 */
package com.pelleren.base.view_model.splash

import com.pelleren.base.ViewModelEvent

sealed class SplashViewModelEvent: ViewModelEvent() {
    class Authorized : SplashViewModelEvent()
    class Unauthorized : SplashViewModelEvent()
    class NotAllowed: SplashViewModelEvent()
    class Loading : SplashViewModelEvent()
    class CustomEvent(val name: String): SplashViewModelEvent()
}
