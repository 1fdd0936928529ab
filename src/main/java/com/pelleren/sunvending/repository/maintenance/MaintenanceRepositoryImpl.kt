/*
 * Delegates maintenance lookups to MaintenanceApi and turns any thrown Throwable into
 * Result.failure. The dynamic variant builds a URL from the provider's blob base plus a config
 * path for the app id. It then reuses the same URL-based maintenance call.
 */
package com.pelleren.sunvending.repository.maintenance

import com.pelleren.api_client.api.MaintenanceApi
import com.pelleren.api_client.entity.maintenance.Maintenance
import com.pelleren.sunvending.utils.blob_url.IDynamicBlobUrlProvider

class MaintenanceRepositoryImpl(
    private val maintenanceApi: MaintenanceApi,
    private val dynamicBlobUrlProvider: IDynamicBlobUrlProvider
) :
    MaintenanceRepository {

    override suspend fun maintenance(url: String): Result<Maintenance> {
        return try {
            Result.success(maintenanceApi.maintenance(url = url))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun maintenanceWithAppId(appId: String): Result<Maintenance> {
        return try {
            Result.success(maintenanceApi.maintenanceWithAppId(appId = appId))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun maintenanceDynamicUrlWithAppId(appId: String): Result<Maintenance> {
        // Read on every call, so each request uses the value the provider holds at that moment.
        val blobUrl = dynamicBlobUrlProvider.blobUrl
        val configPath = "config/maintenance/$appId.json"
        return try {
            // The URL is plain concatenation with no separator added: for appId "abc",
            // config/maintenance/abc.json is appended directly to blobUrl.
            Result.success(maintenanceApi.maintenance(url = blobUrl + configPath))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
