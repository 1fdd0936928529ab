/*
 * Checks the information pages and the web view's link handling. The first test opens the info
 * screen from the drawer, clicks each of its six rows and reads the url and title extras from the
 * started intents. It then opens one page and checks its title and loaded URL, and it checks the
 * intents for contact us, about us and the privilege link. The second test registers a browser and
 * a chooser in the shadow package manager. It then calls the web view client's
 * shouldOverrideUrlLoading directly and checks, for each URL, the return value, the started intent
 * or whether the activity is finishing.
 */
package com.pelleren.sunvending.links

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.account.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J42 information pages from the drawer, J43 the web view's link handling. */
@RunWith(RobolectricTestRunner::class)
class InfoWebTest {

    @get:Rule
    val statics = StaticsReset()

    /**
     * Reduces an intent's target to its simple class name. It yields null for a null intent or
     * component, so the comparison fails as an assertion instead of throwing.
     */
    private fun short(i: Intent?) = i?.component?.className?.substringAfterLast('.')

    @Test
    fun drawerInformationPagesOpenInTheWebView() {
        val (main, drawer) = Screens.openDrawer()
        Kit.drain()
        Screens.drawerRow(main, drawer, R.string.drawer_information).performClick()
        settle(300)
        val info = Kit.open(Kit.next()!!)
        assertEquals("InfoNormalActivity", info.javaClass.simpleName)
        val rv = info.findViewById<RecyclerView>(R.id.recycler_view_campaign)
        // The map below clicks rows 0 to 5 by index, so any row count other than six breaks both
        // the wait and the loop.
        assertTrue(StaticsReset.idleUntil { rv.adapter!!.itemCount == 6 })
        // Each click must start one intent. Kit.next takes the head of the queue, so the pairs
        // stay in row order.
        val pages = (0 until 6).map { i ->
            Kit.row(rv, i).findViewById<View>(R.id.cv_menu).performClick()
            settle(200)
            val web = Kit.next()!!
            assertEquals("WebViewActivity", short(web))
            web.getStringExtra("url")!! to web.getStringExtra("title")!!
        }
        // Each page key is the path segment after "#/app/". For example, an address ending in
        // "#/app/points/x" gives "points".
        assertEquals(listOf("register", "points", "download", "howto", "application", "cancelmember"),
            pages.map { it.first.substringAfter("#/app/").substringBefore('/') })
        assertEquals(info.getString(R.string.faq_menu_howto_register), pages[0].second)

        // a page opens in the web view with its title
        val web = Kit.open(WebViewIntent.of(pages[1]))
        assertEquals(pages[1].second, web.findViewById<TextView>(R.id.tv_title).text.toString())
        // The shadow's lastLoadedUrl is the exact string handed to the WebView, so it must equal
        // the row's url unchanged.
        assertEquals(pages[1].first, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // contact us, about us and the privilege conditions (Thai profile)
        Screens.drawerRow(main, drawer, R.string.drawer_contact_us).performClick()
        settle(300)
        // Relies on the queue holding no intent from before this click. The loop above took one
        // intent per row.
        val contact = Kit.next()!!
        assertEquals("https://misc.vendor.example/vuemisc/#/brand/contactus/th", contact.getStringExtra("url"))
        assertEquals(main.getString(R.string.drawer_contact_us), contact.getStringExtra("title"))
        Screens.drawerRow(main, drawer, R.string.drawer_about_us).performClick()
        settle(300)
        assertEquals("https://misc.vendor.example/vuemisc/#/brand/aboutus/th", Kit.next()!!.getStringExtra("url"))
        // The privilege link is a view in the drawer layout itself, not a drawer row.
        drawer.findViewById<View>(R.id.tv_term_and_privacy).performClick()
        settle(300)
        val privilege = Kit.next()!!
        assertEquals("WebViewActivity", short(privilege))
        assertEquals("https://misc.vendor.example/vuemisc/#/brand/conditionprivilege/th", privilege.getStringExtra("url"))
    }

    @Test
    fun webViewHandsOffLinksAndClosesOnReturnUrl() {
        val (main, drawer) = Screens.openDrawer()
        // the device has a browser and a mail app
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val browser = ComponentName("com.example.browser", "com.example.browser.Main")
        // Adds a handler for https VIEW intents, so the outside links have a target on the device.
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https")
        })
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        // Adds a handler for ACTION_CHOOSER, which the mailto case starts.
        pm.addActivityIfNotPresent(chooser)
        pm.addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })

        Kit.drain()
        Screens.drawerRow(main, drawer, R.string.drawer_contact_us).performClick()
        settle(300)
        val page = Kit.open(Kit.next()!!)
        val webView = page.findViewById<WebView>(R.id.web_view)
        // The client is called directly instead of loading pages. A return of true means the app
        // handled the URL itself.
        val client = webView.webViewClient

        // A tel: URL becomes ACTION_DIAL with the same data string.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:021234567"))
        val dial = Kit.next()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:021234567", dial.dataString)

        // A mailto: URL becomes a chooser wrapping ACTION_SEND, with the address as the single
        // EXTRA_EMAIL entry.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@sunvending.example"))
        val mail = Kit.next()!!
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        val send = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("help@sunvending.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Both outside https links return true and start ACTION_VIEW with their address unchanged.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.facebook.com/sunvending"))
        val fb = Kit.next()!!
        assertEquals(Intent.ACTION_VIEW, fb.action)
        assertEquals("https://www.facebook.com/sunvending", fb.dataString)
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://line.me/R/ti/p/@sunvending"))
        assertEquals("https://line.me/R/ti/p/@sunvending", Kit.next()!!.dataString)

        // an ordinary page loads inside, also when its address holds the letters "fb"
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://misc.vendor.example/vuemisc/#/brand/faq"))
        // "fbcampaign" contains the letters of a handed-off link yet must stay in the web view, so
        // matching on a bare substring would fail this.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://misc.vendor.example/vuemisc/#/brand/fbcampaign"))
        // Neither in-page load may close the page.
        assertFalse(page.isFinishing)

        // the app's own return URL closes the page
        assertTrue(client.shouldOverrideUrlLoading(webView, "sva401067771695980://"))
        assertTrue(page.isFinishing)

        // a survey's return URL closes it with the survey result
        val survey = Kit.open(WebViewIntent.of("http://127.0.0.1/web/survey" to "Survey"))
        val sv = survey.findViewById<WebView>(R.id.web_view)
        // The trace_reward_id query value is expected back in the result intent.
        assertTrue(sv.webViewClient.shouldOverrideUrlLoading(sv, "sva401067771695980://survey?trace_reward_id=TR77"))
        assertTrue(survey.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
        // Two things must be true of the result: show_dialog must be set, and the trace id must be
        // copied over.
        assertTrue(shadowOf(survey).resultIntent.getBooleanExtra("show_dialog", false))
        assertEquals("TR77", shadowOf(survey).resultIntent.getStringExtra("trace_reward_id"))
    }

    private object WebViewIntent {
        fun of(page: Pair<String, String>): Intent =
            com.pelleren.sunvending.ui.webview.WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), page.first, page.second, true)
    }
}
