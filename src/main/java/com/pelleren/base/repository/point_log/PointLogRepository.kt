/*
 * Fetches point logs for a month and type, then further pages after a row key.
 */
package com.pelleren.base.repository.point_log

import com.pelleren.api_client.entity.point_log.PointLog

interface PointLogRepository {
    suspend fun pointLog(month: String, type: String): List<PointLog>
    suspend fun loadMore(lastRowKey: String): List<PointLog>
}
