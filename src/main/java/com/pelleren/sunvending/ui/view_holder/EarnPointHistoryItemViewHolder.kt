/*
 * Fills one row of the earned points history from a PointLog with a formatted date, the message
 * and a plus-prefixed point amount.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.api_client.entity.point_log.PointLog
import com.pelleren.sunvending.databinding.ViewHolderEarnPointHistoryItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.utils.isThai
import com.pelleren.utils.utils.DigitCurrency
import com.pelleren.utils.utils.getDate
import com.pelleren.utils.utils.quantity
import com.pelleren.utils.utils.value

class EarnPointHistoryItemViewHolder(private val binding: ViewHolderEarnPointHistoryItemBinding) : BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: PointLog) {
        binding.apply {
            // timestamp is multiplied by 1000 before formatting with the pattern and the isThai()
            // flag; a null timestamp throws here through !!.
            tvDate.text = getDate(data.timestamp!! * 1000, 7, "d MMMM yyyy HH:mm", isThai())
            tvMsg.text = data.message.value("-")
            tvPoint.text = "+ ${data.points.quantity(DigitCurrency.ZERO)} คะแนน"
        }
    }

}
