package com.pelleren.sunvending.links

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ViewGroup
import com.pelleren.sunvending.App
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.component.ComponentLibraryActivity
import com.pelleren.sunvending.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher runs inside App; every activity of the manifest opens with its layout (J46: the component library too). */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @get:Rule
    val statics = StaticsReset()

    /** Extras the screens read on creation. */
    private fun extras(name: String, i: Intent): Intent = when (name.substringAfterLast('.')) {
        "DetailActivity" -> i.putExtra("id", "1001")
        "WebViewActivity" -> i.putExtra("url", "http://127.0.0.1/web/page")
        else -> i
    }

    @Test
    fun launcherInsideAppAndEveryActivityOpens() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertEquals(SplashActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)

        val infos = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        assertTrue(infos.size > 30)
        val failed = mutableListOf<String>()
        val opened = mutableListOf<String>()
        // the app's own activities (library entries such as the image picker are left to their library)
        for (info in infos.filter { it.name.startsWith(app.packageName) }) {
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(info.name) as Class<out Activity>
                val controller = Robolectric.buildActivity(cls, extras(info.name, Intent(app, cls))).setup()
                settle(200)
                val content = controller.get().window.decorView.findViewById<ViewGroup>(android.R.id.content)
                if (content.childCount == 0) failed += "${info.name}: empty content" else opened += info.name
            } catch (e: Throwable) {
                failed += "${info.name}: $e" + (e.cause?.let { " / cause $it" } ?: "")
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
        // J46: the component library screen, which nothing in the app starts, is among them
        assertTrue(opened.contains(ComponentLibraryActivity::class.java.name))
    }
}
