/*
 * Activity extensions for the window and system UI: status bar flags and color, full screen,
 * orientation, rotation, screenshots and the soft keyboard. Each works on the receiver's window,
 * decor view, resources or window manager and keeps no state between calls.
 */
package com.pelleren.utils.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes

fun Activity.drawBehindStatusBar() {
    // This assigns rather than combines, so any flag set earlier, including the light status bar
    // flag, is cleared.
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun Activity.setLightStatusBar() {
    window.decorView.let {
        // ORs in only the light status bar flag and keeps the other flags.
        it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.setDarkStatusBar() {
    window.decorView.let {
        // ANDs with the inverse to clear just the light status bar flag and leave the others.
        it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

fun Activity.takeScreenshot(isDeleteStatusBar: Boolean): Bitmap {
    val view: View = window.decorView.apply {
        // The drawing cache must be enabled and built before drawingCache returns the rendered
        // decor view.
        isDrawingCacheEnabled = true
        buildDrawingCache()
    }
    val bitmap = view.drawingCache

    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return if (isDeleteStatusBar) {
        // The status bar height comes from the platform dimen resource. With a 1080x1920 display
        // and a 63 px bar, the crop starts at y=63 and is 1857 px high.
        val statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight)
    } else {
        Bitmap.createBitmap(bitmap, 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }.also {
        view.destroyDrawingCache()
    }
}

/**
 * Takes a color resource id, not an ARGB value.
 */
fun Activity.setStatusBarColor(@ColorRes color: Int) {
    window.statusBarColor = color(color)
}

fun Activity.setFullScreen() {
    // requestWindowFeature has to be called before the content view is set, or the platform
    // throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun Activity.setLandscape() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}

fun Activity.setPortrait() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

fun Activity.isLandscape(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Activity.isPortrait(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * Maps the display rotation constant to degrees.
 */
fun Activity.screenRotation(): Int {
    val display = windowManager.defaultDisplay
    // An unexpected rotation value falls back to 0.
    return when (display.rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
}

fun Activity.hideKeyboard() {
    // With no focused view the decor view's token is used, and if the input method service is
    // missing the call is skipped.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}
