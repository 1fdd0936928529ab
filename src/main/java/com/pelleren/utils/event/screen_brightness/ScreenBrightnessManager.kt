/*
 * Does the same brightness switching as the lifecycle observer, but only when called: lightUp sets
 * full brightness, lightDown restores the value read at construction, and adjust sets any given
 * level.
 */
package com.pelleren.utils.event.screen_brightness

import android.app.Activity
import com.pelleren.utils.utils.adjustScreenBrightness

class ScreenBrightnessManager : Any {
    private var defaultScreenBrightness: Float = 0F
    private var activity: Activity? = null

    constructor(activity: Activity) : super() {
        this.activity = activity
        this.defaultScreenBrightness = activity.window.attributes.screenBrightness
    }

    fun lightUp() {
        activity?.adjustScreenBrightness(1f)
    }

    fun lightDown() {
        activity?.adjustScreenBrightness(defaultScreenBrightness)
    }

    fun adjust(value: Float) {
        activity?.adjustScreenBrightness(value)
    }
}
