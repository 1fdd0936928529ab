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
 * Turns the notification extras of an incoming intent into at most one event on notificationEvent,
 * and only while a user is signed in.
 */
class AppNotificationViewModel constructor(
    private val authProvider: AuthProvider,
    private val fcmTokenProvider: FcmTokenProvider
) : ViewModel() {

    val notificationEvent: MutableLiveEvent<AppNotificationViewModelEvent> =
        mutableLiveEvent()

    /**
     * Nothing is emitted when the auth token is null or empty, the intent or its extras are null,
     * or KEY_NOTI_TYPE is missing or not a RemoteNotificationType.
     */
    fun initNotification(intent: Intent?) {
        val authToken: String? = authProvider.getAuthToken()
        // The auth check runs before the intent is touched, so no notification is routed for a
        // signed-out session.
        if (authToken.isNullOrEmpty()) {
            return
        }
        intent ?: return
        val extras = intent.extras ?: return
        val type = extras.getString(RemoteNotiCons.KEY_TYPE)
        // Missing string extras become "", so every event field is non-null and receivers see ""
        // rather than null for an absent value.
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
        // The safe cast turns a value of any other type into null, which means no event is emitted
        // and no exception is thrown.
        val notiType = extras.getSerializable(RemoteNotiCons.KEY_NOTI_TYPE) as? RemoteNotificationType
        if (notiType != null) {
            when (notiType) {
                RemoteNotificationType.CAMPAIGN -> {
                    // CAMPAIGN, ADS, MEDIA and EVENT all build the same campaign event, so only
                    // its type field tells them apart.
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationCampaignEvent(
                            id = id,
                            type = notiType
                        ))
                }

                RemoteNotificationType.ADS -> {
                    notificationEvent.setEventValue(AppNotificationViewModelEvent.NotificationCampaignEvent(
                        id = id,
                        type = notiType
                    ))
                }

                RemoteNotificationType.MEDIA -> {
                    notificationEvent.setEventValue(AppNotificationViewModelEvent.NotificationCampaignEvent(
                        id = id,
                        type = notiType
                    ))
                }

                RemoteNotificationType.EVENT -> {
                    notificationEvent.setEventValue(AppNotificationViewModelEvent.NotificationCampaignEvent(
                        id = id,
                        type = notiType
                    ))
                }

                RemoteNotificationType.CONTENT -> {
                    // CONTENT and MESSAGE both pass the id extra as objectId.
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationMessageEvent(
                            objectId = id,
                            notiType
                        ))
                }
                RemoteNotificationType.MESSAGE -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationMessageEvent(
                            objectId = id,
                            notiType
                        ))
                }
                RemoteNotificationType.BADGE -> {
                    // The message extra is delivered as the badge event's alert.
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationBadgeEvent(id, message, notiType))
                }
                RemoteNotificationType.LINK -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationLinkEvent(url, notiType))
                }
                RemoteNotificationType.EWALLET_PAY -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationEWalletPayEvent(notiType))
                }
                RemoteNotificationType.COMMENT_REQUEST_HELP -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationCommentRequestHelpEvent(notiType))
                }

                // Both comment branches route on buzzKey alone and ignore the id extra.
                RemoteNotificationType.COMMENT_REVIEW -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationCommentReviewEvent(
                            buzzKey,
                            notiType
                        ))
                }

                RemoteNotificationType.COMMENT_REPLY -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationCommentReplyEvent(
                            buzzKey,
                            notiType
                        ))
                }

                RemoteNotificationType.CAT -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationCategoryEvent(
                            id = id,
                            agencyId = agency,
                            type = notiType
                        ))
                }

                RemoteNotificationType.STAMP -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationStampEvent(
                            stampId = stampId,
                            issuer = issuer,
                            stamp = stamp,
                            type = notiType
                        ))
                }

                RemoteNotificationType.CART -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationCartEvent(
                            type = notiType
                        ))
                }

                RemoteNotificationType.MARKET_PLACE -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationMarketPlaceEvent(
                            type = notiType
                        ))
                }

                RemoteNotificationType.DASHBOARD -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationDashboardEvent(
                            id = id,
                            type = notiType
                        ))
                }

                RemoteNotificationType.RESUME -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationResumeEvent(
                            id = id,
                            type = notiType
                        ))
                }
                // This branch carries no extras and always emits the same shared object.
                RemoteNotificationType.ECOMMERCEORDERUPDATE -> {
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationMyOrderEvent)
                }
                RemoteNotificationType.ECOMMERCEREVIEW->{
                    // Here the id extra is treated as the order id.
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationRatingEvent(packageNo = packageNo, orderId = id, message =message))
                }

                else -> {
                    // The whole intent is forwarded, so extras not parsed above stay available to
                    // the receiver.
                    notificationEvent.setEventValue(
                        AppNotificationViewModelEvent.NotificationNoneEvent(notiType, intent))
                }
            }
        }
    }
}
