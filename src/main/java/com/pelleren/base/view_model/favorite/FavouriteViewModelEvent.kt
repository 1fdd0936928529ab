/*
 * Events the favourites screen receives: a successful unfavourite, a failure with a Message, or a
 * named custom event.
 */
package com.pelleren.base.view_model.favorite

import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class FavouriteViewModelEvent : ViewModelEvent() {
    class UnFavoriteSuccess : FavouriteViewModelEvent()
    class Failure(val message: Message) : FavouriteViewModelEvent()
    class CustomEvent(val name: String) : FavouriteViewModelEvent()
}
