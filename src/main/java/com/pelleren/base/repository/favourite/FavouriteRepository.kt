/*
 * Declares access to the user's favourite campaigns: an in-memory snapshot, a paged fetch that can
 * restart, and removal of one favourite.
 */
package com.pelleren.base.repository.favourite

import com.pelleren.api_client.entity.campaign.Campaign
import com.pelleren.api_client.entity.campaign.FavoriteResponse

interface FavouriteRepository {

    suspend fun cachedList(): List<Campaign>

    suspend fun favoriteList(refresh: Boolean): List<Campaign>

    suspend fun unFavoriteCampaign(id: String): Result<FavoriteResponse>

}
