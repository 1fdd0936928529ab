/*
 * Declares Retrofit calls for version checking, device login and update, logout, OTP request and
 * confirmation, password reset, and login by username, Google, LINE or Facebook. Every login call
 * sends the same device fields: app id, uuid, numeric locale, os, platform, mac address,
 * notification flag, client version and an optional push token. Each login returns a
 * LoginResponse. Device update and resume send a similar set, but under device_app_id instead of
 * app_id. Where the AuthRequired header appears its value is required or optional, and calls
 * without it send no such header.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.device_auth.ResumeResponse
import com.pelleren.api_client.entity.login.LoginResponse
import com.pelleren.api_client.entity.login.StatusResponse
import com.pelleren.api_client.entity.otp.ConfirmOtpResponse
import com.pelleren.api_client.entity.otp.OtpResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These are suspend calls that return a body type, so a non-2xx response is thrown as an
 * HttpException instead of being decoded into the return type.
 */
interface AuthApi {
    /**
     * Returns the raw OkHttp ResponseBody, so no converter parses it. The caller must read and
     * close the body itself.
     */
    @GET("auth/version")
    suspend fun checkVersion(
        @Query("client_version") clientVersion: String
    ): ResponseBody

    /**
     * When device_token is null Retrofit leaves it out of the form entirely. The Int locale and
     * the Boolean flag are sent as their toString text, for example 1 and true.
     */
    @FormUrlEncoded
    @POST("auth/device_login")
    suspend fun deviceLogin(
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    /**
     * Unlike deviceLogin, this call names the application field device_app_id and sends
     * AuthRequired with the value required.
     */
    @FormUrlEncoded
    @POST("auth/update_device")
    @Headers("AuthRequired: required")
    suspend fun updateDevice(
        @Field("uuid") uuid: String,
        @Field("device_app_id") deviceAppId: String,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): NoContentResponse

    @FormUrlEncoded
    @Headers("AuthRequired: required")
    @POST("auth/logout")
    suspend fun logout(
        @Field("uuid") uuid: String
    ): NoContentResponse

    /**
     * The OTP request is a GET whose values travel in the query string. The refcode that
     * confirmOtp needs is not sent here and has to be supplied by the caller.
     */
    @GET("auth/otp")
    @Headers("AuthRequired: optional")
    suspend fun getOtp(
        @Query("uuid") uuid: String,
        @Query("app_id") appId: String,
        @Query("contact_number") contactNumber: String
    ): OtpResponse

    /**
     * Posts the code together with its refcode and the contact_number key that getOtp uses. This
     * call carries AuthRequired: required, where getOtp carries optional.
     */
    @FormUrlEncoded
    @Headers("AuthRequired: required")
    @POST("auth/bzbs_authen")
    suspend fun confirmOtp(
        @Field("otp") otp: String,
        @Field("refcode") refCode: String,
        @Field("contact_number") contactNumber: String
    ): ConfirmOtpResponse

    /**
     * The username and password travel as form fields in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("auth/bzbs_login")
    suspend fun usernamePasswordLogin(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    /**
     * googleLogin and connectGoogle post identical fields to the same path. The only difference is
     * the AuthRequired: optional header on connectGoogle.
     */
    @FormUrlEncoded
    @POST("auth/google_login")
    suspend fun googleLogin(
        @Field("id_token") idToken: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    @FormUrlEncoded
    @POST("auth/google_login")
    @Headers("AuthRequired: optional")
    suspend fun connectGoogle(
        @Field("id_token") idToken: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    /**
     * connectLine and lineLogin both send the LINE access token and an id token to
     * auth/line_login. They differ only in the AuthRequired: optional header that connectLine
     * adds.
     */
    @FormUrlEncoded
    @POST("auth/line_login")
    @Headers("AuthRequired: optional")
    suspend fun connectLine(
        @Field("line_access_token") lineAccessToken: String,
        @Field("id_token") idToken: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    @FormUrlEncoded
    @POST("auth/line_login")
    suspend fun lineLogin(
        @Field("line_access_token") lineAccessToken: String,
        @Field("id_token") idToken: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    /**
     * Both Facebook calls use the auth/login path with an access_token field. connectFacebook adds
     * AuthRequired: optional, while facebookLogin sends no such header.
     */
    @FormUrlEncoded
    @POST("auth/login")
    @Headers("AuthRequired: optional")
    suspend fun connectFacebook(
        @Field("access_token") accessToken: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    @FormUrlEncoded
    @POST("auth/login")
    suspend fun facebookLogin(
        @Field("access_token") accessToken: String,
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("device_locale") deviceLocale: Int,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): LoginResponse

    /**
     * forgetPassword and resetPassword share this path and differ only by method. The email is
     * placed into the path, and Retrofit URL-encodes it because encoded is left false.
     */
    @GET("profile/{email}/forget_password")
    suspend fun forgetPassword(
        @Path("email") email: String
    ): StatusResponse

    /**
     * The new password is sent under the form key change, alongside the refcode.
     */
    @FormUrlEncoded
    @POST("profile/{email}/forget_password")
    suspend fun resetPassword(
        @Path("email") email: String,
        @Field("refcode") refCode: String,
        @Field("change") newPassword: String
    ): StatusResponse

    /**
     * Sends the same fields and header as updateDevice, but to auth/device_resume, and decodes a
     * ResumeResponse.
     */
    @FormUrlEncoded
    @Headers("AuthRequired: required")
    @POST("auth/device_resume")
    suspend fun resume(
        @Field("uuid") uuid: String,
        @Field("device_app_id") deviceAppId: String,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("mac_address") macAddress: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        @Field("client_version") clientVersion: String,
        @Field("device_token") deviceToken: String?
    ): ResumeResponse
}
