/*
 * Extension predicates for validating text input. Most turn the receiver into a string with
 * value(), then test it with a regex, a per-character loop, a JSON parse or an emoji scan. The
 * per-character checks split two ways: isEngThaiChar, isEngNumberSpecialChar and isEngNumber need
 * every character to pass, while isNumber and isNumberSpecialChar return true as soon as one
 * passes. The String? pattern checks all go through checkPattern and return false for a null
 * receiver.
 */
package com.pelleren.utils.utils

import com.vdurmont.emoji.EmojiParser
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

const val FAST_EMAIL_PATTERN = "^\\w+([.-]\\w+)*@\\w+([.-]\\w+)*(\\.\\w{2,})+$"

/**
 * The whole string must match: an optional minus, digits, then an optional fraction. "-3.5"
 * passes; "+3" and ".5" fail.
 */
fun Any?.numberOnly() = value().matches(Regex("-?\\d+(\\.\\d+)?"))
fun Any?.engOnly() = value().matches(Regex("^[a-zA-Z\\s]*$"))
/**
 * Because of *, empty or whitespace-only input also matches, both here and in the English and Lao
 * checks.
 */
fun Any?.thaiOnly() = value().matches(Regex("^[ก-ฮะ-์\\s]*$"))
fun Any?.laosOnly() = value().matches(Regex("^[\\u0EC0\\u0EB0\\u0EC1\\u0EB2\\u0EA1\\u0E81\\u0E82\\u0EA2\\u0EB3\\u0EC2\\u0EC3\\u0EA3\\u0EB4\\u0EC4\\u0E94\\u0EB5\\u0E84\\u0E95\\u0EA5\\u0EB6\\u0E96\\u0EB7\\u0EC6\\u0E87\\u0E97\\u0EB8\\u0EA7\\u0EB9\\u0E88\\u0EC8\\u0E99\\u0EC9\\u0E8A\\u0EBB\\u0E9A\\u0ECA\\u0EAA\\u0E9B\\u0EBC\\u0EAB\\u0ECB\\u0EBD\\u0E9C\\u0ECC\\u0EDC\\u0EDD\\u0ECD\\u0EAD\\u0E9D\\u0E8D\\u0E9E\\u0EAE\\u0E9F\\u0EAF\\s]*$"))

/**
 * Returns true at the first character found in the set, so an empty value gives false.
 */
fun Any?.isSpecialChar(): Boolean {
    this.value().forEach {
        if ("/*!@#$%^&*()\"{}_[]|\\?/<>,$&+÷×,_:;₩\"€¥£=\\\\?@#|\\[/'<>.^*()%!-.฿•".contains(it))
            return true
    }
    return false
}

/**
 * Each character is tested on its own, and a space passes because both single-character regexes
 * allow \s. An empty value returns true.
 */
fun Any?.isEngThaiChar(): Boolean {
    this.value().forEach {
        var string = it.toString()
        val isThai = string.thaiOnly()
        val isEng = string.engOnly()
        println("isThai : $isThai, isEng : $isEng, $string")
        if (!isThai && !isEng)
            return false
    }
    return true
}

/**
 * A one-character string passes numberOnly only if it is a digit, so '-' and '.' count only
 * through the special set.
 */
fun Any?.isEngNumberSpecialChar(): Boolean {
    this.value().forEach {
        var string = it.toString()
        val isNumber = string.numberOnly()
        val isEng = string.engOnly()
        val isSpecial = string.isSpecialChar()
        println("isNumber : $isNumber, isEng : $isEng, isSpecial : $isSpecial, $string")
        if (!isNumber && !isEng && !isSpecial)
            return false
    }
    return true
}

/**
 * Any match wins: "abc1" returns true because of the '1'.
 */
fun Any?.isNumberSpecialChar(): Boolean {
    this.value().forEach {
        var string = it.toString()
        val isNumber = string.numberOnly()
        val isSpecial = string.isSpecialChar()
        println("isNumber : $isNumber , isSpecial : $isSpecial, $string")
        if (isNumber || isSpecial)
            return true
    }
    return false
}

/**
 * Every character must be a letter, a digit or whitespace, so "ab 12" is true and "ab-1" is false.
 */
