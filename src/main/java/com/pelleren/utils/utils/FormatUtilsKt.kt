/*
 * String and number formatting helpers. format fills the 'x' slots of a mask with input characters
 * and can mask the tail. applySeparator splits digit runs with a separator through a generated
 * regex. mobileFormat and hideValue walk a template position by position. currency and quantity
 * format through DecimalFormat with DigitCurrency patterns and locale symbols.
 */
package com.pelleren.utils.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Fills the 'x' placeholders of [pattern] with the characters of this string,
 * masking trailing positions with [hideSymbol] according to [hideDigit].
 */
fun String.format(pattern: String = "xxx-xxx-xxxx", hideDigit: Int = 0, hideSymbol: String = "x"): String {
  val builder = StringBuilder()
  var i = 0
  var symbolCount = 0
  // Last pattern position that may show input, counted over the whole pattern. For "5551234567"
  // with hideDigit 4, j = 2 + 10 - 4 - 1 = 7, so slots 8 to 11 are masked and the result is
  // "555-123-xxxx".
  var j = pattern.replace("x", "").length + this.length - hideDigit - 1
  pattern.indices.map { pattern[it] }.forEach { charValue ->
    if (charValue == 'x') {
      if (i > j) {
        builder.append(hideSymbol)
      } else if (i < this.length + symbolCount) {
        // i is the pattern position, and subtracting the separators seen so far gives the input
        // index.
        builder.append(this[i - symbolCount])
      } else {
        // A slot left over after a short input keeps the literal 'x'.
        builder.append(charValue)
      }
    } else {
      builder.append(charValue)
      ++symbolCount
    }
    i++
  }
  return builder.toString()
}

/**
 * Apply format of [String] value, for Number
 */
fun String.applySeparator(format: String, separator: String = "-"): String {
  val builder = StringBuilder()
  val builderRegex = StringBuilder()
  // For the format "xxx-xxx-xxxx" this builds (\d{3})(\d{3})(\d{4}) and "$1-$2-$3", turning
  // "5551234567" into "555-123-4567".
  val keys = format.split(separator)
  for (i in keys.indices) {
    builder.append("(\\d{${keys[i].length}})")
    if (i == 0) {
      builderRegex.append("$${i + 1}")
    } else {
      builderRegex.append("${separator}$${i + 1}")
    }
  }
  // The regex is not anchored, so every matching run is rewritten, and input with no match comes
  // back unchanged.
  return builder.toString().toRegex().replace(this, builderRegex.toString())
}

fun String.formatPhone(pattern: String = "xxx-xxx-xxxx", hideDigit: Int = 0, hideSymbol: String = "x") =
  this.format(pattern, hideDigit, hideSymbol)

fun String.mobileFormat(format: String): String {
  var i = 0
  var j = 0
  // Each '#' takes the next unused input character. Once the input runs out, the remaining '#'
  // slots are passed through value unchanged.
  val data = (0 until format.length).map {
    val ch = format[it]
    var newChar = com.pelleren.utils.utils.value(ch)
    if (com.pelleren.utils.utils.value(ch) == "#" && (i < this.length)) {
      j = i
      newChar = com.pelleren.utils.utils.value(this[j])
      i += 1
    }
    newChar
  }
  // reduce throws on an empty format, so the format must be non-empty.
  return data.reduce { acc, s -> "${acc}$s" }
}

fun String.removeMobileSymbols(): String {
  val symbols = "[()\\-.]"
  return this.replace(symbols.toRegex(), "")
}

fun String.hideValue(symbol: Char, format: String, isAddAlway: Boolean = true): String {
  var i = 0
  var j = 0
  // Positions whose value differs from symbol take an input character. Positions matching symbol
  // keep the symbol.
  val data = (0 until format.length).map {
    var ch = format[it]
    if (com.pelleren.utils.utils.value(ch) != com.pelleren.utils.utils.value(symbol) && (i < this.length)) {
      j = i
      ch = this[j]
      if (!isAddAlway) i += 1
    }
    // With isAddAlway, the input index advances at every position, so input characters under
    // symbol positions are skipped. Otherwise it advances only when a character is consumed.
    if (isAddAlway) i += 1
    com.pelleren.utils.utils.value(ch)
  }
  return data.reduce { acc, s -> "${acc}$s" }
}

fun Number.currency(format: DigitCurrency = DigitCurrency.TWO, locale: Locale = Locale.US): String =
  DecimalFormat(format.format, DecimalFormatSymbols(locale)).format(this)

fun Number.quantity(format: DigitCurrency = DigitCurrency.ZERO, locale: Locale = Locale.US): String =
  DecimalFormat(format.format, DecimalFormatSymbols(locale)).format(this)


/**
 * When the value's text does not parse as a Double, that text is returned unformatted.
 */
fun Any?.currency(format: DigitCurrency = DigitCurrency.TWO, locale: Locale = Locale.US): String =
  value(this).toDoubleOrNull()?.currency(format,
    locale) ?: value(this)

fun Any?.quantity(format: DigitCurrency = DigitCurrency.ZERO, locale: Locale = Locale.US): String =
  value(this).toDoubleOrNull()?.quantity(format,
    locale) ?: value(this)
