/*
 * The one-shot events HelpChatViewModel emits: a successful post, a failure with its message, or a
 * named custom event.
 */
package com.pelleren.base.view_model.help_chat

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class HelpChatViewModelEvent : ViewModelEvent() {
    class PostSuccess : HelpChatViewModelEvent()
    class Failure(val message: Message) : HelpChatViewModelEvent()
    class CustomEvent(val name: String) : HelpChatViewModelEvent()
}
