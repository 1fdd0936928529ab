/*
 * Carries one sub-campaign entry with its size, quantity, per-person redeem limit and sold count
 * as a Parcelable.
 */
package com.pelleren.api_client.entity.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class SubCampaign(
        var CampaignId: Int? = null,
        var Type: String? = null,
        var Size: String? = null,
        var Quantity: Double? = null,
        var RedeemMostPerPerson: Int? = null,
        var ItemCountSold: Int? = null,
        var imageUrl: String? = null
) : Parcelable
