/*
 * Extension that attaches a DisableSpecialCharacter input filter to an EditText.
 */
package com.pelleren.sunvending.utils

import android.widget.EditText
import com.pelleren.utils.utils.view.addInputFilter

fun EditText.addDisableSpecialCharacter() {
    addInputFilter(DisableSpecialCharacter())
}
