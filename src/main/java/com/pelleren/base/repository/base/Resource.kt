/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status and an optional message. The companion
 * factories fix the status, and only the error factories set a message.
 */
package com.pelleren.base.repository.base

import com.pelleren.api_client.entity.ErrorResponse
import com.pelleren.utils.Message
import com.pelleren.utils.asMessage

/**
 * A generic class that holds a value with its loading status.
 */

data class Resource<out T>( val status: Status, val data: T?, val message: Message?  ) {

    companion object {

        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Takes the nested error's message text, which may be null, and passes it through
         * asMessage.
         */
        fun <T> error(msg: ErrorResponse, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, asMessage(msg.error?.message))
        }

        fun <T> error(msg: Message, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
