/*
 * Binds a home menu tile: the image URL, after fullImage, is loaded into img by Coil, and a tap on
 * linkHomeMenuItem goes to the shared item listener.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.Coil
import coil.request.ImageRequest
import com.pelleren.base.fullImage
import com.pelleren.sunvending.databinding.ViewHolderHomeMenuItemBinding
import com.pelleren.sunvending.model.HomeMenuItem
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.utils.utils.value

class HomeMenuItemViewHolder(val binding: ViewHolderHomeMenuItemBinding) : BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: HomeMenuItem) {
        binding.apply {
            Coil.imageLoader(img.context).enqueue(
                ImageRequest.Builder(img.context)
                    .data(fullImage(data.imageUrl.value()))
                    .target(img)
                    .build()
            )

            linkHomeMenuItem.apply {
                setOnClickListener {
                    // The clicked view's own id is passed as the item id, and adapterPosition is
                    // read at click time so it reflects the row's current place in the list.
                    onItemAdapterClickListener?.clickItem(it, it.id, adapterPosition, data)
                }
            }
        }
    }
}
