/*
 * Declares the device calls the app makes to the backend, each suspending and returning its
 * outcome wrapped in a Result.
 */
package com.pelleren.base.repository.device

import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.device_auth.ResumeResponse
import okhttp3.ResponseBody

interface DeviceRepository {

    suspend fun resume(): Result<ResumeResponse>

    suspend fun checkVersion(): Result<ResponseBody>

    suspend fun updateDevice(): Result<NoContentResponse>

}
