/*
 * Keeps the favourite campaign list for the favourites screen and removes campaigns from it,
 * reporting results through LiveData and one-shot events. Loading state comes from the delegated
 * LoadingStateViewModel, so showLoading and hideLoading here act on that shared object. All
 * repository calls run in viewModelScope and are cancelled when the ViewModel is cleared.
 */
package com.pelleren.sunvending.ui.favourite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.base.asMessage
import com.pelleren.base.toError
import com.pelleren.base.view_model.loading_state.LoadingStateViewModel
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.repository.app_favorite.AppFavouriteRepository
import com.pelleren.utils.event.mutableLiveEvent
import com.pelleren.utils.utils.mutableLiveData
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AppFavouriteViewModel(
    private val favouriteRepository: AppFavouriteRepository,
    private val loadingStateViewModel:LoadingStateViewModel
):ViewModel(), LoadingStateViewModel by loadingStateViewModel{

    val event = mutableLiveEvent<AppFavouriteViewModelEvent>()
    val campaignList:MutableLiveData<List<AppCampaign>> = mutableLiveData {
        emptyList()
    }

    fun refresh(){
        viewModelScope.launch {
            // Passing true here and false in loadMore is the only difference between them, and
            // both replace the whole list with whatever the repository returns.
            campaignList.value = favouriteRepository.favoriteList(true)
        }
    }

    fun loadMore(){
        viewModelScope.launch {
            campaignList.value = favouriteRepository.favoriteList(false)
        }
    }
    fun unFavoriteCampaign(id:String){
        viewModelScope.launch {
            showLoading()
            val result = favouriteRepository.unFavoriteCampaign(id)
            hideLoading()
            if (result.isSuccess){
                event.setEventValue(
                    AppFavouriteViewModelEvent.UnFavoriteSuccess()
                )
                // After a successful removal, refresh reloads the list so the removed campaign
                // drops out.
                refresh()
            }
            // HTTP errors go through toError before becoming a message, while any other exception
            // is turned into a message directly, so each failure sends exactly one Failure event.
            result.exceptionOrNull()?.let {
                if (it is HttpException) {
                    val error = it.toError()
                    event.setEventValue(AppFavouriteViewModelEvent.Failure(error.asMessage()))
                }
                if (it !is HttpException) {
                    event.setEventValue(AppFavouriteViewModelEvent.Failure(it.asMessage()))
                }
            }
        }

    }

}
