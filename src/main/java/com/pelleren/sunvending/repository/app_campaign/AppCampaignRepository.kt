/*
 * Declares paged campaign loading, plus reading and posting campaign reviews.
 */
package com.pelleren.sunvending.repository.app_campaign

import com.pelleren.api_client.entity.campaign.Review
import com.pelleren.sunvending.model.AppCampaign
import java.io.File

interface AppCampaignRepository {

    suspend fun fetchCampaigns(config: String, category: String? = null, limit: Int): List<AppCampaign>

    /**
     * Takes no query, so it continues from the one given to the latest fetchCampaigns call.
     */
    suspend fun loadMore(): List<AppCampaign>

    suspend fun fetchReviews(campaignId: String): List<Review>

    suspend fun review(campaignId: String, message: String, image: File? = null): Result<Review>

}
