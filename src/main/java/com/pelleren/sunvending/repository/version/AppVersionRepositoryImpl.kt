/*
 * Fetches version info for the device's client version, parses the JSON body with Gson, keeps it
 * in memory, and switches the shared blob base URL to match the server's CDN flag.
 */
package com.pelleren.sunvending.repository.version

import com.pelleren.api_client.ApiClient
import com.pelleren.base.IDeviceInfoProvider
import com.pelleren.sunvending.model.AppVersionModel
import com.pelleren.sunvending.utils.blob_url.IDynamicBlobUrlProvider
import com.google.gson.Gson

class AppVersionRepositoryImpl(
    private val apiClient: ApiClient,
    private val deviceInfoProvider: IDeviceInfoProvider,
    private val dynamicBlobUrlProvider: IDynamicBlobUrlProvider
) : AppVersionRepository {

    /**
     * Assigned only when the version call, the body read and the parse all finish without
     * throwing.
     */
    private var cache: AppVersionModel? = null

    override suspend fun getAppVersion(refresh: Boolean): AppVersionModel? {
        if (!refresh && cache != null) return cache

        // Any exception yields null but leaves the earlier cache untouched, so a later non-refresh
        // call still returns it.
        return runCatching {
            val response = apiClient.authApi.checkVersion(deviceInfoProvider.clientVersion())
            cache = Gson().fromJson(response.string(), AppVersionModel::class.java)
            // Point blob URLs at the CDN only when the server enables it
            if (cache?.useCdn == true) {
                dynamicBlobUrlProvider.blobUrl = "https://cdn.vendor.example/th/"
            } else {
                dynamicBlobUrlProvider.blobUrl = "https://blobstore.vendor.example/"
            }
            cache
        }.getOrNull()
    }
}
