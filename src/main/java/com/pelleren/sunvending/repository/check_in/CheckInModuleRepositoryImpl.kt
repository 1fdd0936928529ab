/*
 * Adapts CheckInModuleApi to the repository contract: each response becomes Result.success, and
 * anything thrown becomes Result.failure. The injected API is the only state, so the two methods
 * are independent and can run in any order.
 */
package com.pelleren.sunvending.repository.check_in

import com.pelleren.sunvending.api_interface.CheckInModuleApi
import com.pelleren.sunvending.model.CheckInResponse
import com.pelleren.sunvending.model.CheckInStatusResponse

class CheckInModuleRepositoryImpl(private val checkInModuleApi: CheckInModuleApi) :
    CheckInModuleRepository {
    override suspend fun checkIn(): Result<CheckInResponse> {
        return try {
            val response = checkInModuleApi.checkin()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun checkInStatus(): Result<CheckInStatusResponse> {
        return try {
            val response = checkInModuleApi.checkInStatus()

            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    }

}
