/*
 * Opens a campaign detail from a link that carries page=campaigndetail or any id parameter. It
 * sends the link to MainActivity when the auth token passes notEmptyOrNull, and to SplashActivity
 * otherwise. The action is always "campaigndetail", and the id extra is added only when it is
 * non-empty.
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
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyId
import com.pelleren.sunvending.utils.deeplink.command.interfaces.IDeepLinkCommand
import com.pelleren.utils.utils.clearActivity
import com.pelleren.utils.utils.notEmptyOrNull

class DetailComponent (
    private val context: Context,
    val authProvider : AuthProvider
) : IDeepLinkCommand {

    override fun validate(uri: Uri): Boolean {
        // Any link with an id parameter matches, whatever its page, so a link such as
        // ?page=reward&id=5 satisfies both this check and RewardComponent's.
        return (uri.getQueryParameter("page") != null && uri.getQueryParameter("page").equals("campaigndetail"))
                ||
                (uri.getQueryParameter("id") != null)
    }

    override fun execute(activity: Activity?, uri: Uri) {
        // A link matched only by page=campaigndetail has no id; the empty default makes the length
        // check below skip the extra.
        val id = uri.getQueryParameter("id") ?: ""

        val intent = if (authProvider.getAuthToken().notEmptyOrNull()) {
            Intent(context, MainActivity::class.java).clearActivity()
        } else {
            Intent(context, SplashActivity::class.java).clearActivity()
        }

        intent.putExtra(KeyFromDeeplink, true)
        intent.putExtra(KeyDeeplinkAction, "campaigndetail")

        if (id.length >0) {
            intent.putExtra(KeyId, id)
        }

        activity?.startActivity(intent)
    }

}
