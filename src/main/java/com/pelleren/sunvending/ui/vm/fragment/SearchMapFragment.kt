/*
 * Lists vending machines around the device and opens map directions to a tapped one. After
 * location permission is confirmed, setup binds the adapter, sends refresh, search and load-more
 * actions to SearchMapViewModel with the position string from center(), and observes its LiveData
 * for points, result items, page state and failures. Result lists flow from the view model into
 * the adapter, whose row taps come back to clickItem with this fragment as listener. The
 * GPSTracker created during setup is shared by center() and clickItem, so both read whatever fix
 * it holds.
 */
package com.pelleren.sunvending.ui.vm.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat

import com.pelleren.sunvending.databinding.FragmentSearchMapBinding
import com.pelleren.sunvending.model.MachineItem
import com.pelleren.sunvending.ui.base.BaseFragment
import com.pelleren.sunvending.ui.common.AppAlertDialog
import com.pelleren.sunvending.ui.interfaces.OnItemAdapterClickListener
import com.pelleren.sunvending.ui.vm.SearchMapPageState
import com.pelleren.sunvending.ui.vm.SearchMapViewModel
import com.pelleren.sunvending.ui.vm.adapter.SearchMapAdapter
import com.pelleren.utils.GPSTracker
import com.pelleren.utils.event.EventObserver
import com.pelleren.utils.utils.view.string

import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchMapFragment : BaseFragment<FragmentSearchMapBinding>(), OnItemAdapterClickListener {
    lateinit var gps: GPSTracker
    private val adapter = SearchMapAdapter()
    private val viewModel by viewModel<SearchMapViewModel>()

    /**
     * The passed inflater and container are ignored; the fragment's own layoutInflater inflates
     * the binding with no parent.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchMapBinding.inflate(layoutInflater)

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // Assigned before the permission check, so the lateinit field is set even when setup stops
        // early.
        gps = GPSTracker(context)

        // Without any location permission the screen is left unset
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Reached only when fine or coarse location permission is granted.
        gps.getLocation()
        binding.apply {
            toolbar.setOnNavigationClickListener {
                requireActivity().finish()
            }
            recyclerView.adapter = adapter
            // Qualified because inside apply the receiver is the binding, not the fragment.
            adapter.onItemAdapterClickListener = this@SearchMapFragment
            swipeRefresh.setOnRefreshListener {
                // Load-more is re-enabled on the adapter before a fresh load from the current
                // position.
                adapter.enabledLoadMore()
                viewModel.loadPlease(center())
            }
            btnSearchMap.setOnClickListener {
                // The typed text and the current position are sent together; the position is null
                // until the tracker has a latitude.
                viewModel.search(edtSearch.string(), center())
            }
            adapter.setOnLoadMoreListener(recyclerView) {
                viewModel.loadMore()
            }
            viewModel.userPoints.observe(viewLifecycleOwner) { point ->
                toolbar.setPoint(point)
            }

            // Every branch shows the expiring-point view; only the first entry is read, with null
            // points or time shown as 0, and a null, empty or null-first list shows 0 and 0, so an
            // entry of 120 points gives 120.
            viewModel.pointsProfiles.observe(viewLifecycleOwner) { pointsProfiles ->
                val expirePointsList = pointsProfiles.expiringPoints
                if (!expirePointsList.isNullOrEmpty()) {
                    val firstExpirePoint = expirePointsList.firstOrNull()
                    if (firstExpirePoint != null) {
                        toolbar.setVisibleExpirePoint(true)
                        toolbar.setExpirePoint(
                            firstExpirePoint.points ?: 0,
                            firstExpirePoint.time ?: 0
                        )
                    } else {
                        toolbar.setVisibleExpirePoint(true)
                        toolbar.setExpirePoint(0, 0)
                    }
                } else {
                    toolbar.setVisibleExpirePoint(true)
                    toolbar.setExpirePoint(0, 0)
                }
            }
            viewModel.placeItems.observe(viewLifecycleOwner) { placeItems ->
                swipeRefresh.isRefreshing = false
                // A new list stops the pull spinner and replaces the adapter data, redrawing every
                // row.
                adapter.data = placeItems
            }
            viewModel.pageState.observe(viewLifecycleOwner) { pageState ->
                when (pageState) {
                    // The pull spinner is hidden so only the full loading view shows.
                    SearchMapPageState.Loading -> {
                        swipeRefresh.isRefreshing = false
                        loadingView.root.visibility = View.VISIBLE
                        layoutNoData.root.visibility = View.GONE
                    }

                    // The spinner is left alone here; the placeItems observer stops it when
                    // results arrive.
                    SearchMapPageState.Data -> {

                        loadingView.root.visibility = View.GONE
                        layoutNoData.root.visibility = View.GONE
                    }

                    SearchMapPageState.Empty -> {
                        loadingView.root.visibility = View.GONE
                        layoutNoData.root.visibility = View.VISIBLE
                    }
                }
            }
            // Each failure event is resolved to text with the context and shown in an alert
            // dialog.
            viewModel.failure.observe(viewLifecycleOwner, EventObserver {
                AppAlertDialog(requireActivity()).onBind(content = it.resolve(requireContext())).show()
            })
            // Initial load, which may carry a null position if the tracker has no fix yet.
            viewModel.loadPlease(center())
        }
    }

    /** The device position as "latitude,longitude" for machine?center=, or null before a fix. */
    private fun center() = gps.getLatitude()?.let { "$it,${gps.getLongitude()}" }


    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including when setup returned early for missing permission.
        viewModel.onResume()
    }

    override fun clickItem(view: View?, resId: Int, position: Int, item: Any?) {

        // Shadows the parameter; a non-MachineItem argument throws ClassCastException.
        val item = item as MachineItem

        // Only an else branch exists, so a tap on any view id opens directions.
        when (view?.id) {
            else -> {
                val latitude = gps.getLatitude()
                val longitude = gps.getLongitude()
                val machineLatitude = item.latitude
                val machineLongitude = item.longitude
                // Source is the device and destination the machine, so a device at 13.75,100.5 and
                // machine at 13.7,100.4 give saddr=13.75,100.5&daddr=13.7,100.4; without a fix the
                // source holds the text null.
                val uri = "http://maps.google.com/maps?saddr=$latitude,$longitude&daddr=$machineLatitude,$machineLongitude"
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(uri)
                )
                // The ACTION_VIEW intent goes to whichever installed app resolves the http URI.
                requireActivity().startActivity(intent)

            }
        }
    }

}
