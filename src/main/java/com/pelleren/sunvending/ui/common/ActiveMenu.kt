/*
 * Lists the three menu entries that a screen can mark as active.
 */
package com.pelleren.sunvending.ui.common

enum class ActiveMenu {
    HOME,
    REWARD,
    PROFILE,
}
