package com.pelleren.utils.utils.view

import android.text.InputFilter
import android.text.Spanned
import com.pelleren.utils.utils.isEmoji

/**
 * Rejects an inserted chunk that holds an emoji, like BlacklistInputFilter does for its mask.
 */
class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null)
            return null
        if (source.subSequence(start, end).toString().isEmoji())
            return ""
        return null
    }
}
