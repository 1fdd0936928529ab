/*
 * Contract for reading app-version info, with a flag to bypass caching.
 */
package com.pelleren.sunvending.repository.version

import com.pelleren.sunvending.model.AppVersionModel

interface AppVersionRepository {

    suspend fun getAppVersion(refresh: Boolean): AppVersionModel?
}
