/*
 * Shows vending places as clustered markers on a Google map around the device's location, with a
 * detail panel for a tapped place and a toolbar fed by an activity-scoped view model. On first
 * entry, LocationTracker supplies a location, onGetLocation stores it and requests the map
 * asynchronously, and onMapReady configures the map and its cluster manager. Once the map has
 * loaded, the camera is centred, a current-location marker is drawn and viewModel.loadPlease is
 * called with a "lat,lon" string. The view model's clusterItems then replace the clustered
 * markers. While the fragment is resumed, LocationManager updates move the marker, and they reload
 * places only after the first items have arrived.
 */
package com.pelleren.sunvending.ui.vm.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentMapBinding
import com.pelleren.sunvending.model.PlaceModule
import com.pelleren.sunvending.ui.MainViewModel
import com.pelleren.sunvending.ui.base.BaseViewPagerFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.vm.MapViewModel
import com.pelleren.sunvending.ui.vm.SearchMapActivity
import com.pelleren.sunvending.ui.vm.map_widget.StoreClusterItem
import com.pelleren.sunvending.ui.vm.map_widget.StoreMarkerRenderer
import com.pelleren.sunvending.utils.LocationTracker
import com.pelleren.sunvending.utils.isThai
import com.pelleren.sunvending.trackEvent
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.drawable
import com.pelleren.utils.utils.view.hide
import com.pelleren.utils.utils.view.show
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.ClusterManager.OnClusterClickListener
import com.google.maps.android.clustering.ClusterManager.OnClusterInfoWindowClickListener
import com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener
import com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Receives the map-ready callback and the four cluster callbacks, which setUpCluster registers on
 * the ClusterManager; the two info-window callbacks do nothing.
 */
