/*
 * Applies the same DSL pattern to Retrofit.Builder: retrofit runs the block and then builds, so
 * baseUrl must be set inside the block or build throws. convertorFactory appends factories, which
 * Retrofit tries in the order they were added.
 */
package com.pelleren.api_client.utils

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit

internal fun retrofit(block: Retrofit.Builder.() -> Unit): Retrofit = Retrofit.Builder().apply {
    block()
}.build()

internal fun Retrofit.Builder.baseUrl(block: () -> String) {
    baseUrl(block())
}

internal fun Retrofit.Builder.client(block: () -> OkHttpClient) {
    client(block())
}

internal fun Retrofit.Builder.convertorFactory(block: () -> Converter.Factory) {
    addConverterFactory(block())
}
