/*
 * Fills a full-width alert dialog from caller-supplied texts and an optional remote image, then
 * returns itself so a show call can be chained. onBind writes to the binding's views, so it must
 * run after the base class has created them. The positive button closes the dialog and then runs
 * the caller's callback.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.DialogAlertNotificationMessageAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.utils.utils.screenWidth

class AppAlertNotificationMessageDialog(context: Context) :
    BaseDialogBinding<DialogAlertNotificationMessageAppBinding>(context) {

    override fun createBinding(): DialogAlertNotificationMessageAppBinding {
        return DialogAlertNotificationMessageAppBinding.inflate(LayoutInflater.from(mContext!!))
    }

    fun onBind(
        title: String? = null,
        content: String,
        strExtraSmall: String? = null,
        imgPath: String? = null,
        positive: String = getString(R.string.action_close),
        positiveCallback: (() -> Unit)? = null,
    ): AppAlertNotificationMessageDialog {
        // Stretches the dialog window to the value of screenWidth(). If the dialog or its window
        // is null, the safe calls skip this and the layout's own width stays.
        val attributes = dialog?.window?.attributes
        attributes?.width = mContext.screenWidth()
        dialog?.window?.attributes = attributes
        if (title != null) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }

        binding.tvContent.text = content

        if (strExtraSmall != null) {
            binding.tvExtraSmall.visibility = View.VISIBLE
            binding.tvExtraSmall.text = strExtraSmall
        } else {
            binding.tvExtraSmall.visibility = View.GONE
        }

        binding.btnPositive.visibility = View.VISIBLE
        binding.btnPositive.text = positive
        // Dismissal happens first, so the callback runs after the dialog has started closing.
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }

        // The image card is shown only for a non-empty path, and both null and an empty string
        // hide it. Coil loads the request asynchronously into ivDialog, so the card can appear
        // before the image arrives.
        if (imgPath != null) {
            if (imgPath.isNotEmpty()) {
                binding.cardImg.visibility = View.VISIBLE
                val imageRequest = ImageRequest.Builder(binding.ivDialog.context)
                    .data(imgPath)
                    .target(binding.ivDialog)
                    .build()
                Coil.imageLoader(binding.ivDialog.context).enqueue(imageRequest)

            } else {
                binding.cardImg.visibility = View.GONE
            }

        } else {
            binding.cardImg.visibility = View.GONE
        }

        return this
    }

}
