/*
 * Turns the extras of a launch Intent from a remote notification into one typed
 * AppNotificationViewModelEvent, set on notificationEvent for the UI to observe and route on.
 * initNotification is the only entry point. It first requires a non-empty token from authProvider,
 * then reads the string extras, defaulting most of them to empty strings, and reads the
 * notification kind as a serialized RemoteNotificationType. A when over that kind picks the event
 * subclass and copies in only the fields that kind needs. Nothing is set when there is no token,
 * the Intent or its extras are null, or the kind is missing or not a RemoteNotificationType.
 */
package com.pelleren.sunvending.ui

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.pelleren.api_client.interfaces.AuthProvider
import com.pelleren.base.FcmTokenProvider
import com.pelleren.sunvending.model.RemoteNotiCons
import com.pelleren.sunvending.model.RemoteNotificationType
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent

/**
 * Keeps no state besides the event stream, and each initNotification call sets notificationEvent's
 * value at most once.
 */
class AppNotificationViewModel constructor(
    private val authProvider: AuthProvider,
    private val fcmTokenProvider: FcmTokenProvider
) : ViewModel() {

    /**
     * Receives the result of initNotification only when a RemoteNotificationType was found in the
     * extras, so intents that are ignored leave its current value untouched.
     */
    val notificationEvent: MutableLiveEvent<AppNotificationViewModelEvent> =
        mutableLiveEvent()

    /**
     * Accepts a null Intent, which simply ends the call without setting an event.
     */
    fun initNotification(intent: Intent?) {
        val authToken: String? = authProvider.getAuthToken()
        // Routing needs an auth token, and a null or empty token returns before the Intent is even
        // looked at, so a tap on a notification without a token produces no event.
        if (authToken.isNullOrEmpty()) {
            return
        }
        intent ?: return
        val extras = intent.extras ?: return
        val type = extras.getString(RemoteNotiCons.KEY_TYPE)
        // Missing string extras become empty strings so that every event gets non-null fields; for
        // example a LINK notification with no url extra still sets NotificationLinkEvent with url
        // equal to "".
        val id = extras.getString(RemoteNotiCons.KEY_ID)?:""
        val agency = extras.getString(RemoteNotiCons.KEY_AGENCY)?:""
        val message = extras.getString(RemoteNotiCons.KEY_MESSAGE)?:""
        val url = extras.getString(RemoteNotiCons.KEY_URL)?:""
        val stamp = extras.getString(RemoteNotiCons.KEY_STAMP)?:""
        val stampId = extras.getString(RemoteNotiCons.KEY_STAMP_ID)?:""
        val issuer = extras.getString(RemoteNotiCons.KEY_ISSUER)?:""
        val buzzKey = extras.getString(RemoteNotiCons.KEY_BUZZ_KEY)?:""
        val packageNo = extras.getString(RemoteNotiCons.KEY_PACKAGE_NO)?:""
        val time = extras.getString(RemoteNotiCons.KEY_TIME)
        // The `as?` cast yields null when the extra is absent or holds some other Serializable,
        // and the null check below then skips setting any event.
        val notiType = extras.getSerializable(RemoteNotiCons.KEY_NOTI_TYPE) as? RemoteNotificationType
        if (notiType != null) {
            when (notiType) {
                // CAMPAIGN, ADS, MEDIA and EVENT all build the same NotificationCampaignEvent, and
                // only the carried type tells the observer which kind it was.
                RemoteNotificationType.CAMPAIGN -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationCampaignEvent(
                            id = id,
                            type = notiType
                        )
                }

                RemoteNotificationType.ADS -> {
                    notificationEvent.eventValue = AppNotificationViewModelEvent.NotificationCampaignEvent(
                        id = id,
                        type = notiType
                    )
                }

                RemoteNotificationType.MEDIA -> {
                    notificationEvent.eventValue = AppNotificationViewModelEvent.NotificationCampaignEvent(
                        id = id,
                        type = notiType
                    )
                }

                RemoteNotificationType.EVENT -> {
                    notificationEvent.eventValue = AppNotificationViewModelEvent.NotificationCampaignEvent(
                        id = id,
                        type = notiType
                    )
                }

                // CONTENT and MESSAGE share NotificationMessageEvent, with the id extra passed as
                // objectId.
                RemoteNotificationType.CONTENT -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationMessageEvent(
                            objectId = id,
                            notiType
                        )
                }
                RemoteNotificationType.MESSAGE -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationMessageEvent(
                            objectId = id,
                            notiType
                        )
                }
                // The message extra is carried in the event's alert field.
                RemoteNotificationType.BADGE -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationBadgeEvent(id, message, notiType)
                }
                RemoteNotificationType.LINK -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationLinkEvent(url, notiType)
                }
                RemoteNotificationType.EWALLET_PAY -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationEWalletPayEvent(notiType)
                }
                RemoteNotificationType.COMMENT_REQUEST_HELP -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationCommentRequestHelpEvent(notiType)
                }

                // Review and reply notifications are keyed by the buzz key extra rather than by
                // id.
                RemoteNotificationType.COMMENT_REVIEW -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationCommentReviewEvent(
                            buzzKey,
                            notiType
                        )
                }

                RemoteNotificationType.COMMENT_REPLY -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationCommentReplyEvent(
                            buzzKey,
                            notiType
                        )
                }

                // The agency extra is carried as agencyId next to the id.
                RemoteNotificationType.CAT -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationCategoryEvent(
                            id = id,
                            agencyId = agency,
                            type = notiType
                        )
                }

                // The stamp is identified by its own stamp id extra, not by the generic id extra.
                RemoteNotificationType.STAMP -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationStampEvent(
                            stampId = stampId,
                            issuer = issuer,
                            stamp = stamp,
                            type = notiType
                        )
                }

                RemoteNotificationType.CART -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationCartEvent(
                            type = notiType
                        )
                }

                RemoteNotificationType.MARKET_PLACE -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationMarketPlaceEvent(
                            type = notiType
                        )
                }

                RemoteNotificationType.DASHBOARD -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationDashboardEvent(
                            id = id,
                            type = notiType
                        )
                }

                RemoteNotificationType.RESUME -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationResumeEvent(
                            id = id,
                            type = notiType
                        )
                }
                // Order updates carry no payload, so the shared singleton event is set.
                RemoteNotificationType.ECOMMERCEORDERUPDATE -> {
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationMyOrderEvent
                }
                RemoteNotificationType.ECOMMERCEREVIEW->{
                    // The generic id extra becomes orderId, and the message travels along with the
                    // package number.
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationRatingEvent(packageNo = packageNo, orderId = id, message =message)
                }

                else -> {
                    // Any other kind falls back to NotificationNoneEvent, which carries the whole
                    // Intent so the observer can read whatever extras it needs itself.
                    notificationEvent.eventValue =
                        AppNotificationViewModelEvent.NotificationNoneEvent(notiType, intent)
                }
            }
        }
    }
}
