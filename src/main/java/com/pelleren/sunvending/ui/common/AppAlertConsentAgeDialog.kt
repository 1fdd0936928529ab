/*
 * Shows an age-consent dialog with one button controlled by a checkbox. Pressing the button closes
 * the dialog and then runs the optional callback.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import com.pelleren.sunvending.databinding.DialogAlertConsentAgeAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppAlertConsentAgeDialog(context: Context) : BaseDialogBinding<DialogAlertConsentAgeAppBinding>(context) {

    override fun createBinding(): DialogAlertConsentAgeAppBinding = DialogAlertConsentAgeAppBinding.inflate(LayoutInflater.from(mContext))

    fun onBind(
        positiveCallback: (() -> Unit)? = null,
    ): AppAlertConsentAgeDialog = this.also { dialog ->
        binding.apply {
            // The button's starting state follows whatever selection the checkbox already holds.
            btnPositive.isEnabled = cbLegalAge.isSelect
            cbLegalAge.callback = {
                btnPositive.isEnabled = !it
            }
            // Dismiss runs before the callback, so the callback runs with this dialog already
            // closing.
            btnPositive.setOnClickListener {
                dialog.dismiss()
                positiveCallback?.invoke()
            }
        }
    }
}
