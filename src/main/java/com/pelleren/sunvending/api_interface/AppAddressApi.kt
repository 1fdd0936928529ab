/*
 * Declares the Retrofit suspend endpoints for the signed-in user's two address books: ordinary
 * addresses under profile/me/address(es) and tax addresses under profile/me/tax(es). Each book has
 * a list call, a detail call and a delete call that take a key query parameter, plus a
 * form-encoded POST that sends address fields and returns an Address. Every method sends the
 * header AuthRequired: required. A non-2xx response makes the suspend call throw an HttpException
 * instead of returning a value.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.api_client.entity.address.Address
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppAddressApi {
    /**
     * Returns the whole list decoded into Address objects; there are no skip or top parameters, so
     * the call cannot page.
     */
    @GET("profile/me/addresses")
    @Headers("AuthRequired: required")
    suspend fun getAddressList(): List<Address>

    /**
     * The detail call uses the singular tax path, while the list call uses the plural taxes path.
     */
    @GET("profile/me/tax")
    @Headers("AuthRequired: required")
    suspend fun getTaxAddressDetail(@Query("key") key: String): Address
    
    @GET("profile/me/address")
    @Headers("AuthRequired: required")
    suspend fun getAddressDetail(@Query("key") key: String): Address
    
    @GET("profile/me/taxes")
    @Headers("AuthRequired: required")
    suspend fun getTaxAddressList(): List<Address>
    
    /**
     * The key goes in the query string even on DELETE, and the response is still decoded as an
     * Address, so the response body has to parse as one.
     */
    @DELETE("profile/me/address")
    @Headers("AuthRequired: required")
    suspend fun deleteAddress(@Query("key") key: String): Address
    
    @DELETE("profile/me/tax")
    @Headers("AuthRequired: required")
    suspend fun deleteTaxAddress(@Query("key") key: String): Address
    
    /**
     * Every parameter defaults to null, and Retrofit leaves null fields out of the form body, so
     * only the fields a caller sets are sent. Optional fields can be dropped by omitting the
     * argument. isDefault goes out as the text true or false. The form key name carries the
     * contact name here.
     */
    @FormUrlEncoded
    @POST("profile/me/address")
    @Headers("AuthRequired: required")
    suspend fun updateAddress(
        @Field("name") name: String? = null,
        @Field("firstname") firstName: String? = null,
        @Field("lastname") lastName: String? = null,
        @Field("key") addrKey: String? = null,
        @Field("addressName") addressName: String? = null,
        @Field("contact_number") telNumber: String? = null,
        @Field("taxId") taxId: String? = null,
        @Field("address") address: String? = null,
        @Field("subdistrict_code") subDistrictCode: String? = null,
        @Field("subdistrict_name") subDistrict: String? = null,
        @Field("district_code") districtCode: String? = null,
        @Field("district_name") district: String? = null,
        @Field("province_code") provinceCode: String? = null,
        @Field("province_name") province: String? = null,
        @Field("zipcode") postCode: String? = null,
        @Field("isDefault") isDefault: Boolean? = null,
        @Field("village") villageName: String? = null,
        @Field("building") buildingName: String? = null,
        @Field("number") offNo: String? = null,
        @Field("moo") moo: String? = null,
        @Field("soi") soi: String? = null,
        @Field("floor") floor: String? = null,
        @Field("road") road: String? = null,
        @Field("room") room: String? = null,
    ): Address
    
    /**
     * Several wire keys are lower-case here (taxid, addressname, isdefault), unlike taxId,
     * addressName and isDefault in updateAddress. Arguments cannot be moved between the two
     * signatures without checking the key names. The form key name carries branchName in this
     * method. As in updateAddress, null arguments are left out of the body.
     */
    @FormUrlEncoded
    @POST("profile/me/tax")
    @Headers("AuthRequired: required")
    suspend fun updateTaxAddress(
        @Field("key") addrKey: String? = null,
        @Field("name") branchName: String? = null,
        @Field("firstname") firstName: String? = null,
        @Field("lastname") lastName: String? = null,
        @Field("addressname") addressName: String? = null,
        @Field("contact_number") telNumber: String? = null,
        @Field("email") email: String? = null,
        @Field("companyname") companyName: String? = null,
        @Field("taxid") taxId: String? = null,
        @Field("address") address: String? = null,
        @Field("zipcode") postCode: String? = null,
        @Field("subdistrict_code") subDistrictCode: String? = null,
        @Field("subdistrict_name") subDistrict: String? = null,
        @Field("district_code") districtCode: String? = null,
        @Field("district_name") district: String? = null,
        @Field("province_code") provinceCode: String? = null,
        @Field("province_name") province: String? = null,
        @Field("country_code") countryCode: String? = null,
        @Field("country_name") countryName: String? = null,
        @Field("village") villageName: String? = null,
        @Field("building") buildingName: String? = null,
        @Field("number") offNo: String? = null,
        @Field("moo") moo: String? = null,
        @Field("soi") soi: String? = null,
        @Field("floor") floor: String? = null,
        @Field("road") road: String? = null,
        @Field("room") room: String? = null,
        @Field("city") city: String? = null,
        @Field("title") title: String? = null,
        @Field("persontype") personType: String? = null,
        @Field("isdefault") isDefault: Boolean? = null,
    ): Address


}
