/*
 * Defines the closed set of one-off events a trace list view model emits; because the class is
 * sealed, receivers can switch over them exhaustively, and each subclass carries only its own
 * payload.
 */
package com.pelleren.sunvending.ui

import com.pelleren.api_client.entity.history.Purchase
import com.pelleren.base.ViewModelEvent
import com.pelleren.utils.Message

sealed class TraceListEvent : ViewModelEvent() {
    class ClearTraceList : TraceListEvent()
    class ShowWelcomeReferral(val point: String) : TraceListEvent()
    class ShowCouponCode(val purchase: Purchase) : TraceListEvent()
    class LoadCouponSuccess(val purchase: Purchase) : TraceListEvent()
    class Failure(val message: Message) : TraceListEvent()
    class CustomEvent(val name: String) : TraceListEvent()
}
