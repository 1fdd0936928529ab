/*
 * Binds one row of redeemed-reward history from an AppPurchase: a Coil-loaded image, the name, the
 * used date, the points spent and a status line. onBind works out the status text and whether the
 * code may be opened. It then hands off to setStatusDelivered when the item is marked delivered,
 * or to setStatusNormal otherwise. Both helpers build the same title-plus-status span and share
 * the sticker-download override. Every bind sets or clears each click listener, and each listener
 * forwards the view, its id, adapterPosition and the item to onItemAdapterClickListener.
 */
package com.pelleren.sunvending.ui.view_holder

import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.binaryfork.spanny.Spanny
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.ViewHolderRedeemedPointHistoryItemBinding
import com.pelleren.sunvending.model.AppPurchase
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.detail.CampaignType
import com.pelleren.sunvending.utils.isThai
import com.pelleren.sunvending.utils.widget.CustomTypefaceSpan
import com.pelleren.utils.utils.DigitCurrency
import com.pelleren.utils.utils.secToDate
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.view.show

class RedeemedPointHistoryItemViewHolder(private val binding: ViewHolderRedeemedPointHistoryItemBinding) :
    BaseRecyclerHolderBinding(binding.root){

    fun onBind(data: AppPurchase) {
        binding.apply {
            //image
            Coil.imageLoader(img.context).enqueue(
                ImageRequest.Builder(img.context).data(data.fullImageUrl).target(img).build()
            )
            //reward name
            tvName.text = data.name
            //used date
            val nameLocaleExpire = data.usedDate.secToDate(
                0,
                "dd MMMM yyyy",
                isThai()
            )
            // The used date is formatted with the "dd MMMM yyyy" pattern, with isThai() passed to
            // secToDate, and shown after a fixed literal prefix.
            tvExpireIn.text = "รับสิทธิ์เมื่อ : $nameLocaleExpire"

            //bind point value
            val fontReg = ResourcesCompat.getFont(context, R.font.db_heavent_rounded)
            val fontMed = ResourcesCompat.getFont(context, R.font.db_heavent_rounded_med)
            // Items whose type value is "33" show a cash part and a point part from partialPoints.
            // Each part is formatted with DigitCurrency.ZERO and joined as "<price>฿+<point>". A
            // missing partialPoints counts as 0.0 for both parts.
            val point = when (data.type.value() == "33") {
                true -> {
                    val price =
                        (data.partialPoints?.maximumPartialPrice ?: 0.0).quantity(DigitCurrency.ZERO)
                    val point =
                        (data.partialPoints?.maximumPartialPoints ?: 0.0).quantity(DigitCurrency.ZERO)
                    "$price฿+$point"
                }
                // Every other type shows pointPerUnit through quantity(). A null pointPerUnit
                // leaves point null.
                false -> data.pointPerUnit?.quantity()
            }
            // Only a point string exactly equal to "1" picks the singular label. The partial form,
            // such as "0฿+1", and a null point both take the plural.
            val pointTxt = getString(if (point == "1") R.string.text_default_app_point else R.string.text_default_app_points)
            // The fixed "points used" caption gets the regular font, and the value and label get
            // the medium font in primary red.
            binding.tvPoint.text =
                Spanny(
                    getString(R.string.app_history_txt_point_use),
                    CustomTypefaceSpan(fontReg)
                ).append(
                    " $point $pointTxt",
                    ForegroundColorSpan(getColor(R.color.primary_red)),
                    CustomTypefaceSpan(fontMed)
                )

            //bind status value
            var showCode = true
            // Later steps override the status in order: a non-null usedDate forces the
            // click-to-view text whatever isUsed says. An expireDate of zero or less then wins
            // with the expired literal. A DRAW type finally replaces either with privilegeMessage.
            var statusText = if (data.isUsed == true) getString(R.string.app_history_txt_click_to_view) else "ยังไม่ได้แลก"
            data.usedDate?.let {
                statusText = getString(R.string.app_history_txt_click_to_view)
            }
            data.expireDate?.let {
                // Expiry is the only step that clears showCode. Clearing it dims the row and
                // blocks the status click below.
                if(it<=0) {
                    statusText = "รหัสหมดอายุ"
                    showCode = false
                }
            }
            //status text

            if(data.type == CampaignType.DRAW.value()) {
                // showCode keeps whatever the expiry check set, even though the text is replaced.
                statusText = data.privilegeMessage.toString()
            }

            //logic check delivery tag
            if(data.delivered == true) {
                // statusColorRes has no initial value. Every branch below assigns it before
                // setStatusDelivered reads it.
                var status = ""
                var statusColorRes: Int
                var showTrackingTag = true
                var tracking = ""

                val isFree =
                    data.type.value() == CampaignType.FREE.stringVal()
                val isPrivilege20 =
                    data.type.value() == CampaignType.PRIVILEGE_2_0.stringVal()

                // Types other than free and privilege 2.0 have two states. When shipped they show
                // the shipping text, with tracking shown only when parcelNo is non-empty. When not
                // shipped they show the not-shipped text with no tracking.
                if(!isPrivilege20 && !isFree) {
                    when(data.isShipped == true) {
                        true -> {
                            status = getString(R.string.app_history_shipping)
                            statusColorRes = R.color.color_delivery_success
                            if(data.parcelNo.notEmptyOrNull()) {
                                tracking = data.parcelNo.value()
                                showTrackingTag = true
                                binding.ivCopyParcelNo.show()
                            } else {
                                showTrackingTag = false
                            }
                        }
                        else -> {
                            status = getString(R.string.app_history_shipping_false)
                            statusColorRes = R.color.color_delivery_start
                            showTrackingTag = false
                        }
                    }
                } else {
                    //free or privilege 2.0
                    when(data.isShipped == true) {
                        true -> {
                            status = getString(R.string.app_history_txt_delivery_status_success)
                            statusColorRes = R.color.color_delivery_success
                            if(data.parcelNo.notEmptyOrNull()) {
                                tracking = data.parcelNo.value()
                                showTrackingTag = true
                                binding.ivCopyParcelNo.show()
                            } else {
                                showTrackingTag = false
                            }
                        }
                        // Free and privilege 2.0 items that are not yet shipped count as in
                        // process once a parcel number exists.
                        false -> {
                            if(data.parcelNo.notEmptyOrNull()) {
                                status = getString(R.string.app_history_txt_delivery_status_process)
                                statusColorRes = R.color.color_delivery_process
                                tracking = data.parcelNo.value()
                                showTrackingTag = true
                                binding.ivCopyParcelNo.show()
                            } else {
                                // With no parcel number, tracking becomes "-". A privilege 2.0
                                // item shows that tag in the start colour. A free item hides the
                                // tag and uses the process colour.
                                showTrackingTag = !isFree
                                status = getString(R.string.app_history_txt_delivery_status_start)
                                statusColorRes = if(isFree) R.color.color_delivery_process else R.color.color_delivery_start
                                tracking = "-"
                            }
                        }
                    }
                }
                binding.tvParcelNo.text = tracking
                // On this path the statusText worked out above is not used, but showCode still
                // decides the dimming and the red colour.
                setStatusDelivered(status, statusColorRes, showCode, showTrackingTag, data)
            } else {
                setStatusNormal(statusText, showCode, data)
            }


            // DRAW items get no status click. Other items forward the click only while showCode is
            // true, so an expired code cannot be opened. Clearing the listener keeps a recycled
            // holder from firing a handler left by a previous item.
            if(data.type != CampaignType.DRAW.value()) {
                binding.tvStatus.setOnClickListener {
                    if(showCode) {
                        onItemAdapterClickListener?.clickItem(binding.tvStatus, binding.tvStatus.id, adapterPosition, data)
                    }
                }
            } else {
                binding.tvStatus.setOnClickListener(null)
            }

            // Only INTERFACE items whose website does not contain "linesticker" make the whole row
            // clickable. The row listener is cleared for every other item, including sticker
            // items.
            if (data.type == CampaignType.INTERFACE.value() && data.website.value().contains("linesticker").not()) {
                binding.content.setOnClickListener {
                    onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
                }
            } else {
                binding.content.setOnClickListener(null)
            }

            // The copy button's listener is set on every bind. The button is shown only in the
            // branches above that have a parcel number.
            binding.ivCopyParcelNo.setOnClickListener {
                onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
            }
        }
    }

    /**
     * Builds the status for undelivered items: "title + status". The status is underlined and
     * black while the code can be opened, and red on a half-transparent row when expired. DRAW
     * items use a different title with a line break and plain black text.
     */
    private fun setStatusNormal(status: String ,isShowCode: Boolean, data: AppPurchase) {
        binding.tvStatus.isEnabled = true
        binding.layoutParcelNo.isVisible = false
        binding.apply {
            val statusTitle = if(data.type != CampaignType.DRAW.value()) "สถานะ : " else "ประกาศผลวันที่ :\n"
            val statusText = Spanny(statusTitle)
            if(data.type != CampaignType.DRAW.value()) {
                if(isShowCode) {
                    binding.content.alpha = 1.0f
                    statusText.append(
                        status,
                        UnderlineSpan(),
                        ForegroundColorSpan(getColor(R.color.black))
                    )
                } else {
                    binding.content.alpha = 0.5f
                    statusText.append(
                        status,
                        ForegroundColorSpan(getColor(R.color.primary_red))
                    )
                }
            } else {
                statusText.append(
                    status,
                    ForegroundColorSpan(getColor(R.color.black))
                )
            }
            tvStatus.text = statusText
        }

        // Items with interfaceDisplay "web" and a "linesticker" website replace the status with an
        // underlined download link. They force the view visible and return early, which skips the
        // INTERFACE hiding below.
        if(data.interfaceDisplay.value() == "web") {
            if(data.website.value().contains("linesticker")) {
                val sticker = "ดาวน์โหลดสติกเกอร์"
                binding.tvStatus.isVisible = true
                val spanny = Spanny(
                    sticker,
                    UnderlineSpan(),
                    ForegroundColorSpan(getColor(R.color.black)),
                )
                binding.tvStatus.text = spanny
                return
            }
        }
        // Apart from the sticker case, INTERFACE items hide the status line entirely.
        binding.tvStatus.isVisible = data.type != CampaignType.INTERFACE.value()
    }

    /**
     * Works like setStatusNormal but for delivered items. The status view is disabled, the parcel
     * layout follows isShowParcelNo, and the status takes the delivery colour chosen in onBind
     * instead of an underline.
     */
    private fun setStatusDelivered(status: String, statusColorResId: Int, isShowCode: Boolean, isShowParcelNo: Boolean, data: AppPurchase) {
        binding.layoutParcelNo.isVisible = isShowParcelNo
        binding.tvStatus.isEnabled = false
        binding.apply {
            val statusTitle = if(data.type != CampaignType.DRAW.value()) "สถานะ : " else "ประกาศผลวันที่ :\n"
            val statusText = Spanny(statusTitle)
            if(data.type != CampaignType.DRAW.value()) {
                if(isShowCode) {
                    binding.content.alpha = 1.0f
                    statusText.append(
                        status,
                        ForegroundColorSpan(getColor(statusColorResId))
                    )
                } else {
                    binding.content.alpha = 0.5f
                    statusText.append(
                        status,
                        ForegroundColorSpan(getColor(R.color.primary_red))
                    )
                }
            } else {
                statusText.append(
                    status,
                    ForegroundColorSpan(getColor(R.color.black))
                )
            }
            tvStatus.text = statusText
        }

        // This is the same sticker override as setStatusNormal, so a delivered sticker item still
        // shows the download link.
        if(data.interfaceDisplay.value() == "web") {
            if(data.website.value().contains("linesticker")) {
                val sticker = "ดาวน์โหลดสติกเกอร์"
                binding.tvStatus.isVisible = true
                val spanny = Spanny(
                    sticker,
                    UnderlineSpan(),
                    ForegroundColorSpan(getColor(R.color.black)),
                )
                binding.tvStatus.text = spanny
                return
            }
        }
        binding.tvStatus.isVisible = data.type != CampaignType.INTERFACE.value()
    }
}
