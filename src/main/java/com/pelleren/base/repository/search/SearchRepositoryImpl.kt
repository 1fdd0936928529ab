/*
 * Runs paged campaign search against the campaign API. It keeps the last keyword and offset
 * between calls, so loadMore continues whatever search began. search resets the offset to zero,
 * and loadMore moves it forward only after a page arrives. Any exception is printed and becomes an
 * empty list.
 */
package com.pelleren.base.repository.search

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.campaign.Campaign

class SearchRepositoryImpl(
    private val config: String,
    private val pageSize: Int,
    private val api: ApiClient
) : SearchRepository {
    /**
     * This is the offset of the last page fetched. loadMore adds pageSize to it.
     */
    private var skip = 0
    private var keyword = ""
    override suspend fun search(keyword: String): List<Campaign> {
        this.keyword = keyword
        // The reset happens before the request, so a new keyword starts at the first page even if
        // the request fails.
        skip = 0
        return try {
            api.campaignApi
                .campaignList(config, skip = skip, top = pageSize, keyword = keyword)
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }

    override suspend fun loadMore(): List<Campaign> {
        // Requests the next page, e.g. pageSize 20 makes the first loadMore use skip 20.
        val next = skip + pageSize
        // skip is updated only on success, so a failed loadMore asks for the same page again next
        // time.
        return try {
            api.campaignApi
                .campaignList(
                    config,
                    skip = next,
                    top = pageSize,
                    keyword = keyword
                ).also { skip = next }
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }
}
