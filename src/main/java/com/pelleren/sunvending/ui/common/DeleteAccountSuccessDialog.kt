/*
 * A dialog with one positive button, built from its inflated binding through the base dialog
 * class; onBind returns the dialog so calls can be chained.
 */
package com.pelleren.sunvending.ui.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import com.pelleren.sunvending.databinding.DialogDeleteAccountSuccessBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class DeleteAccountSuccessDialog(context: Context) : BaseDialogBinding<DialogDeleteAccountSuccessBinding>(context) {

    override fun createBinding(): DialogDeleteAccountSuccessBinding {
        return DialogDeleteAccountSuccessBinding.inflate(LayoutInflater.from(mContext))
    }

    fun onBind(
            positiveCallback: (() -> Unit)? = null
    ): DeleteAccountSuccessDialog {
        // The dialog is dismissed before positiveCallback runs, and the callback may be omitted.
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }

        return this
    }

    /**
     * Returns false instead of throwing when no activity can handle the chooser.
     */
    private fun Context.safeIntentView(intent: Intent): Boolean {
        return try {
            startActivity(Intent.createChooser(intent, "Send email..."))
            true
        } catch (_: ActivityNotFoundException) {
            false
        }
    }
}
