/*
 * Declares three form POSTs around OTP-based password reset: requesting an OTP, validating it, and
 * setting a new password. None of them sends the AuthRequired header. contact_number and email
 * both default to null and are left out when null, so a caller passes whichever one applies.
 * option is required on every call.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.ForgotPasswordModuleResponse
import com.pelleren.sunvending.model.OTPModuleResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ForgotPasswordModuleApi {
    
    @FormUrlEncoded
    @POST("auth/forget_password")
    suspend fun requestOTP(
        @Field("contact_number") contactNumber: String? = null,
        @Field("email") email: String? = null,
        @Field("option") option: String,
    ): OTPModuleResponse
    
    /**
     * password, confirmpassword, validatecode, otp and refcode must all be supplied. Both
     * passwords are sent exactly as given, so this declaration does not check that they match.
     */
    @FormUrlEncoded
    @POST("auth/reset_password")
    suspend fun resetPassword(
        @Field("contact_number") contactNumber: String? = null,
        @Field("password") password: String,
        @Field("confirmpassword") confirmPassword: String,
        @Field("validatecode") validateCode: String,
        @Field("otp") otp: String,
        @Field("refcode") refCode: String,
        @Field("option") option: String,
        @Field("email") email: String? = null,
    ): ForgotPasswordModuleResponse
    
    /**
     * channel is required here, unlike requestOTP. The result is decoded into the same response
     * type as resetPassword.
     */
    @FormUrlEncoded
    @POST("auth/validate_otp")
    suspend fun validateOTP(
        @Field("channel") channel: String,
        @Field("contact_number") contactNumber: String? = null,
        @Field("email") email: String? = null,
        @Field("otp") otp: String,
        @Field("refcode") refCode: String,
        @Field("option") option: String,
    ): ForgotPasswordModuleResponse
    
}
