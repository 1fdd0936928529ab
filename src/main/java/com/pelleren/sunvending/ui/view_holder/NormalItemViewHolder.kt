/*
 * Fills a NormalItem row with its image and name, and passes row clicks, with the item, to the
 * adapter's listener.
 */
package com.pelleren.sunvending.ui.view_holder

import com.pelleren.sunvending.databinding.ViewHolderNormalItemBinding
import com.pelleren.sunvending.model.NormalItem
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class NormalItemViewHolder(private val binding: ViewHolderNormalItemBinding):
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: NormalItem) {
        with(binding){
            // resUrl goes to setImageResource, so it must hold a drawable resource id, not a web
            // address.
            img.setImageResource(data.resUrl)
            tvName.text = data.name.resolve(context)

            cvMenu.setOnClickListener { v ->
                onItemAdapterClickListener?.clickItem(v, v.id, adapterPosition, data)
            }
        }

    }

}
