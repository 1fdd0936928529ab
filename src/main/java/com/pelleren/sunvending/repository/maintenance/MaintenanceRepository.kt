/*
 * Contract for loading Maintenance data as a Result, either from a given URL or by app id.
 */
package com.pelleren.sunvending.repository.maintenance

import com.pelleren.api_client.entity.maintenance.Maintenance

interface MaintenanceRepository {
    suspend fun maintenance(url: String): Result<Maintenance>
    suspend fun maintenanceWithAppId(appId: String): Result<Maintenance>
    suspend fun maintenanceDynamicUrlWithAppId(appId: String): Result<Maintenance>
}
