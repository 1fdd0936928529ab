/*
 * Fills the home profile header with an avatar and a two-line greeting, and passes profile taps on
 * with the header data.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.load
import com.pelleren.sunvending.databinding.ViewHolderHomeProfileBinding
import com.pelleren.sunvending.model.AppProfileHeader
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class ProfileViewHolder(private val binding: ViewHolderHomeProfileBinding):
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: AppProfileHeader) {
        with(binding){
            imgProfile.load(data.imageUrl)
            // With greeting "Hi", first name "A" and last name "B", this shows "Hi," with "A B" on
            // the next line.
            tvName.text = "${data.greeting},\n${data.firstName} ${data.lastName}"

            layoutProfile.setOnClickListener { v ->
                onItemAdapterClickListener?.clickItem(v, layoutProfile.id, adapterPosition, data)
            }
        }

    }

}
