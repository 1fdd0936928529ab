/*
 * Declares the Retrofit endpoints for the signed-in user's own profile: read and edit it, change
 * the password or contact number, set the shipping address, read points, and deactivate the
 * account. Every method sends the header AuthRequired: required and is a suspend function, so
 * callers need a coroutine. Retrofit turns the response body into the return type and throws
 * HttpException on a non-2xx status.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.login.UpdatedPoints
import com.pelleren.api_client.entity.profile.AllExpiringPoints
import com.pelleren.api_client.entity.profile.ChangeContactNumberResponse
import com.pelleren.api_client.entity.profile.ChangePasswordResponse
import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.api_client.entity.profile.Shipping
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ProfileApi {

    @Headers(
        "AuthRequired: required"
    )
    @GET("profile/me")
    suspend fun profile(): Profile

    @Headers(
        "AuthRequired: required"
    )
    @Multipart
    @POST("profile/me")
    suspend fun updateProfile(
        @Part file: MultipartBody.Part? = null,
        @PartMap options: Map<String, @JvmSuppressWildcards RequestBody> = emptyMap(),
    ): Profile

    @Headers(
        "AuthRequired: required"
    )
    @FormUrlEncoded
    @POST("profile/me/change_password")
    suspend fun changePassword(
        @Field("current") current: String,
        @Field("change") change: String,
    ): ChangePasswordResponse

    @Headers(
        "AuthRequired: required"
    )
    /**
     * This call posts to an auth route rather than a profile one, and sends the otp and refcode
     * fields together with the new number.
     */
    @FormUrlEncoded
    @POST("auth/change_authen")
    suspend fun changeContactNumber(
        @Field("contact_number") contactNumber: String,
        @Field("otp") otp: String,
        @Field("refcode") refCode: String,
        @Field("idcard") idCard: String,
    ): ChangeContactNumberResponse

    @Headers(
        "AuthRequired: required"
    )
    /**
     * Every field defaults to null, and Retrofit leaves null fields out of the form body, so only
     * the fields actually passed are sent.
     */
    @FormUrlEncoded
    @POST("profile/me/shipping")
    suspend fun updateShipping(
        @Field("shippingfirstname") shippingFirstName: String? = null,
        @Field("shippinglastname") shippingLastName: String? = null,
        @Field("shipping_province_code") shippingProvinceCode: String? = null,
        @Field("shipping_district_code") shippingDistrictCode: String? = null,
        @Field("shipping_subdistrict_code") shippingSubDistrictCode: String? = null,
        @Field("shipping_zipcode") shippingZipCode: String? = null,
        @Field("shipping_address") shippingAddress: String? = null,
        @Field("shipping_province_name") shippingProvinceName: String? = null,
        @Field("shipping_district_name") shippingDistrictName: String? = null,
        @Field("shipping_subdistrict_name") shippingSubDistrictName: String? = null,
        @Field("shipping_contact_number") shippingContactNumber: String? = null,
        @Field("shipping_email") shippingEmail: String? = null,
    ): Shipping

    @Headers(
        "AuthRequired: required"
    )
    @GET("profile/me/allexpiring_points")
    suspend fun getAllExpiringPoints(): AllExpiringPoints

    @Headers(
        "AuthRequired: required"
    )
    @GET("profile/me/updated_points")
    suspend fun getPoints(): UpdatedPoints

    @Headers(
        "AuthRequired: required"
    )
    @POST("profile/me/deactivate")
    suspend fun deleteAccount(): NoContentResponse
}