fun Any?.isEngNumber(): Boolean {
    this.value().forEach {
        var string = it.toString()
        val isNumber = string.numberOnly()
        val isEng = string.engOnly()
        println("isNumber : $isNumber, isEng : $isEng, $string")
        if (!isNumber && !isEng)
            return false
    }
    return true
}

/**
 * True if any character is a digit: "a1" is true, "" is false.
 */
fun Any?.isNumber(): Boolean {
    this.value().forEach {
        var string = it.toString()
        val isNumber = string.numberOnly()
        if (isNumber)
            return true
    }
    return false
}

/**
 * Needs a run of prefix characters from the class, such as '0', followed by exactly nine digits,
 * so "0812345678" passes. The second test rejects all-zero strings such as "0000000000".
 */
fun Any?.isMobile(): Boolean = value().matches(Regex("([0\\\\+]+[0-9]{9})")) && !value().matches(Regex("^0+$"))
/**
 * Same prefix rule with eight digits: "021234567" passes.
 */
fun Any?.isTelephone(): Boolean = value().matches(Regex("([0\\\\+]+[0-9]{8})"))


// 13-digit ID whose last digit is a mod-11 check digit over the first 12
fun Any?.isNationalId() = this?.run {
    val idNo = this.toString()
    // Only ASCII digits pass, so a 13-character string containing a letter is rejected before any
    // indexing.
    if (idNo.length != 13 || !idNo.all { it in '0'..'9' })
        return@run false
    var sum = 0
    for (t in 0..11)
        // Weights run from 13 at position 0 down to 2 at position 11.
        sum += (idNo[t].toString().toFloat() * (13 - t)).toInt()
    // Check digit = (11 - sum % 11) % 10. For "123456789012?", sum = 352 and 352 % 11 = 0, so the
    // check digit is 11 % 10 = 1.
    return@run (((11 - sum % 11) % 10).toFloat() == idNo[12].toString().toFloat())

} ?: false

/**
 * The + needs at least one character, so "" is false here, unlike the * regexes above.
 */
fun String?.isAlphaNumeric() = this?.checkPattern("^[0-9a-zA-Z]+\$") ?: false

fun String?.isNumeric() = this?.checkPattern("^[0-9]+\$") ?: false

/**
 * Needs digits on both sides of the dot: "+1.5" passes, "1." and ".5" fail.
 */
fun String?.isFloating() = this?.checkPattern("^[-+]?[0-9]+\\.[0-9]+\$") ?: false

fun String?.isLetterNumericEn() = this?.checkPattern("^[0-9a-zA-Z]+\$") ?: false

fun String?.isLetterNumericThEn() = this?.checkPattern("^[0-9a-zA-Zก-ฮะ-์]+\$") ?: false

fun String?.isLetterEn() = this?.checkPattern("^[a-zA-Z]+\$") ?: false

fun String?.isLetterThEn() = this?.checkPattern("^[a-zA-Zก-ฮะ-์]+\$") ?: false

fun String?.isLetterTh() = this?.checkPattern("^[ก-ฮะ-์]+\$") ?: false

/**
 * Compiles the pattern on every call; matches() requires the whole string to fit.
 */
fun String?.checkPattern(format: String) = this?.run {
    val pattern = Pattern.compile(format)
    val matcher = pattern.matcher(this)
    matcher.matches()
} ?: false


/**
 * A null receiver returns false without calling value().
 */
fun Any?.isEmail(): Boolean = this?.run {
    val NAME_PATTERN = Pattern.compile(FAST_EMAIL_PATTERN)
    NAME_PATTERN.matcher(value()).matches()
} ?: false

/**
 * Validity is decided only by whether org.json throws JSONException; the parsed object is thrown
 * away.
 */
fun Any?.isJsonObject(): Boolean {
    try {
        JSONObject(value())
    } catch (ex: JSONException) {
        return false
    }
    return true
}

fun Any?.isJsonArray(): Boolean {
    try {
        JSONArray(value())
    } catch (ex: JSONException) {
        return false
    }
    return true
}

/**
 * True if EmojiParser finds at least one emoji anywhere in the text.
 */
fun String?.isEmoji() = EmojiParser.extractEmojis(value()).isNotEmpty()

/**
 * Whitespace-only input counts as empty; a null receiver short-circuits before the template.
 */
fun Any?.emptyOrNull() = this == null || "$this".trim().isEmpty()

fun Any?.notEmptyOrNull() = !emptyOrNull()
