/*
 * A LiveData base that wraps each value in an Event; getEventValue reads the current content
 * without marking it handled.
 */
package com.pelleren.utils.event

import androidx.lifecycle.LiveData

abstract class LiveEvent<T : Any?> : LiveData<Event<T>> {
    constructor() : super()
    constructor(value: T) : super(Event(value))

    fun getEventValue(): T? {
        return value?.peekContent()
    }
}

fun <T> mutableLiveEvent(): MutableLiveEvent<T> {
    return MutableLiveEvent()
}
