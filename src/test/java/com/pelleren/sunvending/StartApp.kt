package com.pelleren.sunvending

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelleren.backend.Backend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        println("Backend: ${Backend.url()} (system property ${Backend.PROPERTY})")
        val activity = if (System.getProperty("start.login") == "true") {
            println("Logging in as 0812345678 through LoginActivity")
            AppDriver.login()
        } else AppDriver.start()
        report(activity, if (System.getProperty("start.login") == "true") "start-login" else "start")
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
