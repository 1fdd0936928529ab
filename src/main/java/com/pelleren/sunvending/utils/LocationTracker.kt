/*
 * Gets device locations through the Google Play services fused location client and passes results
 * to optional callbacks instead of returning them. getLastKnownLocationAsync reads the cached fix
 * once. requestNewLocation first checks the location settings, then registers a high-accuracy
 * update callback. That callback is stored in locationCallback and shared with
 * stopRequestingLocationUpdate, which must be called to end the updates.
 * isRequestingLocationUpdate tracks whether an update is pending.
 */
package com.pelleren.sunvending.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

import timber.log.Timber

class LocationTracker(private val context: Context) {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    /**
     * This is null when the system service is not a LocationManager, in which case canGetLocation
     * returns false.
     */
    private var locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private var locationCallback: LocationCallback? = null
    /**
     * Set true when updates are registered. It is cleared on the first result or by
     * stopRequestingLocationUpdate, while the registration itself may stay active.
     */
    var isRequestingLocationUpdate = false

    /**
     * True if either the GPS or the network provider is enabled.
     */
    fun canGetLocation(): Boolean {
        locationManager?.let {
            return it.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
        return false
    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocationAsync(
        callbackPermissionDenied: (() -> Unit)? = null,
        callbackSuccess: ((Location) -> Unit)? = null,
        callbackFailure: (() -> Unit)? = null,
    ) {
        // Only fine location permission is checked, and its absence goes straight to
        // callbackPermissionDenied.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation can succeed with null when no fix is cached, and that case is reported
            // through callbackFailure just like a task failure.
            fusedLocationClient.lastLocation.addOnSuccessListener { l: Location? ->
                if (l != null) {
                    Timber.d("LocationTracker$l")
                    callbackSuccess?.invoke(l)
                } else {
                    Timber.d("LocationTracker null")
                    callbackFailure?.invoke()
                }
            }.addOnFailureListener {
                Timber.d("LocationTracker fail")
                callbackFailure?.invoke()
            }
        } else {
            callbackPermissionDenied?.invoke()
            Timber.d("LocationTracker permission denied")
        }
    }

    @SuppressLint("MissingPermission")
    fun requestNewLocation(
        callbackPermissionDenied: (() -> Unit)? = null,
        callbackOnLocationReceived: ((Location) -> Unit)? = null,
        callbackSettingNotSatisfied: ((ResolvableApiException) -> Unit)? = null,
    ) {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // An interval of 0 asks for updates as fast as the provider can deliver them, at high
            // accuracy.
            val locationRequest = LocationRequest.create()
                .setInterval(0)
                .setFastestInterval(0)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
            val client: SettingsClient = LocationServices.getSettingsClient(context)
            // Updates are registered only after the device settings are confirmed to satisfy this
            // request.
            val task = client.checkLocationSettings(builder.build())
            task.addOnSuccessListener {
                // A new callback is created on each call, and updates to the previous one are
                // removed, so locations reach the latest callbackOnLocationReceived.
                locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
                    locationCallback = object : LocationCallback() {
                        override fun onLocationResult(locationResult: LocationResult) {
                            // Only the first location in each result batch is passed on, but
                            // updates keep arriving until stopRequestingLocationUpdate or the next
                            // requestNewLocation call removes this callback.
                            isRequestingLocationUpdate = false
                            locationResult.locations[0]?.let {
                                callbackOnLocationReceived?.invoke(it)
                            }
                        }
                    }
                isRequestingLocationUpdate = true
                locationCallback?.let {
                    // Results are delivered on the main thread.
                    fusedLocationClient.requestLocationUpdates(
                        locationRequest, it, Looper.getMainLooper()
                    )
                }
            }.addOnFailureListener { e ->
                if (e is ResolvableApiException && callbackSettingNotSatisfied != null) {
                    try {
                        // Only resolvable settings failures reach the caller, for example so it
                        // can prompt the user to enable location. Any other failure is ignored. A
                        // SendIntentException thrown while the callback starts the resolution is
                        // swallowed.
                        callbackSettingNotSatisfied(e)
                    } catch (ignored: IntentSender.SendIntentException) {
                    }
                }
            }
        } else {
            callbackPermissionDenied?.invoke()
        }
    }

    /**
     * The flag is cleared right away, before the asynchronous removal completes. The callback
     * reference is kept, so a later requestNewLocation removes it again harmlessly.
     */
    fun stopRequestingLocationUpdate() {
        isRequestingLocationUpdate = false
        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
                .addOnSuccessListener { Timber.d("LocationTracker remove success") }
                .addOnFailureListener { Timber.d("LocationTracker remove fail") }
        }
    }
}
