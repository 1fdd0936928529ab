/*
 * Lists the kinds a remote notification can have. NONE is one of the cases, while
 * RemoteNotificationModel defaults to CAMPAIGN.
 */
package com.pelleren.sunvending.model

enum class RemoteNotificationType {
    CAMPAIGN,
    EVENT,
    MEDIA,
    ADS,
    BADGE,
    MESSAGE,
    COMMENT_REQUEST_HELP,
    COMMENT_REVIEW,
    COMMENT_REPLY,
    LINK,
    CAT,
    STAMP,
    EWALLET_PAY,
    CART,
    MARKET_PLACE,
    DASHBOARD,
    RESUME,
    NONE,
    CONTENT,
    ECOMMERCEORDERUPDATE,
    ECOMMERCEREVIEW,
}
