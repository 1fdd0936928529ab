/*
 * Builds a profile picture URL for userId. The millisecond timestamp changes the URL from one call
 * to the next, and the token parameter is left out when token.emptyOrNull() is true.
 */
@file:JvmName("MainViewModelKt")

package com.pelleren.sunvending.ui

import com.pelleren.utils.utils.emptyOrNull

fun profileImage(
    baseUrl: String,
    userId: String,
    token: String
): String = "https://api.example/api/profile/$userId/picture?timestamp=${System.currentTimeMillis()}&type=large${if (token.emptyOrNull()) "" else "&token=$token"}&device_app_id=YOUR_DEVICE_APP_ID"
