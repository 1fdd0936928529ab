package com.pelleren.sunvending.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.ui.vm.fragment.MapFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The way to the map tab shared by the map tests. */
internal object MapTab {

    /** A fix near Silom: 13.73, 100.533. */
    fun here() = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 13.73; longitude = 100.533; accuracy = 5f; time = StaticsReset.realMillis()
    }

    /** The location permission granted, GPS on, and [here] as its last fix. */
    fun grantLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        @Suppress("DEPRECATION")
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, here())
    }

    /**
     * Answers the screen's pending permission request as the system does: each permission granted or not
     * (the user says no to the rest). Until it is answered, PermissionX ignores later requests.
     */
    fun answerPermissions(activity: Activity) {
        val shadow = shadowOf(activity)
        val sent = generateSequence { shadow.nextStartedActivityForResult }
            .firstOrNull { it.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS" } ?: return
        val names = sent.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", names.map { activity.checkSelfPermission(it) }.toIntArray())
        shadow.receiveResult(sent.intent, Activity.RESULT_OK, answer)
        settle(300)
    }

    /** Taps the map tab of MainActivity (after answering its notification permission request). */
    fun tap(main: Activity) {
        answerPermissions(main)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu_vm
        settle(1500)
    }

    fun fragment(main: Activity): MapFragment =
        (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
}
