/*
 * Accepts an inserted range only if all its characters appear in mask; otherwise the whole range
 * is dropped.
 */
package com.pelleren.utils.utils.view

import android.text.InputFilter
import android.text.Spanned

class WhitelistInputFilter(private val mask: String) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        for (i in start until end) {
            // For example, with mask "0123456789", pasting "a1" inserts nothing.
            if (!mask.contains(source[i])) {
                return ""
            }
        }
        // Null keeps the source as typed.
        return null
    }

}
