package com.pelleren.utils.event

fun <T> T.asEvent(): Event<T> {
    return Event(
        this
    )
}
