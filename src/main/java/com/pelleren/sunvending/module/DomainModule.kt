/*
 * Koin module that builds a new CheckVersion from the registered DeviceRepository on every
 * injection.
 */
package com.pelleren.sunvending.module

import com.pelleren.base.domain.CheckVersion
import com.pelleren.base.repository.device.DeviceRepository
import org.koin.dsl.module

val domainModule = module {
    factory { CheckVersion(get<DeviceRepository>()) }
}
