package com.pelleren.api_client.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Retrofit hands a 204/205 or an empty body to a suspend call as null, which fails for the
 * NoContentResponse calls. A successful reply without content becomes a 200 with "{}" instead.
 * Error replies pass unchanged.
 */
class NoContentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful &&
            (response.code == 204 || response.code == 205 || response.body?.contentLength() == 0L)
        ) {
            response.body?.close()
            return response.newBuilder()
                .code(200)
                .body("{}".toResponseBody("application/json".toMediaType()))
                .build()
        }
        return response
    }
}
