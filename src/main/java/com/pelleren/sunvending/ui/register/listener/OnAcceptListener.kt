/*
 * Host-activity callbacks moving the register flow between consent pages and registration.
 */
package com.pelleren.sunvending.ui.register.listener

interface OnAcceptListener {
    fun onOpenDataPrivacy(isShowButton: Boolean = false)
    fun onOpenTermAndCon(isShowButton: Boolean = false)
    fun onOpenRegister()
}
