/*
 * Builds a one-button alert dialog with an optional title, icon and small extra text.
 * createBinding inflates the layout, and onBind fills it and returns the same dialog. A null
 * optional value hides its view with GONE. The button always shows, labelled with a close string
 * by default, and pressing it closes the dialog before running the callback.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.DialogAlertAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppAlertDialog(context: Context) :
    BaseDialogBinding<DialogAlertAppBinding>(context) {

    /**
     * The !! throws if mContext is null when the layout is inflated.
     */
    override fun createBinding(): DialogAlertAppBinding = DialogAlertAppBinding.inflate(LayoutInflater.from(mContext!!))

    /**
     * The default label is looked up through getString each time onBind is called without an
     * explicit positive text.
     */
    fun onBind(
        title: String? = null,
        content: String,
        strExtraSmall: String? = null,
        iconDrawable: Drawable? = null,
        positive: String = getString(R.string.action_close),
        positiveCallback: (() -> Unit)? = null,
    ): AppAlertDialog = this.also { dialog ->
        binding.apply {

            // set UI content Dialog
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

            // Set to VISIBLE explicitly, so the single button shows whatever the layout declares.
            btnPositive.visibility = View.VISIBLE
            btnPositive.text = positive
            // With no callback given, the button only closes the dialog.
            btnPositive.setOnClickListener {
                dialog.dismiss()
                positiveCallback?.invoke()
            }

            iconDrawable?.let {
                ivDialog.visibility = View.VISIBLE
                ivDialog.setImageDrawable(iconDrawable)
            }?: kotlin.run {
                ivDialog.visibility = View.GONE
            }
        }
    }
}
