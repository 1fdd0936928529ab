/*
 * Declares an authenticated POST that cancels membership and returns the raw response body, which
 * the caller must close.
 */
package com.pelleren.sunvending.api_interface

import okhttp3.ResponseBody
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeleteAccountModuleApi {
    @POST("profile/cancelmember")
    @Headers("AuthRequired: required")
    suspend fun deleteAccount(): ResponseBody
}
