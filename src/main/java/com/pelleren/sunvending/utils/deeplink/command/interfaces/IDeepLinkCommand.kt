package com.pelleren.sunvending.utils.deeplink.command.interfaces

import android.app.Activity
import android.net.Uri

/**
 * One deep-link target. validate tells whether the Uri is meant for it; execute opens it.
 */
interface IDeepLinkCommand {
    fun validate(uri: Uri): Boolean
    fun execute(activity: Activity?, uri: Uri)
}
