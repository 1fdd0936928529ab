/*
 * Binds one AppMissionMenuModel to a list row. It queues an asynchronous image load of the model's
 * URL into the row image and sends taps on the link view to the click listener from the base
 * holder.
 */
package com.pelleren.sunvending.ui.mission_list.view_holder

import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.pelleren.sunvending.databinding.ViewHolderMissionMenuItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.sunvending.ui.mission_list.model.AppMissionMenuModel

class MissionMenuItemViewHolder(private val binding: ViewHolderMissionMenuItemBinding) :
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: AppMissionMenuModel) {
        val imageView: ImageView = binding.img
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(data.fullImageUrl)
                .target(imageView)
                .build()
        )
        // The listener is read when the tap happens, so one set after binding still gets clicks,
        // and a null listener ignores the tap.
        binding.linkMissionList.setOnClickListener { v ->
            onItemAdapterClickListener?.clickItem(
                v,
                v.id,
                adapterPosition,
                data
            )
        }
    }
}
