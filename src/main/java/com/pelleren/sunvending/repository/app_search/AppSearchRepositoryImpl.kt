/*
 * Keeps a keyword and row offset between calls, so search fetches the first page and loadMore
 * fetches the next one. Each call parses the raw API body with Gson into campaigns. search must
 * run first to set the keyword. Failures are printed and return an empty list.
 */
package com.pelleren.sunvending.repository.app_search

import com.pelleren.api_client.ApiClient
import com.pelleren.sunvending.model.AppCampaign
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppSearchRepositoryImpl(
    private val config: String,
    private val pageSize: Int,
    private val api: ApiClient
) : AppSearchRepository {

    private var skip = 0
    private var keyword = ""

    override suspend fun search(keyword: String): List<AppCampaign> {
        this.keyword = keyword
        // Reset so that a new keyword restarts from the first row.
        this.skip = 0
        val result: List<AppCampaign>? = try {
            val response = api.campaignApi
                .rawCampaignList(
                    config   = config,
                    skip     = skip,
                    top      = pageSize,
                    keyword  = keyword  // sent to server as keyword
                )
            val json = (response as okhttp3.ResponseBody).string()
            val type = object : TypeToken<List<AppCampaign>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        return result ?: emptyList()
    }

    override suspend fun loadMore(): List<AppCampaign> {
        // Advance before requesting: with pageSize 20, the first loadMore asks for rows 20 to 39.
        skip += pageSize
        val result: List<AppCampaign>? = try {
            val response = api.campaignApi
                .rawCampaignList(
                    config   = config,
                    skip     = skip,
                    top      = pageSize,
                    keyword  = keyword
                )
            val json = (response as okhttp3.ResponseBody).string()
            val type = object : TypeToken<List<AppCampaign>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            // Undo the advance so the next loadMore retries the same page; a null parse result
            // still keeps the advance.
            skip -= pageSize
            emptyList()
        }
        return result ?: emptyList()
    }
}
