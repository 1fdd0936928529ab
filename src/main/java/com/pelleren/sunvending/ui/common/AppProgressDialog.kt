/*
 * Shows a progress dialog that fills the screen. Three setters choose how it may be dismissed: by
 * an outside touch, by the back key, or by neither.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelleren.sunvending.databinding.DialogProgressBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding

class AppProgressDialog(mContext: Context) : BaseDialogBinding<DialogProgressBinding>(mContext, false, false) {


    override fun createBinding() = DialogProgressBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Stretches the window to full height and width. Writing the attributes back applies the
     * change.
     */
    init {

        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = dialog?.window?.attributes
    }

    fun setFlagCancel() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    /**
     * Only an outside touch closes it; the back key does not.
     */
    fun setFlag() {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    /**
     * Only the back key closes it; an outside touch does not.
     */
    fun setCancel() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
    }

}
