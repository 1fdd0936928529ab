package com.pelleren.sunvending.account

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import org.robolectric.shadows.ShadowDialog

/** The dialog on top, if one is showing. */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Waits until a dialog other than [old] shows; returns it. */
fun awaitDialog(old: Dialog? = null, timeoutMs: Long = 10_000): Dialog {
    idleUntil(timeoutMs) { shownDialog()?.let { it !== old } == true }
    return checkNotNull(shownDialog()?.takeIf { it !== old }) { "no new dialog" }
}

fun Dialog.content(): String = findViewById<TextView>(R.id.tv_content).text.toString()

fun Dialog.click(id: Int) = check(findViewById<View>(id).performClick()) { "no click handler" }

/** The message LoginActivity shows under the password field, or null when hidden. */
fun Activity.loginError(): String? = findViewById<TextView>(R.id.error_password).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The activity's views measured and laid out on a phone-sized screen (lists then bind their rows). */
fun laidOut(activity: Activity): View = activity.window.decorView.apply {
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 1280)
}
