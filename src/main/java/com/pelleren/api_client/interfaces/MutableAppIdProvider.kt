/*
 * Adds setAppId to AppIdProvider for callers that must change the value.
 */
package com.pelleren.api_client.interfaces

interface MutableAppIdProvider : AppIdProvider {
    fun setAppId(value: String)
}
