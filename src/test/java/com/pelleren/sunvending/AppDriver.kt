package com.pelleren.sunvending

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the app as its users start it: the launcher activity, then each activity it starts. */
object AppDriver {

    /** Launches SplashActivity from the launcher intent and follows the app to the screen it settles on. */
    fun start(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        return follow(Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get())
    }

    /** Starts the app and logs in through LoginActivity's own views; returns the screen reached. */
    fun login(number: String = "0812345678", password: String = "Passw0rd1"): Activity {
        val activity = start()
        check(activity.javaClass.simpleName == "LoginActivity") { "at ${activity.javaClass.simpleName}" }
        activity.findViewById<EditText>(R.id.edt_username).setText(number)
        activity.findViewById<EditText>(R.id.edt_password).setText(password)
        settle(300)
        activity.findViewById<View>(R.id.btn_login).performClick()
        return follow(activity)
    }

    /** Settles the current screen and follows each activity it starts, until none is started. */
    fun follow(first: Activity, settleMs: Long = 4000): Activity {
        var current = first
        repeat(12) {
            settle(settleMs)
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
        settle(settleMs)
        return current
    }
}
