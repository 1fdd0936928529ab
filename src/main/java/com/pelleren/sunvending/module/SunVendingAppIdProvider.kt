/*
 * Gives the AppIdProvider the same fixed string on every call.
 */
package com.pelleren.sunvending.module

import com.pelleren.api_client.interfaces.AppIdProvider

class SunVendingAppIdProvider : AppIdProvider {
    override fun appId(): String {
        return "YOUR_APP_ID"
    }
}
