/*
 * Keeps an app id that can be changed at runtime by storing it under "key_app_id" in
 * SharedPreferences; until something is stored, the constructor's default is returned.
 */
package com.pelleren.api_client.utils

import android.content.SharedPreferences

import androidx.core.content.edit

import com.pelleren.api_client.interfaces.MutableAppIdProvider

internal class DynamicAppIdProvider(private val defaultAppId: String, private val sharedPreferences: SharedPreferences) :
    MutableAppIdProvider {
    override fun setAppId(value: String) {
        // commit = true writes synchronously, so the new id is on disk before setAppId returns.
        sharedPreferences.edit(commit = true) {
            putString("key_app_id", value)
        }
    }

    override fun appId(): String {
        // The elvis turns a null from getString back into the default, so callers always get a
        // non-null id.
        return sharedPreferences.getString("key_app_id", defaultAppId) ?: defaultAppId
    }
}
