/*
 * Wraps the auth endpoints of ApiClient behind LoginRepository and returns each outcome as a
 * Result instead of throwing. All four login methods and both connect methods send the same device
 * payload: the fixed appId, values read from deviceInfoProvider on every call, and the token from
 * fcmTokenProvider. The two password-recovery calls send only what the user typed. Logout is the
 * only method that uses authProvider, and it clears it whether the request succeeds or fails.
 */
package com.pelleren.base.repository.login

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.login.LoginResponse
import com.pelleren.api_client.entity.login.StatusResponse
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.IDeviceInfoProvider

/**
 * appId is fixed for the life of the instance, while device values and the FCM token are fetched
 * again on each call, so a token that changes between calls is picked up by the next request.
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
        // runCatching turns any exception from the API call into Result.failure, so callers branch
        // on the Result rather than catching.
        return runCatching {
            // Notifications are always reported as enabled, and a missing FCM token is sent as an
            // empty string rather than left out.
            apiClient.authApi.usernamePasswordLogin(
                username = username,
                password = password,
                appId = appId,
                uuid = deviceInfoProvider.uuid(),
                deviceLocale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                macAddress = deviceInfoProvider.macAddress(),
                deviceNotificationEnable = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                deviceToken = fcmTokenProvider.getToken() ?: ""
            )
        }
    }

    /**
     * Sends no user credentials, only the appId and device payload, so the device fields are the
     * whole request body.
     */
    override suspend fun deviceLogin(): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.deviceLogin(
                appId = appId,
                uuid = deviceInfoProvider.uuid(),
                deviceLocale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                macAddress = deviceInfoProvider.macAddress(),
                deviceNotificationEnable = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                deviceToken = fcmTokenProvider.getToken() ?: ""
            )
        }
    }

    /**
     * The Facebook access token is forwarded unchanged; the rest of the request matches the other
     * login calls.
     */
    override suspend fun facebookLogin(accessToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.facebookLogin(
                accessToken = accessToken,
                appId = appId,
                uuid = deviceInfoProvider.uuid(),
                deviceLocale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                macAddress = deviceInfoProvider.macAddress(),
                deviceNotificationEnable = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                deviceToken = fcmTokenProvider.getToken() ?: ""
            )
        }
    }

    /**
     * The Google ID token is forwarded unchanged, alongside the same device payload that the other
     * login calls send.
     */
    override suspend fun googleLogin(idToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.googleLogin(
                idToken = idToken,
                appId = appId,
                uuid = deviceInfoProvider.uuid(),
                deviceLocale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                macAddress = deviceInfoProvider.macAddress(),
                deviceNotificationEnable = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                deviceToken = fcmTokenProvider.getToken() ?: ""
            )
        }
    }

    // Local credentials are cleared whether or not the server call succeeds.
    override suspend fun logout(): Result<NoContentResponse> {
        // An explicit try/catch is used instead of runCatching so that authProvider.clear() can
        // run on both the success path and the failure path.
        return try {
            // Sends the same uuid() value that the login calls send.
            val response = apiClient.authApi.logout(uuid = deviceInfoProvider.uuid())
            // Clearing happens only after the logout request has returned, so the request is sent
            // before local state is wiped.
            authProvider.clear()
            Result.success(response)
        } catch (e: Throwable) {
            authProvider.clear()
            Result.failure(e)
        }
    }

    /**
     * Sends only the email, with no appId or device fields; the server's reply comes back as a
     * StatusResponse.
     */
    override suspend fun forgetPassword(email: String): Result<StatusResponse> {
        return runCatching {
            apiClient.authApi.forgetPassword(email = email)
        }
    }

    /**
     * All three inputs are passed through unchecked, so any validation of refCode or the new
     * password is left to the server.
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
     * Uses the same arguments as facebookLogin but calls a different endpoint; the result is still
     * a LoginResponse.
     */
    override suspend fun connectFacebook(accessToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.connectFacebook(
                accessToken = accessToken,
                appId = appId,
                uuid = deviceInfoProvider.uuid(),
                deviceLocale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                macAddress = deviceInfoProvider.macAddress(),
                deviceNotificationEnable = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                deviceToken = fcmTokenProvider.getToken() ?: ""
            )
        }
    }

    /**
     * Mirrors googleLogin's arguments, but sends them to the connect endpoint instead of the login
     * endpoint.
     */
    override suspend fun connectGoogle(idToken: String): Result<LoginResponse> {
        return runCatching {
            apiClient.authApi.connectGoogle(
                idToken = idToken,
                appId = appId,
                uuid = deviceInfoProvider.uuid(),
                deviceLocale = deviceInfoProvider.locale,
                os = deviceInfoProvider.os(),
                platform = deviceInfoProvider.platform(),
                macAddress = deviceInfoProvider.macAddress(),
                deviceNotificationEnable = true,
                clientVersion = deviceInfoProvider.clientVersion(),
                deviceToken = fcmTokenProvider.getToken() ?: ""
            )
        }
    }
}
