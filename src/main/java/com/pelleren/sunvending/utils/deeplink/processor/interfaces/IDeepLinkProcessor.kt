/*
 * Decides what a deep link Uri opens, given an activity that may be null.
 */
package com.pelleren.sunvending.utils.deeplink.processor.interfaces

import android.app.Activity
import android.net.Uri

interface IDeepLinkProcessor {
    fun process(activity: Activity?, uri: Uri)
}
