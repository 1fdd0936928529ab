/*
 * Drives the splash screen: it stores the push token, turns the extras of a launch intent from a
 * push notification into a Bundle keyed by RemoteNotiCons, and decides whether maintenance blocks
 * the app. checkMaintenance and checkDialogMaintenance report their outcomes only by posting
 * AppSplashViewModelEvent values on event, which the screen observes. A typical sequence is
 * checkMaintenance, then checkDialogMaintenance with the landing URL once a shown maintenance
 * dialog is dismissed. initNotificationObject and saveFcmToken are plain synchronous calls that
 * return or store their result directly.
 */
package com.pelleren.sunvending.ui.splash

import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.base.FcmTokenProvider
import com.pelleren.sunvending.model.RemoteNotiCons
import com.pelleren.sunvending.model.RemoteNotificationModel
import com.pelleren.sunvending.model.RemoteNotificationType
import com.pelleren.sunvending.repository.maintenance.MaintenanceRepository
import com.pelleren.sunvending.repository.version.AppVersionRepository
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.value

import kotlinx.coroutines.launch

class AppSplashViewModel(
    private val fcmTokenProvider: FcmTokenProvider,
    private val appVersionRepository: AppVersionRepository,
    private val maintenanceRepository: MaintenanceRepository,
) : ViewModel() {
    /**
     * Single channel for the splash outcomes; each finished call to checkMaintenance or
     * checkDialogMaintenance delivers its result here as one event.
     */
    val event = mutableLiveEvent<AppSplashViewModelEvent>()

    fun saveFcmToken(token: String) {
        // Writes the token only when it differs from the stored one, so calling this on every
        // launch with an unchanged token does no save.
        if (fcmTokenProvider.getToken() != token) {
            fcmTokenProvider.saveToken(token)
        }
    }

    /**
     * Reads push payload extras and copies the fields that the payload's type uses into a Bundle.
     * Returns null when the intent carries no extras or when object_id is empty, so the caller
     * gets a Bundle only for notifications that name an object.
     */
    fun initNotificationObject(intent: Intent): Bundle? {
        val extras = intent.extras ?: return null
        val type: String = extras.getString("type").value()
        var message: String = extras.getString("message").value()
        val id: String = extras.getString("object_id").value()
        val subject: String = extras.getString("subject").value()
        val agencyId: String = extras.getString("agency_id").value()
        val url: String = extras.getString("url").value()
        val time: String = extras.getString("time").value()
        // Fall back to the "alert" field when no message is given
        if (message.emptyOrNull())
            message = extras.getString("alert").value()
        if (id.isNotEmpty()) {
            val notificationModel = RemoteNotificationModel()
            notificationModel.type = type
            notificationModel.message = message
            notificationModel.time = time
            // Each branch picks the RemoteNotificationType and sets only the fields that type
            // uses; an unrecognised type falls to NONE but still keeps message and id.
            when (type) {
                "dashboard" -> {
                    // dashboard maps to the same MARKET_PLACE type as marketplace, but unlike
                    // marketplace it also carries the id.
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.MARKET_PLACE
                    notificationModel.message = message
                    notificationModel.id = id
                }
                "resume" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.RESUME
                    notificationModel.id = id
                }
                "ads" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.ADS
                    notificationModel.id = id
                    notificationModel.agencyId = agencyId
                }
                "cat" -> {
                    notificationModel.remoteNotificationType = RemoteNotificationType.CAT
                    notificationModel.id = id
                    notificationModel.agencyId = agencyId
                    notificationModel.message = message
                }
                "cart" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.CART
                    notificationModel.message = message
                }
                "link" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.LINK
                    notificationModel.id = id
                    notificationModel.message = message
                    notificationModel.url = url
                }
                "badge" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.BADGE
                    notificationModel.id = id
                }
                "campaign", "event", "media" -> {
                    // These three types share the same fields, so only the enum value differs per
                    // case.
                    when (type) {
                        "campaign" ->
                            notificationModel.remoteNotificationType =
                                RemoteNotificationType.CAMPAIGN
                        "event" ->
                            notificationModel.remoteNotificationType =
                                RemoteNotificationType.EVENT
                        "media" ->
                            notificationModel.remoteNotificationType =
                                RemoteNotificationType.MEDIA
                    }
                    notificationModel.id = id
                    notificationModel.agencyId = agencyId
                    notificationModel.url = url
                }
                "stamp" -> {
                    // object_id holds "issuer|stampId"
                    val split = id.split("|")
                    // For example object_id "shopA|42" gives issuer "shopA" and stampId from "42";
                    // with no "|" the whole id goes to issuer, and getOrNull(1) avoids an index
                    // exception for the missing second part.
                    val issuer: String = split[0].value()
                    val stampId: String = split.getOrNull(1).value()
                    // The message text is also copied into the stamp field.
                    notificationModel.stamp = message
                    notificationModel.stampId = stampId
                    notificationModel.issuer = issuer
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.STAMP
                }
                "marketplace" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.MARKET_PLACE
                    notificationModel.message = message
                }
                "comment" -> {
                    // Comment ids are split at the first "|": with a separator, the part before it
                    // is the buzz key and the type becomes reply or review; without one, the
                    // notification is a help request with no buzz key.
                    val indexOfSeparate = id.indexOf("|")
                    if (indexOfSeparate > -1) {
                        val buzzKey = id.substring(0, indexOfSeparate)
                        notificationModel.buzzKey = buzzKey.value()
                        // The "f-" test runs on the whole id, not only the part after the
                        // separator; e.g. "post7|f-3" becomes a reply and "post7|3" a review.
                        if (id.contains("f-")) {
                            notificationModel.remoteNotificationType =
                                RemoteNotificationType.COMMENT_REPLY
                            // Overwriting type means the Bundle's KEY_TYPE holds reply, review or
                            // request_help rather than comment.
                            notificationModel.type = "reply"
                        } else {
                            notificationModel.remoteNotificationType =
                                RemoteNotificationType.COMMENT_REVIEW
                            notificationModel.type = "review"
                        }
                    } else {
                        notificationModel.remoteNotificationType =
                            RemoteNotificationType.COMMENT_REQUEST_HELP
                        notificationModel.type = "request_help"
                    }
                }
                "message" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.MESSAGE
                    notificationModel.id = id
                }
                "ewallet_pay" -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.EWALLET_PAY
                    notificationModel.id = id
                }
                else -> {
                    notificationModel.remoteNotificationType =
                        RemoteNotificationType.NONE
                    notificationModel.message = message
                    notificationModel.id = id
                }
            }
            // Absent fields are skipped rather than stored, so readers of the Bundle must treat a
            // missing key as unset.
            val bundle = Bundle()
            notificationModel.type?.let { bundle.putString(RemoteNotiCons.KEY_TYPE, it) }
            notificationModel.id?.let { bundle.putString(RemoteNotiCons.KEY_ID, it) }
            notificationModel.agencyId?.let { bundle.putString(RemoteNotiCons.KEY_AGENCY, it) }
            notificationModel.message?.let { bundle.putString(RemoteNotiCons.KEY_MESSAGE, it) }
            notificationModel.url?.let { bundle.putString(RemoteNotiCons.KEY_URL, it) }
            // The enum goes in through putSerializable, which accepts it because Kotlin enum
            // classes are Serializable.
            bundle.putSerializable(
                RemoteNotiCons.KEY_NOTI_TYPE,
                notificationModel.remoteNotificationType
            )
            notificationModel.stamp?.let { bundle.putString(RemoteNotiCons.KEY_STAMP, it) }
            notificationModel.stampId?.let { bundle.putString(RemoteNotiCons.KEY_STAMP_ID, it) }
            notificationModel.issuer?.let { bundle.putString(RemoteNotiCons.KEY_ISSUER, it) }
            notificationModel.buzzKey?.let { bundle.putString(RemoteNotiCons.KEY_BUZZ_KEY, it) }
            notificationModel.time?.let { bundle.putString(RemoteNotiCons.KEY_TIME, it) }
            return bundle
        }
        return null
    }

    /**
     * Runs in viewModelScope, so the work is cancelled if the ViewModel is cleared before it
     * finishes. isThai selects the primary texts when true and the secondary ones otherwise.
     */
    fun checkMaintenance(isThai: Boolean) {
        viewModelScope.launch {
            val appId = "YOUR_APP_ID"

            // The app-version result is not used here; the call is made before the maintenance
            // lookup in the same coroutine.
            appVersionRepository.getAppVersion(true)

            val result = maintenanceRepository.maintenanceDynamicUrlWithAppId(appId)
            // For a Result only one of onSuccess and the exceptionOrNull branch runs, so each call
            // posts one event.
            result.onSuccess {
                // enabled is compared with true so that a null flag counts as no maintenance and
                // the splash continues.
                if(it.enabled == true){
                    val messsage = (if(isThai) it.messagePrimary else it.messageSecondary).value()
                    val buttonText = (if(isThai) it.buttonTextPrimary else it.buttonTextSecondary).value()
                    val landingUrl = it.landingUrl.value()
                    event.setEventValue(
                        AppSplashViewModelEvent.ShowDialogMaintenance(
                            messsage,
                            buttonText,
                            landingUrl
                        )
                    )
                }else{
                    event.setEventValue(AppSplashViewModelEvent.ContinueCheckAuth())
                }
            }
            // A failed maintenance lookup lets the user continue instead of blocking the app.
            result.exceptionOrNull()?.let {
                event.setEventValue(AppSplashViewModelEvent.ContinueCheckAuth())
            }
        }
    }

    fun checkDialogMaintenance(url: String? = null) {
        if (url != null){
            if (url.isEmpty())
                event.setEventValue(AppSplashViewModelEvent.MaintenanceExitApp())
            else
                if (URLUtil.isValidUrl(url))
                    event.setEventValue(AppSplashViewModelEvent.GotoLandingUrl(url))
                else
                    event.setEventValue(AppSplashViewModelEvent.MaintenanceExitApp())
        }else
            event.setEventValue(AppSplashViewModelEvent.MaintenanceExitApp())
    }
}
