/*
 * Outcomes the change-password screen receives: success, a failure carrying a Message, or a named
 * custom event with optional data.
 */
package com.pelleren.base.view_model.change_password

import com.pelleren.utils.Message

sealed class ChangePasswordViewModelEvent {
    class ChangePasswordSuccess : ChangePasswordViewModelEvent()
    class Failure(val message: Message): ChangePasswordViewModelEvent()
    class CustomEvent(val name: String, val data: Map<String,Any> = mapOf()): ChangePasswordViewModelEvent()
}
