/*
 * Loads vending machine places for the map and publishes them as cluster items. onResume caches
 * the user profile, and its locale decides the Thai flag on each item. loadPlease clears the
 * cached places, fetches the map for an optional center, then either rebuilds clusterItems or
 * emits a failure message. The profile and the map load in separate coroutines, so a map result
 * that arrives before the profile is cached is built with the non-Thai flag.
 */
package com.pelleren.sunvending.ui.vm

import com.pelleren.sunvending.LOCALE_API_THAI
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.profile.Profile
import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.sunvending.R
import com.pelleren.sunvending.model.PlaceModule
import com.pelleren.sunvending.repository.machine.MachineModuleRepository
import com.pelleren.sunvending.ui.vm.map_widget.StoreClusterItem
import com.google.android.gms.maps.model.LatLng
import com.pelleren.utils.Message
import com.pelleren.utils.event.mutableLiveEvent

import kotlinx.coroutines.launch

import retrofit2.HttpException

class MapViewModel(
    private val profileRepository: ProfileRepository,
    private val machineModuleRepository: MachineModuleRepository
) : ViewModel() {

    private var internalProfile: Profile? = null
    /**
     * Keeps the fetched entries as returned, including nulls; each one becomes exactly one cluster
     * item.
     */
    private var internalMasterData: ArrayList<PlaceModule?> = ArrayList()
    private var internalRegionPlaces: ArrayList<PlaceModule> = ArrayList()
    val clusterItems: MutableLiveData<List<StoreClusterItem>> = MutableLiveData()

    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val failure = mutableLiveEvent<Message>()

    fun onResume() {
        viewModelScope.launch {
            // getOrNull leaves the profile null when the fetch fails, which makes later loads
            // non-Thai.
            internalProfile = profileRepository.profile(false).getOrNull()
        }
    }

    fun loadPlease(center: String? = null) {
        // clusterItems is not cleared here, so its last value stays published when the request
        // fails or returns null data.
        internalMasterData.clear()
        internalRegionPlaces.clear()
        viewModelScope.launch {
            machineModuleRepository.machineMap(center)
                .onSuccess {
                    it.data?.let {
                        internalMasterData = ArrayList(it)
                        // 1054 is the Thai locale id
                        val isThaiLanguage = internalProfile?.locale == LOCALE_API_THAI
                        updateClusterItems(isThaiLanguage)
                    }
                }
                .onFailure {
                    // HTTP errors go through toError before they become a message; any other
                    // throwable is turned into a message directly.
                    failure.setEventValue(if (it is HttpException) it.toError().asMessage() else it.asMessage())
                }
        }
    }

    private fun updateClusterItems(isThaiLanguage: Boolean) {
        // A null place still yields a marker at 0.0, 0.0 with an empty PlaceModule, so the marker
        // count matches the fetched list size.
        this.clusterItems.value = internalMasterData.map {
            StoreClusterItem(
                isThaiLanguage,
                LatLng(
                    it?.latitude ?: 0.0,
                    it?.longitude ?: 0.0
                ),
                R.drawable.ic_map_pin_active,
                R.drawable.ic_map_pin_inactive,
                it ?: PlaceModule()
            )
        }
    }

}
