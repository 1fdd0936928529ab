/*
 * Loads campaign lists page by page from the campaign API, parsing the raw JSON with Gson, and
 * lists or posts reviews. fetchCampaigns records the query and page size in fields and starts at
 * offset zero. loadMore reuses those fields and advances by one page, so it must follow a
 * fetchCampaigns call. Both write to one per-query cache: the first call refills it and later
 * pages append. Posting a review reports failure through Result, while the list calls swallow
 * errors.
 */
package com.pelleren.sunvending.repository.app_campaign

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.campaign.Review
import com.pelleren.base.INetworkInfoProvider
import com.pelleren.sunvending.model.AppCampaign
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * App campaign repository implementation:
 *
 *  - Fetched campaign lists are cached by `config|category`.
 *  - When offline, [fetchCampaigns] returns the cached list for that key (or an
 *    empty list) and [loadMore] returns an empty list.
 *  - On any API failure an empty list is returned.
 */
class AppCampaignRepositoryImpl(
    private val apiClient: ApiClient,
    private val networkInfoProvider: INetworkInfoProvider
) : AppCampaignRepository {

    /**
     * Offset of the last requested page, changed only by fetchCampaigns and loadMore.
     */
    private var skip = 0
    private var pageSize = 25
    private var category: String? = null
    private var config = ""
    /**
     * Keyed by "config|category", where a null category appears as the text null in the key.
     */
    private val cache: MutableMap<String, MutableList<AppCampaign>> = mutableMapOf()

    override suspend fun fetchCampaigns(
        config: String,
        category: String?,
        pageSize: Int
    ): List<AppCampaign> {
        this.config = config
        this.category = category
        this.pageSize = pageSize
        val key = "$config|$category"
        if (!networkInfoProvider.isConnected()) {
            // Puts the offset one page before the cached end, so the next online loadMore
            // continues after it. With 50 cached and a page of 25, this gives 25, then 50. With no
            // cache, it gives -25, then 0.
            this.skip = (cache[key]?.size ?: 0) - pageSize
            return cache[key] ?: emptyList()
        }
        this.skip = 0
        try {
            val response =
                apiClient.campaignApi
                    .rawCampaignList(config, category, skip = skip, top = pageSize)
            val listType = object : TypeToken<List<AppCampaign>>() {}.type
            val items: List<AppCampaign> = Gson().fromJson(response.string(), listType)
            // The list is cleared and refilled in place rather than replaced, so the stored list
            // object stays the same.
            cache[key]?.clear()
            if (cache[key] != null) cache[key]!!.addAll(items) else cache[key] = items.toMutableList()
            return items
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    override suspend fun loadMore(): List<AppCampaign> {
        if (!networkInfoProvider.isConnected()) return emptyList()
        this.skip += this.pageSize
        try {
            val response =
                apiClient.campaignApi
                    .rawCampaignList(config, category, skip = skip, top = pageSize)
            val listType = object : TypeToken<List<AppCampaign>>() {}.type
            val items: List<AppCampaign> = Gson().fromJson(response.string(), listType)
            val key = "$config|$category"
            if (cache[key] != null) cache[key]!!.addAll(items) else cache[key] = items.toMutableList()
            return items
        } catch (e: Exception) {
            // Undoes the advance so that a retry asks for the same page again.
            this.skip -= this.pageSize
            e.printStackTrace()
            return emptyList()
        }
    }

    override suspend fun fetchReviews(campaignId: String): List<Review> {
        return try {
            apiClient.campaignApi.reviewList(campaignId)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun review(
        campaignId: String,
        message: String,
        image: File?
    ): Result<Review> {
        return runCatching {
            val campaignApi = apiClient.campaignApi
            val payload = message.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // With no image, this part is null. Otherwise, the file is sent under the form field
            // source with its own name.
            val createPayload = image?.let {
                val imageBody = it.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("source", it.name, imageBody)
            }
            campaignApi.postReview(campaignId, payload, createPayload)
        }
    }
}
