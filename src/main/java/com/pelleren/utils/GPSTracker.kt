/*
 * Picks the best enabled location provider, subscribes this object to its updates and caches the
 * latest fix, which getLatitude and getLongitude read and onLocationChange forwards. getLocation
 * must run before any updates arrive, and stop unregisters them. The provider enable and disable
 * callbacks only refresh the enabled flags.
 */
package com.pelleren.utils

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

class GPSTracker(
  private val context: Context,
  private val onLocationChange: OnLocationChangeListener? = null
) : LocationListener {
  private val locationManager: LocationManager =
    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
  private var location: Location? = null
  private var isGPSEnabled: Boolean = false
  private var isNetworkEnabled: Boolean = false
  private var canGetLocation: Boolean = false

  fun getLocation(): Location? {
    this.isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    this.isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    this.canGetLocation = isGPSEnabled || isNetworkEnabled

    // GPS is preferred over network; with neither on, the passive provider is used and
    // canGetLocation stays false.
    val provider: String =
      if (isGPSEnabled) LocationManager.GPS_PROVIDER
      else if (isNetworkEnabled) LocationManager.NETWORK_PROVIDER
      else LocationManager.PASSIVE_PROVIDER

    // Updates are throttled to one per minute and 10 m of movement until stop removes them.
    locationManager.requestLocationUpdates(
      provider,
      MIN_TIME_BW_UPDATES,
      MIN_DISTANCE_CHANGE_FOR_UPDATES,
      this
    )

    // This is the provider's cached fix, which may be null or stale until onLocationChanged
    // replaces it.
    location = locationManager.getLastKnownLocation(provider)

    return location
  }

  fun stop() {
    locationManager.removeUpdates(this)
  }

  fun getLatitude(): Double? = location?.latitude

  fun getLongitude(): Double? = location?.longitude

  fun canGetLocation(): Boolean {
    this.isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    this.isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    this.canGetLocation = this.isGPSEnabled || this.isNetworkEnabled

    return this.canGetLocation
  }

  /**
   * Overwrites the cached fix first, so getLatitude and getLongitude already reflect it when the
   * listener is told.
   */
  override fun onLocationChanged(location: Location) {
    this.location = location
    this.onLocationChange?.onLocationChange(location)
  }

  override fun onProviderDisabled(provider: String) {
    canGetLocation()
  }

  override fun onProviderEnabled(provider: String) {
    canGetLocation()
  }

  override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

  companion object {
    private const val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10f
    private const val MIN_TIME_BW_UPDATES: Long = 1000L * 60 * 1
  }

  interface OnLocationChangeListener {
    fun onLocationChange(location: Location)
  }


}
