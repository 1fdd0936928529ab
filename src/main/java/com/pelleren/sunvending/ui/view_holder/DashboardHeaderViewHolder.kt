/*
 * Shows a dashboard section header by copying the model's text into the title view; there is no
 * click handling or image loading.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.base.model.DashboardHeader
import com.pelleren.sunvending.databinding.ViewHolderDashboardHeaderBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class DashboardHeaderViewHolder(val binding: ViewHolderDashboardHeaderBinding) :
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: DashboardHeader) {
        binding.apply {
            tvTitle.text = data.text
        }
    }
}
