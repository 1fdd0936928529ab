/*
 * Declares the notification calls: a paged list, and a form post that marks notifications read
 * using one ids string.
 */
package com.pelleren.api_client.api

import com.pelleren.api_client.entity.NoContentResponse
import com.pelleren.api_client.entity.notification.Notification
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {
    /**
     * sortBy is non-null with a default, so every request sends sortby, as createdate_desc unless
     * the caller passes another value.
     */
    @GET("noti")
    @Headers("AuthRequired: required")
    suspend fun notificationList(
        @Query("skip") skip: Int? = null,
        @Query("top") top: Int? = null,
        @Query("sortby") sortBy: String = "createdate_desc"
    ): List<Notification>

    @FormUrlEncoded
    @POST("noti/read")
    @Headers("AuthRequired: required")
    suspend fun readNotification(@Field("ids") ids: String): NoContentResponse
}
