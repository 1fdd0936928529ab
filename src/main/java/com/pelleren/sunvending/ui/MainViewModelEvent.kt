/*
 * Signals sent from the main view model to its screen. Only the maintenance dialog and landing URL
 * cases carry data. Because the class is sealed, a when over it needs no else.
 */
package com.pelleren.sunvending.ui

import com.pelleren.base.ViewModelEvent

sealed class MainViewModelEvent : ViewModelEvent() {
    class ShowDialogMaintenance(val message: String, val buttonText: String, val landingUrl: String) : MainViewModelEvent()
    class GotoLandingUrl(val landingUrl: String) : MainViewModelEvent()
    class NotAllowed : MainViewModelEvent()
    class HasNewVersion() : MainViewModelEvent()
    class MaintenanceExitApp() : MainViewModelEvent()
}
