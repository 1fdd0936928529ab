/*
 * Implements the campaign repository by calling one campaignApi endpoint per method, wrapping the
 * reply in Result.success and turning any Throwable into Result.failure. The only shared state is
 * the injected apiClient. Detail loading alone reads the raw body text and parses it with Gson,
 * while the other methods return the API's typed responses directly.
 */
package com.pelleren.sunvending.repository.app_detail

import com.pelleren.api_client.ApiClient
import com.pelleren.api_client.entity.campaign.FavoriteResponse
import com.pelleren.api_client.entity.campaign.RedeemResponse
import com.pelleren.sunvending.model.AppCampaignDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AppCampaignDetailsRepositoryImpl(
    private val apiClient: ApiClient
) : AppCampaignDetailsRepository {
    override suspend fun campaignDetail(
        id: String
    ): Result<AppCampaignDetails> {
        return try {
            val response = apiClient.campaignApi.rawCampaignDetails(id = id)
            val gson = Gson()
            // The TypeToken supplies the full reflective type, so Gson builds an
            // AppCampaignDetails directly from the JSON.
            val typeToken: Type = object : TypeToken<AppCampaignDetails>() {}.type
            val json = response.string()
            // A malformed body makes Gson throw, and the catch below turns that into a failure.
            val result: AppCampaignDetails = gson.fromJson(json, typeToken)
            Result.success(result)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun favorite(
        id: String
    ): Result<FavoriteResponse> {
        return try {
            val response = apiClient.campaignApi.favoriteCampaign(id = id)
            Result.success(response)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun removeFavorite(
        id: String
    ): Result<FavoriteResponse> {
        return try {
            val response = apiClient.campaignApi.unfavoriteCampaign(id = id)
            Result.success(response)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun redeem(
        id: String
    ): Result<RedeemResponse> {
        return try {
            val response = apiClient.campaignApi.redeem(id = id)
            Result.success(response)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun redeem(
        id: String,
        contactNumber: String?,
        addressKey: String?
    ): Result<RedeemResponse> {
        return try {
            // Only the arguments that are present become keys, so a null value is left out of the
            // map. For example, contactNumber "1" with no addressKey gives {contact_number=1}.
            // With both arguments null, the map is empty.
            val body = buildMap<String, String> {
                contactNumber?.let { put("contact_number", it) }
                addressKey?.let { put("address_key", it) }
            }
            val response = apiClient.campaignApi.redeem(id = id, options = body)
            Result.success(response)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override suspend fun redeemDrawWithQty(
        id: String,
        quantity: String
    ): Result<RedeemResponse> {
        return try {
            // The quantity is passed through as the string it arrives as, with no parsing or range
            // check.
            val response = apiClient.campaignApi.redeemDrawWithQty(id = id, quantity = quantity)
            Result.success(response)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }
}
