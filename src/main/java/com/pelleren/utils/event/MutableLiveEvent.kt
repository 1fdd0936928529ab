package com.pelleren.utils.event

class MutableLiveEvent<T : Any?> : LiveEvent<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun setEventValue(value: T) {
        setValue(Event(value))
    }

    fun postEventValue(value: T) {
        postValue(Event(value))
    }
}
