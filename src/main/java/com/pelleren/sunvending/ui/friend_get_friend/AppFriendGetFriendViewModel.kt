/*
 * Loads the user's referral code and the invitation mission for the friend-get-friend screen, and
 * reports each outcome as a one-shot event. refresh starts two separate coroutines in
 * viewModelScope, so either request may finish first. Each coroutine brackets its repository call
 * with showLoading and hideLoading from the delegated loading-state object. A successful profile
 * fetch is kept so that getFriendGetFriendInfoUrl can pick a language later.
 */
package com.pelleren.sunvending.ui.friend_get_friend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.repository.badge.BadgeRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.value

import kotlinx.coroutines.launch

import retrofit2.HttpException

class AppFriendGetFriendViewModel(
    private val profileRepository: ProfileRepository,
    private val badgeRepository: BadgeRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(),
    LoadingStateViewModel by loadingStateViewModel {
    /**
     * Null until a profile fetch succeeds, and kept after that until a later fetch succeeds.
     */
    private var internalProfile: Profile? = null
    val event = mutableLiveEvent<AppFriendGetFriendViewModelEvent>()
    fun refresh() {
        getBadges()
        getUserCode()
    }

    private fun getUserCode() {
        viewModelScope.launch {
            showLoading()
            // hideLoading runs in also, as soon as the call returns, so loading is hidden on both
            // success and failure before any event is posted.
            val profileResult = profileRepository.profile(true).also {
                hideLoading()
            }

            profileResult.onSuccess {
                internalProfile = it
                event.setEventValue(AppFriendGetFriendViewModelEvent.GetUserCodeSuccess(it.extensionJsonProperty?.get("UserCode").value()))
            }

            profileResult.onFailure {
                // The two checks are exclusive, so each failure posts exactly one Failure event.
                // An HTTP error is first converted with toError to get its message.
                if (it is HttpException) event.setEventValue(AppFriendGetFriendViewModelEvent.Failure(it.toError().asMessage()))
                if (it !is HttpException) event.setEventValue(AppFriendGetFriendViewModelEvent.Failure(it.asMessage()))
            }
        }
    }

    private fun getBadges() {
        viewModelScope.launch {
            showLoading()
            val result = badgeRepository.getBadges("SunVendingProject_Invitor").also {
                hideLoading()
            }
            // Only the first badge grouped as "referral_mission" counts. Within it, only the first
            // mission whose tracePlanId matches the id requested counts. If the mission list is
            // null or nothing matches, no event is posted at all.
            result.onSuccess { badges ->
                // An empty list, or a list without a match, yields no badge
                val badge = if (badges.isEmpty()) null else badges.firstOrNull { it.grouping == "referral_mission" }
                badge?.missions?.let { missions ->
                    val mission = if (missions.isEmpty()) null else missions.firstOrNull { it?.tracePlanId == "SunVendingProject_Invitor" }
                    mission?.let {
                        event.setEventValue(AppFriendGetFriendViewModelEvent.GetBadgesSuccess(it))
                    }
                }
            }
            result.onFailure {
                if (it is HttpException) {
                    val errorReponse = it.toError()
                    event.setEventValue(AppFriendGetFriendViewModelEvent.Failure(errorReponse.asMessage()))
                }
                if (it !is HttpException) event.setEventValue(AppFriendGetFriendViewModelEvent.Failure(it.asMessage()))
            }
        }
    }

    /**
     * A profile locale of 1054 selects the "th" path segment. Any other locale, or no profile
     * loaded yet, selects "en".
     */
    fun getFriendGetFriendInfoUrl() =
        "https://misc.example/vuemisc/#/app/fgf/terms/${if (internalProfile?.locale == 1054)"th"else"en"}/"

}
