/*
 * Loads consecutive-earn mission progress and turns it into four reward rows and a point total.
 * loadData first sets zero-progress default rows. In one coroutine it then shows loading, fetches
 * the profile, fetches badges and hides loading, in that order. A matching mission is sent as a
 * GetBadgesSuccess event and rebuilds the rows, while a failed badge fetch sends a Failure event.
 * The cached profile only picks the language used in the URL.
 */
package com.pelleren.sunvending.ui.mission_earn

import com.pelleren.sunvending.LOCALE_API_THAI
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.badge.Badge
import com.pelleren.api_client.entity.badge.Mission
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.repository.badge.BadgeRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.ui.mission_earn.model.AppMissionEarnModel
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * Loading-state calls such as showLoading and hideLoading are delegated to the injected
 * LoadingStateViewModel.
 */
open class MissionEarnViewModel(
    private val profileRepository: ProfileRepository,
    private val badgeRepository: BadgeRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(),
    LoadingStateViewModel by loadingStateViewModel {

    val event = mutableLiveEvent<MissionEarnViewModelEvent>()
    val missionEarns = mutableLiveData { emptyList<AppMissionEarnModel>() }
    val sumPoint = mutableLiveData { 0 }

    fun loadData() {
        genDefaultMenu()
        viewModelScope.launch {
            showLoading()
            loadProfile()
            getBadges()
            hideLoading()
        }
    }

    /**
     * Stays null until a profile load succeeds. A failed load leaves the previous value untouched,
     * so getMissionEarnUrl falls back to en.
     */
    private var internalProfile: Profile? = null

    private suspend fun loadProfile() {
        val result = profileRepository.profile(false)
        if (result.isSuccess) {
            internalProfile = result.getOrNull()
        }

    }

    private var internalMissionItem: Mission? = null

    private suspend fun getBadges() {
        val result = badgeRepository.getBadges("SunVending_ConsecutiveEarn")
        if (result.isSuccess) {
            // Only the first badge grouped as mission_earn is searched, and within it the first
            // mission with the requested trace plan id. If either is missing, no event is sent and
            // the default rows stay.
            val badge = result.getOrNull()?.find { it.grouping == "mission_earn" }
            val mission = badge?.missions?.find {
                it?.tracePlanId == "SunVending_ConsecutiveEarn"
            }
            if (mission != null) {
                event.setEventValue(
                    MissionEarnViewModelEvent.GetBadgesSuccess(
                        mission
                    )
                )
                internalMissionItem = mission
                genMenu(badge, mission)
            }
        }
        // HTTP errors are first converted through toError and other failures go through asMessage
        // directly. The two checks are exclusive, so at most one Failure event is sent.
        result.exceptionOrNull()?.let {
            if (it is HttpException) {
                val error = it.toError()
                event.setEventValue(MissionEarnViewModelEvent.Failure(error.asMessage()))
            }
        }
        result.exceptionOrNull()?.let {
            if (it !is HttpException) {
                event.setEventValue(MissionEarnViewModelEvent.Failure(it.asMessage()))
            }
        }
    }

    private fun genDefaultMenu() {
        missionEarns.value = listOf(1, 2, 3, 4).map {
            AppMissionEarnModel(
                roundName = it,
                pointStr = if (it == 3) "10" else "5",
                level = it,
                isCompleteDay1 = false,
                isCompleteDay2 = false,
                isCompleteDay3 = false,
                isCompleteDay4 = false,
                isCompleteDay5 = false,
            )
        }
        sumPoint.value = 0
    }

    private fun genMenu(badge: Badge?, mission: Mission) {
        // A missing current count is treated as zero progress, so every day flag comes out false.
        val level = mission.current ?: 0
        listOf(1, 2, 3, 4).map {
            // Each row covers five steps of the mission progress
            val current = level - (it - 1) * 5
            // Example: current 12 gives row offsets 12, 7, 2 and -3. Rows 1 and 2 therefore have
            // all five days set, row 3 has days 1 and 2, and row 4 has none.
            AppMissionEarnModel(
                roundName = it,
                pointStr = if (it == 3) "10" else "5",
                isCompleteDay1 = current >= 1,
                isCompleteDay2 = current >= 2,
                isCompleteDay3 = current >= 3,
                isCompleteDay4 = current >= 4,
                isCompleteDay5 = current >= 5,
            )
        }.also { data ->
            missionEarns.value = data
            // Only rows whose isCompleteAll holds add to the total, adding their countComplete()
            // plus 5 extra for row 3. Partially complete rows add nothing.
            sumPoint.value = data.sumOf { item ->
                val add = if (item.isCompleteAll) {
                    val addDiamond = if (item.roundName == 3) {
                        5
                    } else 0
                    addDiamond + item.countComplete()
                } else {
                    0
                }
                add
            }
        }
    }

    fun getMissionEarnUrl(): String {
        // 1054 is the Thai locale id
        val lang =
            if (internalProfile?.locale == LOCALE_API_THAI) {
                "th"
            } else "en"
        return "https://misc.vendor.example/vuemisc/#/vending/mission/earn/$lang/"
    }

}
