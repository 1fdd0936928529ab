/*
 * Gson extensions that turn objects into JSON and parse JSON back into reified generic types.
 */
package com.pelleren.utils.utils

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.fromJson(): T  = Gson().fromJson(this, object : TypeToken<T>() {}.type)
fun Any.json(): String  = Gson().toJson(this)
inline fun <reified T> String?.safeFromJson(): T? = if (this != null) {
    try {
        // Only JsonSyntaxException maps to null, as does a null receiver; other Gson errors still
        // throw.
        Gson().fromJson(this, object : TypeToken<T>() {}.type)
    }catch (e : JsonSyntaxException){
        null
    }
} else {
    null
}
