/*
 * Declares one read of the category menu. config is required, byConfig defaults to true and is
 * always sent, and null locale values are left off the query.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.category.Category
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CategoryApi {
    @GET("campaigncat/menu")
    @Headers("AuthRequired: optional")
    suspend fun categoryList(
        @Query("byConfig") byConfig: Boolean = true,
        @Query("config") config: String,
        @Query("device_locale") deviceLocale: Int? = null,
        @Query("locale") locale: Int? = null
    ): List<Category>
}
