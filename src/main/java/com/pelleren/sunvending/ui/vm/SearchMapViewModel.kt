/*
 * Backs a machine list built from repository pages. Every list result goes through updateItems,
 * which publishes a copy of the held items and derives the page state from whether any are left.
 * Errors go out once through the failure event, turning an HttpException into its parsed error
 * first. onResume refreshes the user's points and points profile separately from the list.
 */
package com.pelleren.sunvending.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.base.repository.profile.ProfileRepository
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.sunvending.model.MachineItem
import com.pelleren.sunvending.model.PlaceModule
import com.pelleren.sunvending.model.PointsProfileModel
import com.pelleren.sunvending.model.SearchMapItem
import com.pelleren.sunvending.repository.app_profile.AppProfileRepository
import com.pelleren.sunvending.repository.machine.MachineModuleRepository
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.Message
import com.pelleren.utils.event.mutableLiveEvent

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * The machine list screen: loadPlease() fetches the first page for the current keyword,
 * search() changes the keyword, and loadMore() appends the repository's next page.
 */
class SearchMapViewModel(
    private val profileRepository: ProfileRepository,
    private val machineModuleRepository: MachineModuleRepository,
    private val appProfileRepository: AppProfileRepository
) : ViewModel() {

    /**
     * Kept between calls, so a loadPlease without a new search reuses the last keyword. A blank
     * search leaves it null.
     */
    private var keyword: String? = null
    /**
     * This is the working list. Only updateItems publishes it, and always as a copy, so observers
     * never see it change under them.
     */
    private var internalItems: ArrayList<SearchMapItem> = ArrayList()

    val placeItems: MutableLiveData<List<SearchMapItem>> = MutableLiveData()
    val pageState: MutableLiveData<SearchMapPageState> = MutableLiveData()
    val userPoints: MutableLiveData<Long> = MutableLiveData()
    val pointsProfiles: MutableLiveData<PointsProfileModel> = MutableLiveData()
    val failure = mutableLiveEvent<Message>()

    fun onResume() {
        viewModelScope.launch {
            // A missing point response shows 0.
            userPoints.value = profileRepository.point(true).getOrNull()?.points ?: 0L
            // A failed profile call leaves the last published profile in place rather than
            // clearing it.
            appProfileRepository.getPointsProfile().getOrNull()?.let {
                pointsProfiles.value = it
            }
        }
    }

    fun search(name: String, center: String? = null) {
        // A blank box searches for every machine.
        keyword = name.ifBlank { null }
        loadPlease(center)
    }

    fun loadPlease(center: String? = null) {
        pageState.value = SearchMapPageState.Loading
        viewModelScope.launch {
            machineModuleRepository.machineList(center, keyword)
                .onSuccess {
                    // Replaces rather than appends, so a new keyword or center drops the old
                    // results.
                    internalItems = ArrayList(mapItems(it.data))
                }
                .onFailure {
                    // Emptying the list here makes updateItems below report Empty, in addition to
                    // the error event.
                    internalItems = ArrayList()
                    failure.setEventValue(if (it is HttpException) it.toError().asMessage() else it.asMessage())
                }
            updateItems()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            machineModuleRepository.loadMore()
                .onSuccess {
                    // Only a success publishes. On failure updateItems is skipped, so the list and
                    // page state stay as they were. No Loading state is set for a next page.
                    internalItems.addAll(mapItems(it.data))
                    updateItems()
                }
                .onFailure {
                    failure.setEventValue(if (it is HttpException) it.toError().asMessage() else it.asMessage())
                }
        }
    }

    private fun updateItems() {
        placeItems.value = internalItems.toList()
        // For example, two machines give Data, while an empty first page or a failed loadPlease
        // gives Empty.
        pageState.value =
            if (internalItems.isEmpty()) SearchMapPageState.Empty else SearchMapPageState.Data
    }

    private fun mapItems(places: List<PlaceModule>?): List<SearchMapItem> {
        // Read once per page, so every item of that page uses the same language: Thai picks nameTh
        // for all of them, and otherwise nameEn.
        val thai = isThai()
        return places.orEmpty().map {
            MachineItem(
                machineID = it.machineID,
                address = it.address,
                latitude = it.latitude,
                city = it.city,
                longitude = it.longitude,
                apiMerchantId = it.apiMerchantId,
                subDistrict = it.subDistrict,
                name = if (thai) it.nameTh else it.nameEn,
                district = it.district
            )
        }
    }
}
