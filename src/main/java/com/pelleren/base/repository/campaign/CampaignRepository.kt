/*
 * Declares suspend calls for paged campaign lists, review lists and review posting; only review
 * reports failure through a Result.
 */
package com.pelleren.base.repository.campaign

import com.pelleren.api_client.entity.campaign.Campaign
import com.pelleren.api_client.entity.campaign.Review
import java.io.File

interface CampaignRepository {
    suspend fun fetchCampaigns(config: String, category: String? = null, pageSize: Int): List<Campaign>
    suspend fun fetchReviews(campaignId: String): List<Review>
    suspend fun loadMore(): List<Campaign>
    suspend fun review(campaignId: String, message: String, image: File? = null): Result<Review>
}
