package com.pelleren.sunvending.rewards

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.StaticsReset
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small view helpers for the rewards tests: lay out, read texts, click what a user sees. */
object Ui {

    /** Measures and lays out the activity's window as a 360x640 dp screen, so lists create their rows. */
    fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
    }

    /** Texts of the shown TextViews under [v], in order. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun textView(v: View, text: String): TextView? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text?.toString()?.trim() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { textView(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Clicks the view showing [text] (or the nearest ancestor with a click listener), as a tap would. */
    fun click(activity: Activity, text: String, root: View = activity.window.decorView) {
        layout(activity)
        var v: View = textView(root, text) ?: error("no \"$text\" on ${activity.javaClass.simpleName}: ${texts(root)}")
        while (!v.hasOnClickListeners()) v = v.parent as? View ?: error("nothing clickable around \"$text\"")
        v.performClick()
    }

    /**
     * Waits (laying out each round) until [done]; the main looper's clock moves 50 ms a round, so
     * delayed tasks (debounces) run too.
     */
    fun waitFor(activity: Activity, timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = StaticsReset.realMillis() + timeoutMs
        while (StaticsReset.realMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            layout(activity)
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Types [text] into an EditText as a keyboard would (text watchers fire). */
    fun type(edit: EditText, text: String) {
        edit.requestFocus()
        edit.setText(text)
    }

    /** Scrolls a list to its end, which fires its scroll listeners (load more). */
    fun scrollToEnd(activity: Activity, list: RecyclerView) {
        layout(activity)
        list.scrollBy(0, 100_000)
        layout(activity)
    }

    inline fun <reified T : Fragment> fragment(activity: Activity): T =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().first()

    /** Follows the activity a click started (or returns [from] when none was). */
    fun next(from: Activity): Activity = AppDriver.follow(from, 1500)

}
