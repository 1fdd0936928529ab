/*
 * Reads display metrics, screen size class and lock state from a Context, and sets the brightness
 * of an Activity's window.
 */
package com.pelleren.utils.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration

fun Context.screenWidth(): Int {
    return resources.displayMetrics.widthPixels
}
fun Context.screenHeight(): Int {
    return resources.displayMetrics.heightPixels
}
fun Context.screenDensity(): Float {
    return resources.displayMetrics.density
}
fun Context.screenDensityDpi(): Int {
    return resources.displayMetrics.densityDpi
}
fun Context?.isScreenLock(): Boolean {
    return if (this != null) {
        val myKM = this.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // True while the keyguard is showing.
        myKM.inKeyguardRestrictedInputMode()
    } else {
        false
    }
}
fun Context?.isTablet(): Boolean {
    // Masking keeps only the size bits of screenLayout, so large and xlarge screens count as
    // tablets; a null context is never a tablet.
    return this != null && this.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
fun Activity.adjustScreenBrightness(brightness: Float) {
    val lp = window.attributes
    // The range is 0 to 1, and a negative value means the system preference is used. It affects
    // only this window.
    lp.screenBrightness = brightness
    // The attributes are assigned back because the change applies only once the window receives
    // them again.
    window.attributes = lp
}
