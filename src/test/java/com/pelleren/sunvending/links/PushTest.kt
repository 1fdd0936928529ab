package com.pelleren.sunvending.links

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.pelleren.base.FcmTokenProvider
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.FCMIntentService
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant

/** J40: a new FCM token is saved; a push posts a system notification whose intent the main screen acts on. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @get:Rule
    val statics = StaticsReset()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun push(vararg data: Pair<String, String>): Intent {
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        val builder = RemoteMessage.Builder("sender@fcm.googleapis.com")
        data.forEach { (k, v) -> builder.addData(k, v) }
        builder.addData("time", Instant.now().epochSecond.toString())
        service.onMessageReceived(builder.build())
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(nm).allNotifications.last()
        assertEquals(data.toMap()["message"] ?: "", shadowOf(posted).contentText?.toString() ?: "")
        return shadowOf(posted.contentIntent).savedIntent
    }

    private fun short(i: Intent?) = i?.component?.className?.substringAfterLast('.')

    @Test
    fun tokenSavedAndPushesOpenTheirTargets() {
        AppDriver.login()
        Robolectric.buildService(FCMIntentService::class.java).create().get().onNewToken("fcm-token-42")
        assertEquals("fcm-token-42", GlobalContext.get().get<FcmTokenProvider>().getToken())

        // campaign: the notification opens MainActivity, which opens the campaign's detail
        val campaign = push("type" to "campaign", "object_id" to "1001", "message" to "Free iced coffee today")
        assertEquals("MainActivity", short(campaign))
        assertTrue(campaign.getBooleanExtra("notification", false))
        Kit.drain()
        Kit.open(campaign)
        val detail = Kit.next()
        assertEquals("DetailActivity", short(detail))
        assertTrue(detail!!.extras!!.keySet().any { detail.extras!!.get(it) == "1001" })

        // link: the web view with the pushed url
        val link = push("type" to "link", "object_id" to "L1", "url" to "https://example.com/news", "message" to "Read the news")
        Kit.drain()
        Kit.open(link)
        val web = Kit.next()
        assertEquals("WebViewActivity", short(web))
        assertEquals("https://example.com/news", web!!.getStringExtra("url"))

        // message: the notification screen shows the pushed message in a dialog
        val message = push("type" to "message", "object_id" to "M1", "message" to "Machines are on sale")
        Kit.drain()
        Kit.open(message)
        val notiScreen = Kit.next()
        assertEquals("NotificationActivity", short(notiScreen))
        Kit.open(notiScreen!!)
        assertTrue(Kit.texts(Kit.dialog()!!.window!!.decorView).contains("Machines are on sale"))

        // cat: the main screen switches to the rewards tab
        val cat = push("type" to "cat", "object_id" to "10", "message" to "New drinks")
        Kit.drain()
        val main = Kit.open(cat, 4000) as FragmentActivity
        assertEquals(1, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun coldStartFromNotificationGoesThroughSplash() {
        AppDriver.login()
        // The tray hands the push's data to the launcher activity as extras.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
            .putExtra("type", "link").putExtra("object_id", "L2").putExtra("url", "https://example.com/cold").putExtra("message", "Cold")
        Kit.drain()
        val reached = AppDriver.follow(Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get(), 3000)
        assertEquals("WebViewActivity", reached.javaClass.simpleName)
        assertEquals("https://example.com/cold", reached.intent.getStringExtra("url"))
    }
}
