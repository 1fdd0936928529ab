/*
 * Declares the contract for loading categories, optionally bypassing cached results.
 */
package com.pelleren.base.repository.category

import com.pelleren.api_client.entity.category.Category

interface CategoryRepository {
    suspend fun category(refresh: Boolean): List<Category>
}
