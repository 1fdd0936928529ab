/*
 * Declares the redeem history read, filtered by config with optional paging and date range, and
 * the call that marks one redeemed item used.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.history.Purchase
import com.pelleren.api_client.entity.history.UseCampaignResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {
    @GET("redeem")
    @Headers("AuthRequired: required")
    suspend fun redeemHistoryList(
        @Query("byConfig") byConfig: Boolean = true,
        @Query("config") config: String,
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null,
        @Query("locale") locale: Int? = null,
        @Query("startdate") startDate: String? = null,
        @Query("enddate") endDate: String? = null
    ): List<Purchase>

    /**
     * Declares no fields, so Retrofit posts an empty body; redeemKey is URL-encoded into the path.
     */
    @POST("redeem/{redeemKey}/use")
    @Headers("AuthRequired: required")
    suspend fun use(
        @Path("redeemKey") redeemKey: String
    ): UseCampaignResponse
}
