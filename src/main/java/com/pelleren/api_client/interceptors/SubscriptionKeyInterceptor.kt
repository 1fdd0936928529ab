/*
 * Adds a fixed key header, given once at construction, to each request before passing it down the
 * chain.
 */
package com.pelleren.api_client.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the API gateway's subscription key on every request.
 */
class SubscriptionKeyInterceptor(private val subscriptionKey: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under this name instead of adding a second one.
        val request = chain.request().newBuilder()
            .header("Ocp-Apim-Subscription-Key", subscriptionKey)
            .build()
        return chain.proceed(request)
    }
}
