/*
 * Sets up a registration-success dialog whose texts replace the layout defaults only when they are
 * given. It shows the point value through a formatted string resource and returns itself for
 * chaining.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.DialogAlertRegisterSuccessAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppAlertRegisterSuccessDialog(context: Context) :
    BaseDialogBinding<DialogAlertRegisterSuccessAppBinding>(context) {

    override fun createBinding(): DialogAlertRegisterSuccessAppBinding {
        return DialogAlertRegisterSuccessAppBinding.inflate(LayoutInflater.from(mContext))
    }

    fun onBind(
        title: String? = null,
        content: String? = null,
        positive: String? = null,
        point: String?,
        positiveCallback: (() -> Unit)? = null,
    ): AppAlertRegisterSuccessDialog {
        // A null title, content or button text leaves whatever the inflated layout already shows.
        title?.let {
            binding.tvTitle.text = it
        }
        content?.let {
            binding.tvContent.text = it
        }
        positive?.let {
            binding.btnPositive.text = it
        }
        // The point text is always set and is never skipped, even when point is null.
        binding.tvPoint.text = getString(R.string.register_dialog_point, point)
        binding.btnPositive.setOnClickListener {
            dismiss()
            positiveCallback?.invoke()
        }
        return this
    }

}
