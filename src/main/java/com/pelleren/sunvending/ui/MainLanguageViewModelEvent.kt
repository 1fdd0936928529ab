/*
 * A two-way result: Failure carries a Message and Success carries a Profile. Because it is sealed,
 * a when can cover both without an else.
 */
package com.pelleren.sunvending.ui

import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.utils.Message

sealed class MainLanguageViewModelEvent {
    class Failure(val message: Message) : MainLanguageViewModelEvent()
    class Success(val profile: Profile) : MainLanguageViewModelEvent()
}
