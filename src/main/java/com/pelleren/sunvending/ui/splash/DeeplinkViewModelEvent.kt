/*
 * Navigation targets a deep link can request; destinations without arguments are singletons, while
 * the others carry the ids or reset-password details read from the link.
 */
package com.pelleren.sunvending.ui.splash

sealed class DeeplinkViewModelEvent {
    class GoToDetail(val id: String) : DeeplinkViewModelEvent()
    class GoToReward(val catId: String?, val subCatId: String?) : DeeplinkViewModelEvent()
    class GoToProfile() : DeeplinkViewModelEvent()
    object GoToHome : DeeplinkViewModelEvent()
    object GoToStore : DeeplinkViewModelEvent()
    object GoToHistory : DeeplinkViewModelEvent()
    class GoToResetPasswordPage(val email: String, val refCode: String, val appId: String) : DeeplinkViewModelEvent()
}
