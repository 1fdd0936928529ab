/*
 * Callback a host activity implements so the settings list can open change-password.
 */
package com.pelleren.sunvending.ui.setting.listener

interface OnClickMenuListener {
    fun onOpenChangePassword()
}
