/*
 * Shows a survey-reward confirmation with a name and an image that Coil loads asynchronously from
 * a URL. The caller may override the positive button's label and action, and onBind fills the
 * views and returns the dialog for chaining.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.pelleren.sunvending.databinding.DialogSurveyRewardSuccessBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppSurveyRewardSuccessDialog(context: Context) : BaseDialogBinding<DialogSurveyRewardSuccessBinding>(context) {
    override fun createBinding() = DialogSurveyRewardSuccessBinding.inflate(LayoutInflater.from(mContext))

    fun onBind(
        name: CharSequence,
        imageUrl: String,
        positive: String? = null,
        positiveCallback: (() -> Unit)? = null
    ): AppSurveyRewardSuccessDialog {
        binding.apply {
            tvName.text = name
            val imageView: ImageView = img
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(imageUrl)
                    .target(imageView)
                    .build()
            )

            // A null label keeps the layout's text.
            positive?.let { btnPositive.text = it }
            btnClose.setOnClickListener {
                this@AppSurveyRewardSuccessDialog.dismiss()
            }
            // The dialog is dismissed before the callback runs; the close button only dismisses.
            btnPositive.setOnClickListener {
                this@AppSurveyRewardSuccessDialog.dismiss()
                positiveCallback?.invoke()
            }
        }
        return this
    }
}
