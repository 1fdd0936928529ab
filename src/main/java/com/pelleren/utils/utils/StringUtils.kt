/*
 * String helpers that give nullable values a trimmed text fallback and render HTML as plain text.
 */
package com.pelleren.utils.utils

import android.os.Build
import android.text.Html

/**
 * When notEmptyOrNull on the receiver returns true, its trimmed text is used; otherwise, including
 * for a null receiver, the trimmed default is used.
 */
fun Any?.value(default: Any = ""): String = if (this?.notEmptyOrNull() == true) {
    this.toString().trim()
} else {
    default.toString().trim()
} ?: default.toString().trim()

fun value(obj: Any?): String = obj.value()
/**
 * Only an empty string becomes null; a string of spaces is kept.
 */
fun String?.nullIfEmpty(): String? = this?.let { if (it.isEmpty()) null else this }
fun String?.fromHtml(): String {
    // On API 24 and higher, these flags put line breaks after list items, lists, headings and
    // paragraphs. toString drops all styling, and a null receiver is parsed as an empty string.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this.value(), Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString()
    } else {
        Html.fromHtml(this.value()).toString()
    }
}
