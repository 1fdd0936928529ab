package com.pelleren.sunvending.links

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.pelleren.base.FcmTokenProvider
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.FCMIntentService
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.model.RemoteNotiCons
import com.pelleren.sunvending.ui.MainActivity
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

    /** FCM delivers a data push, stamped with the time unless [time] is false; returns the posted notification's tap intent. */
    private fun push(vararg data: Pair<String, String>, time: Boolean = true): PendingIntent {
        val service = Robolectric.buildService(FCMIntentService::class.java).create().get()
        val builder = RemoteMessage.Builder("sender@fcm.googleapis.com")
        data.forEach { (k, v) -> builder.addData(k, v) }
        if (time) builder.addData("time", Instant.now().epochSecond.toString())
        service.onMessageReceived(builder.build())
        settle(200)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(nm).allNotifications.single { shadowOf(it).contentText?.toString() == data.toMap()["message"] }
        return posted.contentIntent
    }

    /** The user taps a notification in the tray: its intent starts MainActivity, which acts on it. */
    private fun tap(pi: PendingIntent): Activity {
        Kit.drain()
        pi.send()
        val started = Kit.next()!!
        assertEquals("MainActivity", short(started))
        assertTrue(started.getBooleanExtra("notification", false))
        return Kit.open(started)
    }

    private fun short(i: Intent?) = i?.component?.className?.substringAfterLast('.')

    @Test
    fun tokenSavedAndPushesOpenTheirTargets() {
        AppDriver.login()
        Robolectric.buildService(FCMIntentService::class.java).create().get().onNewToken("fcm-token-42")
        assertEquals("fcm-token-42", GlobalContext.get().get<FcmTokenProvider>().getToken())

        // two pushes wait in the tray; each tap acts on its own push
        val campaign = push("type" to "campaign", "object_id" to "1001", "message" to "Free iced coffee today")
        val link = push("type" to "link", "object_id" to "L1", "url" to "https://example.com/news", "message" to "Read the news")
        tap(link)
        val web = Kit.next()
        assertEquals("WebViewActivity", short(web))
        assertEquals("https://example.com/news", web!!.getStringExtra("url"))
        tap(campaign)
        val detail = Kit.next()
        assertEquals("DetailActivity", short(detail))
        assertEquals("1001", detail!!.getStringExtra("id"))

        // message: the notification screen shows the pushed message in a dialog
        tap(push("type" to "message", "object_id" to "M1", "message" to "Machines are on sale"))
        val notiScreen = Kit.next()
        assertEquals("NotificationActivity", short(notiScreen))
        Kit.open(notiScreen!!)
        assertTrue(Kit.texts(Kit.dialog()!!.window!!.decorView).contains("Machines are on sale"))

        // cat: the main screen switches to the rewards tab
        val main = tap(push("type" to "cat", "object_id" to "10", "message" to "New drinks"))
        settle(1500)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun stampWithoutNumberAndMessageWithoutTimeStillShow() {
        AppDriver.login()
        // A stamp push whose object id has no "|number" part still reaches the tray.
        push("type" to "stamp", "object_id" to "shop", "message" to "A stamp for you")
        // A message push with no time still opens its dialog.
        tap(push("type" to "message", "object_id" to "M2", "message" to "Open all day", time = false))
        Kit.open(Kit.next()!!)
        assertTrue(Kit.texts(Kit.dialog()!!.window!!.decorView).contains("Open all day"))
    }

    @Test
    fun aNotificationIsHandledOnceAndANewOneWithItsOwnData() {
        AppDriver.login()
        val first = push("type" to "message", "object_id" to "M3", "message" to "Fresh stock")
        Kit.drain()
        first.send()
        val main = Robolectric.buildActivity(MainActivity::class.java, Kit.next()!!).setup()
        settle(2500)
        assertEquals("Fresh stock", Kit.next()!!.getStringExtra(RemoteNotiCons.KEY_MESSAGE))
        // Rotated: the same notification is not handled again.
        main.recreate()
        settle(2500)
        assertEquals(null, Kit.next())
        // A second notification reaching the running screen opens with its own message.
        main.newIntent(shadowOf(push("type" to "message", "object_id" to "M4", "message" to "New flavours")).savedIntent)
        settle(500)
        assertEquals("New flavours", Kit.next()!!.getStringExtra(RemoteNotiCons.KEY_MESSAGE))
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
