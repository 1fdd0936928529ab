/*
 * Creates a MutableLiveData seeded with the initializer's result, or with null when no initializer
 * is given.
 */
package com.pelleren.utils.utils

import androidx.lifecycle.MutableLiveData

fun <T> mutableLiveData(initializer: (() -> T)? = null): MutableLiveData<T> = MutableLiveData(initializer?.invoke())
