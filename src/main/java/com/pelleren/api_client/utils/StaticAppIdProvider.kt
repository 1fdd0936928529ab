/*
 * Supplies an AppIdProvider that always returns the id fixed at construction, without any setter
 * or persistence.
 */
package com.pelleren.api_client.utils

import com.pelleren.api_client.interfaces.AppIdProvider

internal class StaticAppIdProvider(private val appId: String) : AppIdProvider {
    override fun appId(): String = appId
}
