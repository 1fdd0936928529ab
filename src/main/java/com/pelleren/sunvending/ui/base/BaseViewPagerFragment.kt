/*
 * Runs onFirstEnterFragment once per instance, on its first onResume; the flag is not saved, so a
 * recreated fragment runs it again.
 */
package com.pelleren.sunvending.ui.base

import androidx.viewbinding.ViewBinding

abstract class BaseViewPagerFragment<B : ViewBinding> : BaseFragment<B>() {


    internal var isVisibleByUser: Boolean = false

    override fun onResume() {
        super.onResume()
        if (!isVisibleByUser) {
            isVisibleByUser = true
            onFirstEnterFragment()
        }
    }

    open fun onFirstEnterFragment() {

    }
}
