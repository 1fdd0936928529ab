/*
 * A general two-button confirmation dialog with a title and a message body. onBind fills the
 * views, sets the message alignment and attaches the click handlers, then returns the dialog so
 * show() can be chained. hideNegativeButton can be called as well to leave a single action. Both
 * buttons dismiss the dialog before running their optional callback.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.pelleren.sunvending.databinding.DialogConfirmAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.view.hide

class AppConfirmDialog(context: Context) : BaseDialogBinding<DialogConfirmAppBinding>(context) {
    override fun createBinding(): DialogConfirmAppBinding {
        return DialogConfirmAppBinding.inflate(LayoutInflater.from(mContext!!))
    }

    fun onBind(
        title: String,
        content: CharSequence,
        positive: String? = null,
        positiveCallback: (() -> Unit)? = null,
        negative: String? = null,
        negativeCallback: (() -> Unit)? = null,
        gravityContent: Int = Gravity.CENTER
    ): AppConfirmDialog {
        binding.tvTitle.setText(title)
        binding.tvContent.setText(content)
        // Takes Gravity flags such as Gravity.START. The default, CENTER, centres the message
        // text.
        binding.tvContent.gravity = gravityContent
        // An empty or null message hides the body with GONE, so a dialog with only a title shows
        // no blank text area.
        binding.tvContent.visibility = if (content.notEmptyOrNull()) View.VISIBLE else View.GONE
        if (positive != null) {
            binding.btnPositive.setText(positive)
        }
        if (negative != null) {
            binding.btnNegative.setText(negative)
        }
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }
        binding.btnNegative.setOnClickListener {
            dismiss()
            negativeCallback?.invoke()
        }
        return this
    }

    /**
     * This only hides the negative button. The handler set in onBind stays attached, so the result
     * is the same whether this is called before or after onBind.
     */
    fun hideNegativeButton() {
        binding.btnNegative.hide()
    }
}
