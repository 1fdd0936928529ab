/*
 * Loads redemption history through the history API in pages of top items, always passing the fixed
 * config. Each raw JSON body is parsed with Gson, and the pages are gathered in one shared list. A
 * refresh starts again at offset zero and replaces the list; otherwise the offset moves forward by
 * top and the page is appended.
 */
package com.pelleren.sunvending.repository.app_history

import com.pelleren.api_client.entity.history.UseCampaignResponse
import com.pelleren.sunvending.api_interface.AppHistoryApi
import com.pelleren.sunvending.model.AppPurchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppHistoryRepositoryImpl(
    private val top: Int,
    private val config: String,
    private val appHistoryApi: AppHistoryApi
) : AppHistoryRepository {

    /**
     * Offset of the latest page. It is reset on refresh, grows by top on each further call, and
     * drops back when that call throws.
     */
    private var skip: Int = 0
    private val cache: MutableList<AppPurchase> = mutableListOf()

    /**
     * Returns the same mutable list that redeemHistoryList fills, not a snapshot.
     */
    override fun cachedList(): List<AppPurchase> = cache

    override suspend fun redeemHistoryList(refresh: Boolean): List<AppPurchase> {
        return if (refresh) {
            skip = 0
            val page = try {
                // Passes offset 0 directly, which matches skip after the reset above.
                val json = appHistoryApi.rawRedeemHistoryList(
                    isHaveConfig = true,
                    config = config,
                    top = top,
                    skip = 0,
                ).string()
                val listType = object : TypeToken<List<AppPurchase>>() {}.type
                Gson().fromJson<List<AppPurchase>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            cache.clear()
            cache.addAll(page)
            cache
        } else {
            // Advances before the request: after a refresh with top 10, the next call asks for
            // skip 10, then 20.
            skip += top
            val page = try {
                val json = appHistoryApi.rawRedeemHistoryList(
                    isHaveConfig = true,
                    config = config,
                    top = top,
                    skip = skip,
                ).string()
                val listType = object : TypeToken<List<AppPurchase>>() {}.type
                Gson().fromJson<List<AppPurchase>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                // Undoes the advance only when the request or parse throws, so a retry asks for
                // the same page; a null parse keeps the new offset.
                skip -= top
                emptyList()
            }

            // Appends after the pages already loaded; an empty page leaves the list unchanged.
            cache.addAll(page)
            cache
        }
    }

    /**
     * Catches any Throwable, so callers receive both success and failure as a Result value.
     */
    override suspend fun use(redeemKey: String): Result<UseCampaignResponse> = try {
        Result.success(appHistoryApi.use(redeemKey))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
