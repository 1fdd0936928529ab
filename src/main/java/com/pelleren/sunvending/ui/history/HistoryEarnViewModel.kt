/*
 * Loads point-log entries of type "earn" for a chosen year and month, turns each into display
 * rows, and publishes them with a page state. loadData clears the shared earnLogs buffer and
 * fetches from PointLogRepository. It passes the result to mapData, which appends rows. loadMore
 * appends further pages by row key without clearing. campaigns is then pointed at that same
 * buffer, and pageState moves from Loading to Empty or Data. month and year are read on each
 * loadData call, so they must be set before calling it.
 */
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

open class HistoryEarnViewModel(
    private val pointlogRepo: PointLogRepository
) : ViewModel() {

    /**
     * Rows for the UI. They start as an empty list and are later replaced by the earnLogs instance
     * itself, not a copy of it.
     */
    val campaigns = mutableLiveData<List<PointLog>> {
        emptyList()
    }

    val pageState = mutableLiveData<HistoryEarnPageState> {
        HistoryEarnPageState.Data
    }

    /**
     * Buffer filled by mapData. Only loadData clears it, so rows from successive loadMore calls
     * accumulate.
     */
    var earnLogs = arrayListOf<PointLog>()

    var month = getCurrentMonth(true)

    var year = getYear().value()

    open fun loadData() {
        viewModelScope.launch {
            setLoadingState()
            // Requests the first day of the selected month, built from the current year and month
            // fields.
            val param = "$year-$month-01"
            earnLogs.clear()
            val result = pointlogRepo.pointLog(param, "earn")
            mapData(result)
            campaigns.value = earnLogs
            setPageState()
        }
    }

    /**
     * Turns each log into zero or more rows appended to earnLogs, inside a coroutine it launches
     * itself. A parse error in message or detail is swallowed and treated as having no traces.
     */
    private fun mapData(result: List<PointLog>) {
        viewModelScope.launch {
            result.map { pointlog ->
                try {
                    var detailTraces: ArrayList<AppTraceModel>? = null
                    var messageTraces: List<AppTracePointModel>? = null
                    var firstMessage: AppTracePointModel? = null

                    // Try to parse the AppTrace data held in message and detail
                    try {
                        if (!pointlog.message.isNullOrEmpty()) {
                            messageTraces =
                                Gson().fromJson(
                                    pointlog.message.value(),
                                    object : TypeToken<ArrayList<AppTracePointModel>>() {}.type
                                )
                            // Entries without a userDescription are dropped, so a message made
                            // only of such entries counts as empty.
                            messageTraces = messageTraces?.filter {
                                it.userDescription != null
                            }
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        if (!pointlog.detail.isNullOrEmpty()) {
                            detailTraces = Gson().fromJson(
                                pointlog.detail.value(),
                                object : TypeToken<ArrayList<AppTraceModel>>() {}.type
                            )
                        }
                    } catch (e: Exception) {
                    }

                    // With no usable traces, the log is kept exactly as it came.
                    if (messageTraces.isNullOrEmpty() && detailTraces.isNullOrEmpty()) {
                        earnLogs.add(pointlog)
                    } else {
                        // Message traces take priority over detail. The first one overwrites this
                        // same object's detail, message and points, giving one row. Later message
                        // entries and all detail traces are ignored.
                        if ((messageTraces?.size ?: 0) > 0) {
                            firstMessage = messageTraces?.first()
                            pointlog.apply {
                                detail = firstMessage?.userDescription.value()
                                message = firstMessage?.userDescription.value()
                                points = firstMessage?.points ?: 0
                            }
                            earnLogs.add(pointlog)
                        } else {
                            // A separate copy of pointlog is added for each detail entry.
                            detailTraces?.map { detail ->
                                pointlog.copy().apply {
                                    // Each copy keeps the original points. For example, three
                                    // detail entries with no usable message give three rows.
                                    this.detail = detail.name.value()
                                    this.message = detail.name.value()
                                    earnLogs.add(this)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure adds the log as it is, after any rows already added for
                    // it, and possibly after it was partly modified.
                    earnLogs.add(pointlog)
                }
            }
        }
    }

    open fun loadMore(rowKey: String) {
        // Set before the fetch starts, so the UI shows loading while the repository call runs.
        pageState.value = HistoryEarnPageState.Loading

        viewModelScope.launch {
            val result = pointlogRepo.loadMore(rowKey)
            mapData(result)
            // Always ends in Data, even when the page adds nothing. Empty is set only by
            // setPageState.
            pageState.value = HistoryEarnPageState.Data
            campaigns.value = earnLogs
        }
    }

    open fun setPageState() {
        // campaigns.value must be non-null; loadData assigns earnLogs just before calling this.
        pageState.value = if (campaigns.value!!.isEmpty()) {
            HistoryEarnPageState.Empty
        } else HistoryEarnPageState.Data
    }

    open fun setLoadingState() {
        pageState.value = HistoryEarnPageState.Loading
    }

    open fun buddhistYears(): ArrayList<String> {
        // The year list for the picker
        val years = arrayListOf<String>()
        // For example, if getYear() gives 2024, items 0 to 9 give 2567 down to 2558, newest first.
        for (item in 0 until 10) {
            // 543 converts to the Thai Buddhist year
            val year = getYear()+(543-item)
            years.add(year.value())
        }
        return years
    }
}
