/*
 * Groups twelve string keys that all share the @: prefix. Their names mostly mirror the fields of
 * RemoteNotificationModel.
 */
package com.pelleren.sunvending.model

object RemoteNotiCons {
    val KEY_ID = "@:id"
    val KEY_TYPE = "@:type"
    val KEY_AGENCY = "@:agency"
    val KEY_MESSAGE = "@:message"
    val KEY_URL = "@:url"
    val KEY_STAMP = "@:stamp"
    val KEY_STAMP_ID = "@:stamp_id"
    val KEY_ISSUER = "@:issuer"
    val KEY_BUZZ_KEY = "@:buzz_key"
    val KEY_NOTI_TYPE = "@:noti_type"
    val KEY_PACKAGE_NO = "@:package_no"
    val KEY_TIME = "@:time"
}
