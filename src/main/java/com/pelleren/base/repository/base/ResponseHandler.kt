/*
 * Turns call outcomes into Resource values. Data becomes a success, while an exception or a
 * numeric code becomes an error with no data. HTTP exceptions go through toError, and timeouts and
 * other failures go through getErrorMessage, which builds a fixed system ErrorResponse.
 */
package com.pelleren.base.repository.base

import com.pelleren.api_client.entity.Error
import com.pelleren.api_client.entity.ErrorResponse
import com.pelleren.base.toError
import java.net.SocketTimeoutException
import retrofit2.HttpException

open class ResponseHandler {

    fun <T : Any> handleSuccess(data: T): Resource<T> {
        return Resource.success(data)
    }

    fun <T : Any> handleException(e: Exception): Resource<T> {
        return when (e) {
            is HttpException -> Resource.error(e.toError(), null)
            is SocketTimeoutException -> Resource.error(getErrorMessage(ErrorCodes.SocketTimeOut.code), null)
            else -> Resource.error(getErrorMessage(Int.MAX_VALUE), null)
        }
    }

    fun <T : Any> handleExceptionWithCode(code: Int): Resource<T> {
        return Resource.error(getErrorMessage(code), null)
    }

    /**
     * Codes 401, 404 and the timeout code each get their own text. Any other code gets the generic
     * message, including Int.MAX_VALUE, which is used for unrecognised exceptions.
     */
    private fun getErrorMessage(code: Int): ErrorResponse {
        return if (code == ErrorCodes.SocketTimeOut.code) {
            ErrorResponse(Error(0, "Timeout", 0, "system"))
        } else if (code == 401) {
            ErrorResponse(Error(0, "Unauthorised", 0, "system"))
        } else if (code == 404) {
            ErrorResponse(Error(0, "Not found", 0, "system"))
        } else {
            ErrorResponse(Error(0, "Something went wrong", 0, "system"))
        }
    }

    enum class ErrorCodes(val code: Int) {
        SocketTimeOut(-1)
    }
}
