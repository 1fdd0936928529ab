/*
 * A cancelable, full-width dialog that collects a new mobile number. onBind sets the positive
 * button text and sends both the close and negative buttons through one
 * dismiss-then-callbackNegative path. The positive button passes the field's text to
 * callbackPositive without any validation, so an empty field still reaches the callback and any
 * check has to happen there.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.pelleren.sunvending.databinding.DialogProfileChangeMobileNumberBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.utils.utils.view.string

class AppProfileChangeMobileNumberDialog(mContext: Context) : BaseDialogBinding<DialogProfileChangeMobileNumberBinding>(
    mContext,
    cancelable = true,
    cancelOutside = true
) {
    override fun createBinding(): DialogProfileChangeMobileNumberBinding {
        return DialogProfileChangeMobileNumberBinding.inflate(LayoutInflater.from(mContext))
    }

    fun onBind(
        negative: String? = null,
        positive: String? = null,
        callbackNegative: (() -> Unit)? = null,
        callbackPositive: ((String) -> Unit)? = null
    ): AppProfileChangeMobileNumberDialog {
        // The window attributes are written back so the MATCH_PARENT width takes effect. If the
        // dialog or its window is null, nothing changes.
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
            // The field is read after dismiss, and its view still holds the typed text, so
            // string() returns what the user entered.
            dismiss()
            callbackPositive?.invoke(binding.edtMobileNumber.string())
        }
        return this
    }
}
