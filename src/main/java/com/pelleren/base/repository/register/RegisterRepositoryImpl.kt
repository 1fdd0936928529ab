/*
 * Implements registration against the API client, adding the configured appId and device details
 * from the provider to each request. getOtp sends the contact number with the device uuid, and
 * register passes the user's fields through alongside appId and the device info. Both wrap the
 * response in Result.success and turn any Throwable, whether from the provider or from the API
 * call, into Result.failure.
 */
package com.pelleren.base.repository.register

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.otp.OtpResponse
import com.pelleren.api_client.entity.register.RegisterResponse
import com.pelleren.base.IDeviceInfoProvider

/**
 * appId is fixed for the instance and sent with both the OTP request and the registration request.
 */
class RegisterRepositoryImpl constructor(
    private val appId: String,
    private val apiClient: ApiClient,
    private val deviceInfoProvider: IDeviceInfoProvider
) : RegisterRepository {
    override suspend fun getOtp(contactNumber: String): Result<OtpResponse> {
        return try {
            Result.success(
                apiClient.authApi.getOtp(
                    uuid = deviceInfoProvider.uuid(),
                    appId = appId,
                    contactNumber = contactNumber
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Optional fields are null when the caller relied on the interface defaults, and they are
     * forwarded as null to registerApi.
     */
    override suspend fun register(
        deviceNotificationEnable: Boolean,
        username: String,
        password: String,
        confirmPassword: String,
        firstname: String,
        lastname: String,
        address: String?,
        gender: String?,
        birthdate: Long?,
        email: String?,
        contact_number: String,
        otp: String,
        refCode: String
    ): Result<RegisterResponse> {
        // Arguments are passed by name to the API's same-named parameters, so any renaming on
        // either side must keep them matched.
        return try {
            // uuid, os, macAddress, platform and clientVersion from deviceInfoProvider go with
            // every registration.
            Result.success(
                apiClient.registerApi.register(
                    appId = appId,
                    uuid = deviceInfoProvider.uuid(),
                    os = deviceInfoProvider.os(),
                    macAddress = deviceInfoProvider.macAddress(),
                    platform = deviceInfoProvider.platform(),
                    clientVersion = deviceInfoProvider.clientVersion(),
                    deviceNotificationEnable = deviceNotificationEnable,
                    username = username,
                    password = password,
                    confirmPassword = confirmPassword,
                    firstname = firstname,
                    lastname = lastname,
                    address = address,
                    gender = gender,
                    birthdate = birthdate,
                    email = email,
                    contact_number = contact_number,
                    otp = otp,
                    refCode = refCode,
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
