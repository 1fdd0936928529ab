/*
 * Base fragment that creates a subclass binding in onCreateView, then in onViewCreated builds a
 * progress dialog and calls afterViewCreated, where subclasses can use both binding and progress.
 */
package com.pelleren.sunvending.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.pelleren.sunvending.ui.common.AppProgressDialog

abstract class BaseFragment<B : ViewBinding> : Fragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    lateinit var binding: B
    lateinit var progress: AppProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built on each view creation from requireContext, so a new dialog replaces the old one
        // whenever the view is recreated.
        progress = AppProgressDialog(requireContext())
        afterViewCreated(view, savedInstanceState)
    }

    abstract fun afterViewCreated(view: View, savedInstanceState: Bundle?)

}
