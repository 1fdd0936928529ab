package com.pelleren.utils.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.net.NetworkInterface
import java.util.UUID

/**
 * Null when the package manager does not know this app.
 */
fun Context.getAppVersionName(): String? = try {
    packageManager.getPackageInfo(packageName, 0).versionName
} catch (e: Exception) {
    null
}

/**
 * The name of the current network operator; empty without a SIM, null without telephony.
 */
fun Context.getCarrierName(): String? =
    (getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

fun getDeviceOS(): String = Build.VERSION.RELEASE

/**
 * Since Android 6 apps cannot read the real address; the system then answers 02:00:00:00:00:00,
 * which is also the fallback here.
 */
fun Context.getMacAddress(): String {
    try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", true) }
            ?.hardwareAddress
            ?.takeIf { it.isNotEmpty() }
            ?.let { bytes -> return bytes.joinToString(":") { "%02X".format(it) } }
    } catch (e: Exception) {
        // falls through to the placeholder
    }
    return "02:00:00:00:00:00"
}

/**
 * A random id made on the first call and kept in the app's preferences, so it stays the same for
 * this install.
 */
fun Context.getUUID(): String {
    val prefs = getSharedPreferences("device_info", Context.MODE_PRIVATE)
    return prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
        prefs.edit().putString("uuid", it).apply()
    }
}
