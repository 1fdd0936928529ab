/*
 * Contract for looking up the addresses that match a zip code.
 */
package com.pelleren.sunvending.repository.zipcode

import com.pelleren.api_client.entity.zip_code.Zipcode

interface ZipcodeRepository {
    suspend fun getAddressZipcode(zipcode: String): Result<List<Zipcode>>
}
