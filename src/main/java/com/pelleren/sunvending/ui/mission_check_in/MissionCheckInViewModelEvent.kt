/*
 * Outcomes the mission check-in view model sends to its fragment, one subclass per result, each
 * carrying what the fragment renders or an error message.
 */
package com.pelleren.sunvending.ui.mission_check_in

import com.pelleren.api_client.entity.badge.Mission
import com.pelleren.base.ViewModelEvent
import com.pelleren.sunvending.model.CheckInBadgesItem
import com.pelleren.sunvending.model.CheckInTracesItem
import com.pelleren.utils.Message

sealed class MissionCheckInViewModelEvent: ViewModelEvent() {
    class GetBadgesSuccess(val mission: Mission?) : MissionCheckInViewModelEvent()
    /**
     * The fragment copies status straight into the check-in button's enabled state, so false
     * blocks further check-ins.
     */
    class CheckInStatusSuccess(val status: Boolean) : MissionCheckInViewModelEvent()
    class CheckInSuccess(val mission: CheckInTracesItem) : MissionCheckInViewModelEvent()
    class ShowMissionCompleteDialog(val badge: CheckInBadgesItem) : MissionCheckInViewModelEvent()

    class Failure(val message: Message): MissionCheckInViewModelEvent()
}
