/*
 * Looks up addresses for a zip code through the API client; any exception comes back as a failed
 * Result rather than being thrown.
 */
package com.pelleren.sunvending.repository.zipcode

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.zip_code.Zipcode

class ZipcodeRepositoryImpl(
    private val apiClient: ApiClient
) : ZipcodeRepository {
    override suspend fun getAddressZipcode(zipcode: String): Result<List<Zipcode>> {
        return kotlin.runCatching {
            return@runCatching apiClient.zipCodeApi.zipCode(zipcode)
        }
    }
}
