/*
 * Outcomes the splash ViewModel posts: open the landing URL, exit for maintenance, continue to the
 * auth check, or show the maintenance dialog with its texts.
 */
package com.pelleren.sunvending.ui.splash

import com.pelleren.base.ViewModelEvent

sealed class AppSplashViewModelEvent : ViewModelEvent() {
    class GotoLandingUrl(val landingUrl: String) : AppSplashViewModelEvent()
    class MaintenanceExitApp : AppSplashViewModelEvent()
    class ContinueCheckAuth : AppSplashViewModelEvent()
    class ShowDialogMaintenance(
        val message: String,
        val buttonText: String,
        val landingUrl: String
    ) : AppSplashViewModelEvent()
}
