package com.pelleren.sunvending

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import coil.Coil
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.firebase.FirebaseApp
import com.pelleren.backend.Backend
import com.permissionx.guolindev.request.PermissionBuilder
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The rule every Robolectric test of the app uses (`@get:Rule val statics = StaticsReset()`):
 * - starts the local backend replacement (stubs/backend, [Backend]) once and sets the system property
 *   `sunvending.backend` to it before the app builds its Retrofit clients (Koin builds them lazily, at
 *   the first screen); the backend's data is reloaded from the seed before each test
 *   (pass `StaticsReset(resetBackend = false)` to keep it);
 * - creates the manifest's <provider>s, which Robolectric never instantiates (after App.onCreate);
 * - resets library singletons held in statics after each test (Robolectric reuses the class loader).
 */
class StaticsReset(private val resetBackend: Boolean = true) : ExternalResource() {

    val installed = mutableListOf<String>()

    override fun before() {
        // start() is once per class loader; it sets the property again for this test's sandbox.
        Backend.start()
        if (resetBackend) Backend.reset()
        val app = RuntimeEnvironment.getApplication()
        val pkg = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (info in pkg.providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(cls).create(info)
            installed += info.name
        }
    }

    override fun after() {
        stopKoin()                                   // else: KoinAppAlreadyStartedException in App.onCreate
        FirebaseApp.clearInstancesForTest()          // else: initializeApp() returns the old app (old Context)
        resetFacebook()                              // else: sdkInitialize() is a no-op, old Context kept
        Coil::class.java.getMethod("reset\$coil_singleton_release").invoke(Coil)  // internal fun
        App.mainViewModelStoreOwner = null
        App.buzzebeesTracker = null
        // else: a request left unanswered keeps PermissionX's static flag set and it ignores every later request
        PermissionBuilder::class.java.getDeclaredField("inRequestFlow").apply { isAccessible = true }.setBoolean(null, false)
    }

    companion object {
        init {
            // As early as the test class is loaded: the server runs and the property is set.
            Backend.start()
        }

        fun resetFacebook() {
            val f = FacebookSdk::class.java.getDeclaredField("sdkInitialized").apply { isAccessible = true }
            (f.get(null) as AtomicBoolean).set(false)
            LoginManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }

        /** Real time in ms: under Robolectric, System.currentTimeMillis() is the paused looper's fake clock. */
        fun realMillis(): Long = Instant.now().toEpochMilli()

        /** Run main-looper tasks until [done] or timeout (background threads keep running meanwhile). */
        fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
            val end = realMillis() + timeoutMs
            while (realMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(10)
            }
            shadowOf(Looper.getMainLooper()).idle()
            return done()
        }

        /**
         * Let the app settle for [ms] of real time: network replies arrive on IO threads meanwhile, and the
         * main looper runs its tasks with its clock advanced 50 ms per step (so delays pass too).
         */
        fun settle(ms: Long = 3000) {
            val looper = shadowOf(Looper.getMainLooper())
            val end = realMillis() + ms
            while (realMillis() < end) {
                looper.idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            looper.idle()
        }
    }
}
