/*
 * A confirmation dialog that shows a title, a name and an address, with an optional icon and two
 * action buttons. Callers construct it, call onBind to fill the views and attach the button
 * handlers, then call show() on the returned instance, since onBind returns the dialog itself for
 * chaining. Each button dismisses the dialog first and only then runs its optional callback.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.pelleren.sunvending.databinding.DialogConfirmAddressManageAppBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppConfirmAddressManageDialog(context: Context) : BaseDialogBinding<DialogConfirmAddressManageAppBinding>(context) {
    override fun createBinding(): DialogConfirmAddressManageAppBinding {
        // The !! throws if mContext is null when the binding is created.
        return DialogConfirmAddressManageAppBinding.inflate(LayoutInflater.from(mContext!!))
    }

    fun onBind(
        title: String,
        name: CharSequence,
        address: CharSequence,
        iconDrawable: Int? = null,
        positive: String? = null,
        positiveCallback: (() -> Unit)? = null,
        negative: String? = null,
        negativeCallback: (() -> Unit)? = null
    ): AppConfirmAddressManageDialog {
        binding.tvTitle.setText(title)
        binding.tvName.setText(name)
        binding.tvAddress.setText(address)
        // A null icon sets the image view to GONE so it takes no space. Any non-null Int is used
        // as a drawable resource id.
        if (iconDrawable != null) {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageResource(iconDrawable)
        } else {
            binding.ivIcon.visibility = View.GONE
        }

        // A null label keeps the text the layout already defines for that button.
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

}
