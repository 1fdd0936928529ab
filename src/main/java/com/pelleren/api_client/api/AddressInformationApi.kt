/*
 * Fetches province, district and subdistrict reference lists, and none of these calls sends an
 * AuthRequired header. A district lookup needs a province code, and a subdistrict lookup needs
 * both codes, so callers resolve them in that order.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.address_information.District
import com.pelleren.api_client.entity.address_information.Province
import com.pelleren.api_client.entity.address_information.SubDistrict
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressInformationApi {
    @GET("main/province")
    suspend fun provinces(): List<Province>

    @GET("main/district")
    suspend fun districts(
        @Query("province_code") provinceCode: String
    ): List<District>

    @GET("main/subdistrict")
    suspend fun subDistrict(
        @Query("province_code") provinceCode: String,
        @Query("district_code") districtCode: String
    ): List<SubDistrict>
}
