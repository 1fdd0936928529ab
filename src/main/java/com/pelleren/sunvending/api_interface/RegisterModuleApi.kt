/*
 * Declares Retrofit endpoints for account sign-up: a plain registration, Facebook and Google
 * variants, and a validation call. Each is a suspend function, so it must run inside a coroutine.
 * Each sends its arguments as an application/x-www-form-urlencoded POST body. Retrofit drops
 * @Field parameters whose value is null, so nullable arguments left null are left out of the body
 * rather than sent empty. The Boolean and Long fields are sent as their string forms, such as true
 * or false.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.RegisterModuleResponse
import com.pelleren.sunvending.model.ValidateRegisterModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime from these annotations, and the relative paths
 * resolve against the base URL of the Retrofit instance that creates it.
 */
interface RegisterModuleApi {
    /**
     * Plain sign-up sends the password and its confirmation along with profile, consent, OTP and
     * referral fields, but no username and no third-party token.
     */
    @POST("auth/register")
    @FormUrlEncoded
    suspend fun register(
            @Field("app_id") appId: String?
            , @Field("uuid") uuid: String?
            , @Field("mac_address") macAddress: String?
            , @Field("os") os: String?
            , @Field("platform") platform: String?
            , @Field("client_version") clientVersion: String?
            , @Field("device_noti_enable") deviceNotificationEnable: Boolean
            , @Field("password") password: String?
            , @Field("confirmpassword") confirmPassword: String?
            , @Field("firstname") firstname: String?
            , @Field("lastname") lastname: String?
            , @Field("address") address: String?
            , @Field("gender") gender: String?
            , @Field("birthdate") birthdate: Long?
            , @Field("email") email: String?
            , @Field("contact_number") contact_number: String?
            , @Field("termandcondition") termAndCondition: String?
            , @Field("dataprivacy") dataPrivacy: String?
            , @Field("otp") otp: String?
            , @Field("refcode") refCode: String?
            , @Field("refusercode") refUserCode: String?): RegisterModuleResponse

    /**
     * Sends the same fields as register plus username and access_token. Most parameters are
     * String?, so positional arguments given in the wrong order still compile; named arguments
     * avoid that.
     */
    @POST("auth/facebook_register")
    @FormUrlEncoded
    suspend fun registerFacebook(
            @Field("app_id") appId: String?
            , @Field("uuid") uuid: String?
            , @Field("mac_address") macAddress: String?
            , @Field("os") os: String?
            , @Field("platform") platform: String?
            , @Field("client_version") clientVersion: String?
            , @Field("device_noti_enable") deviceNotificationEnable: Boolean
            , @Field("username") username: String?
            , @Field("password") password: String?
            , @Field("confirmpassword") confirmPassword: String?
            , @Field("firstname") firstname: String?
            , @Field("lastname") lastname: String?
            , @Field("address") address: String?
            , @Field("gender") gender: String?
            , @Field("birthdate") birthdate: Long?
            , @Field("email") email: String?
            , @Field("contact_number") contact_number: String?
            , @Field("termandcondition") termAndCondition: String?
            , @Field("dataprivacy") dataPrivacy: String?
            , @Field("otp") otp: String?
            , @Field("refcode") refCode: String?
            , @Field("access_token") accessToken: String?
            , @Field("refusercode") refUserCode: String?): RegisterModuleResponse

    /**
     * Mirrors registerFacebook but sends the Google credential as id_token instead of
     * access_token.
     */
    @POST("auth/google_register")
    @FormUrlEncoded
    suspend fun registerGoogle(
            @Field("app_id") appId: String?
            , @Field("uuid") uuid: String?
            , @Field("mac_address") macAddress: String?
            , @Field("os") os: String?
            , @Field("platform") platform: String?
            , @Field("client_version") clientVersion: String?
            , @Field("device_noti_enable") deviceNotificationEnable: Boolean
            , @Field("username") username: String?
            , @Field("password") password: String?
            , @Field("confirmpassword") confirmPassword: String?
            , @Field("firstname") firstname: String?
            , @Field("lastname") lastname: String?
            , @Field("address") address: String?
            , @Field("gender") gender: String?
            , @Field("birthdate") birthdate: Long?
            , @Field("email") email: String?
            , @Field("contact_number") contact_number: String?
            , @Field("termandcondition") termAndCondition: String?
            , @Field("dataprivacy") dataPrivacy: String?
            , @Field("otp") otp: String?
            , @Field("refcode") refCode: String?
            , @Field("id_token") idToken: String?
            , @Field("refusercode") refUserCode: String?): RegisterModuleResponse

    /**
     * Email and refUserCode default to null, so a caller passing only the contact number sends a
     * body containing just contact_number. If contactNumber is also null, the body has no fields
     * at all.
     */
    @POST("auth/validate_register")
    @FormUrlEncoded
    suspend fun validateRegister(
            @Field("contact_number") contactNumber: String?
            , @Field("email") email: String? = null
            , @Field("refusercode") refUserCode: String? = null): ValidateRegisterModel

}
