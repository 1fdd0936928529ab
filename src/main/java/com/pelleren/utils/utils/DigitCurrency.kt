package com.pelleren.utils.utils

/**
 * DecimalFormat patterns for amounts: ZERO shows whole numbers, TWO shows two decimals, both with
 * grouping (1234.5 gives "1,235" and "1,234.50").
 */
enum class DigitCurrency(val format: String) {
    ZERO("#,##0"),
    TWO("#,##0.00")
}
