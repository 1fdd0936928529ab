/*
 * Sealed set of one-shot outcomes that the mission-earn view model reports to its screen, each
 * carrying its own payload. Because the class is sealed, a when over these events can be
 * exhaustive.
 */
package com.pelleren.sunvending.ui.mission_earn

import com.pelleren.api_client.entity.badge.Mission
import com.pelleren.base.ViewModelEvent
import com.pelleren.sunvending.model.CheckInBadgesItem
import com.pelleren.utils.Message

sealed class MissionEarnViewModelEvent : ViewModelEvent() {
    class CheckInStatusSuccess(val status: Boolean) : MissionEarnViewModelEvent()
    class Failure(val message: Message) : MissionEarnViewModelEvent()
    class ShowMissionCompleteDialog(val badge: CheckInBadgesItem) : MissionEarnViewModelEvent()
    class GetBadgesSuccess(val mission: Mission) : MissionEarnViewModelEvent()
}
