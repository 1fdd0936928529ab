/*
 * Contract for device and app details; versionName and carrierName may be null, and locale is
 * writable.
 */
package com.pelleren.base

interface IDeviceInfoProvider {

    fun os(): String
    fun platform(): String
    fun uuid(): String
    fun macAddress(): String
    fun versionName(): String?
    fun carrierName(): String?
    fun clientVersion(): String
    var locale: Int
}
