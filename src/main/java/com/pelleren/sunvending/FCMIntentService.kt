/*
 * Turns Firebase Cloud Messaging pushes into system notifications that open MainActivity, and
 * forwards refreshed push tokens to the FcmTokenProvider taken from the Koin scope. For each
 * message, onMessageReceived reads the string fields from the data map and picks a
 * RemoteNotificationType from the "type" key. It copies only the fields that type uses into a
 * RemoteNotificationModel, then packs the non-null fields into a Bundle. setBigPicture then
 * downloads an optional picture on the calling thread and builds a one-shot PendingIntent that
 * carries that Bundle. It makes sure the notification channel exists and posts the notification
 * under an id taken from the clock, so each push shows as a separate entry.
 */
package com.pelleren.sunvending

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.pelleren.base.FcmTokenProvider
import com.pelleren.sunvending.model.RemoteNotiCons
import com.pelleren.sunvending.model.RemoteNotificationModel
import com.pelleren.sunvending.model.RemoteNotificationType
import com.pelleren.sunvending.ui.MainActivity
import com.pelleren.utils.utils.clearActivity
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.notEmptyOrNull
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.io.InputStream
import java.net.URL

import org.koin.android.ext.android.getKoinScope

class FCMIntentService : FirebaseMessagingService() {

    /**
     * Reading value forces the Lazy, so the Koin lookup runs here, inside onNewToken, and not
     * earlier.
     */
    private fun provideTokenProvider(lazy: Lazy<FcmTokenProvider>) = lazy.value

