/*
 * Closed set of events that AppNotificationViewModel sets, with one subclass per routing target,
 * each holding only the notification fields that target needs. Because the class is sealed, an
 * observer's `when` expression over it is checked for exhaustiveness, so a new subclass has to be
 * handled there.
 */
package com.pelleren.sunvending.ui

import android.content.Intent
import com.pelleren.sunvending.model.RemoteNotificationType

sealed class AppNotificationViewModelEvent {
    /**
     * The type field is what tells apart the CAMPAIGN, ADS, MEDIA and EVENT notifications that all
     * map here.
     */
    class NotificationCampaignEvent(
        val id: String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationMessageEvent(
        val objectId:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationDashboardEvent(
        val id:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationResumeEvent(
        val id:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    /**
     * alert holds the notification's message extra.
     */
    class NotificationBadgeEvent(
        val id:String,
        val alert:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationLinkEvent(
        val url:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationEWalletPayEvent(
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationCommentRequestHelpEvent(
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    /**
     * buzzKey is the only identifier carried for review notifications; the reply event below has
     * the same shape.
     */
    class NotificationCommentReviewEvent(
        val buzzKey:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationCommentReplyEvent(
        val buzzKey:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationCategoryEvent(
        val id:String,
        val agencyId:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationCartEvent(
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationStampEvent(
        val stampId:String,
        val issuer:String,
        val stamp:String,
        val type: RemoteNotificationType
    ) : AppNotificationViewModelEvent()

    class NotificationMarketPlaceEvent(
        val type: RemoteNotificationType,
    ) : AppNotificationViewModelEvent()

    /**
     * Declared as an object because it carries no data, so every order-update notification sets
     * the same instance.
     */
    object NotificationMyOrderEvent : AppNotificationViewModelEvent()

    /**
     * Fallback for kinds without a dedicated subclass, keeping the raw Intent so its extras can
     * still be read.
     */
    class NotificationNoneEvent(
        val type: RemoteNotificationType,
        val intent: Intent
    ) : AppNotificationViewModelEvent()

    /**
     * Unlike the other subclasses it carries no type, and orderId is filled from the
     * notification's id extra.
     */
    class NotificationRatingEvent(
        val packageNo:String, val orderId:String, val message:String
    ) : AppNotificationViewModelEvent()
}
