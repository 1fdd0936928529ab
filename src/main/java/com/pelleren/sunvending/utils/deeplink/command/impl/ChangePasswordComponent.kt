/*
 * Handles links whose host is forgotpass. If the path contains "active", it sends the email and
 * refcode query values to SplashActivity, with the deep-link flag and the "forgotpass" action set.
 * Unlike the page-based commands, it never checks the auth token.
 */
package com.pelleren.sunvending.utils.deeplink.command.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelleren.sunvending.ui.splash.SplashActivity
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyDeeplinkAction
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyFromDeeplink
import com.pelleren.sunvending.utils.deeplink.command.interfaces.IDeepLinkCommand
import com.pelleren.utils.utils.clearActivity
import com.pelleren.utils.utils.value

class ChangePasswordComponent (var context : Context) : IDeepLinkCommand {

    override fun validate(uri: Uri): Boolean {

        // Matches on the URI host, while the other commands match on the page query parameter.
        return uri.host == "forgotpass"
    }

    override fun execute(activity: Activity?, uri: Uri) {
        // The link qualifies if either the last segment or the whole path contains "active";
        // otherwise execute starts nothing.
        if (uri.lastPathSegment.value().contains("active") || uri.path.value().contains("active")) {

            val email = uri.getQueryParameter("email")
            val refcode = uri.getQueryParameter("refcode")


            val intent = Intent(context, SplashActivity::class.java).clearActivity()
            intent.also {
                it.putExtra(KeyFromDeeplink, true)
                it.putExtra(KeyDeeplinkAction, "forgotpass")
                // A missing email or refcode is put as a null extra, not skipped.
                it.putExtra("email", email)
                it.putExtra("refcode", refcode)
            }
            // If activity is null, the intent is built but nothing is started.
            activity?.startActivity(intent)
        }

    }
}
