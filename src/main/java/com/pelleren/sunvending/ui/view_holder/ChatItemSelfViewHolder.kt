/*
 * Binds the user's own chat comment into its row, loading the comment image with Coil and setting
 * text and date; unlike the other-side holder it sets no sender label.
 */
package com.pelleren.sunvending.ui.view_holder

import android.view.View
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelleren.base.model.CommentHolder
import com.pelleren.sunvending.databinding.ViewHolderChatMessageSelfBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class ChatItemSelfViewHolder(val binding: ViewHolderChatMessageSelfBinding) :
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: CommentHolder) {
        binding.apply {
            // imageUrl goes to Coil as is. img becomes GONE on an error result and VISIBLE on
            // success, and the empty onStart and onCancel leave the prior visibility untouched, so
            // a reused row can show or hide the image slot until the new result arrives.
            Coil.imageLoader(img.context).enqueue(
                ImageRequest.Builder(img.context)
                    .data(data.imageUrl)
                    .target(img)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {

                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            img.visibility = View.GONE
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            img.visibility = View.VISIBLE
                        }
                    })
                    .build()
            )
            tvContent.text = data.content
            tvPostedOn.text = data.date
        }
    }
}
