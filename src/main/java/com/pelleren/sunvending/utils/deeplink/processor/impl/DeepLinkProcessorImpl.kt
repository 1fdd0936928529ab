package com.pelleren.sunvending.utils.deeplink.processor.impl

import android.app.Activity
import android.net.Uri
import com.pelleren.sunvending.utils.deeplink.command.interfaces.IDeepLinkCommand
import com.pelleren.sunvending.utils.deeplink.processor.interfaces.IDeepLinkProcessor

/**
 * Runs the first command, in the set's order, whose validate accepts the Uri. A Uri no command
 * accepts does nothing.
 */
class DeepLinkProcessorImpl(private val commands: Set<IDeepLinkCommand>) : IDeepLinkProcessor {

    override fun process(activity: Activity?, uri: Uri) {
        commands.firstOrNull { it.validate(uri) }?.execute(activity, uri)
    }
}
