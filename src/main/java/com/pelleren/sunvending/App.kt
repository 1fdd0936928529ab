/*
 * Application entry point: sets the Thai locale, starts the Koin modules, builds the shared Matomo
 * tracker, and records a download and the app version. It also acts as Coil's image loader factory
 * with a small disk cache. The tracker lives in the companion object so the top-level functions in
 * AppKt can reach it without an App instance.
 */
package com.pelleren.sunvending

import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import com.pelleren.sunvending.module.apiClientModule
import com.pelleren.sunvending.module.domainModule
import com.pelleren.sunvending.module.repositoryModule
import com.pelleren.sunvending.module.utilsModule
import com.pelleren.sunvending.module.viewModelModule
import com.pelleren.utils.utils.getAppVersionName
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper

class App : Application(), ImageLoaderFactory {

    companion object {
        /**
         * Process-wide and nullable; this class never sets it, so readers must handle null.
         */
        var mainViewModelStoreOwner: ViewModelStoreOwner? = null
        /**
         * Filled once by getTracker; the tracking functions in AppKt read it and do nothing useful
         * while it is null.
         */
        var buzzebeesTracker : Tracker? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Sets Thai as the locale before Koin builds any module that may read resources.
        Lingver.init(this, Locale("th"))
        startKoin {
            androidContext(applicationContext)
            modules(
                listOf(
                    apiClientModule,
                    utilsModule,
                    repositoryModule,
                    domainModule,
                    viewModelModule
                )
            )
        }
        // Must run before the two tracking calls below, because both read buzzebeesTracker;
        // trackAppVersion skips everything when it is null.
        getTracker()
        TrackHelper.track().download().with(buzzebeesTracker)
        // Sends the version with the PREFIX from ConstantKt in front of the version name.
        trackAppVersion(PREFIX + getAppVersionName())
    }

    override fun newImageLoader(): ImageLoader {
        // Coil calls this to build its image loader; images fade in and are cached on disk.
        return ImageLoader.Builder(applicationContext)
            .crossfade(true)
            .diskCache {
                DiskCache.Builder()
                    .directory(applicationContext.cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.02)
                    .build()
            }
            .build()
    }



    /**
     * Synchronized so two threads calling at once cannot each build a tracker; the first call
     * builds it and every later call returns the same instance.
     */
    @Synchronized
    fun getTracker(): Tracker {
        if (buzzebeesTracker == null) {
            val siteUrl = "https://analytics.example/api/gate/matomo.php"
            val siteId = 329
            val siteTracker = TrackerBuilder.createDefault(siteUrl, siteId)
            buzzebeesTracker =
                siteTracker.build(Matomo.getInstance(this))
            return buzzebeesTracker!!
        } else {
            return buzzebeesTracker!!
        }
    }
}
