/*
 * Renders a code as a QR image in a full-screen, non-cancelable bottom sheet with close and
 * history buttons. setupDialog inflates the binding and installs a sheet-state callback, then
 * calls onBind, which reads the code from the arguments and fills in the views.
 */
package com.pelleren.sunvending.ui.common

import android.app.Dialog
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.DialogShowCodeAppBinding
import com.pelleren.utils.utils.createBitmapQRCode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows a QR image for code. callbackHistory runs after the sheet is dismissed from the history
 * button. The code is kept in the arguments, so a recreated sheet shows it again; the callback is
 * not kept.
 */
class AppBottomShowCodeDialog(code: String = "",  private val callbackHistory: (() -> Unit)? = null) : BottomSheetDialogFragment() {

    init {
        arguments = bundleOf(KEY_CODE to code)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    lateinit var binding: DialogShowCodeAppBinding

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = DialogShowCodeAppBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val params = (binding.root.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        val behavior: CoordinatorLayout.Behavior<*>? = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            // setBottomSheetCallback replaces any callback already set on the behavior instead of
            // adding another one.
            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        onBind()
    }

    /**
     * This must run after setupDialog has assigned binding, because the lateinit property throws
     * if it is read earlier; it returns this so calls can be chained.
     */
    fun onBind(): AppBottomShowCodeDialog {

        val params = dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.attributes = params

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        val code = requireArguments().getString(KEY_CODE).orEmpty()
        // If no bitmap comes back, the image view is still shown but stays empty, and the code
        // text is left unset.
        val bitmap = code.createBitmapQRCode(200)
        binding.apply {
            imgQrCode.isVisible = true
            bitmap?.let {
                binding.imgQrCode.setImageBitmap(it)
                binding.tvMiniCode.text = code
            }

            btnHistory.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    // The sheet is dismissed first and the callback runs afterward; when
                    // callbackHistory is null, the button only closes the sheet.
                    dismiss()
                    callbackHistory?.invoke()
                }
            }
        }

        return this
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Any of these four states closes the sheet, while dragging and any other state are
            // ignored, so a drag does nothing until the sheet settles.
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                BottomSheetBehavior.STATE_EXPANDED -> dismiss()
                BottomSheetBehavior.STATE_COLLAPSED -> dismiss()
                BottomSheetBehavior.STATE_SETTLING -> dismiss()
            }
        }
    }

    companion object {
        private const val KEY_CODE = "code"
    }
}
