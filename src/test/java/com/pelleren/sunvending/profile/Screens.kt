package com.pelleren.sunvending.profile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.drawer.DrawerFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small helpers for the profile-area tests: the drawer (the "more" tab), views by text, dialogs. */
object Screens {

    /** Opens the "more" tab of MainActivity, taps the drawer row [resId] and follows to the screen it opens. */
    fun drawer(main: Activity, resId: Int): Activity {
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu_more
        settle(500)
        val label = main.getString(resId)
        // The reward tab has a list with the same id: take the drawer fragment's own.
        val drawer = (main as FragmentActivity).supportFragmentManager.fragments.first { it is DrawerFragment }
        val menu = drawer.requireView().findViewById<RecyclerView>(R.id.recycler_view_menu)
        layout(menu)
        val row = views(menu).filterIsInstance<TextView>().firstOrNull { it.id == R.id.tv_title && it.text.toString() == label }
            ?: error("no drawer row '$label' in ${texts(menu)}")
        row.performClick()
        return AppDriver.follow(main, 2500)
    }

    /** Lays out a view tree at phone size, so that RecyclerViews bind their rows. */
    fun layout(v: View, w: Int = 720, h: Int = 4000) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST))
        v.layout(v.left, v.top, v.left + v.measuredWidth, v.top + v.measuredHeight)
    }

    fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun texts(v: View): List<String> = views(v).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    fun <T : View> byText(root: View, text: String): T? {
        @Suppress("UNCHECKED_CAST")
        return views(root).firstOrNull { it is TextView && it.text.toString() == text } as T?
    }

    /** The dialog on top, if one is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** The next activity the app started (not followed). */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
