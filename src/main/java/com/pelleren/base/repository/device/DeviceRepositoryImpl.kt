/*
 * Sends device details to the backend through the auth API, filling each request from the injected
 * app id, device-info provider and push-token provider. Each call runs inside runCatching, so
 * exceptions raised by the request come back as a failed Result instead of being thrown.
 */
package com.pelleren.base.repository.device

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.device_auth.ResumeResponse
import com.pelleren.base.FcmTokenProvider
import com.pelleren.base.IDeviceInfoProvider
import okhttp3.ResponseBody

class DeviceRepositoryImpl(
    private val appId: String,
    private val apiClient: ApiClient,
    private val deviceInfoProvider: IDeviceInfoProvider,
    private val fcmTokenProvider: FcmTokenProvider
) : DeviceRepository {

    override suspend fun resume(): Result<ResumeResponse> = runCatching {
        // Notification status is fixed to true here, so the server is always told notifications
        // are enabled.
        val notificationEnabled = true
        // The string template turns whatever getToken returns into text before it is sent as the
        // device token.
        apiClient.authApi.resume(
            uuid = deviceInfoProvider.uuid(),
            deviceAppId = appId,
            os = deviceInfoProvider.os(),
            platform = deviceInfoProvider.platform(),
            macAddress = deviceInfoProvider.macAddress(),
            deviceNotificationEnable = notificationEnabled,
            clientVersion = deviceInfoProvider.clientVersion(),
            deviceToken = "${fcmTokenProvider.getToken()}"
        )
    }

    override suspend fun checkVersion(): Result<ResponseBody> = runCatching {
        apiClient.authApi.checkVersion(
            clientVersion = deviceInfoProvider.clientVersion()
        )
    }

    override suspend fun updateDevice(): Result<NoContentResponse> = runCatching {
        // Same fields as resume, including the fixed true flag; only the endpoint differs.
        val notificationEnabled = true
        apiClient.authApi.updateDevice(
            uuid = deviceInfoProvider.uuid(),
            deviceAppId = appId,
            os = deviceInfoProvider.os(),
            platform = deviceInfoProvider.platform(),
            macAddress = deviceInfoProvider.macAddress(),
            deviceNotificationEnable = notificationEnabled,
            clientVersion = deviceInfoProvider.clientVersion(),
            deviceToken = "${fcmTokenProvider.getToken()}"
        )
    }

}
