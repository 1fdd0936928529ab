/*
 * Sealed set of one-shot outcomes for the profile-edit screen, each carrying a Message to show the
 * user.
 */
package com.pelleren.sunvending.ui.profile_edit

import com.pelleren.utils.Message

sealed class ProfileEditViewModelEvent {
    class UploadSuccess(val message: Message) : ProfileEditViewModelEvent()
    class Failure(val message: Message) : ProfileEditViewModelEvent()
    class ClearAddress(val message: Message) : ProfileEditViewModelEvent()
}
