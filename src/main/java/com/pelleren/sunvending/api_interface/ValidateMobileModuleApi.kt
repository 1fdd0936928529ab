/*
 * Declares one suspend Retrofit call that submits a contact number and OTP as a form-encoded POST
 * to profile/me/contact_number. The call carries the custom AuthRequired header.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.sunvending.model.OTPModuleResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ValidateMobileModuleApi {
    /**
     * Every field defaults to an empty string rather than null, so omitted arguments are still
     * sent, as empty form fields such as otp=.
     */
    @POST("profile/me/contact_number")
    @Headers("AuthRequired: required")
    @FormUrlEncoded
    suspend fun validateOTP(@Field("channel") channel:String = "",
                            @Field("contact_number") contact_number:String = "",
                            @Field("app_id") app_id:String = "",
                            @Field("refcode") refcode:String = "",
                            @Field("otp") otp:String = ""): OTPModuleResponse

}
