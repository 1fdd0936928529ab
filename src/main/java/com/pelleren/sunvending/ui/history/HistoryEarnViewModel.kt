package com.pelleren.sunvending.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.point_log.PointLog
import com.pelleren.base.repository.point_log.PointLogRepository
import com.pelleren.sunvending.ui.history.model.AppTraceModel
import com.pelleren.sunvending.ui.history.model.AppTracePointModel
import com.pelleren.sunvending.utils.getCurrentMonth
import com.pelleren.sunvending.utils.getYear
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.value
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch

/**
 * Loads one month of "earn" point logs and turns AppTrace JSON into display rows.
 */
open class HistoryEarnViewModel(
    private val pointlogRepo: PointLogRepository
) : ViewModel() {

    val campaigns = mutableLiveData<List<PointLog>> {
        emptyList()
    }

    val pageState = mutableLiveData<HistoryEarnPageState> {
        HistoryEarnPageState.Data
    }

    /**
     * loadData clears this list and loadMore appends to it; campaigns is given this same list.
     */
    var tempList = arrayListOf<PointLog>()

    var month = getCurrentMonth(true)

    var year = getYear().value()

    open fun loadData() {
        viewModelScope.launch {
            setLoadingState()
            // The request date is always the first day of the chosen month.
            val param = "$year-$month-01"
            tempList.clear()
            val result = pointlogRepo.pointLog(param, "earn")
            mapData(result)
            campaigns.value = tempList
            setPageState()
        }
    }

    private fun mapData(result: List<PointLog>) {
        viewModelScope.launch {
            result.map { pointlog ->
                try {
                    var listTemp: ArrayList<AppTraceModel>? = null
                    var listTemp2: List<AppTracePointModel>? = null
                    var tempMessage: AppTracePointModel? = null

                    // Try to parse the AppTrace data held in message and detail
                    try {
                        if (!pointlog.message.isNullOrEmpty()) {
                            listTemp2 =
                                Gson().fromJson(
                                    pointlog.message.value(),
                                    object : TypeToken<ArrayList<AppTracePointModel>>() {}.type
                                )
                            // Entries without a userDescription are dropped, so a message holding
                            // only such entries counts as empty.
                            listTemp2 = listTemp2?.filter {
                                it.userDescription != null
                            }
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        if (!pointlog.detail.isNullOrEmpty()) {
                            listTemp = Gson().fromJson(
                                pointlog.detail.value(),
                                object : TypeToken<ArrayList<AppTraceModel>>() {}.type
                            )
                        }
                    } catch (e: Exception) {
                    }

                    // Rows with no usable trace data are kept unchanged.
                    if (listTemp2.isNullOrEmpty() && listTemp.isNullOrEmpty()) {
                        tempList.add(pointlog)
                    } else {
                        // Message entries take priority over detail, and only the first one is
                        // used.
                        if ((listTemp2?.size ?: 0) > 0) {
                            tempMessage = listTemp2?.first()
                            pointlog.apply {
                                detail = tempMessage?.userDescription.value()
                                message = tempMessage?.userDescription.value()
                                // Missing points become 0.
                                points = tempMessage?.points ?: 0
                            }
                            tempList.add(pointlog)
                        } else {
                            // A separate copy of pointlog is added for each detail entry.
                            listTemp?.map { detail ->
                                Gson().fromJson(Gson().toJson(pointlog), PointLog::class.java).apply {
                                    this.detail = detail.name.value()
                                    this.message = detail.name.value()
                                    tempList.add(this)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure still keeps the row as it came.
                    tempList.add(pointlog)
                }
            }
        }
    }

    open fun loadMore(rowKey: String) {
        pageState.value = HistoryEarnPageState.Loading

        viewModelScope.launch {
            val result = pointlogRepo.loadMore(rowKey)
            mapData(result)
            pageState.value = HistoryEarnPageState.Data
            campaigns.value = tempList
        }
    }

    open fun setPageState() {
        // campaigns.value must be non-null; loadData assigns tempList just before calling this.
        pageState.value = if (campaigns.value!!.isEmpty()) {
            HistoryEarnPageState.Empty
        } else HistoryEarnPageState.Data
    }

    open fun setLoadingState() {
        pageState.value = HistoryEarnPageState.Loading
    }

    open fun mockUpYears(): ArrayList<String> {
        // Mock up year & add year to list year
        val listTemp = arrayListOf<String>()
        // Ten years, newest first. For 2024 this gives 2567 down to 2558.
        for (item in 0 until 10) {
            // 543 converts to the Thai Buddhist year
            val year = getYear()+(543-item)
            listTemp.add(year.value())
        }
        return listTemp
    }
}
