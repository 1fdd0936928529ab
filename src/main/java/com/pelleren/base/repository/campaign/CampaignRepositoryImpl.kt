/*
 * Fetches campaigns page by page through the API client and caches them in memory by config and
 * category. fetchCampaigns stores the query, resets the offset and refills the cache, and loadMore
 * reuses that stored query, advancing skip by pageSize. Failures are printed and yield empty
 * lists, while review returns a Result.
 */
package com.pelleren.base.repository.campaign

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.campaign.Campaign
import com.pelleren.api_client.entity.campaign.Review
import com.pelleren.base.INetworkInfoProvider
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CampaignRepositoryImpl(private val apiClient: ApiClient, private val networkInfoProvider: INetworkInfoProvider): CampaignRepository {

    private var config: String = ""
    private var category: String? = null
    /**
     * Offset of the current page; fetchCampaigns resets it to 0, and loadMore moves it back when a
     * request fails.
     */
    private var skip:Int = 0
    private var pageSize: Int = 25

    /**
     * Holds every page loaded so far per "config|category" key, for example "c|null" when no
     * category is given.
     */
    private val cache = mutableMapOf<String, MutableList<Campaign>>()
    override suspend fun fetchCampaigns(config: String, category: String?, pageSize: Int): List<Campaign> {
        this.config = config
        this.category = category
        this.pageSize = pageSize

        val key = this.config + "|" + this.category

        // This check runs after the query fields are set but before skip is reset, so offline
        // calls return the cached pages without clearing them.
        if (!networkInfoProvider.isConnected()) {
            return cache[key] ?: emptyList()
        }

        this.skip = 0

        // Empties the old pages in place, so the fresh list below is added to the same entry.
        cache[key]?.clear()

        try {
            val list = apiClient.campaignApi.campaignList(this.config, category, skip = this.skip, top = this.pageSize)
            val array = cache[key]

            return if (array != null) {
                array.addAll(list)
                list
            } else {
                cache[key] = list.toMutableList()
                list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    override suspend fun loadMore(): List<Campaign> {
        if (!networkInfoProvider.isConnected()) {
            return emptyList()
        }
        // Advanced before the request; with pageSize 25, the second page asks for skip 25 and top
        // 25.
        this.skip += this.pageSize

        try {
            val list = apiClient.campaignApi.campaignList(config, category, skip = this.skip, top = this.pageSize)
            val key = this.config + "|" + this.category
            val array = cache[key]

            return if (array != null) {
                array.addAll(list)
                list
            } else {
                cache[key] = list.toMutableList()
                list
            }
        } catch (e: Exception) {
           // Undoes the advance, so the next loadMore retries the same page.
           this.skip -= this.pageSize
           e.printStackTrace()
        }
        return emptyList()
    }

    override suspend fun fetchReviews(campaignId: String): List<Review> {
        return try {
            apiClient.campaignApi.reviewList(campaignId)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun review(campaignId: String, message: String, image: File?): Result<Review> {
        return try {

            val requestBody = message.toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // The image is attached as a "source" form part only when one is given; otherwise null
            // is passed.
            val part = image?.let {
                val requestFile = it.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("source", it.name, requestFile)
            }

            val response = apiClient.campaignApi.postReview(campaignId, requestBody, part)
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
