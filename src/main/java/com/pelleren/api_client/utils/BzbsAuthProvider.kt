/*
 * Stores four separate tokens in the given SharedPreferences, each under its own fixed key, with
 * one save, get and remove method per token and a clear that drops all four at once. Every write
 * goes through apply(), so the in-memory preferences change at once and the disk write happens in
 * the background; a get right after a save already sees the new value. A get returns null when its
 * key was never saved or has been removed.
 */
package com.pelleren.api_client.utils

import android.content.SharedPreferences

import com.pelleren.api_client.interfaces.AuthProvider

class BzbsAuthProvider(private val sharedPreferences: SharedPreferences) : AuthProvider {
    override fun saveAuthToken(token: String) {
        with(sharedPreferences.edit()) {
            putString("bzbs_token", token)
            apply()
        }
    }

    override fun saveEWalletToken(token: String) {
        with(sharedPreferences.edit()) {
            putString("e_wallet_token", token)
            apply()
        }
    }


    override fun saveJwtToken(token: String) {
        with(sharedPreferences.edit()) {
            putString("bzbs_jwt_token", token)
            apply()
        }
    }

    override fun saveWalletToken(token: String) {
        with(sharedPreferences.edit()) {
            putString("wallet_token", token)
            apply()
        }

    }

    /**
     * The key strings here must match the ones used by the save and remove methods, or a saved
     * token reads back as null.
     */
    override fun getAuthToken(): String? {
        return sharedPreferences.getString("bzbs_token", null)
    }

    override fun getEWalletToken(): String? {
        return sharedPreferences.getString("e_wallet_token", null)
    }

    override fun getJwtToken(): String? {
        return sharedPreferences.getString("bzbs_jwt_token", null)
    }

    override fun getWalletToken(): String? {
        return sharedPreferences.getString("wallet_token", null)
    }


    override fun removeAuthToken() {
        with(sharedPreferences.edit()) {
            remove("bzbs_token")
            apply()
        }
    }


    override fun removeEWalletToken() {
        with(sharedPreferences.edit()) {
            remove("e_wallet_token")
            apply()
        }
    }


    override fun removeJwtToken() {
        with(sharedPreferences.edit()) {
            remove("bzbs_jwt_token")
            apply()
        }
    }

    override fun removeWalletToken() {
        with(sharedPreferences.edit()) {
            remove("wallet_token")
            apply()
        }
    }

    /**
     * All four removals share one editor, so they are applied together. A new token key has to be
     * added here too, or it survives clear.
     */
    override fun clear() {
        with(sharedPreferences.edit()) {
            remove("bzbs_token")
            remove("bzbs_jwt_token")
            remove("e_wallet_token")
            remove("wallet_token")
            apply()
        }
    }

}
