/*
 * Holds the favourite campaign list as LiveData and removes favourites, reporting each removal's
 * outcome as a one-shot FavouriteViewModelEvent. refresh and loadMore both replace campaignList
 * with whatever the repository returns, differing only in the flag passed to favoriteList. A
 * successful unfavourite sets the success event and then reloads the list through refresh.
 */
package com.pelleren.base.view_model.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelleren.api_client.entity.campaign.Campaign
import com.pelleren.base.asMessage
import com.pelleren.base.repository.favourite.FavouriteRepository
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.utils.event.MutableLiveEvent
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData

import kotlinx.coroutines.launch

import retrofit2.HttpException

class FavouriteViewModel(
    private val favouriteRepository: FavouriteRepository,
    private val loadingStateViewModel: LoadingStateViewModel,
) : ViewModel(), LoadingStateViewModel by loadingStateViewModel {
    val event: MutableLiveEvent<FavouriteViewModelEvent> = mutableLiveEvent()
    val campaignList: MutableLiveData<List<Campaign>> = mutableLiveData {
        emptyList()
    }

    fun refresh() {
        viewModelScope.launch {
            campaignList.value =
                favouriteRepository.favoriteList(true)
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            campaignList.value = favouriteRepository.favoriteList(false)
        }
    }

    fun unFavoriteCampaign(id: String) {
        viewModelScope.launch {
            showLoading()
            val result = favouriteRepository.unFavoriteCampaign(id)
            // Loading is hidden before the result is inspected, so the refresh started on success
            // runs without the loading indicator.
            hideLoading()
            result.onSuccess {
                event.eventValue = FavouriteViewModelEvent.UnFavoriteSuccess()
                refresh()
            }
            // HTTP failures are converted with toError and the whole error object becomes the
            // message; any other exception becomes a message directly.
            result.exceptionOrNull()?.takeIf { it is HttpException }?.let {
                val exceptionResponse = (it as HttpException).toError()
                event.eventValue = FavouriteViewModelEvent.Failure(exceptionResponse.asMessage())
            }
            result.exceptionOrNull()?.takeIf { it !is HttpException }?.let {
                event.eventValue = FavouriteViewModelEvent.Failure(it.asMessage())
            }
        }
    }
}
