/*
 * Checks the campaigns that leave the detail for WebViewActivity. The web campaign asks for
 * confirmation first, while the survey campaign goes straight to its page. The test then replays
 * the survey's final redirect through the web view client and returns the page's result to the
 * detail to get the reward dialog. The privilege 2.0 campaign adds one item to the backend cart
 * and opens the marketplace page without taking points. loadedUrl reads the URL the web view was
 * last asked to load, through Robolectric's WebView shadow.
 */
package com.pelleren.sunvending.redeem

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.redeem.Screens.click
import com.pelleren.sunvending.redeem.Screens.nextDialog
import com.pelleren.sunvending.redeem.Screens.texts
import com.pelleren.sunvending.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22 interface campaigns (web, survey) open WebViewActivity; J23 privilege 2.0 goes through the cart. */
@RunWith(RobolectricTestRunner::class)
class WebCampaignTest {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun webAndSurveyCampaignsOpenTheirPages() {
        val main = Screens.home()

        // Web: confirm, then the campaign's site with the user's token and a return URL.
        var detail = Screens.detail(main, "1007")
        Screens.redeemButton(detail).performClick()
        val confirm = nextDialog()
        click(confirm, R.id.btn_positive)
        var web = page(detail)
        var url = Uri.parse(loadedUrl(web))
        // Only the part before '?' is compared. The query parameters are checked one by one, and
        // the token only needs to be non-empty.
        assertEquals("${Backend.url()}web/survey", url.toString().substringBefore('?'))
        assertTrue(url.getQueryParameter("token")!!.isNotEmpty())
        assertEquals("true", url.getQueryParameter("header"))
        // Opening the web campaign takes no points here, so the seeded 5000 is untouched.
        assertEquals(5000, Backend.points("0812345678"))
        web.finish()
        detail.finish()

        // Survey: straight to its page; the page's return URL closes it and the reward dialog shows.
        detail = Screens.detail(main, "1013")
        Screens.redeemButton(detail).performClick()
        web = page(detail)
        url = Uri.parse(loadedUrl(web))
        assertEquals("${Backend.url()}web/survey-rate", url.toString().substringBefore('?'))
        assertEquals("false", url.getQueryParameter("header"))
        // The survey site, when done, sends the web view to the return URL it was given.
        val back = url.getQueryParameter("return_url") + "survey?trace_reward_id=T100"
        val webView = web.findViewById<WebView>(R.id.web_view)
        // Robolectric's WebView loads no real page, so the client's override is called directly
        // with the redirect. The web activity must then finish for returnResult to go on.
        webView.webViewClient.shouldOverrideUrlLoading(webView, back)
        Screens.returnResult(web, detail)
        val reward = nextDialog()
        // The reward message is formatted with the campaign name, so both the title and the
        // filled-in message must appear.
        assertTrue(texts(reward).toString(), texts(reward).containsAll(listOf(detail.getString(R.string.detail_survey_reward_success_tilte), detail.getString(R.string.detail_survey_reward_success_message, "Free iced coffee"))))
    }

    @Test
    fun privilege2AddsToCartAndOpensShoppingCart() {
        val detail = Screens.detail(Screens.home(), "1009")
        Screens.redeemButton(detail).performClick()
        val confirm = nextDialog()
        // The confirm string takes two figures, 50 and 500, and the expectation is formatted the
        // same way.
        assertTrue(texts(confirm).contains(detail.getString(R.string.detail_txt_detail_dialog_confirm_privilege_2_0, "50", "500")))
        click(confirm, R.id.btn_positive)
        val web = page(detail)
        // One cart item is on the backend once the page has opened, so the add happened on
        // confirm.
        assertEquals(1, Backend.cartCount("0812345678"))
        val url = Uri.parse(loadedUrl(web))
        assertTrue(url.toString(), url.path!!.endsWith("/marketplaceprivilege"))
        assertTrue(url.getQueryParameter("token")!!.isNotEmpty())
        // Points are paid in the shop, not here.
        assertEquals(5000, Backend.points("0812345678"))
    }

    private fun page(from: Activity): Activity {
        val web = AppDriver.follow(from, 1500)
        check(web is WebViewActivity) { "at ${web.javaClass.simpleName}" }
        return web
    }

    private fun loadedUrl(web: Activity): String = shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
}
