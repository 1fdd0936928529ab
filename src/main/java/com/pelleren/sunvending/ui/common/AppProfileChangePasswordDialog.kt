/*
 * Shows a change-password form with current, new and confirmation fields. The positive button
 * checks them in a fixed order and shows an alert for the first check that fails, leaving the form
 * open. Only when every check passes does it dismiss and pass the three strings to the positive
 * callback. Close and negative both dismiss and call the negative callback. The eye icons toggle
 * each field's visibility.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelleren.sunvending.databinding.DialogProfileChangePasswordBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.sunvending.utils.toggleView
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.view.string

class AppProfileChangePasswordDialog(mContext: Context) : BaseDialogBinding<DialogProfileChangePasswordBinding>(mContext, true, true) {

    override fun createBinding() = DialogProfileChangePasswordBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Wires every listener and returns this same instance, so a caller can chain show() after it.
     */
    fun onBind(negative: String? = null, positive: String? = null, callbackNegative: (() -> Unit)? = null, callbackPositive: ((String, String, String) -> Unit)? = null) : AppProfileChangePasswordDialog {
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the attributes back applies the MATCH_PARENT width to the window; changing the
        // returned object alone does not.
        dialog?.window?.attributes = dialog?.window?.attributes

        // A null label keeps the text set in the layout.
        positive?.let { binding.btnPositive.text = positive }

        binding.btnClose.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }

        binding.btnNegative.setOnClickListener {
            dismiss()
            callbackNegative?.invoke()
        }

        binding.btnPositive.setOnClickListener {
            val password = binding.edtPassword
            val newPassword = binding.edtNewPassword
            val confirmPassword = binding.edtConfirmPassword

            // Only the first failing check is reported. For example, a five-character current
            // password shows "Invalid Password" even when both new fields are empty. Six
            // characters is the shortest length accepted.
            if(password.string().emptyOrNull()) {
                AppAlertDialog(mContext).onBind(content = "Empty Password").show()
                return@setOnClickListener
            } else if(password.string().length < 6) {
                AppAlertDialog(mContext).onBind(content = "Invalid Password").show()
                return@setOnClickListener
            } else if(newPassword.string().emptyOrNull()) {
                AppAlertDialog(mContext).onBind(content = "Empty New Password").show()
                return@setOnClickListener
            } else if(newPassword.string().length < 6) {
                AppAlertDialog(mContext).onBind(content = "Invalid New Password").show()
                return@setOnClickListener
            } else if(confirmPassword.string().emptyOrNull()) {
                AppAlertDialog(mContext).onBind(content = "Empty Confirm Password").show()
                return@setOnClickListener
            } else if(newPassword.string() != confirmPassword.string()) {
                AppAlertDialog(mContext).onBind(content = "Password Not Match").show()
                return@setOnClickListener
            }
            // The form closes before the callback runs.
            dismiss()
            callbackPositive?.invoke(password.string(), newPassword.string(), confirmPassword.string())
        }

        // mContext!! throws if the context is null when an icon is tapped.
        binding.ivHidePass.setOnClickListener { binding.edtPassword.toggleView(mContext!!, binding.ivHidePass) }
        binding.ivHideNewPass.setOnClickListener { binding.edtNewPassword.toggleView(mContext!!, binding.ivHideNewPass) }
        binding.ivHideConfirmPass.setOnClickListener { binding.edtConfirmPassword.toggleView(mContext!!, binding.ivHideConfirmPass) }

        return this
    }
}
