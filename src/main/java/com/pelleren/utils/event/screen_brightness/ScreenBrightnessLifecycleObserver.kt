/*
 * Once added as an observer of a lifecycle, this sets the activity's window to full brightness
 * while resumed and puts back the brightness it read at construction when paused. On destroy it
 * drops the activity, and after that lightUp and lightDown do nothing.
 */
package com.pelleren.utils.event.screen_brightness

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelleren.utils.utils.adjustScreenBrightness

class ScreenBrightnessLifecycleObserver : DefaultLifecycleObserver {
    private var defaultScreenBrightness: Float = 0F
    private var activity: Activity? = null

    constructor(activity: Activity) : super() {
        this.activity = activity
        // The brightness is read only here, so the observer must be built before anything else
        // changes the window brightness, or the changed value is what pauses restore.
        this.defaultScreenBrightness = activity.window.attributes.screenBrightness
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        lightUp()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        lightDown()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    fun lightUp() {
        activity?.adjustScreenBrightness(1f)
    }

    fun lightDown() {
        activity?.adjustScreenBrightness(defaultScreenBrightness)
    }

    fun destroy() {
        activity = null
    }
}
