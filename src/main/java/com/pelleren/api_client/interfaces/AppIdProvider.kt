package com.pelleren.api_client.interfaces

/**
 * Supplies the app id sent with each request; MutableAppIdProvider adds a setter.
 */
interface AppIdProvider {
    fun appId(): String
}
