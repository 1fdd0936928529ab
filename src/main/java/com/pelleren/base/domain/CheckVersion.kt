/*
 * Maps the device repository's version check to a CheckVersionResult. The response body is parsed
 * with Gson into Version, and a failed call or a null parse yields NOT_ALLOWED.
 */
package com.pelleren.base.domain

import com.pelleren.api_client.entity.device_auth.Version
import com.pelleren.base.model.CheckVersionResult
import com.pelleren.base.repository.device.DeviceRepository
import com.google.gson.Gson

class CheckVersion(
    private val deviceRepository: DeviceRepository
) {
    suspend fun execute(
    ): CheckVersionResult {
        return deviceRepository.checkVersion().getOrNull().let {
            Gson().fromJson(it?.string(), Version::class.java)
        }.let {
            // The cases are checked in order, so allowUse false beats hasNewVersion true, and a
            // null flag falls through to PASS.
            when {
                it == null -> {
                    CheckVersionResult.NOT_ALLOWED
                }
                it.allowUse == false -> {
                    CheckVersionResult.NOT_ALLOWED
                }
                it.hasNewVersion == true -> {
                    CheckVersionResult.HAS_NEW
                }
                else -> {
                    CheckVersionResult.PASS
                }
            }
        }
    }
}
