package com.pelleren.sunvending.ui.friend_get_friend

import com.pelleren.api_client.entity.badge.Mission
import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

/**
 * Events the view model posts to its observer. Failure carries a displayable message for either
 * request, and there is one success type per request, the badge one carrying the matched mission.
 */
sealed class AppFriendGetFriendViewModelEvent : ViewModelEvent() {
    class Failure(val message: Message) :
        AppFriendGetFriendViewModelEvent()

    class GetUserCodeSuccess(val userCode: String) : AppFriendGetFriendViewModelEvent()
    class GetBadgesSuccess(val mission: Mission) : AppFriendGetFriendViewModelEvent()
}
