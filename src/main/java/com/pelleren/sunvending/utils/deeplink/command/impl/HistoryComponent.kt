/*
 * Routes links with page=history to MainActivity when the auth token passes notEmptyOrNull, and to
 * SplashActivity otherwise. The intent is marked as coming from a deep link, with action
 * "history". The URI's other parameters are ignored.
 */
package com.pelleren.sunvending.utils.deeplink.command.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.splash.SplashActivity
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyDeeplinkAction
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyFromDeeplink
import com.pelleren.sunvending.utils.deeplink.command.interfaces.IDeepLinkCommand
import com.pelleren.utils.utils.clearActivity
import com.pelleren.utils.utils.notEmptyOrNull

class HistoryComponent (
    private val context : Context,
    val authProvider : AuthProvider
) : IDeepLinkCommand {

    override fun validate(uri: Uri): Boolean {
        // This is an exact, case-sensitive comparison; a missing page parameter gives null and
        // does not match.
        return uri.getQueryParameter("page") == "history"
    }

    override fun execute(activity: Activity?, uri: Uri) {
        val intent = if (authProvider.getAuthToken().notEmptyOrNull()) {
            Intent(context, MainActivity::class.java).clearActivity()
        } else {
            Intent(context, SplashActivity::class.java).clearActivity()
        }

        intent.also {
            it.putExtra(KeyFromDeeplink, true)
            it.putExtra(KeyDeeplinkAction, "history")
        }
        // If activity is null, nothing starts, even though the intent was built from the stored
        // context.
        activity?.startActivity(intent)
    }

}
