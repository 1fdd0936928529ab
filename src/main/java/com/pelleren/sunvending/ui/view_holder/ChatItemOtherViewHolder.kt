/*
 * Binds one chat comment from the other side into its row: the comment's image is loaded
 * asynchronously with Coil into img, while the sender label, text and date are set straight away.
 */
package com.pelleren.sunvending.ui.view_holder

import android.view.View
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.pelleren.base.model.CommentHolder
import com.pelleren.sunvending.databinding.ViewHolderChatMessageOtherBinding
import com.pelleren.sunvending.ui.base.BaseRecyclerHolderBinding

class ChatItemOtherViewHolder(val binding: ViewHolderChatMessageOtherBinding) :
    BaseRecyclerHolderBinding(binding.root) {

    fun onBind(data: CommentHolder) {
        binding.apply {
            // The request's listener drives visibility: a failed load hides img and a successful
            // one shows it. onStart and onCancel do nothing, so while loading or after a cancel a
            // recycled row keeps whatever visibility its previous item left.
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
            tvAdmin.text = "Admin"
            tvContent.text = data.content
            tvPostedOn.text = data.date
        }
    }
}
