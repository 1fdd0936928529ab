package com.pelleren.sunvending.repository.app_profile

import com.pelleren.sunvending.api_interface.AppProfileApi
import com.pelleren.sunvending.model.PointsProfileModel

/**
 * Implementation of [AppProfileRepository].
 *
 * Wraps the call to [AppProfileApi] in a [Result], so failures are returned
 * instead of thrown.
 */
class AppProfileRepositoryImpl(
    private val appProfileApi: AppProfileApi
) : AppProfileRepository {

    /**
     * Any Throwable from the API call becomes Result.failure, so callers must check the result.
     */
    override suspend fun getPointsProfile(): Result<PointsProfileModel> = runCatching {
        appProfileApi.getPointsProfile()
    }
}
