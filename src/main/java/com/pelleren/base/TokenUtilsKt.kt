/*
 * Rearranges a dot-prefixed token longer than five characters; any other string is returned
 * unchanged.
 */
@file:JvmName("TokenUtilsKt")

package com.pelleren.base

fun String.shuffleToken(): String {
    return if (this.length > 5) {
        val firstChar = this.substring(0, 1)
        val lastText = this.substring(this.length - 5, this.length)
        val putInToLast = this.substring(1, this.length - 5)
        // Example: ".abcdefgh" drops the dot and moves "defgh" in front of "abc", giving
        // "defghabc".
        if (firstChar == ".") {
            lastText + putInToLast
        } else {
            this
        }
    } else {
        this
    }
}
