/*
 * Base bottom sheet that creates its view from a subclass binding and calls onShow each time the
 * underlying dialog is shown.
 */
package com.pelleren.sunvending.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<B: ViewBinding> : BottomSheetDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : B
    lateinit var binding : B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    abstract fun onShow()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onCreateDialog runs before onCreateView, so the listener is attached early, but onShow
        // fires only once the dialog is showing, by which point binding is set.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { onShow() }
        return dialog
    }
}
