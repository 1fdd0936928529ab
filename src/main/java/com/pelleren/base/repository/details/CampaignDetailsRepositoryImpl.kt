/*
 * Implements the campaign repository by forwarding each call to the API client's campaign
 * endpoints and wrapping the returned body in Result.success. Every method has the same shape: the
 * suspend call runs inside try, and anything it throws is returned as Result.failure instead of
 * propagating to the caller.
 */
package com.pelleren.base.repository.details

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.campaign.CampaignDetails
import com.pelleren.api_client.entity.campaign.FavoriteResponse
import com.pelleren.api_client.entity.campaign.RedeemResponse

class CampaignDetailsRepositoryImpl(private val apiClient: ApiClient) :
    CampaignDetailsRepository {
    override suspend fun campaignDetail(id: String): Result<CampaignDetails> =
        try {
            Result.success(apiClient.campaignApi.campaignDetails(id))
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun favorite(id: String): Result<FavoriteResponse> =
        try {
            Result.success(apiClient.campaignApi.favoriteCampaign(id))
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun removeFavorite(id: String): Result<FavoriteResponse> =
        try {
            Result.success(apiClient.campaignApi.unfavoriteCampaign(id))
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override suspend fun redeem(id: String): Result<RedeemResponse> =
        try {
            Result.success(apiClient.campaignApi.redeem(id))
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * Nothing here validates quantity; both arguments are forwarded as given.
     */
    override suspend fun redeemDrawWithQty(id: String, quantity: String): Result<RedeemResponse> =
        try {
            Result.success(apiClient.campaignApi.redeemDrawWithQty(id, quantity))
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
