/*
 * Adds chainable Result handlers that divide failures by type: HttpException goes to
 * onFailWithStatusCode as a parsed ErrorResponse, and any other throwable goes to
 * onClientSideFailure. Successes trigger neither handler.
 */
@file:JvmName("ResultExtensionsKt")

package com.pelleren.base

import com.pelleren.api_client.entity.ErrorResponse
import retrofit2.HttpException
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
inline fun <T : Any> Result<T>.onClientSideFailure(action: (exception: Throwable) -> Unit): Result<T> {
    // Lets callers assign captured vals inside the action.
    contract {
        callsInPlace(action, InvocationKind.AT_MOST_ONCE)
    }

    exceptionOrNull()?.let {
        if (it !is HttpException) {
            action(it)
        }
    }
    return this
}

inline fun <T : Any> Result<T>.onFailWithStatusCode(action: (exception: ErrorResponse) -> Unit): Result<T> {

    exceptionOrNull()?.let {
        if (it is HttpException) {
            action(it.toError())
        }
    }
    return this
}
