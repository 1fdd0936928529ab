/*
 * Declares the suspend operations for one campaign: load its details, add or remove it as a
 * favourite, and redeem it in three forms. Every call returns a Result, so failures reach callers
 * as values rather than as thrown errors.
 */
package com.pelleren.sunvending.repository.app_detail

import com.pelleren.api_client.entity.campaign.FavoriteResponse
import com.pelleren.api_client.entity.campaign.RedeemResponse
import com.pelleren.sunvending.model.AppCampaignDetails

interface AppCampaignDetailsRepository {
    suspend fun campaignDetail(id: String): Result<AppCampaignDetails>
    suspend fun favorite(id: String): Result<FavoriteResponse>
    suspend fun removeFavorite(id: String): Result<FavoriteResponse>
    /**
     * A call with only an id resolves to this overload, because Kotlin prefers the candidate that
     * needs no default arguments.
     */
    suspend fun redeem(id: String): Result<RedeemResponse>
    // Overload that sends contact_number and address_key when given
    suspend fun redeem(
        id: String,
        contactNumber: String? = null,
        addressKey: String? = null
    ): Result<RedeemResponse>
    // Draw campaigns with a quantity
    suspend fun redeemDrawWithQty(id: String, quantity: String): Result<RedeemResponse>
}
