/*
 * The outcomes the settings view model posts to the screen: a successful password change, or a
 * failure carrying the message to show.
 */
package com.pelleren.sunvending.ui.setting

import com.pelleren.utils.Message

sealed class SettingViewModelEvent {
    class ChangePasswordSuccess: SettingViewModelEvent()
    class Failure(val message: Message): SettingViewModelEvent()
}
