/*
 * Declares a paged list of favourite campaigns that can reload or append, a cached copy of it, and
 * a call to unfavourite one campaign.
 */
package com.pelleren.sunvending.repository.app_favorite

import com.pelleren.api_client.entity.campaign.FavoriteResponse
import com.pelleren.sunvending.model.AppCampaign

interface AppFavouriteRepository {
    suspend fun favoriteList(refresh: Boolean): List<AppCampaign>
    suspend fun unFavoriteCampaign(id: String): Result<FavoriteResponse>
    suspend fun cachedList(): List<AppCampaign>
}
