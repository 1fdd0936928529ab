/*
 * Shows a welcome-coupon dialog whose picture pager is fed either from campaign details or from a
 * single purchase image. Both onBind overloads share one adapter, attach it to the pager, fill the
 * content text, and wire the positive button to dismiss and then call back. Only the purchase
 * overload widens the window to the screen width.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import com.pelleren.api_client.entity.campaign.Picture
import com.pelleren.api_client.entity.history.Purchase
import com.pelleren.sunvending.databinding.DialogAlertWelcomeCouponAppBinding
import com.pelleren.sunvending.model.AppCampaignDetails
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.sunvending.ui.detail.CampaignPictureAdapter
import com.pelleren.utils.utils.screenWidth

class AppAlertWelcomeCouponDialog(context: Context) :
    BaseDialogBinding<DialogAlertWelcomeCouponAppBinding>(context) {

    /**
     * Created once per dialog, so calling onBind again replaces the items of this same adapter.
     */
    private val adapter: CampaignPictureAdapter = CampaignPictureAdapter()

    override fun createBinding(): DialogAlertWelcomeCouponAppBinding {
        return DialogAlertWelcomeCouponAppBinding.inflate(LayoutInflater.from(mContext))
    }

    fun onBind(
        campaignDetails: AppCampaignDetails?,
        positiveCallback: (() -> Unit)? = null,
    ): AppAlertWelcomeCouponDialog {
        binding.viewPager.adapter = adapter
        // With null details, the name and pictures are left as they were. Null pictures become an
        // empty list, so the pager shows no pages.
        campaignDetails?.let {
            binding.tvContent.text = it.name
            adapter.items = it.pictures ?: emptyList()
        }
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }
        return this
    }

    fun onBind(
        purchase: Purchase?,
        positiveCallback: (() -> Unit)? = null,
    ): AppAlertWelcomeCouponDialog {
        val attributes = dialog?.window?.attributes
        attributes?.width = mContext.screenWidth()
        dialog?.window?.attributes = attributes
        binding.viewPager.adapter = adapter
        purchase?.let {
            binding.tvContent.text = it.name
            // Only the purchase's fullImageUrl is used, placed in both of the last two Picture
            // fields, which gives a one-page pager.
            val picture = Picture(0, 0, "", 0, "", it.fullImageUrl, it.fullImageUrl)
            adapter.items = arrayListOf(picture)
        }
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }
        return this
    }

}
