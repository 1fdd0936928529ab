package com.pelleren.sunvending.missions

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import org.robolectric.shadows.ShadowDialog

/** View look-ups shared by the mission and map tests. */
internal object Views {

    /** Every view under [root] (itself included), depth first. */
    fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    fun withId(root: View, id: Int): List<View> = all(root).filter { it.id == id }

    fun text(root: View, id: Int): String = (root.findViewById<TextView>(id)).text.toString()

    /** Lays the window out at phone size, so list items are bound. */
    fun layout(activity: Activity, height: Int = 1280) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, height)
    }

    /** Dialogs shown now, oldest first. */
    fun showing(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The windows of the dialogs shown now whose layout has a view [id]: R.id.tv_point the success dialog,
     *  R.id.tv_extra_small the alert, R.id.web_view the information dialog. */
    fun dialogs(id: Int): List<View> = showing().map { it.window!!.decorView }.filter { it.findViewById<View>(id) != null }

    /** Logs in, opens the missions menu on the home tab and returns the mission list screen. */
    fun missionList(): Activity {
        val main = AppDriver.login()
        check(main.javaClass.simpleName == "MainActivity") { "at ${main.javaClass.simpleName}" }
        layout(main)
        val menu = withId(main.window.decorView, R.id.link_campaign_rotate_small_item)
            .first { text(it, R.id.tv_title) == "ภารกิจ" }
        menu.performClick()
        return AppDriver.follow(main)
    }

    /** The mission list's entry [index] (0 check-in, 1 consecutive earn, 2 friend-get-friend) opened. */
    fun mission(index: Int): Activity {
        val list = missionList()
        layout(list)
        withId(list.window.decorView, R.id.link_mission_list)[index].performClick()
        return AppDriver.follow(list)
    }
}
