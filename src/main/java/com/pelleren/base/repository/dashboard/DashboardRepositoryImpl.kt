/*
 * Keeps one cached list per dashboard kind, tagged with the name it was fetched for, and calls the
 * API client only on refresh, an empty cache or a different name. A failed fetch falls back to the
 * cache only when its name matches the request, otherwise it yields an empty list.
 */
package com.pelleren.base.repository.dashboard

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.dashboard.Dashboard

class DashboardRepositoryImpl(
    private val apiClient: ApiClient
) : DashboardRepository {
    /**
     * Each cache is valid only for the name stored beside it, and both are written together after
     * a fetch.
     */
    private var mainDashboardCache: List<Dashboard>? = null
    private var mainDashboardCacheName: String? = null
    private var subDashboardCache: List<Dashboard>? = null
    private var subDashboardCacheName: String? = null
    override suspend fun mainDashboard(appName: String, refresh: Boolean): List<Dashboard> = if(refresh || mainDashboardCache == null || mainDashboardCacheName != appName) {
        try {
            // A null response clears the cache but still records the name.
            apiClient.dashboardApi.mainDashboard(appName, 1054).also {
                mainDashboardCache = it
                mainDashboardCacheName = appName
            } ?: emptyList()
        } catch (e: Exception) { (if (mainDashboardCacheName == appName) mainDashboardCache else null) ?: emptyList() }
    } else { mainDashboardCache ?: emptyList() }

    override suspend fun subDashboard(
        dashboardName: String,
        refresh: Boolean
    ): List<Dashboard> = if (refresh || subDashboardCache == null || subDashboardCacheName != dashboardName) {
        try {
            apiClient.dashboardApi.subDashboard(dashboardName, 1054).also {
                subDashboardCache = it
                subDashboardCacheName = dashboardName
            } ?: emptyList()
        } catch (e: Exception) { (if (subDashboardCacheName == dashboardName) subDashboardCache else null) ?: emptyList() }
    } else { subDashboardCache ?: emptyList() }
}
