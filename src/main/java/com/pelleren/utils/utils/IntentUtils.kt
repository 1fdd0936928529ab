/*
 * Helpers that build and start activity intents, most of them guarded so a missing target does not
 * crash the caller. The guard is either a resolveActivity check reported as a Boolean or a caught
 * exception that falls back to a store page. intentPackageName and isInstalled work together: the
 * installed check decides between launching the app, opening a link and opening a market page.
 */
package com.pelleren.utils.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * With NEW_TASK, CLEAR_TASK clears any existing task, so the started activity becomes the root of
 * a fresh task and Back does not return to earlier screens.
 */
fun Intent.clearActivity(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
fun Intent.withExtras(vararg pairs: Pair<String, Any?>): Intent {
    // Values must be types that bundleOf can put in a Bundle.
    putExtras(bundleOf(*pairs))
    return this
}
fun Activity.safeIntentView(intent: Intent) : Boolean {
    // resolveActivity is null when no activity handles the intent; then nothing starts and false
    // is returned.
    return if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
        true
    } else {
        false
    }
}
fun Fragment.safeIntentView(intent: Intent) : Boolean {
    val activity : FragmentActivity? = activity
    // Also returns false when the fragment has no activity, for example when it is not attached.
    if (activity != null && intent.resolveActivity(activity.packageManager) != null){
        activity.startActivity(intent)
        return true
    }
    return false
}
/**
 * With forceOpenPackage the market page always opens. Otherwise an installed app is launched; if
 * it has no launch intent, or is not installed, andLink is tried and the market page is the last
 * fallback.
 */
fun Context.intentPackageName(packageName: String, andLink: String? = null, forceOpenPackage:Boolean = false){
    if (forceOpenPackage) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is needed because the receiver may be a non-activity Context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("market://details?id=$packageName")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        if (isInstalled(packageName)) {
            // This can be null for an installed package with no launcher activity.
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(andLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (exception: Exception) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse("market://details?id=$packageName")
                    // A failure here is only printed; the caller gets no signal.
                    try { startActivity(intent) } catch (e: Exception) { e.printStackTrace() }
                }
            }
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(andLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (exception: Exception) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("market://details?id=$packageName")
                try { startActivity(intent) } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }
}

fun Context.isInstalled(packageName: String): Boolean = try {
    // Any lookup failure, such as an unknown package name, is reported as not installed.
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: Exception) {
    false
}

/**
 * Opens the store page of [packageName]: the store app when there is one, else the web page.
 */
fun Context.openPlayStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        try {
            // If the web page cannot be opened either, the error is printed and swallowed.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
