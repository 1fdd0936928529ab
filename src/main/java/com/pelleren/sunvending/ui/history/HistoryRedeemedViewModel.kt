/*
 * Loads the user's redeemed-purchase history into purchaseList and redeems a single purchase by
 * its redeem key, reporting the outcome through one-shot events. The loading indicator is
 * delegated to the injected loadingStateViewModel. Each action runs in viewModelScope, calling
 * showLoading before the suspending repository call and hideLoading right after it.
 */
package com.pelleren.sunvending.ui.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.sunvending.repository.app_history.AppHistoryRepository
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.value
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class HistoryRedeemedViewModel(private val appHistoryRepository: AppHistoryRepository, private val loadingStateViewModel: LoadingStateViewModel)
    : ViewModel(), LoadingStateViewModel by loadingStateViewModel {
    /**
     * Each refresh or loadMore replaces the whole value with the list the repository returns, so
     * any merging of pages happens in the repository.
     */
    val purchaseList: MutableLiveData<List<AppPurchase>> = mutableLiveData()
    val event: MutableLiveEvent<HistoryRedeemedViewModelEvent> = mutableLiveEvent()

    /**
     * Passes true to the repository, where loadMore passes false; both then publish the returned
     * list.
     */
    fun refresh() {
        viewModelScope.launch {
            showLoading()
            purchaseList.value = appHistoryRepository.redeemHistoryList(true)
            hideLoading()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            showLoading()
            purchaseList.value = appHistoryRepository.redeemHistoryList(false)
            hideLoading()
        }
    }

    fun use(item: AppPurchase) {
        viewModelScope.launch {
            showLoading()
            val result = appHistoryRepository.use(item.redeemKey.value())
            // Hidden before the result is inspected, so the indicator clears on success and on a
            // returned failure alike.
            hideLoading()
            result.onSuccess {
                event.setEventValue(HistoryRedeemedViewModelEvent.UseSuccess(it))
            }
            // HTTP errors go through toError() before becoming a Message.
            result.exceptionOrNull()?.let { e ->
                if (e is HttpException) {
                    event.setEventValue(HistoryRedeemedViewModelEvent.Failure(e.toError().asMessage()))
                }
            }
            // Complements the HTTP check above, so a failed result posts exactly one Failure
            // event.
            result.exceptionOrNull()?.let { e ->
                if (e !is HttpException) {
                    event.setEventValue(HistoryRedeemedViewModelEvent.Failure(e.asMessage()))
                }
            }
        }
    }
}
