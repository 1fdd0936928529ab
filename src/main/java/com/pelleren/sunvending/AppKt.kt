/*
 * Top-level helpers that send analytics through the tracker held in App.buzzebeesTracker. Each one
 * catches every Exception and only prints it, so a failed or missing tracker never stops the
 * caller. App.onCreate must build the tracker first; before that, calls pass a null tracker into
 * TrackHelper.
 */
@file:JvmName("AppKt")

package com.pelleren.sunvending

import com.pelleren.utils.utils.value
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

fun trackAppVersion(appVersion: String) {
    try {
        if (App.buzzebeesTracker != null) {
            // Setting the version on defaultTrackMe attaches it to every later hit from this
            // tracker.
            val defaultTrackMe = App.buzzebeesTracker?.defaultTrackMe
            defaultTrackMe?.set("AppVersion", appVersion)

            // Also stored in the tracker's own shared preferences under tracker.AppVersion.
            val preferences = App.buzzebeesTracker?.preferences
            preferences?.edit()
                    ?.putString("tracker.AppVersion", appVersion)
                    ?.apply()

            // Sends one screen view named AppVersion with the version in custom variable slot 1.
            TrackHelper.track().screen("AppVersion")
                    .variable(1, "AppVersion", appVersion)
                    .with(App.buzzebeesTracker)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun trackUserId(user_id: String) {
    try {
        App.buzzebeesTracker?.setUserId(user_id)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun trackScreen(screen : String? = null) {
    try {
        // A null screen, the default, sends nothing at all.
        if (screen != null) {
            TrackHelper.track().screen(screen).with(App.buzzebeesTracker)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun trackEvent(category : String, action : String? = null, label: String? = null, point: Long? = null) {

    // Logged before sending, so the log line appears even if the send fails.
    Timber.d("Analytics: TrackEvent -> CAT: $category, ACTION: $action, LABEL: $label")

    try {
        val trackEvent = TrackHelper.track()
                .event(category.value(), action.value())
                .name(label)

        if (point != null) {
            // Only a non-null point is sent, as a Float event value; a Long above about 16.7
            // million may lose precision in the cast.
            trackEvent.value(point.toFloat())
        }

        trackEvent.with(App.buzzebeesTracker)

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
