/*
 * A mutable pair of a button's enabled flag and its text message, open for subclassing.
 */
package com.pelleren.sunvending.ui.detail

import com.pelleren.utils.Message

open class ButtonTextStatus(var enabled: Boolean, var text: Message)
