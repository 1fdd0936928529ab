/*
 * Contract to save, read and clear one stored token string.
 */
package com.pelleren.base

interface FcmTokenProvider{

    fun saveToken(token:String)

    fun getToken():String?

    fun clearToken()

}
