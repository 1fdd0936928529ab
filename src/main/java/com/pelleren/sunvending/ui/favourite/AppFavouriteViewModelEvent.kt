/*
 * Defines the one-shot events the favourites screen can receive: a failure with a message, a named
 * custom event, or a successful removal.
 */
package com.pelleren.sunvending.ui.favourite

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class AppFavouriteViewModelEvent: ViewModelEvent() {
    class Failure(val message: Message) : AppFavouriteViewModelEvent()
    class CustomEvent(val name: String) : AppFavouriteViewModelEvent()
    class UnFavoriteSuccess() : AppFavouriteViewModelEvent()
}
