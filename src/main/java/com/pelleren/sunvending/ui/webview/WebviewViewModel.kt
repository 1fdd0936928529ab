/*
 * Turns URLs into one-time screen events: checkUrl posts ClosePage for the bare custom scheme and
 * OpenTell for tel: links and returns false for both. It returns true for every other URL.
 */
package com.pelleren.sunvending.ui.webview

import androidx.lifecycle.ViewModel
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent

open class WebviewViewModel : ViewModel() {

    val event: MutableLiveEvent<WebviewViewModelEvent> = mutableLiveEvent()

    /**
     * For example, "tel:123" posts OpenTell("tel:123") and returns false.
     */
    fun checkUrl(url: String): Boolean {
        return when {
            url == "sva401067771695980://" -> {
                event.setEventValue(WebviewViewModelEvent.ClosePage())
                false
            }
            url.startsWith("tel:") -> {
                event.setEventValue(WebviewViewModelEvent.OpenTell(url))
                false
            }
            else -> {
                true
            }
        }
    }
}
