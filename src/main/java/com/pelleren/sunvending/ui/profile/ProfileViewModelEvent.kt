/*
 * Events the profile view model emits; Failure carries a message.
 */
package com.pelleren.sunvending.ui.profile

import com.pelleren.utils.Message

sealed class ProfileViewModelEvent {
    class Failure(val message: Message) : ProfileViewModelEvent()
}
