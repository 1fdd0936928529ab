/*
 * Loads campaign news from AppNewsSearchRepository one page at a time and exposes the list, page
 * state and a load-more flag as LiveData. Typing reaches search through onTextWatcher, refresh
 * restarts paging, and loadMore moves paging forward by 25. Each of these launches loadData on
 * viewModelScope. loadData marks the page as Loading, then fetches using the current searchText
 * and skip. It then replaces or extends internalCampaigns, publishes the result to campaigns and
 * sets pageState to Empty or Data.
 */
package com.pelleren.sunvending.ui.news

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelleren.sunvending.model.AppCampaign
import com.pelleren.sunvending.repository.app_news_search.AppNewsSearchRepository
import com.pelleren.utils.utils.mutableLiveData
import com.pelleren.utils.utils.value
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewsViewModel(
    private val searchRepository: AppNewsSearchRepository
) : ViewModel() {
    val loadMoreEnabled: MutableLiveData<Boolean> = mutableLiveData { false }
    val campaigns: MutableLiveData<List<AppCampaign>> = mutableLiveData { emptyList() }
    val config = "campaign_sunvending_promotions"
    val pageState: MutableLiveData<NewsPageState> = mutableLiveData { NewsPageState.Data }

    var internalCampaigns = arrayListOf<AppCampaign>()
    var isSearch: MutableLiveData<Boolean> = mutableLiveData { false }
    var searchText = mutableLiveData { "" }
    private var searchJob: Job? = null

    var isRefresh: Boolean = true
    /**
     * Offset passed to the repository, reset to 0 by search and refresh and raised by 25 on each
     * loadMore.
     */
    private var skip = 0

    init {
        isSearch.value = false
    }

    var onTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            search(s.toString())
        }
    }

    fun search(keyword: String) {
        searchText.value = keyword
        // Cancelling the pending job means a query runs only once typing pauses for 300 ms, so
        // quickly typing "ab" queries "ab" alone.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce typing before querying
            delay(300)
            skip = 0
            if (searchText.value.isNullOrEmpty()) {
                loadData(true)
            } else {
                loadData(true)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            skip = 0
            loadData(true)
        }
    }

    private suspend fun loadData(isRefresh: Boolean = true) {
        // A non-empty search text selects the search config, and an empty one selects the plain
        // promotions config.
        val config = if (searchText.value.value().isNotEmpty()) {
            "campaign_sunvending_search_promotions"
        } else {
            "campaign_sunvending_promotions"
        }

        // Stored in the field because the branches below read this.isRefresh.
        this.isRefresh = isRefresh

        setLoadingState()

        val keyword = searchText.value ?: ""
        val data = (searchRepository.search(keyword, config, skip = skip))
        isSearch.value = true
        setPageState()
        if (data.isEmpty()) {
            if (this.isRefresh) {
                internalCampaigns = ArrayList()
                campaigns.value = internalCampaigns
            }
            setPageState()
        } else {
            // A refresh keeps only the new page, while a load more copies the old items into a new
            // list and appends the page.
            internalCampaigns = if (this.isRefresh) {
                data as ArrayList<AppCampaign>
            } else {
                ArrayList<AppCampaign>().apply {
                    addAll(internalCampaigns)
                    addAll(data)
                }
            }
            campaigns.value = internalCampaigns
            setPageState()
        }

        campaigns.value = internalCampaigns
        // Only a full page of 25 enables load more, so 25 results enable it and 12 disable it.
        loadMoreEnabled.value = data.size == 25
    }

    fun loadMore() {
        viewModelScope.launch {
            // Raised before loading, so the second page fetches from offset 25.
            skip += 25
            loadData(false)
        }
    }

    private fun setPageState() {
        pageState.value = if (internalCampaigns.isEmpty()) {
            NewsPageState.Empty
        } else {
            NewsPageState.Data
        }
    }

    private fun setLoadingState() {
        pageState.value = NewsPageState.Loading
    }
}
