/*
 * Delivers each Event's content to a callback at most once: EventObserver unwraps events from a
 * LiveEvent, and observeEvent builds one and registers it for the owner's lifecycle.
 */
package com.pelleren.utils.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        // A null event, or one another observer has already read, is skipped without calling the
        // callback.
        event?.contentIfNotHandled?.let {
            onEventUnhandledContent(it)
        }
    }
}

fun <T> LiveEvent<T>.observeEvent(
    owner: LifecycleOwner,
    onChanged: (T) -> Unit
): EventObserver<T> {
    val wrappedObserver = EventObserver<T> { onChanged(it) }
    return wrappedObserver
        .also { observe(owner, it) }
}
