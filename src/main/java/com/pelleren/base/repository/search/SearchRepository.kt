/*
 * Paged campaign search, where search starts a keyword query and loadMore fetches later pages.
 */
package com.pelleren.base.repository.search

import com.pelleren.api_client.entity.campaign.Campaign

interface SearchRepository {
    suspend fun search(keyword: String): List<Campaign>
    suspend fun loadMore(): List<Campaign>
}
