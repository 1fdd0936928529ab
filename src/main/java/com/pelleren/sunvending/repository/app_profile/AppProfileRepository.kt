/*
 * Contract for fetching the points profile, reporting failure through Result.
 */
package com.pelleren.sunvending.repository.app_profile

import com.pelleren.sunvending.model.PointsProfileModel

interface AppProfileRepository {
    suspend fun getPointsProfile(): Result<PointsProfileModel>
}
