/*
 * Dialog that shows a title, a content text and one negative button. onBind overrides the layout's
 * texts only where arguments are given, sets the window width and wires the button. It returns the
 * dialog so the caller can chain the show call.
 */
package com.pelleren.sunvending.ui.reward

import android.content.Context
import android.view.LayoutInflater

import com.pelleren.sunvending.databinding.DialogDrawBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.utils.utils.screenWidth

class AppDrawDialog(context: Context) : BaseDialogBinding<DialogDrawBinding>(context, true){
    override fun createBinding() = DialogDrawBinding.inflate(LayoutInflater.from(mContext))

    fun onBind(
        title: String? = null,
        content: String? = null,
        negative: String? = null,
        negativeCallback: (() -> Unit)? = null
    ): AppDrawDialog {
        // Widens the window to the full screen width reported by screenWidth; the height is left
        // as the window already has it.
        dialog?.window?.attributes = dialog?.window?.attributes.apply {
            this?.width = mContext.screenWidth()
        }
        with(binding){
            // A null argument leaves the text that the inflated layout already has.
            title?.let { tvTitle.text = it }
            content?.let { tvContent.text = it }
            negative?.let { btnNegative.text = it }
            // The dialog is dismissed before the callback runs, so the callback cannot expect the
            // dialog to still be on screen.
            btnNegative.setOnClickListener {
                dismiss()
                negativeCallback?.invoke()
            }
        }
        return this
    }
}
