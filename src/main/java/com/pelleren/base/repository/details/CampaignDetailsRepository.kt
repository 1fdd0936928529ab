/*
 * Declares suspend operations for loading a campaign's details, adding or removing it as a
 * favorite, and redeeming it. Each returns a Result, so callers check for failure instead of
 * catching exceptions.
 */
package com.pelleren.base.repository.details

import com.pelleren.api_client.entity.campaign.CampaignDetails
import com.pelleren.api_client.entity.campaign.FavoriteResponse
import com.pelleren.api_client.entity.campaign.RedeemResponse

interface CampaignDetailsRepository {
    suspend fun campaignDetail(id: String): Result<CampaignDetails>
    suspend fun favorite(id: String): Result<FavoriteResponse>
    suspend fun removeFavorite(id: String): Result<FavoriteResponse>
    suspend fun redeem(id: String): Result<RedeemResponse>
    /**
     * Quantity travels as a String, and nothing here parses it.
     */
    suspend fun redeemDrawWithQty(id: String, quantity: String): Result<RedeemResponse>
}
