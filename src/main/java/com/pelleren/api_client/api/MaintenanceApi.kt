/*
 * Fetches maintenance status either from a URL the caller passes, which replaces the base URL when
 * absolute, or from a per-app JSON path. Neither call sets an AuthRequired header.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.maintenance.Maintenance
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface MaintenanceApi {
    @GET
    suspend fun maintenance(@Url url: String): Maintenance

    @GET("config/maintenance/{app_id}.json")
    suspend fun maintenanceWithAppId(@Path("app_id") appId: String): Maintenance
}
