/*
 * Fetches point logs through the API client, remembering the month and type of the latest
 * first-page request so that loadMore can resend them with a row key, which means pointLog must
 * run before loadMore.
 */
package com.pelleren.base.repository.point_log

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.point_log.PointLog

class PointLogRepositoryImpl constructor(
    private val apiClient: ApiClient
) : PointLogRepository {
    private var month: String = ""
    private var type: String = ""

    override suspend fun pointLog(month: String, type: String): List<PointLog> {
        this.month = month
        this.type = type
        return try {
            apiClient.pointLogApi.pointLog(month, type)
        } catch (e: Exception) {
            // Any exception yields an empty list, the same result as a page with no rows.
            listOf()
        }
    }

    override suspend fun loadMore(lastRowKey: String): List<PointLog> {
        return try {
            apiClient.pointLogApi.pointLog(month, type, lastRowKey)
        } catch (e: Exception) {
            listOf()
        }
    }
}
