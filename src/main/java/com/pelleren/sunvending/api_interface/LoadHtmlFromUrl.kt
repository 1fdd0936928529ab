/*
 * Declares a GET whose target comes entirely from the url argument and returns the raw body.
 */
package com.pelleren.sunvending.api_interface

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface LoadHtmlFromUrl {
    @GET
    suspend fun loadData(@Url url: String): ResponseBody
}
