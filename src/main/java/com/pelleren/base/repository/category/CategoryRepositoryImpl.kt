/*
 * Fetches categories through the API client with the fixed config and keeps the last result in
 * memory for later calls.
 */
package com.pelleren.base.repository.category

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.category.Category

class CategoryRepositoryImpl(
    private val config: String,
    private val apiClient: ApiClient
) : CategoryRepository {
    private var cache : List<Category>? = null
    override suspend fun category(refresh: Boolean): List<Category> = if(refresh || cache == null) {
        try {
            // A null response also clears the cache, so the next call fetches again.
            apiClient.categoryApi.categoryList(config = config).also {
                cache = it
            } ?: emptyList()
        } catch (e: Exception) { cache ?: emptyList() }
    } else { cache ?: emptyList() }
}
