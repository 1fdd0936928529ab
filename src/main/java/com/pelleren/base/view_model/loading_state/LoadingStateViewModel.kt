/*
 * Contract for a loading flag that callers switch with showLoading and hideLoading.
 */
package com.pelleren.base.view_model.loading_state

import com.pelleren.utils.event.LiveEvent

interface LoadingStateViewModel {
    val loadingState: LiveEvent<Boolean>

    fun showLoading()
    fun hideLoading()
}
