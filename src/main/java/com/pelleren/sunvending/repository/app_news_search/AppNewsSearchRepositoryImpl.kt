/*
 * Runs one page of campaign search against the remote API, reading the raw response body as a
 * string and parsing it with Gson into campaigns. The caller supplies the offset, so paging state
 * lives outside this class. Any exception is printed and yields an empty list.
 */
package com.pelleren.sunvending.repository.app_news_search

import com.pelleren.api_client.ApiClient
import com.pelleren.sunvending.model.AppCampaign
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppNewsSearchRepositoryImpl(
    private val pageSize: Int,
    private val api: ApiClient
) : AppNewsSearchRepository {

    private var keyword = ""

    override suspend fun search(
        keyword: String,
        config: String,
        category: String?,
        skip: Int
    ): List<AppCampaign> {
        this.keyword = keyword
        val result: List<AppCampaign>? = try {
            val response = api.campaignApi
                .rawCampaignList(
                    config   = config,
                    cat      = category,
                    skip     = skip,
                    top      = pageSize,
                    keyword  = keyword  // keyword sent to server
                )
            val json = (response as okhttp3.ResponseBody).string()
            val type = object : TypeToken<List<AppCampaign>>() {}.type
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        // Gson returns null for empty input, hence the empty-list fallback.
        return result ?: emptyList()
    }
}
