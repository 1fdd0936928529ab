/*
 * TextView helpers that read text through value() and toggle the underline and strike-through
 * paint flags. The no-argument setters and removers return the view for chaining. The Boolean
 * overloads just pick one of the two, and the is-checks test a single bit.
 */
package com.pelleren.utils.utils.view

import android.graphics.Paint
import android.widget.TextView
import com.pelleren.utils.utils.value

fun TextView.string() = text.value()

fun TextView.setUnderline(): TextView {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    return this
}

fun TextView.removeUnderline(): TextView {
    // ANDing with the inverted mask clears only the underline bit and leaves every other paint
    // flag as it was.
    paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    return this
}

fun TextView.isUnderline(): Boolean {
    // Masking isolates that one bit, so other flags do not affect the result.
    return (paintFlags and Paint.UNDERLINE_TEXT_FLAG) == Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setUnderline(underline: Boolean) {
    if (underline) {
        setUnderline()
    } else {
        removeUnderline()
    }
}

fun TextView.setStrikeThrough(): TextView {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    return this
}

fun TextView.removeStrikeThrough(): TextView {
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    // Clears only the strike-through bit, leaving underline and other flags intact.
    return this
}

fun TextView.isStrikeThrough(): Boolean {
    return (paintFlags and Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.setStrikeThrough(strike: Boolean) {
    if (strike) {
        setStrikeThrough()
    } else {
        removeStrikeThrough()
    }
}