    /**
     * The opt-in is needed because getKoinScope is marked as an internal Koin API; the provider is
     * fetched and saveToken is called straight away, within this one call.
     */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun onNewToken(token: String) {
        provideTokenProvider(
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                this@FCMIntentService.getKoinScope().get<FcmTokenProvider>()
            }
        ).saveToken(token)
    }

    /**
     * value() turns each nullable lookup into a non-null String, so a missing key never leaves
     * these fields null; only messageText stays nullable so that the fallbacks below can detect a
     * missing value.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        var type: String
        var messageText: String?
        var objectId: String
        var url: String
        var agency: String
        var collapseKey: String
        var from: String
        var subject: String
        var time: String

        // Both branches read every field from the data map, so a push with a notification block
        // gives the same fields as a data-only push; the notification part is used only for the
        // body fallback further down.
        if (message.notification != null) {
            collapseKey = message.data["collapse_key"].value()
            from = message.data["from"].value()
            type = message.data["type"].value()
            messageText = message.data["message"]
            objectId = message.data["object_id"].value()
            subject = message.data["subject"].value()
            agency = message.data["agency_id"].value()
            url = message.data["url"].value()
            time = message.data["time"].value()
        } else {
            collapseKey = message.data["collapse_key"].value()
            from = message.data["from"].value()
            type = message.data["type"].value()
            messageText = message.data["message"]
            objectId = message.data["object_id"].value()
            subject = message.data["subject"].value()
            agency = message.data["agency_id"].value()
            url = message.data["url"].value()
            time = message.data["time"].value()
        }

        // Fall back to "alert", then to the notification body when no message text is given
        if (messageText.isNullOrEmpty()) {
            messageText = message.data["alert"]
        }
        // message.notification is null for data-only pushes, so this last fallback is whatever
        // value() returns for null.
        if (messageText.isNullOrEmpty()) {
            messageText = (message.notification?.body).value()
        }

        // type, time and message are set for every push; the when below may overwrite type and
        // message and fills in only the fields each type uses.
        val notiModel = RemoteNotificationModel().apply {
            this.type = type
            this.time = time
            this.message = messageText
        }

        // Model fields that a branch does not set keep the model's own values; null ones are left
        // out of the Bundle.
        when (type) {
            "badge" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.BADGE
                notiModel.id = objectId
            }
            "dashboard" -> {
                // "dashboard" shares the MARKET_PLACE type with "marketplace" but also carries the
                // object id.
                notiModel.remoteNotificationType = RemoteNotificationType.MARKET_PLACE
                notiModel.message = messageText
                notiModel.id = objectId
            }
            "marketplace" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.MARKET_PLACE
                notiModel.message = messageText
            }
            "ads" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.ADS
                notiModel.id = objectId
                notiModel.agencyId = agency
            }
            "link" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.LINK
                notiModel.id = objectId
                notiModel.message = messageText
                notiModel.url = url
            }
            "campaign", "event", "media" -> {
                // Only the enum differs among these three types; id, agency and url are copied the
                // same way.
                when (type) {
                    "campaign" -> notiModel.remoteNotificationType = RemoteNotificationType.CAMPAIGN
                    "event" -> notiModel.remoteNotificationType = RemoteNotificationType.EVENT
                    "media" -> notiModel.remoteNotificationType = RemoteNotificationType.MEDIA
                }
                notiModel.id = objectId
                notiModel.agencyId = agency
                notiModel.url = url
            }
            "comment" -> {
                // objectId is split at the first pipe: for "abc|f-12" buzzKey is "abc", and
                // because "f-" appears it becomes a reply. For "abc|7" it is a review. With no
                // pipe it is a help request and buzzKey stays unset. The "f-" test scans the whole
                // objectId, including the part before the pipe. The Bundle's type key gets the
                // rewritten type, not "comment".
                val indexOfPipe = objectId.indexOf("|")
                if (indexOfPipe > -1) {
                    objectId.substring(0, indexOfPipe).let { buzzKey ->
                        notiModel.buzzKey = buzzKey.value()
                    }
                    if (objectId.contains("f-")) {
                        notiModel.remoteNotificationType = RemoteNotificationType.COMMENT_REPLY
                        notiModel.type = "reply"
                    } else {
                        notiModel.remoteNotificationType = RemoteNotificationType.COMMENT_REVIEW
                        notiModel.type = "review"
                    }
                } else {
                    notiModel.remoteNotificationType = RemoteNotificationType.COMMENT_REQUEST_HELP
                    notiModel.type = "request_help"
                }
            }
            "cat" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.CAT
                notiModel.id = objectId
                notiModel.agencyId = agency
                notiModel.message = messageText
            }
            "stamp" -> {
                // split always returns at least one element, so [0] is present; for "iss|42"
                // issuer is "iss" and stampId "42", and with no pipe stampId is value() of null.
                // The text goes into stamp, while message keeps the value set at creation.
                val stampObject = objectId.split("|")
                val issuer = stampObject[0].value()
                val stampId = stampObject.getOrNull(1).value()
                notiModel.stamp = messageText
                notiModel.stampId = stampId
                notiModel.issuer = issuer
                notiModel.remoteNotificationType = RemoteNotificationType.STAMP
            }
            "cart" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.CART
                notiModel.message = messageText
            }
            "ewallet_pay" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.EWALLET_PAY
                notiModel.id = objectId
            }
            "message" -> {
                notiModel.id = objectId
                notiModel.remoteNotificationType = RemoteNotificationType.MESSAGE
            }
            "resume" -> {
                notiModel.remoteNotificationType = RemoteNotificationType.RESUME
                notiModel.id = objectId
            }
            else -> {
                // Any type not listed above, including an empty one, falls back to NONE.
                notiModel.remoteNotificationType = RemoteNotificationType.NONE
                notiModel.message = messageText
            }
        }

        // The notification type enum is always stored as a Serializable, while the string fields
        // are stored only when they are non-null, so the receiver must handle missing keys.
        Bundle().apply {
            notiModel.type?.let {
                putString(RemoteNotiCons.KEY_TYPE, it)
            }
            notiModel.id?.let {
                putString(RemoteNotiCons.KEY_ID, it)
            }
            notiModel.agencyId?.let {
                putString(RemoteNotiCons.KEY_AGENCY, it)
            }
            notiModel.message?.let {
                putString(RemoteNotiCons.KEY_MESSAGE, it)
            }
            notiModel.url?.let {
                putString(RemoteNotiCons.KEY_URL, it)
            }
            putSerializable(RemoteNotiCons.KEY_NOTI_TYPE, notiModel.remoteNotificationType)
            notiModel.stamp?.let {
                putString(RemoteNotiCons.KEY_STAMP, it)
            }
            notiModel.stampId?.let {
                putString(RemoteNotiCons.KEY_STAMP_ID, it)
            }
            notiModel.issuer?.let {
                putString(RemoteNotiCons.KEY_ISSUER, it)
            }
            notiModel.buzzKey?.let {
                putString(RemoteNotiCons.KEY_BUZZ_KEY, it)
            }
            notiModel.time?.let {
                putString(RemoteNotiCons.KEY_TIME, it)
            }
        }.also {
            setBigPicture(notiModel, it)
        }
    }

    /**
     * For campaign, event, media and ads, the picture URL is built from the model id. For every
     * other type the model's url, such as a link target, is tried as the image. A null or empty
     * URL skips the download.
     */
    private fun setBigPicture(remoteNotification: RemoteNotificationModel, bundle: Bundle) {
        var urlPicture: String? = remoteNotification.url
        if (!remoteNotification.type.isNullOrEmpty()) {
            when (remoteNotification.type) {
                "campaign", "event", "media", "ads" -> {
                    val baseUrl = "https://media.example/campaign/${remoteNotification.id}" +
                        "/picture?type=large"
                    urlPicture = baseUrl
                }
            }
        }

        val notiStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
        notiStyle.setBigContentTitle(getString(R.string.app_name))
        notiStyle.setSummaryText(remoteNotification.message)

        // inScaled = false keeps the decoded bitmap at the image's own pixel size, with no density
        // scaling.
        val options = BitmapFactory.Options()
        options.inScaled = false
        var bitmap: Bitmap? = null
        // The download blocks the current thread. An IOException, or a stream that BitmapFactory
        // cannot decode, leaves bitmap null, which leads to the plain notification below.
        if (!urlPicture.emptyOrNull()) {
            try {
                bitmap = (URL(urlPicture).content as InputStream).use {
                    BitmapFactory.decodeStream(it, null, options)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (bitmap != null && urlPicture.notEmptyOrNull()) {
            notiStyle.bigPicture(bitmap)
        }

        val message = remoteNotification.message
        // The "notification" flag is added to the bundle before putExtras, because putExtras
        // copies the bundle's entries at that moment.
        val intent = Intent(this, MainActivity::class.java).clearActivity().apply {
            bundle.putBoolean("notification", true)
            putExtras(bundle)
        }
        // The low 32 bits of the clock give a different request code per push. This stops
        // FLAG_ONE_SHOT intents (and their extras) from older pushes being reused.
        val notificationId = System.currentTimeMillis().toInt()
        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there; older versions get only FLAG_ONE_SHOT.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or
                    PendingIntent.FLAG_MUTABLE)
        else
            PendingIntent.getActivity(this,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT)
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The big-picture layout and the wearable background are used only when a bitmap was
        // decoded; otherwise a text-only notification with the same title, colour, sound and tap
        // action is built.
        val notificationBuilder: Notification = if (bitmap != null && (urlPicture != "")) {
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(getString(R.string.app_name))
                .setColor(ContextCompat.getColor(this, R.color.color_primary))
                .setContentText(message)
                .setStyle(notiStyle)
                .extend(NotificationCompat.WearableExtender().setBackground(bitmap))
                .setSound(notificationSoundUri)
                .build()
        } else {
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(getString(R.string.app_name))
                .setColor(ContextCompat.getColor(this, R.color.color_primary))
                .setContentText(message)
                .setSound(notificationSoundUri)
                .build()
        }
        // FLAG_ONLY_ALERT_ONCE makes the sound play only once if a notification with the same id
        // is posted again.
        notificationBuilder.flags = notificationBuilder.flags or Notification.FLAG_ONLY_ALERT_ONCE
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A separate clock read gives each push its own notification id, so pushes stack instead
        // of replacing one another. Two pushes in the same millisecond would share an id, and the
        // later one would replace the earlier.
        val inBoxId = System.currentTimeMillis().toInt()
        // Channels exist only from Android 8.0. Creating the channel again on every push is
        // allowed: an existing channel keeps its importance, and only its name can change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(inBoxId , notificationBuilder)
    }

    /**
     * Both notification builders use this one small icon.
     */
    @DrawableRes
    private fun getNotificationIcon(): Int {
        return R.drawable.ic_noti_app
    }
}
