/*
 * Runs the help chat end to end. A drawer row starts the chat activity, whose list fragment shows
 * a help ID and an empty state. The create dialog takes a text and a library photo, and the
 * picker's result is handed back through the chat activity. After sending, the list adapter holds
 * one thread with the user's details appended, and opening that thread shows a comments fragment
 * where a reply is posted. Each started intent is read from the queue that Kit.next takes from, so
 * Kit.drain must run before a click whose start is awaited.
 */
package com.pelleren.sunvending.links

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.api_client.entity.request_help.RequestHelp
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.account.Screens
import com.pelleren.sunvending.ui.base.SimpleRecyclerAdapter
import com.pelleren.sunvending.ui.help_chat.CreateHelpThreadDialogFragment
import com.pelleren.sunvending.ui.help_chat.HelpChatActivity
import com.pelleren.sunvending.ui.help_chat.HelpChatCommentsFragment
import com.pelleren.sunvending.ui.help_chat.HelpChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J44: the help chat - help code, threads, a new thread with a photo, its comments. */
@RunWith(RobolectricTestRunner::class)
class HelpChatTest {

    @get:Rule
    val statics = StaticsReset()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun postThreadWithPhotoThenComment() {
        val app = RuntimeEnvironment.getApplication()
        val (main, drawer) = Screens.openDrawer()
        // Empties the started-activity queue so that the Kit.next below returns the drawer click's
        // intent and not one left from opening the drawer.
        Kit.drain()
        Screens.drawerRow(main, drawer, R.string.drawer_txt_help_chat).performClick()
        settle(300)
        // Kit.open builds the activity by the intent's class name, so this cast holds only if the
        // drawer starts a FragmentActivity subclass.
        val chat = Kit.open(Kit.next()!!) as FragmentActivity
        assertTrue(chat is HelpChatActivity)
        val list = chat.supportFragmentManager.fragments.first { it is HelpChatFragment }
        val root = list.requireView()
        // Only the prefix of the help ID is fixed. The assertion fails if idleUntil gives up
        // before the text appears.
        assertTrue(StaticsReset.idleUntil { root.findViewById<TextView>(R.id.tv_help_id).text.startsWith("Your Help ID : H1001-") })
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_empty).visibility)

        // new thread: text and a photo picked from the library
        root.findViewById<View>(R.id.btn_create).performClick()
        settle(500)
        // The create dialog is a child of the list fragment, so it is looked up in that fragment's
        // childFragmentManager and not in the activity's.
        val create = list.childFragmentManager.fragments.first { it is CreateHelpThreadDialogFragment } as DialogFragment
        val sheet = create.requireView()
        sheet.findViewById<EditText>(R.id.edt_content).setText("The machine kept my coin")
        sheet.findViewById<View>(R.id.btn_add_image).performClick()
        settle(500)
        // Takes the first child of the create dialog, so the picker must be its only child
        // fragment. Its buttons live in its dialog window, hence picker.dialog below.
        val picker = create.childFragmentManager.fragments.first() as DialogFragment
        // Drained again so that Kit.next returns the library pick intent.
        Kit.drain()
        picker.dialog!!.findViewById<View>(R.id.btn_pick_library).performClick()
        settle(300)
        val pick = Kit.next()!!
        // Writes a real 8x8 PNG into the cache dir, so the file URI in the result points at a
        // readable image.
        val photo = File(app.cacheDir, "coin.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The pick intent is passed as the request, so the shadow delivers the result to the
        // request that started the picker.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        settle(500)
        // The image container turns visible only once the dialog has taken the picked photo.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.container_img).visibility)
        sheet.findViewById<View>(R.id.btn_send).performClick()

        val rv = root.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = rv.adapter as SimpleRecyclerAdapter<RequestHelp>
        // Waits for exactly one row. A duplicate send would keep the size above 1 and fail the
        // wait.
        assertTrue(StaticsReset.idleUntil { adapter.items.size == 1 })
        // the app adds the user's and device's details below the text
        assertTrue(adapter.items[0].message!!.startsWith("The machine kept my coin\n"))
        assertTrue(adapter.items[0].message!!.contains("UserId = U1001"))
        assertNotNull(adapter.items[0].imageUrl)
        assertTrue(StaticsReset.idleUntil { root.findViewById<View>(R.id.tv_empty).visibility == View.GONE })

        // open it: the opening post, then a comment
        Kit.row(rv, 0).findViewById<View>(R.id.link_thread_item).performClick()
        settle(1500)
        // The comments fragment is added to the activity's fragment manager, not to the list
        // fragment's.
        val comments: Fragment = chat.supportFragmentManager.fragments.first { it is HelpChatCommentsFragment }
        val c = comments.requireView()
        assertTrue("the comments page hides the thread list under it", c.background != null)
        assertTrue(StaticsReset.idleUntil { Kit.texts(c).any { it.startsWith("The machine kept my coin") } })
        c.findViewById<EditText>(R.id.edt_content).setText("Still waiting for a refund")
        c.findViewById<View>(R.id.btn_send).performClick()
        val thread = c.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(StaticsReset.idleUntil { Kit.texts(thread).contains("Still waiting for a refund") })
        // The input must be cleared after a successful send.
        assertEquals("", c.findViewById<EditText>(R.id.edt_content).text.toString())
        // The opening post must still be in the thread after the reply is added.
        assertTrue(Kit.texts(thread).any { it.startsWith("The machine kept my coin") })
    }
}
