/*
 * Supplies device, app and carrier details to callers by delegating to Context helper extensions;
 * the class is open so subclasses can override individual values.
 */
package com.pelleren.base

import android.content.Context
import com.pelleren.utils.utils.getAppVersionName
import com.pelleren.utils.utils.getCarrierName
import com.pelleren.utils.utils.getDeviceOS
import com.pelleren.utils.utils.getMacAddress
import com.pelleren.utils.utils.getUUID

open class DeviceInfoProvider(private val context: Context, private val appPrefix: String) : IDeviceInfoProvider {
    override var locale = 1054

    override fun os() = "android ${getDeviceOS()}"
    override fun platform() = "Android"
    override fun uuid() = context.getUUID()
    override fun macAddress() = context.getMacAddress()
    override fun versionName() = context.getAppVersionName()
    override fun carrierName() = context.getCarrierName()
    /**
     * Prefix and version are joined directly, so prefix "app-" with "2.3.1" gives "app-2.3.1"; a
     * null versionName becomes the text "null".
     */
    override fun clientVersion() = "$appPrefix${versionName()}"
}
