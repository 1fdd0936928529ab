/*
 * Provides a small DSL over OkHttpClient.Builder. okHttp creates a builder, runs the block on it
 * and builds the client. Each helper evaluates its lambda once and passes the result to the
 * builder method of the same name. Interceptors are added in call order, and calling one of the
 * setters twice keeps the last value.
 */
package com.pelleren.api_client.utils

import java.time.Duration

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal fun okHttp(block: OkHttpClient.Builder.() -> Unit): OkHttpClient = OkHttpClient.Builder().apply {
    block()
}.build()

internal fun OkHttpClient.Builder.interceptor(block: () -> Interceptor) {
    addInterceptor(block())
}

internal fun OkHttpClient.Builder.cache(block: () -> Cache) {
    cache(block())
}

internal fun OkHttpClient.Builder.callTimeout(block: () -> Duration) {
    callTimeout(block())
}

internal fun OkHttpClient.Builder.connectTimeout(block: () -> Duration) {
    connectTimeout(block())
}

internal fun OkHttpClient.Builder.readTimeout(block: () -> Duration) {
    readTimeout(block())
}

internal fun OkHttpClient.Builder.writeTimeout(block: () -> Duration) {
    writeTimeout(block())
}

internal fun OkHttpClient.Builder.sslSocketFactory(
    block: () -> Pair<SSLSocketFactory, X509TrustManager>
) {
    // The Pair carries the factory and its trust manager together, because OkHttp's two-argument
    // sslSocketFactory needs both.
    block().also {
        sslSocketFactory(it.first, it.second)
    }
}
