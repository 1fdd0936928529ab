/*
 * Keeps favourite campaigns in a paged in-memory list fed by the campaign API, with skip holding
 * the offset of the last page requested.
 */
package com.pelleren.base.repository.favourite

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.campaign.Campaign
import com.pelleren.api_client.entity.campaign.FavoriteResponse

class FavouriteRepositoryImpl(
    private val top: Int,
    private val apiClient: ApiClient
) : FavouriteRepository {

    /**
     * Refresh resets this to 0 and each non-refresh call advances it by top.
     */
    private var skip = 0
    private var cache: MutableList<Campaign> = mutableListOf()

    override suspend fun cachedList(): List<Campaign> {
        return cache
    }

    override suspend fun favoriteList(refresh: Boolean): List<Campaign> {
        // Without refresh, load the next page and append it to the cache
        if (!refresh) {
            // Advance before fetching; with top 20, after a refresh at 0 this requests items 20 to
            // 39.
            skip += top
            val moreItems = try {
                apiClient.campaignApi.favoriteList(
                    skip = skip,
                    top = top
                )
            } catch (e: Exception) {
                // Roll the offset back so the next call retries the same page.
                skip -= top
                emptyList()
            }

            cache.addAll(moreItems)

            return cache
        }

        skip = 0
        val refreshedItems = try {
            apiClient.campaignApi.favoriteList(
                skip = skip,
                top = top
            )
        } catch (e: Exception) {
            emptyList()
        }

        // Cleared only after the fetch, so a failed refresh leaves the list empty.
        cache.clear()
        cache.addAll(refreshedItems)
        return cache
    }

    override suspend fun unFavoriteCampaign(id: String): Result<FavoriteResponse> =
        runCatching {
            apiClient.campaignApi.unfavoriteCampaign(id = id)
        }

}
