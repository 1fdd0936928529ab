/*
 * A cancelable dialog that asks for an email address for a password reset. onBind stretches the
 * window to full width and routes both the close button and the negative button through the same
 * dismiss-then-callbackNegative path. The positive button validates the typed text first. Only a
 * non-empty address that passes isEmail dismisses the dialog and reaches callbackPositive.
 * Otherwise an AppAlertDialog explains the problem and this dialog stays open.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.pelleren.sunvending.databinding.DialogForgotPasswordBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.isEmail

class AppForgotPasswordDialog(mContext: Context) :
    BaseDialogBinding<DialogForgotPasswordBinding>(
        mContext,
        cancelable = true,
        cancelOutside = true
    ) {
    override fun createBinding(): DialogForgotPasswordBinding {
        return DialogForgotPasswordBinding.inflate(LayoutInflater.from(mContext))
    }

    fun onBind(
        negative: String? = null,
        positive: String? = null,
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: ((String) -> Unit)? = null
    ): AppForgotPasswordDialog {
        // The window attributes are read, changed and then written back, and the write-back is
        // what applies the MATCH_PARENT width. If the dialog or its window is null, these steps do
        // nothing.
        val lp = dialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
        if (positive != null) {
            binding.btnPositive.setText(positive)
        }
        binding.btnClose.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }
        binding.btnNegative.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }
        binding.btnPositive.setOnClickListener {
            val email = binding.edtEmail.text.toString()
            // Emptiness is checked before format, so a blank field shows "Empty Email" rather than
            // "Invalid Email". Each failed check returns early without dismissing the dialog.
            if (email.emptyOrNull()) {
                AppAlertDialog(mContext).onBind(content = "Empty Email").show()
                return@setOnClickListener
            }
            if (!email.isEmail()) {
                AppAlertDialog(mContext).onBind(content = "Invalid Email").show()
                return@setOnClickListener
            }
            dismiss()
            callbackPositive?.invoke(binding.edtEmail.text.toString())
        }
        return this
    }
}
