package com.pelleren.api_client.interceptors

import com.pelleren.api_client.interfaces.AppIdProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app id on every request, read from appIdProvider on each call so a changed id takes
 * effect at once.
 */
class AppIdInterceptor(private val appIdProvider: AppIdProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("App-Id", appIdProvider.appId())
            .build()
        return chain.proceed(request)
    }
}
