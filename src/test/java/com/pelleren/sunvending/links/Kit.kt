package com.pelleren.sunvending.links

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.StaticsReset.Companion.settle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Small helpers for the links tests: lay out, read texts, click rows, open started activities. */
object Kit {

    /** Measures and lays out [root] as a 360x640dp screen, so RecyclerViews bind their rows. */
    fun layout(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
    }

    /** Visible texts under [v] (after a layout pass). */
    fun texts(v: View): List<String> {
        layout(v.rootView)
        return collect(v)
    }

    private fun collect(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)

    /** The row view at [pos] of [rv] (laid out first). */
    fun row(rv: RecyclerView, pos: Int): View {
        layout(rv.rootView)
        return rv.findViewHolderForAdapterPosition(pos)?.itemView ?: error("no row $pos of ${rv.adapter?.itemCount}")
    }

    /** The next activity the app started, or null. */
    fun next(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Drops the started-activity queue. */
    fun drain() { while (next() != null) Unit }

    /** Builds and sets up the activity the intent names, then lets it settle. */
    fun open(intent: Intent, ms: Long = 2500): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle(ms) }
    }

    /** The latest dialog if it is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
}