class MapFragment : BaseViewPagerFragment<FragmentMapBinding>(),
	OnMapReadyCallback,
	OnClusterClickListener<StoreClusterItem>,
	OnClusterInfoWindowClickListener<StoreClusterItem>,
	OnClusterItemInfoWindowClickListener<StoreClusterItem>,
	OnClusterItemClickListener<StoreClusterItem> {

	private val viewModel: MapViewModel by viewModel()

	private var mapFragment: SupportMapFragment? = null
	private var googleMap: GoogleMap? = null

	private var locationTracker: LocationTracker? = null
	private var locationManager: LocationManager? = null

	private var currentLocation: Location? = null
	private var marker: Marker? = null

	/**
	 * Item whose marker currently shows the highlighted icon, so that its icon can be reset when
	 * another item is tapped or the panel is closed.
	 */
	private var lastClickClusterItem: StoreClusterItem? = null

	/**
	 * Stays true until clusterItems first emits; until then, location updates only move the
	 * marker, and the map-loaded callback makes the first load.
	 */
	private var isFirstLoad = true


	private var mClusterManager: ClusterManager<StoreClusterItem>? = null
	private var markerRender: StoreMarkerRenderer? = null

	private lateinit var mainViewModel: MainViewModel

	/**
	 * If R.id.map is not a SupportMapFragment, the cast throws and the toast is shown, skipping
	 * the first initLocation.
	 */
	override fun onFirstEnterFragment() {
		locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as? LocationManager

		isFirstLoad = true

		if (locationTracker == null) {
			locationTracker = LocationTracker(requireContext())
		}

		try {
			mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
			initLocation()
		} catch (ex: Exception) {
			Toast.makeText(context, "Google Map not found", Toast.LENGTH_LONG).show()
		}


		// This block runs whenever fine location is granted, whether or not the block above
		// succeeded.
		if (checkAllowPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
			try {
				initLocation()
			} catch (ex: Exception) {
				Toast.makeText(context, "Google Map not found", Toast.LENGTH_LONG).show()
			}
		}
	}


	/**
	 * Reached through mapFragment.getMapAsync(this) in onGetLocation.
	 */
	override fun onMapReady(googleMap: GoogleMap) {
		this.googleMap = googleMap
		startMap()
	}

	private fun startMap() {
		// The built-in my-location layer and button stay off because the fragment draws its own
		// ic_current_map marker and recentre button.
		googleMap?.apply {
			isMyLocationEnabled = false
			uiSettings.isMyLocationButtonEnabled = false
			uiSettings.isZoomControlsEnabled = false

			setOnMapLoadedCallback {
				// Nothing is centred or loaded if no location has arrived yet; with a location of
				// 13.75, 100.5, the camera zooms to 12.2 and loadPlease receives "13.75,100.5"
				// after 500 ms on the main thread.
				currentLocation?.apply {
					googleMap?.moveCamera(
						CameraUpdateFactory.newLatLngZoom(
							LatLng(
								this.latitude,
								this.longitude
							), 12.2f
						)
					)
					marker?.remove()
					marker = googleMap?.addMarker(
						MarkerOptions()
							.position(LatLng(currentLocation?.latitude ?: 0.0, currentLocation?.longitude ?: 0.0))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_map))
					)
					Handler(Looper.getMainLooper()).postDelayed({
						viewModel.loadPlease(currentLocation?.let { "${it.latitude},${it.longitude}" })
					}, 500)
				}
			}

			// Recentres at zoom 12.2; without a location it falls back to 0.0, 0.0.
			binding.imgCurrent.setOnClickListener {
				googleMap?.moveCamera(
					CameraUpdateFactory.newLatLngZoom(
						LatLng(
							currentLocation?.latitude ?: 0.0,
							currentLocation?.longitude ?: 0.0
						), 12.2f
					)
				)
			}

			// Must run before the observer below, otherwise mClusterManager is null and the
			// emitted items are dropped.
			setUpCluster()
		}


		// Each emission clears all items, adds the new list and reclusters; clearing isFirstLoad
		// lets later location updates trigger reloads.
		viewModel.clusterItems.observe(viewLifecycleOwner) {
			isFirstLoad = false
			mClusterManager?.apply {
				clearItems()
				addItems(it)
				cluster()
			}
		}

	}


	/**
	 * Updates are removed on both pause and stop; onResume registers them again.
	 */
	override fun onPause() {
		super.onPause()
		locationManager?.removeUpdates(locationListener)
	}

	override fun onStop() {
		super.onStop()
		locationManager?.removeUpdates(locationListener)
	}

	/**
	 * The !! is only reached from inside googleMap?.apply in startMap, so the map is non-null
	 * there.
	 */
	private fun setUpCluster() {
		mClusterManager = ClusterManager(requireContext(), googleMap)
		markerRender = StoreMarkerRenderer(
			requireContext(),
			googleMap!!,
			mClusterManager!!,
			requireActivity().drawable(R.drawable.circle_cyan)
		)
		mClusterManager?.apply {
			clearItems()
			renderer = markerRender
			setOnClusterClickListener(this@MapFragment)
			setOnClusterInfoWindowClickListener(this@MapFragment)
			setOnClusterItemInfoWindowClickListener(this@MapFragment)
			setOnClusterItemClickListener(this@MapFragment)
		}
		// Routing camera-idle, marker and info-window events through the manager makes it
		// recluster when the camera stops and forward taps to the listeners set above.
		googleMap?.setOnCameraIdleListener(mClusterManager)
		googleMap?.setOnMarkerClickListener(mClusterManager)
		googleMap?.setOnInfoWindowClickListener(mClusterManager)
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMapBinding {
		return FragmentMapBinding.inflate(inflater)
	}

	/**
	 * Uses the best enabled provider, or an empty name if none is enabled. Updates come at most
	 * every 10 s and after 500 m of movement, only with fine or coarse permission. Any exception
	 * is logged rather than shown.
	 */
	override fun onResume() {
		super.onResume()
		viewModel.onResume()
		try {
			//request location updates
			locationManager?.apply {
				val bestProvider = this.getBestProvider(Criteria(), true) ?: ""
				if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					|| ActivityCompat.checkSelfPermission(
						requireContext(),
						Manifest.permission.ACCESS_COARSE_LOCATION
					) == PackageManager.PERMISSION_GRANTED
				) {
					requestLocationUpdates(bestProvider, 10000, 500F, locationListener)
				}
			}

		} catch (ex: Exception) {
			Timber.e(ex)
		}
	}

	override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
		activity?.apply {
			// Fetched from the activity's ViewModelProvider, so the toolbar state is shared with
			// the activity and its other fragments.
			mainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
		}
		binding.apply {
			toolbar.setOnSearchClickListener {
				trackEvent("search", "click_search")
				mainViewModel.callOpenSearch()
			}
			toolbar.setOnNotificationClickListener {
				trackEvent("notification", "click_notification")
				mainViewModel.callOpenNotification()
			}

			layoutSearch.setOnClickListener {
				startActivity(SearchMapActivity.newIntent(requireContext()))
			}

			// Resets the selected marker to the inactive pin and hides the panel;
			// lastClickClusterItem keeps its value.
			viewDescription.btnClose.setOnClickListener {
				lastClickClusterItem?.apply {
					markerRender?.getMarker(this)?.apply {
						setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_inactive))
					}
				}
				binding.layoutDescription.hide()
			}
		}



		viewModel.loadingState.observe(viewLifecycleOwner) {
			binding.loadingView.root.isVisible = it
		}
		viewModel.failure.observe(viewLifecycleOwner, EventObserver {
			AppAlertDialog(requireActivity()).onBind(content = it.resolve(requireContext())).show()
		})

		mainViewModel.unreadNotifications.observe(viewLifecycleOwner) {
			binding.toolbar.setNotification(it.size)
		}
		mainViewModel.userPoints.observe(viewLifecycleOwner) {
			binding.toolbar.setPoint(it)
		}
		// The expire-point row is always made visible. It shows the first expiring entry, with
		// null points or time read as 0. An empty list, a null list or a null first entry shows 0
		// and 0.
		mainViewModel.pointsProfiles.observe(viewLifecycleOwner) { points ->
			points?.let {
				val list = it.expiringPoints
				if (list.isNullOrEmpty().not()) {
					val item = list?.firstOrNull()
					item?.let { model ->
						binding.toolbar.setVisibleExpirePoint(true)
						binding.toolbar.setExpirePoint(model.points ?: 0L, model.time ?: 0L)
					} ?: kotlin.run {
						binding.toolbar.setVisibleExpirePoint(true)
						binding.toolbar.setExpirePoint(0L, 0L)
					}
				} else {
					binding.toolbar.setVisibleExpirePoint(true)
					binding.toolbar.setExpirePoint(0L, 0L)
				}
			}
		}
	}

	/**
	 * MapsInitializer failing without Play services is only logged, and the map is still
	 * requested.
	 */
	private fun onGetLocation(location: Location) {
		currentLocation = location
		try {
			MapsInitializer.initialize(requireContext())
		} catch (e: GooglePlayServicesNotAvailableException) {
			Timber.e(e)
		}
		mapFragment?.getMapAsync(this)
	}

	/**
	 * The lambdas passed to getLastKnownLocationAsync lead, in order, to the permission alert, to
	 * using the location, or to requestNewLocation. Both location paths call onGetLocation and
	 * then stop the tracker's updates.
	 */
	private fun initLocation() {
		if (locationTracker == null) {
			locationTracker = LocationTracker(requireContext())
		}
		locationTracker?.apply {
			if (canGetLocation()) {
				getLastKnownLocationAsync({
					alertLocationPermission()
				}, { location ->
					onGetLocation(location)
					stopRequestingLocationUpdate()
				}, {
					requestNewLocation(
						{
							stopRequestingLocationUpdate()
							alertLocationPermission()
						},
						{ location ->
							onGetLocation(location)
							stopRequestingLocationUpdate()
						})
				})
			} else {
				alertLocationPermission()
			}
		}
	}

	private val locationListener: LocationListener = object : LocationListener {
		// Keeps currentLocation and the marker in step with LocationManager. It reloads places
		// only after the first items have arrived, so the first load is not doubled with the
		// map-loaded callback.
		override fun onLocationChanged(location: Location) {
			currentLocation = location
			marker?.remove()
			marker = googleMap?.addMarker(
				MarkerOptions()
					.position(LatLng(location.latitude, location.longitude))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_map))
			)
			if (!isFirstLoad)
				Handler(Looper.getMainLooper()).postDelayed({
					viewModel.loadPlease("${location.latitude},${location.longitude}")
				}, 500)
		}

		override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

		}

		override fun onProviderEnabled(provider: String) {

		}

		override fun onProviderDisabled(provider: String) {

		}
	}

	/**
	 * The OK button opens this app's system details page, where the user can grant location
	 * permission.
	 */
	private fun alertLocationPermission() {
		AppAlertDialog(requireContext())
			.onBind(
				getString(R.string.app_name),
				"Please grant the location permission",
				positive = "OK",
				positiveCallback = {
					requireContext().startActivity(
						Intent().apply {
							action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
							data = Uri.fromParts("package", requireContext().packageName, null)
						}
					)
				},
			).show()
	}

	private fun checkAllowPermission(permission: String): Boolean {
		return requireContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
	}

	/**
	 * The previously selected marker gets its like icon back and the tapped one gets its buzz
	 * icon, with 0 as the resource when either is null. Tapping the same item twice sets like and
	 * then buzz, so it stays highlighted. The camera pans to the item in 100 ms at the current
	 * zoom, or 12.0 if unknown. Returning true consumes the tap.
	 */
	override fun onClusterItemClick(cluster: StoreClusterItem?): Boolean {
		cluster?.apply {
			lastClickClusterItem?.let {
				markerRender?.getMarker(it)?.apply {
					setIcon(BitmapDescriptorFactory.fromResource(it.like ?: 0))
				}
				markerRender?.getMarker(cluster)?.apply {
					setIcon(BitmapDescriptorFactory.fromResource(cluster.buzz ?: 0))
				}
			} ?: kotlin.run {
				markerRender?.getMarker(cluster)?.apply {
					setIcon(BitmapDescriptorFactory.fromResource(cluster.buzz ?: 0))
				}
			}
			googleMap?.animateCamera(
				CameraUpdateFactory.newLatLngZoom(
					LatLng(position.latitude, position.longitude),
					googleMap?.cameraPosition?.zoom ?: 12.0f
				), 100, null
			)

			lastClickClusterItem = cluster
			binding.layoutDescription.show()
			showPopupStoreDetail(cluster.item)
		}
		return true
	}

	/**
	 * The go-map listener is set again on each call so that it captures the current item. Without
	 * a current location, the saddr part becomes "null,null".
	 */
	private fun showPopupStoreDetail(item: PlaceModule) {

		binding.viewDescription.tvId.text = item.machineID
		binding.viewDescription.tvAddress.text = if (isThai()) item.nameTh else item.nameEn

		// Opens a maps URL with saddr as the current location and daddr as the place, for a maps
		// app or browser to handle.
		binding.viewDescription.btnGoMap.setOnClickListener {
			val sLat = currentLocation?.latitude
			val sLon = currentLocation?.longitude
			val dLat = item.latitude
			val dLon = item.longitude

			val url = "http://maps.google.com/maps?saddr=$sLat,$sLon&daddr=$dLat,$dLon"
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

			requireActivity().startActivity(intent)
		}

		binding.layoutDescription.show()
	}

	/**
	 * Zooms to a box holding every item, with 100 px padding. A bounds update can throw if the map
	 * has no size yet, so it is caught and logged. A null cluster returns false so that default
	 * handling applies.
	 */
	override fun onClusterClick(cluster: Cluster<StoreClusterItem>?): Boolean {
		cluster?.let {
			val b = LatLngBounds.builder()
			for (item in cluster.items) {
				b.include(item.position)
			}
			val bounds = b.build()
			try {
				googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
			} catch (e: Exception) {
				Timber.e(e)
			}
			return true
		} ?: kotlin.run {
			return false
		}
	}

	override fun onClusterItemInfoWindowClick(item: StoreClusterItem?) {

	}

	override fun onClusterInfoWindowClick(cluster: Cluster<StoreClusterItem>?) {

	}

}
