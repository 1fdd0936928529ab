/*
 * Declares check-in calls that report their outcome as a Result instead of throwing.
 */
package com.pelleren.sunvending.repository.check_in

import com.pelleren.sunvending.model.CheckInResponse
import com.pelleren.sunvending.model.CheckInStatusResponse

interface CheckInModuleRepository {
    suspend fun checkIn(): Result<CheckInResponse>
    suspend fun checkInStatus(): Result<CheckInStatusResponse>
}
