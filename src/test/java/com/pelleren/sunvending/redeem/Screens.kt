package com.pelleren.sunvending.redeem

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.detail.DetailActivity
import com.pelleren.sunvending.ui.shipping_address.ShippingAddressActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small helpers the redeem tests share: reaching a campaign detail and reading what is shown. */
object Screens {

    /** Logs the seeded user in and returns MainActivity (home tab). */
    fun home(): Activity = AppDriver.login().also {
        check(it.javaClass.simpleName == "MainActivity") { "at ${it.javaClass.simpleName}" }
    }

    /** Opens a campaign the way the app does: DetailActivity with the intent its own code builds. */
    fun detail(from: Activity, id: String): Activity {
        from.startActivity(DetailActivity.newIntent(from, id))
        return AppDriver.follow(from).also { waitLoaded(it) }
    }

    /** Waits until the detail shows its campaign and the redeem button has left its loading state. */
    fun waitLoaded(detail: Activity) {
        check(detail is DetailActivity) { "at ${detail.javaClass.simpleName}" }
        check(idleUntil { redeemButton(detail).text.toString() != "Loading..." }) { "detail never loaded" }
    }

    fun redeemButton(detail: Activity): TextView = detail.findViewById(R.id.btn_redeem)

    /** The on-screen points of the detail toolbar. */
    fun shownPoints(detail: Activity): String = detail.findViewById<TextView>(R.id.tv_points).text.toString()

    /** The dialog shown last, if it is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Waits for a showing dialog other than [previous]. */
    fun nextDialog(previous: Dialog? = null, timeoutMs: Long = 10_000): Dialog {
        check(idleUntil(timeoutMs) { dialog().let { it != null && it !== previous } }) { "no dialog shown" }
        return dialog()!!
    }

    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(d: Dialog): List<String> = texts(d.window!!.decorView)

    /** Lets the app run, its clock moving so layout and frames happen too, until [done] or timeout. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = StaticsReset.realMillis() + timeoutMs
        while (StaticsReset.realMillis() < end) {
            if (done()) return true
            settle(100)
        }
        return done()
    }

    /** Returns what a finished [child] set with setResult to the [parent] that started it for a result. */
    fun returnResult(child: Activity, parent: Activity) {
        check(idleUntil { child.isFinishing }) { "${child.javaClass.simpleName} did not finish" }
        val result = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
        idleUntil(300) { false }
    }

    /** Opens the shipping-address picker the way the app does: redeem a delivery campaign and confirm. */
    fun addressPicker(main: Activity): Pair<Activity, Activity> {
        val detail = detail(main, "1006")
        redeemButton(detail).performClick()
        val confirm = nextDialog()
        click(confirm, R.id.btn_positive)
        val picker = AppDriver.follow(detail)
        check(picker is ShippingAddressActivity) { "at ${picker.javaClass.simpleName}" }
        return detail to picker
    }

    fun click(d: Dialog, id: Int) {
        d.findViewById<View>(id).performClick()
    }
}
