/*
 * Takes a deep link Uri together with an activity that may be null.
 */
package com.pelleren.sunvending.utils.deeplink.launcher.interfaces

import android.app.Activity
import android.net.Uri

interface IDeepLinkLauncher {
    fun launch(activity: Activity?, uri: Uri)
}
