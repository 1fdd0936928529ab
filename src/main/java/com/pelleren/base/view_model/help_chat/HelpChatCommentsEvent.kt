/*
 * Defines the one-shot events the help-chat comments view model emits: post succeeded, post failed
 * with a message, or a named custom event.
 */
package com.pelleren.base.view_model.help_chat

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class HelpChatCommentsEvent : ViewModelEvent() {
    class PostCommentSuccess : HelpChatCommentsEvent()
    class PostCommentFailure(val message: Message) : HelpChatCommentsEvent()
    class CustomEvent(val name: String) : HelpChatCommentsEvent()
}
