/*
 * Drives the redeem history screen. refresh and loadMore ask the repository for purchases and put
 * the returned list into purchaseList. use redeems one purchase by its redeem key and reports the
 * outcome as a one-shot event. The loading indicator comes from the delegated
 * LoadingStateViewModel and is shown before each repository call, then hidden after it.
 */
package com.pelleren.base.view_model.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.history.Purchase
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.repository.history.HistoryRepository
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.value

import kotlinx.coroutines.launch

import retrofit2.HttpException

class HistoryViewModel(
    private val historyRepository: HistoryRepository,
    loadingStateViewModel: LoadingStateViewModel
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {

    val purchaseList = mutableLiveData<List<Purchase>?>()
    val event = mutableLiveEvent<HistoryViewModelEvent>()

    fun refresh() {
        viewModelScope.launch {
            showLoading()
            // Passing true here and false in loadMore is the only difference between the two
            // methods; either way the whole list value is replaced by the result.
            purchaseList.value = historyRepository.redeemHistoryList(true)
            hideLoading()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            showLoading()
            purchaseList.value = historyRepository.redeemHistoryList(false)
            hideLoading()
        }
    }

    fun use(item: Purchase) {
        viewModelScope.launch {
            showLoading()
            historyRepository.use(
                item.redeemKey.value()
            ).onSuccess {
                // Both branches hide loading before setting the event, so the indicator is already
                // gone when observers react.
                hideLoading()
                event.setEventValue(HistoryViewModelEvent.UseSuccess(it))
            }.onFailure {
                hideLoading()
                // HTTP errors carry a server error body; anything else is reported as is
                if (it is HttpException) {
                    event.setEventValue(HistoryViewModelEvent.Failure(it.toError().asMessage()))
                } else {
                    event.setEventValue(HistoryViewModelEvent.Failure(it.asMessage()))
                }
            }
        }
    }

}
