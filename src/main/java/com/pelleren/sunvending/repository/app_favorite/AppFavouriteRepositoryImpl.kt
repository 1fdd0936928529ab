/*
 * Fetches favourite campaigns from the campaign API one page of top items at a time, parses each
 * raw JSON body with Gson, and gathers the pages in one shared list. A refresh resets the offset
 * and replaces the list, while any other call moves the offset forward and appends.
 */
package com.pelleren.sunvending.repository.app_favorite

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.campaign.FavoriteResponse
import com.pelleren.sunvending.model.AppCampaign
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppFavouriteRepositoryImpl(
    private val top: Int,
    private val apiClient: ApiClient,
) : AppFavouriteRepository {

    /**
     * Offset of the last page requested. With top = 20, a refresh sets it to 0 and each later call
     * moves it to 20, 40 and so on.
     */
    private var skip: Int = 0
    private var cache: MutableList<AppCampaign> = mutableListOf()

    /**
     * Returns the live list itself, so later favoriteList calls change what callers already hold.
     */
    override suspend fun cachedList(): List<AppCampaign> = cache

    override suspend fun favoriteList(refresh: Boolean): List<AppCampaign> {
        return if (refresh) {
            skip = 0
            val page = try {
                val json = apiClient.campaignApi.rawFavoriteList(skip = skip, top = top, options = mapOf("ReturnType" to "partialpoints")).string()
                val listType = object : TypeToken<List<AppCampaign>>() {}.type
                Gson().fromJson<List<AppCampaign>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
            cache.clear()
            cache.addAll(page)
            cache
        } else {
            // Moves forward before the request, so the first call after a refresh asks for offset
            // top.
            skip += top
            val page = try {
                val json = apiClient.campaignApi.rawFavoriteList(skip = skip, top = top, options = mapOf("ReturnType" to "partialpoints")).string()
                val listType = object : TypeToken<List<AppCampaign>>() {}.type
                Gson().fromJson<List<AppCampaign>>(json, listType) ?: emptyList()
            } catch (e: Exception) {
                // Only a thrown exception rolls the offset back, so the next call asks for this
                // page again. A null parse keeps the advanced offset.
                skip -= top
                emptyList()
            }
            // An empty page leaves the list as it was.
            cache.addAll(page)
            cache
        }
    }

    /**
     * Wraps the reply or any thrown Throwable in a Result instead of letting it propagate.
     */
    override suspend fun unFavoriteCampaign(id: String): Result<FavoriteResponse> = try {
        Result.success(apiClient.campaignApi.unfavoriteCampaign(id))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
