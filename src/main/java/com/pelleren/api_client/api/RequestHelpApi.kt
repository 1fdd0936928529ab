/*
 * Declares the Retrofit endpoints for help requests and their buzz threads: getting a help code,
 * posting a request or a comment with an optional image, reading one item or a paged list, and
 * liking or unliking. Every method sends AuthRequired: required and suspends. Retrofit URL-encodes
 * path values such as buzzKey into the route.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.request_help.Comment
import com.pelleren.api_client.entity.request_help.LikeForumResponse
import com.pelleren.api_client.entity.request_help.RequestHelp
import com.pelleren.api_client.entity.request_help.RequestHelpCode
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RequestHelpApi {

    @Headers(
        "AuthRequired: required"
    )
    @FormUrlEncoded
    @POST("profile/me/help")
    suspend fun helpCode(
        @Field("os") os: String,
        @Field("platform") platform: String,
        @Field("client_version") clientVersion: String,
    ): RequestHelpCode

    @Headers(
        "AuthRequired: required"
    )
    /**
     * The caller must wrap the message as a RequestBody, and it goes out as a part named message.
     * A null image part is skipped, so a text-only post needs no file.
     */
    @Multipart
    @POST("buzz/{requestId}/buzz")
    suspend fun postRequestHelp(
        @Path("requestId") requestId: String,
        @Part("message") message: RequestBody,
        @Part image: MultipartBody.Part? = null,
    ): RequestHelp

    @Headers(
        "AuthRequired: required"
    )
    @Multipart
    @POST("buzz/{buzzKey}/comments")
    suspend fun postComment(
        @Path("buzzKey") buzzKey: String,
        @Part("message") message: RequestBody,
        @Part image: MultipartBody.Part? = null,
    ): Comment

    @Headers(
        "AuthRequired: required"
    )
    @GET("buzz/{buzzKey}")
    suspend fun requestHelpDetail(
        @Path("buzzKey") buzzKey: String,
    ): RequestHelp

    @Headers(
        "AuthRequired: required"
    )
    /**
     * lastRowKey is left off the query string when null, and commentList below uses the same
     * pattern.
     */
    @GET("buzz/{requestId}/list")
    suspend fun requestHelpList(
        @Path("requestId") requestId: String,
        @Query("lastRowKey") lastRowKey: String? = null,
    ): List<RequestHelp>

    @Headers(
        "AuthRequired: required"
    )
    /**
     * likeForum and unlikeForum share one route and one response type, and differ only in using
     * POST versus DELETE.
     */
    @POST("buzz/{buzzKey}/like")
    suspend fun likeForum(
        @Path("buzzKey") buzzKey: String,
    ): LikeForumResponse

    @Headers(
        "AuthRequired: required"
    )
    @DELETE("buzz/{buzzKey}/like")
    suspend fun unlikeForum(
        @Path("buzzKey") buzzKey: String,
    ): LikeForumResponse

    @Headers(
        "AuthRequired: required"
    )
    @GET("buzz/{buzzKey}/comments")
    suspend fun commentList(
        @Path("buzzKey") buzzKey: String,
        @Query("lastRowKey") lastRowKey: String? = null,
    ): List<Comment>
}
