/*
 * Binds one RequestHelp thread to a list row. It fills in the message, image, reply count and
 * posting date, and passes taps on the row link to the shared adapter listener along with the item
 * and its position.
 */
package com.pelleren.sunvending.ui.view_holder

import coil.load

import com.pelleren.api_client.entity.request_help.RequestHelp
import com.pelleren.sunvending.databinding.ViewHolderThreadItemBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding
import com.pelleren.utils.utils.secToDate

class ThreadItemViewHolder(
    val binding: ViewHolderThreadItemBinding
) : BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: RequestHelp) {
        binding.apply {
            tvContent.text = data.message
            img.load(data.imageUrl)
            // A null comment count shows as zero, so the text reads "Replies (0)".
            tvReplies.text = "Replies (${(data.commentCount ?: 0)})"
            tvPostedOn.text = "Posted on: ${data.createdTime.secToDate(0, "dd MMMM yyyy", true)}"
            linkThreadItem.setOnClickListener { view ->
                onItemAdapterClickListener?.clickItem(view, view.id, adapterPosition, data)
            }
        }
    }

}
