/*
 * Declares Retrofit suspend calls for a signed-in profile's delivery addresses and tax addresses.
 * Each group has a list call, a detail call, a delete call and a form-encoded update call.
 * Retrofit generates the implementation, builds each request from the annotations and converts the
 * response body into Address objects. A non-success status makes the call throw instead of
 * returning. Detail and delete find an entry by the key query parameter, and the update calls send
 * key as an ordinary form field.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.address.Address
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call here carries the literal header AuthRequired with the value required. These
 * declarations attach no token themselves.
 */
interface AddressApi {
    @GET("profile/me/addresses")
    @Headers("AuthRequired: required")
    suspend fun getAddressList(): List<Address>

    /**
     * Shares its path with deleteAddress and updateAddress, so only the HTTP method tells the
     * three requests apart.
     */
    @GET("profile/me/address")
    @Headers("AuthRequired: required")
    suspend fun getAddressDetail(
        @Query("key") key: String
    ): Address

    @DELETE("profile/me/address")
    @Headers("AuthRequired: required")
    suspend fun deleteAddress(
        @Query("key") key: String
    ): Address

    /**
     * Retrofit drops any field whose value is null, so the body holds only the arguments the
     * caller passes. A call with no arguments sends an empty form, and isDefault goes out as the
     * text true or false.
     */
    @FormUrlEncoded
    @Headers("AuthRequired: required")
    @POST("profile/me/address")
    suspend fun updateAddress(
        @Field("name") name: String? = null,
        @Field("firstname") firstName: String? = null,
        @Field("lastname") lastName: String? = null,
        @Field("key") key: String? = null,
        @Field("addressName") addressName: String? = null,
        @Field("contact_number") contactNumber: String? = null,
        @Field("taxId") taxId: String? = null,
        @Field("address") address: String? = null,
        @Field("subdistrict_code") subDistrictCode: String? = null,
        @Field("subdistrict_name") subDistrictName: String? = null,
        @Field("district_code") districtCode: String? = null,
        @Field("district_name") districtName: String? = null,
        @Field("province_code") provinceCode: String? = null,
        @Field("province_name") provinceName: String? = null,
        @Field("zipcode") zipcode: String? = null,
        @Field("isDefault") isDefault: Boolean? = null
    ): Address

    /**
     * Tax addresses mirror the delivery calls on the profile/me/taxes and profile/me/tax paths and
     * decode into the same Address type.
     */
    @GET("profile/me/taxes")
    @Headers("AuthRequired: required")
    suspend fun getTaxAddressList(): List<Address>

    @GET("profile/me/tax")
    @Headers("AuthRequired: required")
    suspend fun getTaxAddressDetail(
        @Query("key") key: String
    ): Address

    @DELETE("profile/me/tax")
    @Headers("AuthRequired: required")
    suspend fun deleteTaxAddress(
        @Query("key") key: String
    ): Address

    /**
     * The keys here are lowercase, such as addressname, taxid and isdefault, while updateAddress
     * uses addressName, taxId and isDefault. Arguments can't be moved between the two methods
     * without changing the keys the server receives. As in updateAddress, null arguments are left
     * out of the body.
     */
    @FormUrlEncoded
    @Headers("AuthRequired: required")
    @POST("profile/me/tax")
    suspend fun updateTaxAddress(
        @Field("key") key: String? = null,
        @Field("name") name: String? = null,
        @Field("firstname") firstName: String? = null,
        @Field("lastname") lastName: String? = null,
        @Field("addressname") addressName: String? = null,
        @Field("contact_number") contactNumber: String? = null,
        @Field("email") email: String? = null,
        @Field("companyname") companyName: String? = null,
        @Field("taxid") taxId: String? = null,
        @Field("address") address: String? = null,
        @Field("zipcode") zipcode: String? = null,
        @Field("subdistrict_code") subDistrictCode: String? = null,
        @Field("subdistrict_name") subDistrictName: String? = null,
        @Field("district_code") districtCode: String? = null,
        @Field("district_name") districtName: String? = null,
        @Field("province_code") provinceCode: String? = null,
        @Field("province_name") provinceName: String? = null,
        @Field("country_code") countryCode: String? = null,
        @Field("country_name") countryName: String? = null,
        @Field("village") village: String? = null,
        @Field("building") building: String? = null,
        @Field("number") number: String? = null,
        @Field("moo") moo: String? = null,
        @Field("soi") soi: String? = null,
        @Field("floor") floor: String? = null,
        @Field("road") road: String? = null,
        @Field("room") room: String? = null,
        @Field("city") city: String? = null,
        @Field("title") title: String? = null,
        @Field("persontype") personType: String? = null,
        @Field("isdefault") isDefault: Boolean? = null
    ): Address
}
