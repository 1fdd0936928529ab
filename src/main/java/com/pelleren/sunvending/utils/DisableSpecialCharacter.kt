package com.pelleren.sunvending.utils

import android.text.InputFilter
import android.text.Spanned

class DisableSpecialCharacter: InputFilter {
    override fun filter(source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int): CharSequence? {
//Returning an empty string drops input found in the blocked character list
        if (source != null && source.any { !it.isLetter() } && ("~#^|$%*!@/()-'\":;,?{}=!$^';,?×÷<>{}€£¥₩%~`¤♡♥_|《》¡¿°•○●□■◇◆♧♣▲▼▶◀↑↓←→☆★▪:-);-):-D:-(:'(:O 1234567890").contains("" + source)) {
            return ""
        }

//Return null to accept keyboard input from user
        return null
    }

}
