/*
 * Declares reading and updating a consent record, each wrapped in a Result so callers handle
 * failure without catching exceptions.
 */
package com.pelleren.base.repository.consent

import com.pelleren.api_client.entity.consent.Consent

interface ConsentRepository {
    suspend fun updateConsent(
        termsAndConditions: Int?,
        dataPrivacy: Int?,
        marketingOptions: Int?,
        email: Int?,
        sms: Int?,
        notification: Int?,
        line: Int?,
        consentAge: Int?,
        options: Map<String, String> = emptyMap()
    ): Result<Consent>
    suspend fun getConsent(): Result<Consent>
}
