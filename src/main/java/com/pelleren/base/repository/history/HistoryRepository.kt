/*
 * Defines purchase-history access: a synchronous read of loaded purchases, a suspending paged load
 * driven by a refresh flag, and redeeming a key.
 */
package com.pelleren.base.repository.history

import com.pelleren.api_client.entity.history.Purchase
import com.pelleren.api_client.entity.history.UseCampaignResponse

interface HistoryRepository {
    fun cachedList(): List<Purchase>
    suspend fun redeemHistoryList(refresh: Boolean): List<Purchase>
    suspend fun use(redeemKey: String): Result<UseCampaignResponse>
}
