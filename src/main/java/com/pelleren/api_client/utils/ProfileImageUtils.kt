/*
 * Builds a profile picture URL by templating. baseUrl must end with a slash because "profile/" is
 * appended directly, and every value is inserted exactly as given.
 */
package com.pelleren.api_client.utils

fun createProfileUrl(
    baseUrl: String,
    userId: String,
    token: String,
    appId: String,
    timeStamp: Long
): String {
    return """${baseUrl}profile/${userId}/picture?timestamp=${timeStamp}&type=large&token=${token}&device_app_id=${appId}"""
}
