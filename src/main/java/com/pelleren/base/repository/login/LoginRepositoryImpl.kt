package com.pelleren.base.repository.login

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.login.LoginResponse
import com.pelleren.api_client.entity.login.StatusResponse
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.IDeviceInfoProvider

/**
 * Wraps the auth API so every call returns a Result instead of throwing. All login and connect
 * calls send the same device fields, taken from appId and deviceInfoProvider.
 */
class LoginRepositoryImpl(
    private val appId: String,
    private val apiClient: ApiClient,
    private val deviceInfoProvider: IDeviceInfoProvider,
    private val authProvider: AuthProvider,
    private val fcmTokenProvider: FcmTokenProvider
) : LoginRepository {
    override suspend fun usernamePasswordLogin(
        username: String,
        password: String
    ): Result<LoginResponse> {
        // runCatching turns any Throwable, coroutine cancellation included, into Result.failure,
        // so callers must check the Result rather than catch.
        return runCatching {
            // deviceId and displayId both come from uuid(), called once for each. rememberMe is
            // always true, and a missing FCM token is sent as an empty string rather than left
            // out.
            apiClient.authApi.usernamePasswordLogin(
                username = username,
                password = password,
                applicationId = appId,
                deviceId = deviceInfoProvider.uuid(),
                locale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                displayId = deviceInfoProvider.uuid(),
                rememberMe = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                fcmToken = fcmTokenProvider.token ?: ""
            )
        }
    }

    /**
     * Sends only device identity, with no user credentials, but the same device fields as
     * usernamePasswordLogin.
     */
    override suspend fun deviceLogin(): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.deviceLogin(
                applicationId = appId,
                deviceId = deviceInfoProvider.uuid(),
                locale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                displayId = deviceInfoProvider.uuid(),
                rememberMe = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                fcmToken = fcmTokenProvider.token ?: ""
            )
        }
    }

    override suspend fun facebookLogin(accessToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.facebookLogin(
                accessToken = accessToken,
                applicationId = appId,
                deviceId = deviceInfoProvider.uuid(),
                locale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                displayId = deviceInfoProvider.uuid(),
                rememberMe = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                fcmToken = fcmTokenProvider.token ?: ""
            )
        }
    }

    override suspend fun googleLogin(idToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.googleLogin(
                idToken = idToken,
                applicationId = appId,
                deviceId = deviceInfoProvider.uuid(),
                locale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                displayId = deviceInfoProvider.uuid(),
                rememberMe = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                fcmToken = fcmTokenProvider.token ?: ""
            )
        }
    }

    // Local credentials are cleared whether or not the server call succeeds.
    override suspend fun logout(): Result<NoContentResponse> {
        return try {
            // Sends the same uuid() value that the login calls send as deviceId.
            val response = apiClient.authApi.logout(deviceId = deviceInfoProvider.uuid())
            authProvider.clear()
            Result.success(response)
        } catch (e: Throwable) {
            // Clearing here keeps local state signed out even when the request throws or is
            // cancelled. The caught error is still returned.
            authProvider.clear()
            Result.failure(e)
        }
    }

    override suspend fun forgetPassword(email: String): Result<StatusResponse> {
        return runCatching {
            apiClient.authApi.forgetPassword(email = email)
        }
    }

    /**
     * email, refCode and newPassword are passed through with no local checks, so any rejection
     * arrives as Result.failure.
     */
    override suspend fun resetPassword(
        email: String,
        refCode: String,
        newPassword: String
    ): Result<StatusResponse> {
        return runCatching {
            apiClient.authApi.resetPassword(
                email = email,
                refCode = refCode,
                newPassword = newPassword
            )
        }
    }

    /**
     * Sends the same fields as facebookLogin, but to connectFacebook.
     */
    override suspend fun connectFacebook(accessToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.connectFacebook(
                accessToken = accessToken,
                applicationId = appId,
                deviceId = deviceInfoProvider.uuid(),
                locale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                displayId = deviceInfoProvider.uuid(),
                rememberMe = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                fcmToken = fcmTokenProvider.token ?: ""
            )
        }
    }

    /**
     * Sends the same fields as googleLogin, but to connectGoogle.
     */
    override suspend fun connectGoogle(idToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.connectGoogle(
                idToken = idToken,
                applicationId = appId,
                deviceId = deviceInfoProvider.uuid(),
                locale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                displayId = deviceInfoProvider.uuid(),
                rememberMe = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                fcmToken = fcmTokenProvider.token ?: ""
            )
        }
    }
}
