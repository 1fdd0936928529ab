/*
 * Converts API error responses and throwables into Message values and reads ErrorResponse fields,
 * with a missing error giving an empty string or zero. HTTP failures are parsed from their error
 * body into ErrorResponse, falling back to a generic one.
 */
@file:JvmName("ExtensionsKt")

package com.pelleren.base

import com.pelleren.api_client.entity.Error
import com.pelleren.api_client.entity.ErrorResponse
import com.pelleren.utils.Message
import com.pelleren.utils.asMessage
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException

fun emptyError() = ErrorResponse(Error(0, "An error occured", 0, "system"))

fun ErrorResponse.asMessage(): Message = message().asMessage()

/**
 * The rename is needed because this function and the extension above would both compile to a
 * static asMessage(ErrorResponse).
 */
@JvmName("errorAsMessage")
fun asMessage(error: ErrorResponse): Message = error.asMessage()

fun ErrorResponse.message(): String = this.error?.message ?: ""

fun ErrorResponse.code(): Int = this.error?.code ?: 0

fun ErrorResponse.id(): Int = this.error?.id ?: 0

/**
 * A missing response or body, empty input that Gson reads as null, and malformed JSON all give
 * emptyError(), so the result is never null.
 */
fun HttpException.toError() = response()?.errorBody()?.string()?.let { json ->
    try {
        Gson().fromJson<ErrorResponse>(json, object : TypeToken<ErrorResponse>() {}.type)
    } catch (ex: JsonSyntaxException) {
        null
    }
} ?: emptyError()

fun Throwable.asMessage(): Message = message.asMessage()

/**
 * The rename avoids the same JVM signature clash with Throwable.asMessage.
 */
@JvmName("throwableAsMessage")
fun asMessage(throwable: Throwable): Message = throwable.asMessage()
