/*
 * Declares the suspending login contract: username/password, device, Facebook and Google sign-in,
 * the matching connect calls taking the same tokens, a forgot/reset password pair, and logout.
 * Each returns a Result, so failures come back as values rather than thrown.
 */
package com.pelleren.base.repository.login

import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.login.LoginResponse
import com.pelleren.api_client.entity.login.StatusResponse

interface LoginRepository {
    suspend fun usernamePasswordLogin(username: String, password: String): Result<LoginResponse>
    suspend fun deviceLogin(): Result<LoginResponse>
    suspend fun facebookLogin(accessToken: String): Result<LoginResponse>
    suspend fun googleLogin(idToken: String): Result<LoginResponse>
    suspend fun connectFacebook(accessToken: String): Result<LoginResponse>
    suspend fun connectGoogle(idToken: String): Result<LoginResponse>
    /**
     * resetPassword takes the same email together with refCode and the new password.
     */
    suspend fun forgetPassword(email: String): Result<StatusResponse>
    suspend fun resetPassword(
        email: String,
        refCode: String,
        newPassword: String,
    ): Result<StatusResponse>

    suspend fun logout(): Result<NoContentResponse>
}
