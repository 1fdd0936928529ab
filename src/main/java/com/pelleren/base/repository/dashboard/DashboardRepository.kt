package com.pelleren.base.repository.dashboard

import com.pelleren.api_client.entity.dashboard.Dashboard

interface DashboardRepository {
    /**
     * refresh forces a fetch; otherwise a cached list may be returned.
     */
    suspend fun mainDashboard(appName: String, refresh: Boolean): List<Dashboard>
    suspend fun subDashboard(dashboardName: String, refresh: Boolean): List<Dashboard>
}
