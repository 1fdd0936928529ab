/*
 * Routes links with page=reward to MainActivity when the auth token passes notEmptyOrNull, and to
 * SplashActivity otherwise. It sets the deep-link flag and the action "reward". It also forwards
 * the category and subcategory query values, each only when it is present and non-empty.
 */
package com.pelleren.sunvending.utils.deeplink.command.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.sunvending.ui.splash.SplashActivity
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyCatId
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyDeeplinkAction
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeyFromDeeplink
import com.pelleren.sunvending.utils.deeplink.DeeplinkConstant.Companion.KeySubCatId
import com.pelleren.sunvending.utils.deeplink.command.interfaces.IDeepLinkCommand
import com.pelleren.utils.utils.clearActivity
import com.pelleren.utils.utils.notEmptyOrNull

class RewardComponent(
    private val context : Context,
    val authProvider : AuthProvider
) : IDeepLinkCommand {

    override fun validate(uri: Uri): Boolean {
        return uri.getQueryParameter("page")  == "reward"
    }

    override fun execute(activity: Activity?, uri: Uri) {
        // The query names categoryid and subcategoryid map to the shorter extra keys catid and
        // subcatid; absent values default to an empty string.
        val catId = uri.getQueryParameter("categoryid") ?: ""
        val subCatId = uri.getQueryParameter("subcategoryid") ?: ""
        val intent = if (authProvider.getAuthToken().notEmptyOrNull()) {
            Intent(context, MainActivity::class.java).clearActivity()
        } else {
            Intent(context, SplashActivity::class.java).clearActivity()
        }

        intent.also {
            it.putExtra(KeyFromDeeplink, true)
            it.putExtra(KeyDeeplinkAction, "reward")
            // Empty values are left out, so a link with only categoryid=3 carries a catid of "3"
            // but no subcatid extra.
            if (catId.length >0) {
                it.putExtra(KeyCatId, catId)
            }
            if (subCatId.length >0) {
                it.putExtra(KeySubCatId, subCatId)
            }
        }
        activity?.startActivity(intent)
    }

}
