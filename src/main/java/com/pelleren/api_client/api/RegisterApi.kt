/*
 * Declares the single Retrofit call that registers a new account. It sends device details and
 * sign-up data as one form-encoded POST to auth/register. Unlike the profile calls, it sends no
 * AuthRequired header.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.register.RegisterResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegisterApi {

    /**
     * Non-string fields are sent as text: deviceNotificationEnable true becomes
     * device_noti_enable=true, and a birthdate Long is sent as its digits. Nullable fields default
     * to null and are left out of the body when null. Each options entry is added as an extra
     * field named by its key.
     */
    @FormUrlEncoded
    @POST("auth/register")
    suspend fun register(
        // device info
        @Field("app_id") appId: String,
        @Field("uuid") uuid: String,
        @Field("mac_address") macAddress: String,
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("client_version") clientVersion: String,
        @Field("device_noti_enable") deviceNotificationEnable: Boolean,
        // register data
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("confirmpassword") confirmPassword: String,
        @Field("firstname") firstname: String,
        @Field("lastname") lastname: String,
        @Field("address") address: String? = null,
        @Field("gender") gender: String? = null,
        @Field("birthdate") birthdate: Long? = null,
        @Field("email") email: String? = null,
        @Field("contact_number") contact_number: String,
        @Field("otp") otp: String,
        @Field("refcode") refCode: String,
        @Field("refusercode") refUserCode: String? = null,
        @Field("termandcondition") termAndConditionVersion: String? = null,
        @Field("dataprivacy") dataPrivacyVersion: String? = null,
        @Field("marketingOption") marketingOptionsVersion: String? = null,
        @Field("mktoption_email") emailMarketing: Int? = null,
        @Field("mktoption_sms") smsMarketing: Int? = null,
        @Field("mktoption_notification") notificationMarketing: Int? = null,
        @Field("mktoption_line") lineMarketing: Int? = null,
        @Field("mktoption_phone") phoneMarketing: Int? = null,
        @FieldMap options: Map<String, String> = emptyMap(),
    ): RegisterResponse
}
