/*
 * Pages through redeem history with a skip offset that moves by top items per page. Every loaded
 * page goes into one mutable list, which both cachedList and redeemHistoryList return. A refresh
 * resets the offset and replaces the list, while a non-refresh call appends the next page.
 */
package com.pelleren.base.repository.history

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.history.Purchase
import com.pelleren.api_client.entity.history.UseCampaignResponse

class HistoryRepositoryImpl(
    private val top: Int,
    private val config: String,
    private val apiClient: ApiClient,
) : HistoryRepository {
    /**
     * Offset of the last requested page. With top = 20, refresh loads from 0, and the next calls
     * load from 20, then 40.
     */
    private var skip: Int = 0
    private val cache: MutableList<Purchase> = mutableListOf()

    /**
     * Returns the live list itself, so callers see later appends and clears.
     */
    override fun cachedList(): List<Purchase> = cache

    override suspend fun redeemHistoryList(refresh: Boolean): List<Purchase> {
        if (!refresh) {
            // Load the next page and append it to the cached pages
            skip += top
            val paged = try {
                apiClient.historyApi.redeemHistoryList(true, config, skip, top)
            } catch (e: Exception) {
                // Rolls back the offset so the failed page is requested again on the next call
                // rather than skipped.
                skip -= top
                emptyList()
            }
            cache.addAll(paged)
        } else {
            skip = 0
            val page = try {
                apiClient.historyApi.redeemHistoryList(true, config, skip, top)
            } catch (e: Exception) {
                emptyList()
            }
            // Cleared only after the fetch. A failed refresh still empties the list and returns it
            // empty.
            cache.clear()
            cache.addAll(page)
        }
        return cache
    }

    override suspend fun use(redeemKey: String): Result<UseCampaignResponse> = runCatching {
        apiClient.historyApi.use(redeemKey)
    }
}
