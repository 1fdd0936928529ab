/*
 * Declares the signed-in user's consent calls: reading the current consent, posting updated
 * versions and choices, and withdrawing consent. All three decode a Consent.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.consent.Consent
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConsentApi {
    @GET("consent")
    @Headers("AuthRequired: required")
    suspend fun getConsent(): Consent

    /**
     * Only non-null fields are written to the form, so a caller sends just the values it changes.
     * If every field is null and options is empty, the body is empty.
     */
    @FormUrlEncoded
    @POST("consent")
    @Headers("AuthRequired: required")
    suspend fun updateConsent(
        @Field("termandcondition") termAndConditionVersion: Int? = null,
        @Field("dataprivacy") dataPrivacyVersion: Int? = null,
        @Field("marketingoption") marketingOptionsVersion: Int? = null,
        @Field("email") emailMarketing: Int? = null,
        @Field("sms") smsMarketing: Int? = null,
        @Field("notification") notificationMarketing: Int? = null,
        @Field("line") lineMarketing: Int? = null,
        @Field("consentAge") consentAge: Int? = null,
        @FieldMap options:Map<String,String> = mapOf()
    ): Consent

    @POST("consent/unconsent")
    @Headers("AuthRequired: required")
    suspend fun unconsent(): Consent
}
