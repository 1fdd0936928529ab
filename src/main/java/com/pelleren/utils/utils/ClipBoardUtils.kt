/*
 * Copies text to the system clipboard as a plain-text clip under label, and does nothing if the
 * service is null.
 */
package com.pelleren.utils.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.copyToClipBoard(text: String, label: String = "Text") {
	val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
	val clip =
		ClipData.newPlainText(label, text)
	clipboard?.setPrimaryClip(clip)
}
