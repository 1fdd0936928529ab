/*
 * Sets a fixed Thai title on the home menu section; the HomeMenu passed to onBind is not read.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.sunvending.databinding.ViewHolderHomeMenuBinding
import com.pelleren.sunvending.model.HomeMenu
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class HomeMenuViewHolder(val binding: ViewHolderHomeMenuBinding) :
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: HomeMenu) {
        binding.apply {
            tvTitle.text = "เกมและภารกิจพิเศษ"
        }
    }
}
