/*
 * Declares suspend operations that list, add, update and delete ordinary and tax addresses, each
 * returning a Result.
 */
package com.pelleren.sunvending.repository.app_address

import com.pelleren.api_client.entity.address.Address
import com.pelleren.sunvending.model.AddressForm

interface AppAddressRepository {
    suspend fun addresses(): Result<List<Address>>
    suspend fun taxAddresses(): Result<List<Address>>
    suspend fun addAddress(addressForm: AddressForm): Result<Address>
    suspend fun addTaxAddress(addressForm: AddressForm): Result<Address>
    suspend fun updateAddress(addressForm: AddressForm): Result<Address>
    suspend fun updateTaxAddress(addressForm: AddressForm): Result<Address>
    /**
     * Deletion takes a key string rather than a form, and still yields an Address.
     */
    suspend fun deleteAddress(key: String): Result<Address>
    suspend fun deleteTaxAddress(key: String): Result<Address>
}
