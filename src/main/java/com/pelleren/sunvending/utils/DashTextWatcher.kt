package com.pelleren.sunvending.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the field's digits laid out by mask, where '#' stands for one digit and every other
 * character is written in between (for example "###-###-####" gives 081-234-5678). A separator is
 * written only once a digit follows it, so deleting backwards never gets stuck on a dash. Digits
 * beyond the mask are dropped.
 */
class DashTextWatcher(private val editText: EditText, private val mask: String) : TextWatcher {

    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting || s == null) return
        val digits = s.filter { it.isDigit() }
        val formatted = StringBuilder()
        var index = 0
        for (m in mask) {
            if (index >= digits.length) break
            if (m == '#') {
                formatted.append(digits[index])
                index++
            } else {
                formatted.append(m)
            }
        }
        val text = formatted.toString()
        if (text != s.toString()) {
            isFormatting = true
            s.replace(0, s.length, text)
            editText.setSelection(editText.text?.length ?: 0)
            isFormatting = false
        }
    }
}
