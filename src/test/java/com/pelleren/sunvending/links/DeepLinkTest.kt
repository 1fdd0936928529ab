/*
 * Tests deep links in two ways: link() launches DeepLinkActivity with an ACTION_VIEW intent and
 * follows it to the screen it ends on, while processorPicksTheCommandForEachUri calls the
 * IDeepLinkProcessor from Koin directly and reads the intent it starts. Kit.drain runs before each
 * link, and Kit.next then yields the started intent, or null when the asserts expect nothing.
 * Screens are told apart by class simple name, and MainActivity's tab by the ViewPager2 current
 * item: 0 for home, 1 for reward and 2 for store.
 */
package com.pelleren.sunvending.links

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.DeepLinkActivity
import com.pelleren.sunvending.ui.reward.RewardFragment
import com.pelleren.sunvending.utils.deeplink.processor.interfaces.IDeepLinkProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J41: deep links through DeepLinkActivity, with and without a saved token; the processor's rules. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Exposed through its getter, as JUnit requires.
     */
    @get:Rule
    val statics = StaticsReset()

    /**
     * Every URI below is built on this scheme.
     */
    private val scheme = "sva401067771695980"

    private fun link(uri: String): Activity {
        Kit.drain()
        // setClass makes the intent explicit, so it reaches DeepLinkActivity whatever else could
        // handle the URI.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
        // setup runs the activity through create, start and resume, and follow is given 2500 to
        // reach the screen the link leads to.
        return AppDriver.follow(Robolectric.buildActivity(DeepLinkActivity::class.java, view).setup().get(), 2500)
    }

    private fun page(a: Activity) = a.findViewById<ViewPager2>(R.id.view_pager).currentItem

    private fun rewardTexts(a: Activity): List<String> {
        // The reward list is waited on until the title the tests look for appears, so the texts
        // returned are taken after the list has loaded.
        val reward = (a as FragmentActivity).supportFragmentManager.fragments.first { it is RewardFragment }.requireView()
        StaticsReset.idleUntil { Kit.texts(reward).contains("Free iced coffee") }
        return Kit.texts(reward)
    }

    @Test
    fun processorPicksTheCommandForEachUri() {
        // The same processor instance the app gets from Koin.
        val processor = GlobalContext.get().get<IDeepLinkProcessor>()
        // A bare Activity serves as the host; the null host is checked separately at the end.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun run(uri: String): Intent? {
            Kit.drain()
            processor.process(host, Uri.parse(uri))
            return Kit.next()
        }
        fun action(i: Intent?) = i?.getStringExtra("DeeplinkAction")

        // With no token saved, the command and the FromDeeplink flag travel as extras to the
        // splash screen.
        val home = run("$scheme://app?page=home")!!
        assertEquals("home", action(home))
        assertTrue(home.getBooleanExtra("FromDeeplink", false))
        // no saved token: every command goes through the splash screen
        assertEquals("SplashActivity", home.component!!.className.substringAfterLast('.'))
        // categoryid and subcategoryid are passed on as catid and subcatid.
        val reward = run("$scheme://app?page=reward&categoryid=10&subcategoryid=3")
        assertEquals("reward", action(reward))
        assertEquals("10", reward!!.getStringExtra("catid"))
        assertEquals("3", reward.getStringExtra("subcatid"))
        // A missing categoryid leaves out the catid extra entirely, rather than passing an empty
        // one.
        assertFalse(run("$scheme://app?page=reward")!!.hasExtra("catid"))
        val detail = run("$scheme://app?page=campaigndetail&id=1001")
        assertEquals("campaigndetail", action(detail))
        assertEquals("1001", detail!!.getStringExtra("id"))
        // any uri with an id is a campaign detail, whatever its page
        assertEquals("campaigndetail", action(run("$scheme://app?page=profile&id=7")))
        assertEquals("profile", action(run("$scheme://app?page=profile")))
        assertEquals("history", action(run("$scheme://app?page=history")))
        assertEquals("store", action(run("$scheme://app?page=store")))
        // The query is decoded, so %40 arrives as '@' in the email extra.
        val reset = run("$scheme://forgotpass/active?email=a%40b.co&refcode=R1")
        assertEquals("forgotpass", action(reset))
        assertEquals("a@b.co", reset!!.getStringExtra("email"))
        assertEquals("R1", reset.getStringExtra("refcode"))
        // forgotpass without "active", an unknown page, a null activity: nothing starts
        assertNull(run("$scheme://forgotpass/expired?email=a%40b.co"))
        assertNull(run("$scheme://app?page=unknown"))
        // The link that started home above starts nothing without a host activity.
        processor.process(null, Uri.parse("$scheme://app?page=home"))
        assertNull(Kit.next())
    }

    @Test
    fun linksWithSavedTokenReachTheirScreens() {
        // the user has allowed notifications and location (else the notification request, never answered here,
        // holds PermissionX's request flow and the store's location request never calls back)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)
        // Logging in saves the token, so the links below reach their screens directly.
        AppDriver.login()

        val home = link("$scheme://app?page=home")
        assertEquals("MainActivity", home.javaClass.simpleName)
        assertEquals(0, page(home))

        // categoryid=10 must filter the reward tab: the expected reward shows and the snack
        // discount does not.
        val reward = link("$scheme://app?page=reward&categoryid=10")
        assertEquals("MainActivity", reward.javaClass.simpleName)
        assertEquals(1, page(reward))
        val texts = rewardTexts(reward)
        assertTrue(texts.toString(), texts.contains("Free iced coffee"))
        assertFalse(texts.toString(), texts.contains("Snack discount 20 THB"))

        val detail = link("$scheme://app?page=campaigndetail&id=1003")
        assertEquals("DetailActivity", detail.javaClass.simpleName)
        // The detail screen loads its campaign afterwards, so its title is waited for.
        assertTrue(StaticsReset.idleUntil { Kit.texts(detail).contains("Limited cold brew") })

        assertEquals("ProfileActivity", link("$scheme://app?page=profile").javaClass.simpleName)
        assertEquals("HistoryActivity", link("$scheme://app?page=history").javaClass.simpleName)

        val store = link("$scheme://app?page=store")
        assertEquals("MainActivity", store.javaClass.simpleName)
        assertEquals(2, page(store))

        // The link's email and refcode arrive renamed as the username and refCode extras.
        val reset = link("$scheme://forgotpass/active?email=somchai%40example.com&refcode=RC9")
        assertEquals("ChangePasswordActivity", reset.javaClass.simpleName)
        assertEquals("somchai@example.com", reset.intent.getStringExtra("username"))
        assertEquals("RC9", reset.intent.getStringExtra("refCode"))
    }

    @Test
    fun linksWithoutTokenGoThroughLogin() {
        assertEquals("LoginActivity", AppDriver.start().javaClass.simpleName)

        // Password reset reaches its screen even without a token.
        val reset = link("$scheme://forgotpass/active?email=somchai%40example.com&refcode=RC9")
        assertEquals("ChangePasswordActivity", reset.javaClass.simpleName)
        assertEquals("RC9", reset.intent.getStringExtra("refCode"))

        // Without a token the reward link stops at the login screen, and after logging in
        // MainActivity must still open on the reward tab with the category filter applied.
        val login = link("$scheme://app?page=reward&categoryid=10")
        assertEquals("LoginActivity", login.javaClass.simpleName)
        login.findViewById<EditText>(R.id.edt_username).setText("0812345678")
        login.findViewById<EditText>(R.id.edt_password).setText("Passw0rd1")
        settle(300)
        login.findViewById<View>(R.id.btn_login).performClick()
        val main = AppDriver.follow(login, 3000)
        assertEquals("MainActivity", main.javaClass.simpleName)
        assertEquals(1, page(main))
        val texts = rewardTexts(main)
        assertTrue(texts.toString(), texts.contains("Free iced coffee"))
        assertFalse(texts.toString(), texts.contains("Snack discount 20 THB"))
    }
}
