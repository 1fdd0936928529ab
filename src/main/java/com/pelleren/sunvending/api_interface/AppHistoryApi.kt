/*
 * Declares the redeem history endpoints: a paged history query that returns the raw body, and a
 * call that marks one redeemed item as used.
 */
package com.pelleren.sunvending.api_interface

import com.pelleren.api_client.entity.history.UseCampaignResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppHistoryApi {

    /**
     * The caller gets an undecoded ResponseBody, which it must parse and close. byConfig is always
     * sent, as true unless overridden, while skip, top, locale and the dates are omitted when
     * null.
     */
    @GET("redeem")
    @Headers("AuthRequired: required")
    suspend fun rawRedeemHistoryList(
        @Query("byConfig") isHaveConfig: Boolean = true,
        @Query("config") config: String,
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null,
        @Query("locale") locale: Int? = null,
        @Query("startdate") startDate: String? = null,
        @Query("enddate") endDate: String? = null
    ): ResponseBody

    @POST("redeem/{redeemKey}/use")
    @Headers("AuthRequired: required")
    suspend fun use(@Path("redeemKey") redeemKey: String): UseCampaignResponse

}
