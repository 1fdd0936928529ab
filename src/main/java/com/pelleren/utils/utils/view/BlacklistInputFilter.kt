/*
 * Rejects a whole inserted chunk if any of its characters appears in mask. Returning "" drops the
 * chunk; returning null keeps it as typed.
 */
package com.pelleren.utils.utils.view

import android.text.InputFilter
import android.text.Spanned

class BlacklistInputFilter(private val mask: String) : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null)
            return null
        for (i in start until end)
            if (mask.contains(source[i]))
                return ""
        return null
    }
}
