/*
 * Wraps the registration endpoints of RegisterModuleApi in suspend calls that return a Result
 * instead of throwing. Validation forwards its three inputs directly. Each of the three register
 * variants first reads device details from the injected IDeviceInfoProvider, then sends them after
 * the fixed appId and ahead of the user's form fields. Every method catches any Throwable, so
 * callers check the Result rather than wrapping calls in try blocks. The class holds only its
 * three constructor values and keeps no other state.
 */
package com.pelleren.sunvending.repository.regisrer_module

import com.pelleren.base.IDeviceInfoProvider
import com.pelleren.sunvending.api_interface.RegisterModuleApi
import com.pelleren.sunvending.model.RegisterModuleResponse
import com.pelleren.sunvending.model.ValidateRegisterModel

/**
 * appId goes unchanged as the first argument of every register call. The provider is queried
 * afresh on each call, so device values are never cached here.
 */
class RegisterModuleRepositoryImpl (
    private val appId: String,
    private val registerModuleApi: RegisterModuleApi,
    private val deviceInfoProvider: IDeviceInfoProvider
): RegisterModuleRepository {
    /**
     * Only forwards the three nullable inputs, and nulls pass through to the API exactly as given.
     */
    override suspend fun validateRegister(
        contactNumber: String?,
        email: String?,
        refUserCode: String?
    ): Result<ValidateRegisterModel> {
        return try {
            Result.success(
                registerModuleApi.validateRegister(
                    contactNumber,
                    email,
                    refUserCode
                )
            )
        } catch (t: Throwable) {
            // Any exception the API call throws comes back as a failed Result carrying that same
            // Throwable, so nothing propagates to the caller.
            Result.failure(t)
        }
    }

    override suspend fun register(
        deviceNotificationEnable: Boolean,
        password: String?,
        confirmPassword: String?,
        firstname: String?,
        lastname: String?,
        address: String?,
        gender: String?,
        birthdate: Long?,
        email: String?,
        contact_number: String?,
        termAndCondition: String?,
        dataPrivacy: String?,
        otp: String?,
        refCode: String?,
        refUserCode: String?
    ): Result<RegisterModuleResponse> {
        return try {
            // Device values are read inside the try block, so a provider call that throws also
            // yields a failed Result instead of escaping to the caller.
            val uuid = deviceInfoProvider.uuid()
            val os = deviceInfoProvider.os()
            val platform = deviceInfoProvider.platform()
            val macAddress = deviceInfoProvider.macAddress()
            val clientVersion = deviceInfoProvider.clientVersion()
            // Argument order matters here: macAddress is passed before os and platform even though
            // it is read after them. The named deviceNotificationEnable may sit among positional
            // arguments only while it keeps its own position in the API signature, so reordering
            // the API parameters breaks compilation of this call.
            Result.success(
                registerModuleApi.register(
                    appId,
                    uuid,
                    macAddress,
                    os,
                    platform,
                    clientVersion,
                    deviceNotificationEnable = deviceNotificationEnable,
                    password,
                    confirmPassword,
                    firstname,
                    lastname,
                    address,
                    gender,
                    birthdate,
                    email,
                    contact_number,
                    termAndCondition,
                    dataPrivacy,
                    otp,
                    refCode,
                    refUserCode
                )
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Follows the same flow as register. It passes username by name and places the accessToken
     * between refCode and refUserCode.
     */
    override suspend fun registerFacebook(
        deviceNotificationEnable: Boolean,
        username: String?,
        password: String?,
        confirmPassword: String?,
        firstname: String?,
        lastname: String?,
        address: String?,
        gender: String?,
        birthdate: Long?,
        email: String?,
        contact_number: String?,
        termAndCondition: String?,
        dataPrivacy: String?,
        otp: String?,
        refCode: String?,
        accessToken: String?,
        refUserCode: String?
    ): Result<RegisterModuleResponse> {
        return try {
            val uuid = deviceInfoProvider.uuid()
            val os = deviceInfoProvider.os()
            val platform = deviceInfoProvider.platform()
            val macAddress = deviceInfoProvider.macAddress()
            val clientVersion = deviceInfoProvider.clientVersion()
            // The same positional rule applies as in register. Both deviceNotificationEnable and
            // username must stay at their own positions in the API signature for the following
            // positional arguments to compile.
            Result.success(
                registerModuleApi.registerFacebook(
                    appId,
                    uuid,
                    macAddress,
                    os,
                    platform,
                    clientVersion,
                    deviceNotificationEnable = deviceNotificationEnable,
                    username = username,
                    password,
                    confirmPassword,
                    firstname,
                    lastname,
                    address,
                    gender,
                    birthdate,
                    email,
                    contact_number,
                    termAndCondition,
                    dataPrivacy,
                    otp,
                    refCode,
                    accessToken,
                    refUserCode
                )
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Follows the same flow as registerFacebook, sending idToken in the slot where that method
     * sends accessToken.
     */
    override suspend fun registerGoogle(
        deviceNotificationEnable: Boolean,
        username: String?,
        password: String?,
        confirmPassword: String?,
        firstname: String?,
        lastname: String?,
        address: String?,
        gender: String?,
        birthdate: Long?,
        email: String?,
        contact_number: String?,
        termAndCondition: String?,
        dataPrivacy: String?,
        otp: String?,
        refCode: String?,
        idToken: String?,
        refUserCode: String?
    ): Result<RegisterModuleResponse> {
        return try {
            val uuid = deviceInfoProvider.uuid()
            val os = deviceInfoProvider.os()
            val platform = deviceInfoProvider.platform()
            val macAddress = deviceInfoProvider.macAddress()
            val clientVersion = deviceInfoProvider.clientVersion()
            // Device values again come before the form fields, with idToken second to last. A
            // failure anywhere in this block, including the provider reads, becomes a failed
            // Result.
            Result.success(
                registerModuleApi.registerGoogle(
                    appId,
                    uuid,
                    macAddress,
                    os,
                    platform,
                    clientVersion,
                    deviceNotificationEnable = deviceNotificationEnable,
                    username = username,
                    password,
                    confirmPassword,
                    firstname,
                    lastname,
                    address,
                    gender,
                    birthdate,
                    email,
                    contact_number,
                    termAndCondition,
                    dataPrivacy,
                    otp,
                    refCode,
                    idToken,
                    refUserCode
                )
            )
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    /**
     * Trims the input and returns it unchanged when it already contains the lowercase text
     * android; otherwise it prefixes "android " to the trimmed text.
     */
    private fun findAndAddOs(str:String): String{
        val os = str.trim()
        // indexOf returns -1 when the text is absent, and the match is case sensitive. For
        // example, " 13 " becomes "android 13", while "Android 13" lacks the lowercase word and
        // becomes "android Android 13".
        return if (os.indexOf("android")> -1){
            os
        } else {
            "android $os"
        }
    }
}
