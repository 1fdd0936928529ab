/*
 * Helpers that wire an EditText's IME action into an EditorAction callback and append input
 * filters without losing the ones already set.
 */
package com.pelleren.utils.utils.view

import android.text.InputFilter
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.setActionListener(imeOptions: Int, callback: (action: EditorAction) -> Unit) {
    setImeOptions(imeOptions)
    setOnEditorActionListener { _, i, keyEvent ->
        callback(when {
            // Checked first, so a hardware Enter key is reported as ENTER whatever action id came
            // with it.
            keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER -> EditorAction.ENTER
            i == EditorInfo.IME_ACTION_DONE -> EditorAction.DONE
            i == EditorInfo.IME_ACTION_NEXT -> EditorAction.NEXT
            i == EditorInfo.IME_ACTION_GO -> EditorAction.GO
            i == EditorInfo.IME_ACTION_NONE -> EditorAction.NONE
            i == EditorInfo.IME_ACTION_PREVIOUS -> EditorAction.PREV
            i == EditorInfo.IME_ACTION_SEARCH -> EditorAction.SEARCH
            i == EditorInfo.IME_ACTION_SEND -> EditorAction.SEND
            else -> EditorAction.NONE
        })
        // Returning false leaves the event unconsumed, so the EditText's default action handling
        // still runs after the callback.
        false
    }
}

fun EditText.addInputFilter(filter: InputFilter) {
    // Copies the current filters so earlier ones stay in place; the new filter runs last.
    val list = filters.toMutableList()
    list.add(filter)
    filters = list.toTypedArray()
}

fun EditText.disabledEmoji() {
    addInputFilter(EmojiInputFilter())
}
