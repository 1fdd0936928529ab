/*
 * Declares the reads for the main dashboard and for named sub-dashboards. Here locale is a
 * non-null Int and is always sent, and dashboardName is URL-encoded into the path.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.dashboard.Dashboard
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {
    @GET("main/dashboard")
    @Headers("AuthRequired: optional")
    suspend fun mainDashboard(
        @Query("app_name") appName: String,
        @Query("locale") locale: Int
    ): List<Dashboard>

    @GET("dashboard/{dashboardName}")
    @Headers("AuthRequired: optional")
    suspend fun subDashboard(
        @Path("dashboardName") dashboardName: String,
        @Query("locale") locale: Int
    ): List<Dashboard>
}
