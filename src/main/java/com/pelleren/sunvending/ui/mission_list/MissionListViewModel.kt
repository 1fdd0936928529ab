/*
 * Builds the mission menu and exposes it, with a page state, as LiveData. loadData first sets
 * Loading, then fills missionList with three fixed entries whose image URLs start with the
 * provider's blob base URL, then sets Empty or Data from the list size.
 */
package com.pelleren.sunvending.ui.mission_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.sunvending.ui.mission_list.model.AppMissionMenuModel
import com.pelleren.sunvending.utils.blob_url.IDynamicBlobUrlProvider
import com.pelleren.utils.utils.mutableLiveData
import kotlinx.coroutines.launch

open class MissionListViewModel(
    private val dynamicBlobUrlProvider: IDynamicBlobUrlProvider
) : ViewModel() {
    val missionList: MutableLiveData<List<AppMissionMenuModel>> = mutableLiveData { listOf<AppMissionMenuModel>() }
    val pageState: MutableLiveData<MissionListPageState> = mutableLiveData<MissionListPageState> { MissionListPageState.Data }

    /**
     * viewModelScope runs on the main thread, so the direct .value writes below are allowed. The
     * steps must stay in this order so the page state is computed from the list genMenu has just
     * set.
     */
    open fun loadData() {
        viewModelScope.launch {
            setLoadingState()
            genMenu()
            setPageState()
        }
    }

    private fun genMenu() {
        val mList = arrayListOf(
            AppMissionMenuModel(
                genUrlWithTimeStamp(dynamicBlobUrlProvider.blobUrl + "config/sunvending/mission/checkin.png"),
                "mission_check_in"),
            AppMissionMenuModel(
                genUrlWithTimeStamp(dynamicBlobUrlProvider.blobUrl + "config/sunvending/mission/earn.png"),
                "mission_earn"
            ),
            AppMissionMenuModel(
                genUrlWithTimeStamp(dynamicBlobUrlProvider.blobUrl + "config/sunvending/mission/fgf.png"),
                "fgf"
            )
        )
        missionList.value = mList
    }

    /**
     * The !! needs missionList to hold a list, not null. Once genMenu has run, the three fixed
     * entries make this Data.
     */
    open fun setPageState() { pageState.value = if(missionList.value!!.isEmpty()) MissionListPageState.Empty else MissionListPageState.Data }

    open fun setLoadingState() { pageState.value = MissionListPageState.Loading }

    /**
     * Appends the current epoch milliseconds as a time query parameter, for example
     * checkin.png?time=<millis>. Each load therefore produces a different URL, and a cache keyed
     * by URL fetches the image again.
     */
    private fun genUrlWithTimeStamp(url: String) : String { return url + "?" + "time" + "=" + System.currentTimeMillis() }
}
