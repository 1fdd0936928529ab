/*
 * Stateful campaign search: search starts a keyword query, and loadMore fetches the following
 * pages.
 */
package com.pelleren.sunvending.repository.app_search

import com.pelleren.sunvending.model.AppCampaign

interface AppSearchRepository {
    suspend fun search(keyword: String): List<AppCampaign>
    suspend fun loadMore(): List<AppCampaign>
}
