/*
 * Forwards consent reads and updates to the API client's consent API, wrapping each call in
 * runCatching so any thrown exception becomes a failed Result instead of propagating.
 */
package com.pelleren.base.repository.consent

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.consent.Consent

class ConsentRepositoryImpl(
    private val apiClient: ApiClient
) : ConsentRepository {
    override suspend fun updateConsent(
        termsAndConditions: Int?,
        dataPrivacy: Int?,
        marketingOptions: Int?,
        email: Int?,
        sms: Int?,
        notification: Int?,
        line: Int?,
        consentAge: Int?,
        options: Map<String, String>
    ): Result<Consent> = runCatching {
        // Arguments pass through unchanged under the API's parameter names, each consent field
        // becoming a version or marketing value there, and null values are passed on as null.
        apiClient.consentApi.updateConsent(
            termAndConditionVersion = termsAndConditions,
            dataPrivacyVersion = dataPrivacy,
            marketingOptionsVersion = marketingOptions,
            emailMarketing = email,
            smsMarketing = sms,
            notificationMarketing = notification,
            lineMarketing = line,
            consentAge = consentAge,
            options = options
        )
    }

    override suspend fun getConsent(): Result<Consent> = runCatching {
        apiClient.consentApi.getConsent()
    }
}
