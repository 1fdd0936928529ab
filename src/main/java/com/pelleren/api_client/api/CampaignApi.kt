/*
 * Declares the Retrofit endpoints for campaigns: list and detail reads, the signed-in user's
 * favourites, redeeming, and buzz reviews. Every call is a suspend function, so Retrofit runs it
 * as a coroutine and decodes typed returns with the client's configured converter. The list,
 * detail and favourite reads come in pairs. The second method of each pair builds the same request
 * but returns the undecoded ResponseBody, which the caller must parse and close itself. Public
 * reads send AuthRequired: optional, while the favourite, redeem and posting calls send
 * AuthRequired: required.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.campaign.Campaign
import com.pelleren.api_client.entity.campaign.CampaignDetails
import com.pelleren.api_client.entity.campaign.FavoriteResponse
import com.pelleren.api_client.entity.campaign.RedeemResponse
import com.pelleren.api_client.entity.campaign.Review
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CampaignApi {
    @GET("campaign")
    @Headers("AuthRequired: optional")
    suspend fun campaignList(
        @Query("config") config: String,
        @Query("cat") cat: String? = null,
        @Query("byConfig") byConfig: Boolean = true,
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null,
        @Query("device_locale") deviceLocale: Int? = null,
        @Query("locale") locale: Int? = null,
        @Query("q") keyword: String? = null,
        @Query("startdate") startDate: String?= null,
        @Query("sponsorId") sponsorId: String? = null,
        @Query("maxpoints") maxPoints: String? = null,
        @Query("minpoints") minPoints: String? = null,
        @Query("sortby") sortBy: String? = null,
        @Query("center") center: String? = null,
        @Query("tags") hashTags: String? = null,
        @Query("locationAgencyId") locationAgencyId: String? = null,
        @QueryMap options:Map<String,String> = mapOf()
    ): List<Campaign>

    /**
     * Builds exactly the same query as campaignList, so the two parameter lists must be changed
     * together.
     */
    @GET("campaign")
    @Headers("AuthRequired: optional")
    suspend fun rawCampaignList(
        @Query("config") config: String,
        @Query("cat") cat: String? = null,
        @Query("byConfig") byConfig: Boolean = true,
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null,
        @Query("device_locale") deviceLocale: Int? = null,
        @Query("locale") locale: Int? = null,
        @Query("q") keyword: String? = null,
        @Query("startdate") startDate: String?= null,
        @Query("sponsorId") sponsorId: String? = null,
        @Query("maxpoints") maxPoints: String? = null,
        @Query("minpoints") minPoints: String? = null,
        @Query("sortby") sortBy: String? = null,
        @Query("center") center: String? = null,
        @Query("tags") hashTags: String? = null,
        @Query("locationAgencyId") locationAgencyId: String? = null,
        @QueryMap options:Map<String,String> = mapOf()
    ): ResponseBody

    /**
     * The id is URL-encoded as a single path segment, so a slash in it cannot lengthen the path;
     * rawCampaignDetails below sends the same request.
     */
    @GET("campaign/{id}")
    @Headers("AuthRequired: optional")
    suspend fun campaignDetails(
        @Path("id") id: String,
        @Query("device_locale") deviceLocale: Int? = null,
        @QueryMap options:Map<String,String> = mapOf()
    ): CampaignDetails

    @GET("campaign/{id}")
    @Headers("AuthRequired: optional")
    suspend fun rawCampaignDetails(
        @Path("id") id: String,
        @Query("device_locale") deviceLocale: Int? = null,
        @QueryMap options:Map<String,String> = mapOf()
    ): ResponseBody

    @GET("profile/me/favourite_campaign")
    @Headers("AuthRequired: required")
    suspend fun favoriteList(
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null,
        @Query("locale") locale: Int? = null,
        @QueryMap options:Map<String,String> = mapOf()
    ): List<Campaign>

    @GET("profile/me/favourite_campaign")
    @Headers("AuthRequired: required")
    suspend fun rawFavoriteList(
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null,
        @Query("locale") locale: Int? = null,
        @QueryMap options:Map<String,String> = mapOf()
    ): ResponseBody

    /**
     * Favouriting and unfavouriting use the same path and differ only in method, POST versus
     * DELETE, and both decode a FavoriteResponse.
     */
    @POST("campaign/{id}/favourite")
    @Headers("AuthRequired: required")
    suspend fun favoriteCampaign(
        @Path("id") id: String
    ): FavoriteResponse

    @DELETE("campaign/{id}/favourite")
    @Headers("AuthRequired: required")
    suspend fun unfavoriteCampaign(
        @Path("id") id: String
    ): FavoriteResponse

    /**
     * A form-encoded method must declare at least one field, and the options map satisfies that
     * here; an empty map gives an empty form body, and Retrofit rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("campaign/{id}/redeem")
    @Headers("AuthRequired: required")
    suspend fun redeem(
        @Path("id") id: String,
        @FieldMap options:Map<String,String> = mapOf()
    ): RedeemResponse

    @FormUrlEncoded
    @POST("campaign/{id}/bulkredeem")
    @Headers("AuthRequired: required")
    suspend fun redeemDrawWithQty(
        @Path("id") id: String,
        @Field("quantity") quantity: String,
        @FieldMap options:Map<String,String> = mapOf()
    ): RedeemResponse

    @GET("campaign/{campaignId}/buzz")
    @Headers("AuthRequired: optional")
    suspend fun reviewList(
        @Path("campaignId") campaignId: String,
        @Query("lastRowKey") lastRowKey: String? = null
    ): List<Review>

    /**
     * Sent as a multipart body: message becomes a part named message, while image must be a
     * MultipartBody.Part that carries its own name because its annotation gives none. A null image
     * adds no part, so only the text is posted.
     */
    @Multipart
    @POST("campaign/{campaignId}/buzz")
    @Headers("AuthRequired: required")
    suspend fun postReview(
        @Path("campaignId") campaignId: String,
        @Part("message") message: RequestBody,
        @Part image: MultipartBody.Part? = null
    ): Review
}
