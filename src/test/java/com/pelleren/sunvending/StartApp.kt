package com.pelleren.sunvending

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pelleren.backend.Backend
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command: `mvn -B test -Dtest=StartApp [-Dstart.login=true]` (excluded from the plain
 * `mvn test` run by the surefire config). Starts the local backend replacement, launches the launcher
 * activity (SplashActivity) inside App under Robolectric, lets it settle, follows every activity it
 * starts, prints the screen reached and writes a PNG of it to target/screenshots/. With
 * `-Dstart.login=true` it then logs in through LoginActivity's own views with the seeded user
 * (0812345678 / Passw0rd1) and shows MainActivity's home tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @get:Rule
    val statics = StaticsReset()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Backend: ${Backend.url()} (system property ${Backend.PROPERTY})")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java)
        var activity: Activity = follow(Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get())

        if (System.getProperty("start.login") == "true") {
            if (activity.javaClass.simpleName == "LoginActivity") {
                println("Logging in as 0812345678 through LoginActivity")
                activity.findViewById<EditText>(R.id.edt_username).setText("0812345678")
                activity.findViewById<EditText>(R.id.edt_password).setText("Passw0rd1")
                settle(300)
                activity.findViewById<View>(R.id.btn_login).performClick()
                activity = follow(activity)
            } else {
                println("No login screen reached (at ${activity.javaClass.simpleName}); not logging in")
            }
        }
        report(activity, if (System.getProperty("start.login") == "true") "start-login" else "start")
    }

    /** Settles the current screen and follows each activity it starts, until none is started. */
    private fun follow(first: Activity): Activity {
        var current = first
        repeat(12) {
            settle(4000)
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return current
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                println("(permission request from ${current.javaClass.simpleName}; not granted)")
                return@repeat
            }
            val component = next.component
            if (component == null || component.packageName != current.packageName && !component.className.startsWith("com.pelleren")) {
                println("Started outside the app: $next")
                return current
            }
            println("-> ${component.className.substringAfterLast('.')}")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<out Activity>
            current = Robolectric.buildActivity(cls, next).setup().get()
        }
        settle(4000)
        return current
    }

    private fun report(activity: Activity, name: String) {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        // The PNGs first: drawing lays the views out, so the texts below include list items.
        val shot = png(activity.window.decorView, File("target/screenshots/$name.png"))
        val dialogShot = dialog?.window?.decorView?.let { png(it, File("target/screenshots/$name-dialog.png")) }
        println("Screen reached: ${activity.javaClass.simpleName}" + (dialog?.let { " with dialog ${it.javaClass.simpleName}" } ?: ""))
        println("Texts: " + texts(activity.window.decorView).take(30).joinToString(" | "))
        dialog?.window?.decorView?.let { println("Dialog texts: " + texts(it).take(10).joinToString(" | ")) }
        println("Screenshot: ${shot.absolutePath}")
        dialogShot?.let { println("Dialog screenshot: ${it.absolutePath}") }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.replace('\n', ' ')?.trim()?.takeIf { it.isNotEmpty() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun png(root: View, out: File): File {
        val w = 720
        val h = 1280
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
