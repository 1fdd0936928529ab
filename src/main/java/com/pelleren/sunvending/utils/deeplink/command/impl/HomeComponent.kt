/*
 * Routes links with page=home to MainActivity when the auth token passes notEmptyOrNull, and to
 * SplashActivity otherwise. The intent carries the deep-link flag and the action "home"; no other
 * URI parameters are read.
 */
package com.pelleren.sunvending.utils.deeplink.command.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.splash.SplashActivity
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant
import com.pelleren.sunvending.utils.deeplink.command.interfaces.IDeepLinkCommand
import com.pelleren.utils.utils.clearActivity
import com.pelleren.utils.utils.notEmptyOrNull

class HomeComponent (
    private val context: Context,
    val authProvider : AuthProvider
) : IDeepLinkCommand {

    override fun validate(uri: Uri): Boolean {
        // This is an exact, case-sensitive match; a link with no page parameter gives null and
        // fails.
        return uri.getQueryParameter("page") == "home"
    }

    override fun execute(activity: Activity?, uri: Uri) {
        val intent = if (authProvider.getAuthToken().notEmptyOrNull()) {
            Intent(context, MainActivity::class.java).clearActivity()
        } else {
            Intent(context, SplashActivity::class.java).clearActivity()
        }

        intent.also {
            it.putExtra(DeeplinkConstant.KeyFromDeeplink, true)
            it.putExtra(DeeplinkConstant.KeyDeeplinkAction, "home")
        }
        // If activity is null, the built intent is dropped.
        activity?.startActivity(intent)    }

}
