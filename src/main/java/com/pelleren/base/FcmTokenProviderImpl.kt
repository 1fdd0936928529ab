/*
 * Stores the token under a single preferences key.
 */
package com.pelleren.base

import android.content.SharedPreferences
import androidx.core.content.edit

class FcmTokenProviderImpl(private val sharedPreferences: SharedPreferences) :
    FcmTokenProvider {
    override fun saveToken(token: String) {
        // The edit block applies its changes asynchronously by default.
        sharedPreferences.edit{
            putString("token_fcm", token)
        }
    }

    override fun getToken(): String? {
        // Returns null when nothing is saved or after clearToken.
        return sharedPreferences.getString("token_fcm", null)
    }

    override fun clearToken() {
        sharedPreferences.edit{
            remove("token_fcm")
        }
    }
}
