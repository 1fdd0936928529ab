/*
 * Keeps a Boolean loading flag as a LiveEvent: showLoading posts true and hideLoading posts false,
 * while observers see only the read-only LiveEvent type.
 */
package com.pelleren.base.view_model.loading_state

import androidx.lifecycle.ViewModel
import com.pelleren.utils.event.LiveEvent
import com.pelleren.utils.event.mutableLiveEvent

class DefaultLoadingStateViewModel : ViewModel(), LoadingStateViewModel {
    private val _loadingState = mutableLiveEvent<Boolean>()
    override val loadingState: LiveEvent<Boolean> = _loadingState

    override fun showLoading() {
        _loadingState.setEventValue(true)
    }

    override fun hideLoading() {
        _loadingState.setEventValue(false)
    }
}
