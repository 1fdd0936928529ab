/*
 * Stores four kinds of token, each with get, save and remove, plus clear; a null from a getter
 * makes the interceptor treat that token as missing.
 */
package com.pelleren.api_client.interfaces

interface AuthProvider {
    fun getAuthToken(): String?
    fun getJwtToken(): String?
    fun getEWalletToken(): String?
    fun getWalletToken(): String?
    fun saveAuthToken(token: String)
    fun saveJwtToken(token: String)
    fun saveEWalletToken(token: String)
    fun saveWalletToken(token: String)
    fun removeAuthToken()
    fun removeJwtToken()
    fun removeEWalletToken()
    fun removeWalletToken()
    fun clear()
}
