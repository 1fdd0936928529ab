/*
 * Declares a paged list of redemption history that can reload or append, its cached copy, and a
 * call to use a redeem key.
 */
package com.pelleren.sunvending.repository.app_history

import com.pelleren.api_client.entity.history.UseCampaignResponse
import com.pelleren.sunvending.model.AppPurchase

interface AppHistoryRepository {
    suspend fun redeemHistoryList(refresh: Boolean): List<AppPurchase>
    suspend fun use(redeemKey: String): Result<UseCampaignResponse>
    fun cachedList(): List<AppPurchase>
}
