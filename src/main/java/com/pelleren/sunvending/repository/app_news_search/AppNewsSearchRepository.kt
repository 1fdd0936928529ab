/*
 * Contract for paged campaign keyword search, optionally filtered by category, starting at a given
 * offset.
 */
package com.pelleren.sunvending.repository.app_news_search

import com.pelleren.sunvending.model.AppCampaign

interface AppNewsSearchRepository {
    suspend fun search(
        keyword: String,
        config: String,
        category: String? = null,
        skip: Int = 0
    ): List<AppCampaign>
}
