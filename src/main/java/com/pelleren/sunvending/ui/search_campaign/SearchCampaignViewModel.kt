/*
 * Runs campaign searches and paging through AppSearchRepository and publishes the outcome as
 * LiveData on viewModelScope. loadData and loadMore follow the same steps: set Loading, change
 * internalCampaigns, post that list to campaigns, then set Empty or Data from its size. loadData
 * clears the list first and keeps its job in searchJob, so a newer search cancels the older one.
 * loadMore appends to the list and is not held in searchJob. onTextWatcher lets the view start a
 * search on each text change.
 */
package com.pelleren.sunvending.ui.search_campaign

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.repository.app_search.AppSearchRepository
import com.pelleren.utils.utils.mutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SearchCampaignViewModel(private val campaignRepository: AppSearchRepository) : ViewModel() {

    val campaigns: MutableLiveData<List<AppCampaign>> = mutableLiveData { emptyList<AppCampaign>() }
    /**
     * Starts as Data so that neither overlay shows before the first load.
     */
    val pageState: MutableLiveData<SearchCampaignPageState> = mutableLiveData { SearchCampaignPageState.Data }
    /**
     * Shared accumulator: loadData replaces its contents, loadMore extends them, and this same
     * instance is what gets posted.
     */
    var internalCampaigns: ArrayList<AppCampaign> = ArrayList()

    private var searchJob: Job? = null

    fun loadData(key: String = "") {
        // Cancelling first means the last query wins; for example, typing "a" and then "ab"
        // cancels the search for "a".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            setLoadingState()
            internalCampaigns.clear()
            val found = campaignRepository.search(key)
            // The repository turns a cancelled request into an empty page, so a replaced search stops here.
            if (!isActive) return@launch
            internalCampaigns.addAll(found)
            campaigns.value = internalCampaigns
            setPageState()
        }
    }

    /**
     * Decided from the accumulated list: 0 items gives Empty and 3 items gives Data.
     */
    private fun setPageState() {
        pageState.value = if (internalCampaigns.isEmpty()) {
            SearchCampaignPageState.Empty
        } else {
            SearchCampaignPageState.Data
        }
    }

    private fun setLoadingState() {
        pageState.value = SearchCampaignPageState.Loading
    }

    fun loadMore() {
        viewModelScope.launch {
            setLoadingState()
            internalCampaigns.addAll(campaignRepository.loadMore())
            campaigns.value = internalCampaigns
            setPageState()
        }
    }

    // Runs a new search on every change of the search text
    var onTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Each edit passes the whole current text, not just the changed characters, to loadData.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            loadData(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

}
