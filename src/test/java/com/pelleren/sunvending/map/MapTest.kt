package com.pelleren.sunvending.map

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.pelleren.backend.Backend
import com.pelleren.sunvending.AppDriver
import com.pelleren.sunvending.R
import com.pelleren.sunvending.StaticsReset
import com.pelleren.sunvending.StaticsReset.Companion.idleUntil
import com.pelleren.sunvending.StaticsReset.Companion.settle
import com.pelleren.sunvending.missions.Views
import com.pelleren.sunvending.ui.vm.MapViewModel
import com.pelleren.sunvending.ui.vm.fragment.MapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J37: the map tab. Google Maps cannot draw here (no Play services: getMapAsync never calls back), so
 * the test stands in for the map: it runs what the map-loaded callback runs (MapViewModel.loadPlease with
 * the fragment's location), checks the cluster items the view model hands to the map, and taps one as
 * the cluster manager would (MapFragment.onClusterItemClick).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapTest {

    @get:Rule
    val statics = StaticsReset()

    private val app get() = RuntimeEnvironment.getApplication()


    @Test
    fun machinesNearTheLocationBecomeClusterItemsAndOneShowsItsDescription() {
        MapTab.grantLocation()
        val main = AppDriver.login()
        MapTab.tap(main)
        assertEquals(2, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val map = MapTab.fragment(main)
        // The fix reaches the fragment's location listener.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(MapTab.here())
        settle(500)
        val location = field<Location?>(map, "currentLocation")!!
        assertEquals(13.73, location.latitude, 1e-9)

        // What the map-loaded callback does once Google Maps is ready: machine?center=lat,lng.
        val vm = field<Lazy<MapViewModel>>(map, "viewModel\$delegate").value
        vm.loadPlease("${location.latitude},${location.longitude}")
        assertTrue(idleUntil { vm.clusterItems.value != null })
        val items = vm.clusterItems.value!!
        assertEquals(listOf("SV-0002", "SV-0001", "SV-0003", "SV-0005", "SV-0004", "SV-0006"), items.map { it.item.machineID })
        assertEquals(13.7290, items[0].position.latitude, 1e-9)
        assertEquals(100.5340, items[0].position.longitude, 1e-9)
        assertEquals(R.drawable.ic_map_pin_active, items[0].buzz)
        assertEquals(R.drawable.ic_map_pin_inactive, items[0].like)

        // A tap on the Silom pin shows its description and the directions link.
        val root = map.requireView()
        assertEquals(View.GONE, root.findViewById<View>(R.id.layout_description).visibility)
        assertTrue(map.onClusterItemClick(items[0]))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.layout_description).visibility)
        assertEquals("SV-0002", Views.text(root, R.id.tv_id))
        assertEquals("สถานีสีลม", Views.text(root, R.id.tv_address))
        root.findViewById<View>(R.id.btn_go_map).performClick()
        val directions = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals("http://maps.google.com/maps?saddr=13.73,100.533&daddr=13.729,100.534", directions.dataString)
        root.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(View.GONE, root.findViewById<View>(R.id.layout_description).visibility)

        // A reload the server fails shows its message.
        synchronized(Backend.lock) { Backend.state = null }
        vm.loadPlease("${location.latitude},${location.longitude}")
        assertTrue(idleUntil { Views.dialogs(R.id.tv_content).isNotEmpty() })
        assertTrue(Views.text(Views.dialogs(R.id.tv_content).single(), R.id.tv_content).startsWith("Server error"))
    }

    @Test
    fun withoutThePermissionTheTabAsksForIt() {
        val main = AppDriver.login()
        MapTab.tap(main)
        val request = shadowOf(app).nextStartedActivity
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
        assertTrue(request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        MapTab.answerPermissions(main)
        assertNotEquals(2, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(target: Any, name: String): T =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target) as T
}
