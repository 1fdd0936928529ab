/*
 * Drives a daily check-in mission screen: it loads the user's profile, the check-in badge mission
 * and today's check-in status, lets the user check in, and reports each outcome to the view as a
 * MissionCheckInViewModelEvent on one event stream. Loading display comes from the injected
 * LoadingStateViewModel through interface delegation. checkIn stores the badge a check-in earned,
 * and a later getBadges run reads that badge to decide whether to emit the completion dialog, so
 * loadData must run after a successful checkIn for the dialog to appear. The loaded profile's
 * locale picks the language segment of the mission page address.
 */
package com.pelleren.sunvending.ui.mission_check_in

import com.pelleren.sunvending.LOCALE_API_THAI
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.api_client.entity.badge.Mission
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.base.asMessage
import com.pelleren.base.repository.badge.BadgeRepository
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.CheckInBadgesItem
import com.pelleren.sunvending.repository.check_in.CheckInModuleRepository
import com.pelleren.utils.asMessage
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import kotlinx.coroutines.launch
import retrofit2.HttpException

class MissionCheckInViewModel(
    private val profileRepository: ProfileRepository,
    private val badgeRepository: BadgeRepository,
    private val checkInModuleRepository: CheckInModuleRepository,
    private val loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    /**
     * Single outlet for results and failures; the view observes it rather than reading state from
     * this class.
     */
    val event: MutableLiveEvent<MissionCheckInViewModelEvent> = mutableLiveEvent()
    /**
     * Stays null if the profile call fails, which makes getMissionCheckInUrl fall back to English.
     */
    private var internalProfile: Profile? = null
    private var internalMissionItem: Mission? = null
    /**
     * Set only by checkIn when its response carries the check-in badge, and cleared by getBadges
     * once the completion dialog is emitted, so the dialog fires at most once per stored badge.
     */
    private var internalCheckInBadgeItem: CheckInBadgesItem? = null

    /**
     * The steps run one after another in one coroutine, so loading stays visible until the status
     * call returns; a failed profile or badge call does not stop the later steps.
     */
    fun loadData() {
        viewModelScope.launch {
            showLoading()
            loadProfile()
            getBadges()
            checkInStatus()
            hideLoading()
        }
    }

    private suspend fun loadProfile() {
        val result = profileRepository.profile(false)
        if (result.isSuccess) {
            internalProfile = result.getOrThrow()
        }
    }

    private suspend fun getBadges() {
        val result = badgeRepository.getBadges("Badge|<app_id>_<check_in_badge_id>")
        if (result.isSuccess) {
            val badges = result.getOrThrow()
            // Both lookups tolerate nulls: a missing group, a missing missions list or no matching
            // trace plan leaves mission null, and then nothing is emitted, not even a failure.
            val mission = badges.find { it.grouping == "checkin" }
                ?.missions?.find { it?.tracePlanId == "<app_id>_Login_<trace_plan_id>" }
            mission?.let {
                event.setEventValue(
                    MissionCheckInViewModelEvent.GetBadgesSuccess(
                        mission
                    )
                )
                internalMissionItem = mission
                // A finished mission after a check-in that earned the badge shows the completion dialog once
                internalCheckInBadgeItem?.let { checkInBadgesItem ->
                    if (mission.current == mission.value && mission.isCompleted == true) {
                        event.setEventValue(
                            MissionCheckInViewModelEvent.ShowMissionCompleteDialog(
                                checkInBadgesItem
                            )
                        )
                        internalCheckInBadgeItem = null
                    }
                }
            }
        }
        // HTTP errors are first turned into the server's error model before becoming a message;
        // any other exception is described directly.
        if (result.exceptionOrNull() != null && result.exceptionOrNull() is HttpException) {
            val exception = result.exceptionOrNull() as HttpException
            val error = exception.toError()
            event.setEventValue(MissionCheckInViewModelEvent.Failure(error.asMessage()))
        }

        if (result.exceptionOrNull() != null && result.exceptionOrNull() !is HttpException) {
            val exception = result.exceptionOrNull()
            event.setEventValue(MissionCheckInViewModelEvent.Failure(exception?.asMessage()!!))
        }
    }

    fun checkIn() {
        viewModelScope.launch {
            showLoading()
            val result = checkInModuleRepository.checkIn()
            // Loading is hidden before the result is examined, so it is hidden on every path,
            // failures included.
            hideLoading()
            if (result.isSuccess) {
                val response = result.getOrThrow()
                if (response.success == true) {
                    // If a successful response lacks the expected trace, no event is sent at all;
                    // the badge is stored only when the trace is found and the badge list also
                    // holds the check-in badge.
                    response.data?.buzzebees?.traces?.find { it?.id == "<app_id>_Login_<trace_plan_id>" }
                        ?.let { traces ->
                            response.data.buzzebees.badges?.find { it?.id == "Badge|<app_id>_<check_in_badge_id>" }
                                ?.let { checkInBadgesItem ->
                                    internalCheckInBadgeItem = checkInBadgesItem
                                }
                            event.setEventValue(
                                MissionCheckInViewModelEvent.CheckInSuccess(
                                    traces
                                )
                            )
                        }
                } else {
                    // A response whose success flag is not true is reported with the server's own
                    // message.
                    event.setEventValue(MissionCheckInViewModelEvent.Failure(response.message.asMessage()))
                }
            }

            if (result.exceptionOrNull() != null && result.exceptionOrNull() is HttpException) {
                val exception = result.exceptionOrNull() as HttpException
                val error = exception.toError()
                event.setEventValue(MissionCheckInViewModelEvent.Failure(error.asMessage()))
            }

            if (result.exceptionOrNull() != null && result.exceptionOrNull() !is HttpException) {
                val exception = result.exceptionOrNull()
                event.setEventValue(MissionCheckInViewModelEvent.Failure(exception?.asMessage()!!))
            }
        }
    }

    private suspend fun checkInStatus() {
        val result = checkInModuleRepository.checkInStatus()
        if (result.isSuccess) {
            // A success flag that is not true, an HTTP error and any other exception all map to
            // false, so the view cannot tell an error apart from not having checked in yet.
            if (result.getOrThrow().success == true) {
                event.setEventValue(MissionCheckInViewModelEvent.CheckInStatusSuccess(true))
            } else {
                event.setEventValue(MissionCheckInViewModelEvent.CheckInStatusSuccess(false))
            }
        }
        if (result.exceptionOrNull() != null && result.exceptionOrNull() is HttpException) {
            val exception = result.exceptionOrNull() as HttpException
            exception.toError()
            event.setEventValue(MissionCheckInViewModelEvent.CheckInStatusSuccess(false))
        }

        if (result.exceptionOrNull() != null && result.exceptionOrNull() !is HttpException) {
            event.setEventValue(MissionCheckInViewModelEvent.CheckInStatusSuccess(false))
        }
    }

    fun getMissionCheckInUrl(): String {
        // 1054 is the Thai locale id
        val locale = when (internalProfile?.locale) {
            LOCALE_API_THAI -> {
                "th"
            }
            else -> "en"
        }
        return "https://misc.example/vuemisc/#/vending/mission/checkin/$locale"
    }

    fun currentImageRes(current: Int): Int {
        // Values 0 to 19 have their own image; anything else, including negatives and numbers
        // above 20, shows the day 20 image, so 25 and -1 both give day 20.
        return when (current) {
            0 -> R.drawable.ic_mission_check_in_day0
            1 -> R.drawable.ic_mission_check_in_day1
            2 -> R.drawable.ic_mission_check_in_day2
            3 -> R.drawable.ic_mission_check_in_day3
            4 -> R.drawable.ic_mission_check_in_day4
            5 -> R.drawable.ic_mission_check_in_day5
            6 -> R.drawable.ic_mission_check_in_day6
            7 -> R.drawable.ic_mission_check_in_day7
            8 -> R.drawable.ic_mission_check_in_day8
            9 -> R.drawable.ic_mission_check_in_day9
            10 -> R.drawable.ic_mission_check_in_day10
            11 -> R.drawable.ic_mission_check_in_day11
            12 -> R.drawable.ic_mission_check_in_day12
            13 -> R.drawable.ic_mission_check_in_day13
            14 -> R.drawable.ic_mission_check_in_day14
            15 -> R.drawable.ic_mission_check_in_day15
            16 -> R.drawable.ic_mission_check_in_day16
            17 -> R.drawable.ic_mission_check_in_day17
            18 -> R.drawable.ic_mission_check_in_day18
            19 -> R.drawable.ic_mission_check_in_day19
            else -> R.drawable.ic_mission_check_in_day20
        }
    }

}
