/*
 * Exposes regular and tax addresses through list, add, update and delete calls, forwarding each
 * call to the injected address API client and wrapping the outcome in a Kotlin Result, so callers
 * get a success or failure value instead of an exception. Add and update for each address kind go
 * through the same client method (updateAddress or updateTaxAddress), and an AddressForm is mapped
 * field by field into its parameters. The update variants also send the form's key, while the add
 * variants pass no key or a null one. Regular-address calls turn blank strings into null;
 * tax-address calls forward strings unchanged.
 */
package com.pelleren.sunvending.repository.app_address

import com.pelleren.api_client.entity.address.Address
import com.pelleren.sunvending.api_interface.AppAddressApi
import com.pelleren.sunvending.model.AddressForm

/**
 * Keeps no state besides the client, so each method is independent and may be called in any order.
 */
class AppAddressRepositoryImpl(private val addressApiClient: AppAddressApi) : AppAddressRepository {

    /**
     * On success the client's list is returned as is; any Throwable the client throws is caught
     * and returned as Result.failure rather than rethrown.
     */
    override suspend fun addresses(): Result<List<Address>> {
        return try {
            val result = addressApiClient.getAddressList()
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Follows the same success and failure pattern as addresses, but reads from the client's tax
     * address list.
     */
    override suspend fun taxAddresses(): Result<List<Address>> {
        return try {
            val result = addressApiClient.getTaxAddressList()
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Creates a regular address through the client's updateAddress call without passing addrKey.
     * Each text field goes through ifBlank, so empty or whitespace-only input is sent as null. For
     * example, a road of "  " becomes null, while "Main" is sent unchanged. isDefault is passed as
     * is, and addressName is always null.
     */
    override suspend fun addAddress(addressForm: AddressForm): Result<Address> {
        return try {
            // Any field added to this mapping should also be added to updateAddress below, because
            // the two argument lists are meant to match except for addrKey.
            val addressResult = addressApiClient.updateAddress(
                addressName = null,
                firstName = addressForm.firstName.ifBlank { null },
                lastName = addressForm.lastName.ifBlank { null },
                telNumber = addressForm.contactNumber.ifBlank { null },
                taxId = addressForm.taxId.ifBlank { null },
                address = addressForm.address.ifBlank { null },
                subDistrictCode = addressForm.subDistrictCode.ifBlank { null },
                subDistrict = addressForm.subDistrict.ifBlank { null },
                districtCode = addressForm.districtCode.ifBlank { null },
                district = addressForm.district.ifBlank { null },
                provinceCode = addressForm.provinceCode.ifBlank { null },
                province = addressForm.province.ifBlank { null },
                postCode = addressForm.zipCode.ifBlank { null },
                isDefault = addressForm.isDefault,
                road = addressForm.road.ifBlank { null },
                soi = addressForm.soi.ifBlank { null },
                moo = addressForm.moo.ifBlank { null },
                offNo = addressForm.number.ifBlank { null },
                buildingName = addressForm.building.ifBlank { null },
                villageName = addressForm.village.ifBlank { null }
            )
            Result.success(addressResult)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Creates a tax address by calling updateTaxAddress with addrKey set explicitly to null.
     * Unlike addAddress, strings are forwarded exactly as held in the form, blank ones included.
     * personType and title are sent as their .value.
     */
    override suspend fun addTaxAddress(addressForm: AddressForm): Result<Address> {
        return try {
            // Both companyName and branchName are filled from the form's companyName, and offNo,
            // buildingName and villageName come from the form's number, building and village
            // fields.
            val addressResult = addressApiClient.updateTaxAddress(
                personType = addressForm.personType.value,
                title = addressForm.title.value,
                addrKey = null,
                addressName = null,
                firstName = addressForm.firstName,
                lastName = addressForm.lastName,
                telNumber = addressForm.contactNumber,
                email = addressForm.email,
                taxId = addressForm.taxId,
                address = addressForm.address,
                subDistrictCode = addressForm.subDistrictCode,
                subDistrict = addressForm.subDistrict,
                districtCode = addressForm.districtCode,
                district = addressForm.district,
                provinceCode = addressForm.provinceCode,
                province = addressForm.province,
                postCode = addressForm.zipCode,
                isDefault = addressForm.isDefault,
                companyName = addressForm.companyName,
                countryCode = addressForm.countryCode,
                branchName = addressForm.companyName,
                city = addressForm.city,
                room = addressForm.room,
                road = addressForm.road,
                floor = addressForm.floor,
                soi = addressForm.soi,
                moo = addressForm.moo,
                offNo = addressForm.number,
                buildingName = addressForm.building,
                villageName = addressForm.village
            )
            Result.success(addressResult)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Maps the form the same way as addAddress, but also sends addrKey from the form's key to
     * identify which stored address to change. key is passed without the blank-to-null conversion
     * used on the other text fields.
     */
    override suspend fun updateAddress(addressForm: AddressForm): Result<Address> {
        return try {
            val addressResult = addressApiClient.updateAddress(
                addressName = null,
                firstName = addressForm.firstName.ifBlank { null },
                lastName = addressForm.lastName.ifBlank { null },
                addrKey = addressForm.key,
                telNumber = addressForm.contactNumber.ifBlank { null },
                taxId = addressForm.taxId.ifBlank { null },
                address = addressForm.address.ifBlank { null },
                subDistrictCode = addressForm.subDistrictCode.ifBlank { null },
                subDistrict = addressForm.subDistrict.ifBlank { null },
                districtCode = addressForm.districtCode.ifBlank { null },
                district = addressForm.district.ifBlank { null },
                provinceCode = addressForm.provinceCode.ifBlank { null },
                province = addressForm.province.ifBlank { null },
                postCode = addressForm.zipCode.ifBlank { null },
                isDefault = addressForm.isDefault,
                road = addressForm.road.ifBlank { null },
                soi = addressForm.soi.ifBlank { null },
                moo = addressForm.moo.ifBlank { null },
                offNo = addressForm.number.ifBlank { null },
                buildingName = addressForm.building.ifBlank { null },
                villageName = addressForm.village.ifBlank { null }
            )
            Result.success(addressResult)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Mirrors addTaxAddress, except that addrKey carries the form's key. The other fields are
     * forwarded without blank-to-null conversion, so clearing a field in the form sends an empty
     * string rather than null.
     */
    override suspend fun updateTaxAddress(addressForm: AddressForm): Result<Address> {
        return try {
            val addressResult = addressApiClient.updateTaxAddress(
                personType = addressForm.personType.value,
                title = addressForm.title.value,
                addressName = null,
                firstName = addressForm.firstName,
                lastName = addressForm.lastName,
                addrKey = addressForm.key,
                telNumber = addressForm.contactNumber,
                email = addressForm.email,
                taxId = addressForm.taxId,
                address = addressForm.address,
                subDistrictCode = addressForm.subDistrictCode,
                subDistrict = addressForm.subDistrict,
                districtCode = addressForm.districtCode,
                district = addressForm.district,
                provinceCode = addressForm.provinceCode,
                province = addressForm.province,
                postCode = addressForm.zipCode,
                isDefault = addressForm.isDefault,
                companyName = addressForm.companyName,
                countryCode = addressForm.countryCode,
                branchName = addressForm.companyName,
                city = addressForm.city,
                room = addressForm.room,
                road = addressForm.road,
                floor = addressForm.floor,
                soi = addressForm.soi,
                moo = addressForm.moo,
                offNo = addressForm.number,
                buildingName = addressForm.building,
                villageName = addressForm.village
            )
            Result.success(addressResult)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The key is passed through unchanged. The success value is the Address returned by the
     * client.
     */
    override suspend fun deleteAddress(key: String): Result<Address> {
        return try {
            val result = addressApiClient.deleteAddress(key)
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Works like deleteAddress but calls the tax address delete on the client, and failures are
     * wrapped the same way.
     */
    override suspend fun deleteTaxAddress(key: String): Result<Address> {
        return try {
            val result = addressApiClient.deleteTaxAddress(key)
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
