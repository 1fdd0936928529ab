/*
 * A writable LiveEvent: each set or post wraps the value in a new Event, so observers see it as
 * unhandled again even if it equals the last one.
 */
package com.pelleren.utils.event

class MutableLiveEvent<T : Any?> : LiveEvent<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun setEventValue(value: T) {
        setValue(Event(value))
    }

    @Suppress("UNCHECKED_CAST")
    var eventValue: T?
        @JvmName("peekEventValue") get() = getEventValue()
        @JvmName("putEventValue") set(value) = setEventValue(value as T)

    fun postEventValue(value: T) {
        postValue(Event(value))
    }
}
