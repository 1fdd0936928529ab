package com.pelleren.utils.event

/**
 * Wraps a value handed out once: the first read of contentIfNotHandled returns it and marks it
 * handled; later reads return null. peekContent returns it whatever the state.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun getContentIfNotHandledOrReturnNull(): T? = contentIfNotHandled

    fun peekContent(): T = content
}

fun <T> T.asEvent(): Event<T> {
    return Event(
        this
    )
}
