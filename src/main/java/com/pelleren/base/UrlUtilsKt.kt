/*
 * Builds image and status URLs by appending to baseUrl, which needs a trailing slash because every
 * path starts with "api/" or "logistic/".
 */
@file:JvmName("UrlUtilsKt")

package com.pelleren.base

import com.pelleren.utils.utils.emptyOrNull

/**
 * For example, isObtain true gives disable=false.
 */
fun badgeImage(baseUrl: String, id: String, isObtain: Boolean) =
    "${baseUrl}api/badge/$id/picture?type=large&disable=${!isObtain}"

/**
 * Inserts "-large" before every "?", so "p.jpg?v=2" becomes "p.jpg-large?v=2"; a URL with no "?"
 * is unchanged.
 */
fun fullImage(imageUrl: String): String {
    return imageUrl.replace("?", "-large?")
}

@JvmName("fullImageOf")
fun String.fullImage(): String = fullImage(this)

fun fullImageById(baseUrl: String, id: String) =
    "${baseUrl}api/campaign/$id/picture?type=large"

/**
 * The current time in milliseconds forms a path segment, so each call gives a different URL; token
 * and appId are added only when emptyOrNull() is false.
 */
fun profileImage(
    baseUrl: String,
    userId: String,
    token: String? = null,
    appId: String? = null
) = "${baseUrl}api/profile/$userId/picture/${System.currentTimeMillis()}?type=large${
    if (token.emptyOrNull().not()) "&token=$token" else ""
}${
    if (appId.emptyOrNull().not()) "&app_id=$appId" else ""
}"

fun urlParcel(baseUrl: String, parcelNo: String) =
    "${baseUrl}logistic/status.html?code=$parcelNo"

/**
 * For example, "badge" becomes "badge_active".
 */
fun String.active(): String {
    return "${this}_active"
}

fun String.inactive(): String {
    return "${this}_inactive"
}
