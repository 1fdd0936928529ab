/*
 * Builds an alert dialog with an optional title, icon, small extra text and up to two buttons, on
 * top of the binding that BaseDialogBinding manages. createBinding inflates the layout, and onBind
 * fills it and returns the same dialog so that calls can be chained. Each optional argument that
 * is null hides its view with GONE rather than leaving it empty. Both buttons close the dialog
 * first and then run their callback.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.pelleren.sunvending.databinding.DialogAlertConditionVerticalAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppAlertConditionVerticalDialog(context: Context) : BaseDialogBinding<DialogAlertConditionVerticalAppBinding>(context) {

    /**
     * The !! throws if mContext is null when the layout is inflated.
     */
    override fun createBinding(): DialogAlertConditionVerticalAppBinding = DialogAlertConditionVerticalAppBinding.inflate(LayoutInflater.from(mContext!!))

    fun onBind(
        title: String? = null,
        content: String,
        strExtraSmall: String? = null,
        iconDrawable: Drawable? = null,
        positive: String? = null,
        negative: String? = null,
        negativeCallback: (() -> Unit)? = null,
        positiveCallback: (() -> Unit)? = null,
    ): AppAlertConditionVerticalDialog = this.also { dialog ->
        binding.apply {
            // GONE also removes the space the view would take, so a missing title or extra text
            // lets the content move up.
            title?.let {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            }?: run {
                tvTitle.visibility = View.GONE
            }
            tvContent.text = content

            strExtraSmall?.let {
                tvExtraSmall.visibility = View.VISIBLE
                tvExtraSmall.text = strExtraSmall
            }?:run {
                tvExtraSmall.visibility = View.GONE
            }

            positive?.let {
                btnPositive.visibility = View.VISIBLE
                btnPositive.text = positive
            }?: run {
                btnPositive.visibility = View.GONE
            }

            negative?.let {
                btnNegative.visibility = View.VISIBLE
                btnNegative.text = negative
            }?: run {
                btnNegative.visibility = View.GONE
            }

            // The listener is set even when the button is hidden or no callback is given, so
            // pressing it always at least closes the dialog.
            btnPositive.setOnClickListener {
                dialog.dismiss()
                positiveCallback?.invoke()
            }

            btnNegative.setOnClickListener {
                dialog.dismiss()
                negativeCallback?.invoke()
            }

            // A null icon hides the image view, and the text layout is shown without it.
            iconDrawable?.let {
                ivDialog.visibility = View.VISIBLE
                ivDialog.setImageDrawable(it)
            }?:run {
                ivDialog.visibility = View.GONE
            }
        }
    }
}
