package com.pelleren.sunvending.utils.deeplink.launcher.impl

import android.app.Activity
import android.net.Uri
import com.pelleren.sunvending.utils.deeplink.launcher.interfaces.IDeepLinkLauncher
import com.pelleren.sunvending.utils.deeplink.processor.interfaces.IDeepLinkProcessor

/**
 * Hands the deep link's Uri, with the activity that received it, to the processor.
 */
class DeepLinkLauncherImpl(private val processor: IDeepLinkProcessor) : IDeepLinkLauncher {

    override fun launch(activity: Activity?, uri: Uri) {
        processor.process(activity, uri)
    }
}
