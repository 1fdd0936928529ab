package com.pelleren.utils.utils

import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Millisecond lengths kept as Int. The largest product getTimeAgo builds from them, 2 *
 * WEEKS_MILLIS = 1,209,600,000, still fits in an Int.
 */
const val SECOND_MILLIS = 1000
const val MINUTE_MILLIS = 60000
const val HOUR_MILLIS = 3600000
const val DAY_MILLIS = 86400000
const val WEEKS_MILLIS = 604800000

/**
 * Formats the current instant in the device's default locale and time zone. For example, 5 March
 * 2024 gives "05/03/2024" with the default pattern.
 */
fun getToday(format: String = "dd/MM/yyyy"): String {
    val date = Date()
    val dateFormat = SimpleDateFormat(format, Locale.getDefault())
    return dateFormat.format(date)
}

fun getCurrentTime(): Long {
    return Calendar.getInstance().timeInMillis
}

fun getCurrentDate(): Date {
    return Calendar.getInstance().time
}

fun getCalendar(): Calendar {
    return Calendar.getInstance()
}

fun getYear(addYear: Int = 0): Int {
    val c = Calendar.getInstance()
    c.add(Calendar.YEAR, addYear)
    return c.get(Calendar.YEAR)
}

/**
 * The offset is added before the field is read, so Calendar handles the rollover. In December,
 * getMonth(1) returns 0, which is January's zero-based Calendar.MONTH value.
 */
fun getMonth(addMonth: Int = 0): Int {
    val c = Calendar.getInstance()
    c.add(Calendar.MONTH, addMonth)
    return c.get(Calendar.MONTH)
}

/**
 * Rolls into the next month, so on the 31st getDay(1) returns 1.
 */
fun getDay(addDay: Int = 0): Int {
    val c = Calendar.getInstance()
    c.add(Calendar.DAY_OF_MONTH, addDay)
    return c.get(Calendar.DAY_OF_MONTH)
}

/**
 * The receiver is taken as Unix seconds, and toLong drops any fraction first, so 1.9 becomes 1000
 * ms. Because getDate never returns null, onNull runs only when the receiver itself is null.
 */
fun Number?.secToDate(
        gmtOffset: Int = 0,
        format: String = "dd/MM/yyyy",
        thai: Boolean = true,
        onNull: () -> String = { "-" }
): String {
    if (this != null)
        getDate((this.toLong() * 1000), gmtOffset, format, thai)?.let {
            return it
        }
    return onNull()
}

fun getDate(
        timeStampMillis: Long,
        gmtOffset: Int = 0,
        format: String = "dd/MM/yyyy",
        thai: Boolean = true
): String {
    // For Thai output the year is marked with "||" so it can be swapped for the Buddhist Era year (+543)
    val dateFormatFormatter = if (thai) {
        // Only one year form is tagged: "yyyy" if it is present, otherwise every "yy". A pattern
        // with no year letters is left unchanged and gets no year swap.
        if (format.contains("yyyy")) format.replace("yyyy", "||yyyy||") else format.replace("yy", "||yy||")
    } else format
    val formatter = SimpleDateFormat(dateFormatFormatter, if (thai) Locale("th") else Locale("en"))
    // Builds IDs such as "GMT+7" or "GMT-3". Zero gives "GMT+0", and only whole-hour offsets can
    // be written.
    formatter.timeZone = TimeZone.getTimeZone("GMT${if (gmtOffset < 0) "" else "+"}$gmtOffset")
    val netDate = Date((timeStampMillis))
    // Uses the formatter's zone, so the year read here is taken at the same offset as the
    // formatted text.
    val calendar = Calendar.getInstance(formatter.timeZone)
    calendar.time = netDate

    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    val sec = calendar.get(Calendar.SECOND)

    calendar.set(year, month, day, hour, minute, sec)
    return if (thai) {
        if (dateFormatFormatter.contains("yyyy"))
            // Swaps the marked year for the year plus 543. For example, "||2024||" becomes "2567".
            formatter.format(calendar.time.time).replace("||${year.value()}||", (year + 543).value())
        else if (dateFormatFormatter.contains("yy"))
            // The two-digit case drops the first two characters of both years, so 2024's "||24||"
            // becomes "67".
            formatter.format(calendar.time.time).replace("||${year.value().substring(2)}||", (year + 543).value().substring(2))
        else
            formatter.format(calendar.time.time)
    } else
        formatter.format(calendar.time.time)
}

fun String.toDateOrNull(pattern: String): Date? =
        try {
            // Parses with US English symbols in the default time zone. DateFormat.parse may stop
            // before the end of the string, so trailing text does not make it fail.
            SimpleDateFormat(pattern, Locale.US).parse(this)?.let { parseDate ->
                parseDate
            } ?: null
        } catch (e: ParseException) {
            // Only ParseException is turned into a printed stack trace and null. An invalid
            // pattern's IllegalArgumentException still propagates.
            e.printStackTrace()
            null
        }

fun String.toCalendarOrNull(pattern: String, gmtOffset: Int): Calendar? =
        try {
            // The text is read as wall time at the given GMT offset, but the returned Calendar
            // uses the default zone. For example, "10:00" at offset 7 reads back as hour 3 on a
            // UTC device.
            SimpleDateFormat(pattern, Locale.US).apply {
                this.timeZone = TimeZone.getTimeZone("GMT${if (gmtOffset < 0) "" else "+"}$gmtOffset")
            }.parse(this)!!.let { parseDate ->

                Calendar.getInstance().apply {
                    this.time = parseDate
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }

/**
 * Only the first month that matches, in January-to-December order, is replaced, along with all of
 * its occurrences. The delimiter must appear on both sides. With the default empty delimiter a
 * match can sit inside a longer word, so "March" becomes the Thai abbreviation followed by "ch".
 */
fun String.replaceShortMonthEngToThai(symbolStartEnd: String = ""): String = when {
    this.contains("${symbolStartEnd}Jan${symbolStartEnd}") -> this.replace("${symbolStartEnd}Jan$symbolStartEnd", "${symbolStartEnd}ม.ค.$symbolStartEnd")
    this.contains("${symbolStartEnd}Feb${symbolStartEnd}") -> this.replace("${symbolStartEnd}Feb$symbolStartEnd", "${symbolStartEnd}ก.พ.$symbolStartEnd")
    this.contains("${symbolStartEnd}Mar${symbolStartEnd}") -> this.replace("${symbolStartEnd}Mar$symbolStartEnd", "${symbolStartEnd}มี.ค.$symbolStartEnd")
    this.contains("${symbolStartEnd}Apr${symbolStartEnd}") -> this.replace("${symbolStartEnd}Apr$symbolStartEnd", "${symbolStartEnd}เม.ย.$symbolStartEnd")
    this.contains("${symbolStartEnd}May${symbolStartEnd}") -> this.replace("${symbolStartEnd}May$symbolStartEnd", "${symbolStartEnd}พ.ค.$symbolStartEnd")
    this.contains("${symbolStartEnd}Jun${symbolStartEnd}") -> this.replace("${symbolStartEnd}Jun$symbolStartEnd", "${symbolStartEnd}มิ.ย.$symbolStartEnd")
    this.contains("${symbolStartEnd}Jul${symbolStartEnd}") -> this.replace("${symbolStartEnd}Jul$symbolStartEnd", "${symbolStartEnd}ก.ค.$symbolStartEnd")
    this.contains("${symbolStartEnd}Aug${symbolStartEnd}") -> this.replace("${symbolStartEnd}Aug$symbolStartEnd", "${symbolStartEnd}ส.ค.$symbolStartEnd")
    this.contains("${symbolStartEnd}Sep${symbolStartEnd}") -> this.replace("${symbolStartEnd}Sep$symbolStartEnd", "${symbolStartEnd}ก.ย.$symbolStartEnd")
    this.contains("${symbolStartEnd}Oct${symbolStartEnd}") -> this.replace("${symbolStartEnd}Oct$symbolStartEnd", "${symbolStartEnd}ต.ค.$symbolStartEnd")
    this.contains("${symbolStartEnd}Nov${symbolStartEnd}") -> this.replace("${symbolStartEnd}Nov$symbolStartEnd", "${symbolStartEnd}พ.ย.$symbolStartEnd")
    this.contains("${symbolStartEnd}Dec${symbolStartEnd}") -> this.replace("${symbolStartEnd}Dec$symbolStartEnd", "${symbolStartEnd}ธ.ค.$symbolStartEnd")
    else -> this
}

/**
 * Follows the same first-match rule with full English names. For example, with delimiter "|" only
 * "|July|" changes, not a bare "July".
 */
fun String.replaceFullMonthEngToThai(symbolStartEnd: String = ""): String = when {
    this.contains("${symbolStartEnd}January${symbolStartEnd}") -> this.replace("${symbolStartEnd}January$symbolStartEnd", "${symbolStartEnd}มกราคม$symbolStartEnd")
    this.contains("${symbolStartEnd}February${symbolStartEnd}") -> this.replace("${symbolStartEnd}February$symbolStartEnd", "${symbolStartEnd}กุมภาพันธ์$symbolStartEnd")
    this.contains("${symbolStartEnd}March${symbolStartEnd}") -> this.replace("${symbolStartEnd}March$symbolStartEnd", "${symbolStartEnd}มีนาคม$symbolStartEnd")
    this.contains("${symbolStartEnd}April${symbolStartEnd}") -> this.replace("${symbolStartEnd}April$symbolStartEnd", "${symbolStartEnd}เมษายน$symbolStartEnd")
    this.contains("${symbolStartEnd}May${symbolStartEnd}") -> this.replace("${symbolStartEnd}May$symbolStartEnd", "${symbolStartEnd}พฤษภาคม$symbolStartEnd")
    this.contains("${symbolStartEnd}June${symbolStartEnd}") -> this.replace("${symbolStartEnd}June$symbolStartEnd", "${symbolStartEnd}มิถุนายน$symbolStartEnd")
    this.contains("${symbolStartEnd}July${symbolStartEnd}") -> this.replace("${symbolStartEnd}July$symbolStartEnd", "${symbolStartEnd}กรกฎาคม$symbolStartEnd")
    this.contains("${symbolStartEnd}August${symbolStartEnd}") -> this.replace("${symbolStartEnd}August$symbolStartEnd", "${symbolStartEnd}สิงหาคม$symbolStartEnd")
    this.contains("${symbolStartEnd}September${symbolStartEnd}") -> this.replace("${symbolStartEnd}September$symbolStartEnd", "${symbolStartEnd}กันยายน$symbolStartEnd")
    this.contains("${symbolStartEnd}October${symbolStartEnd}") -> this.replace("${symbolStartEnd}October$symbolStartEnd", "${symbolStartEnd}ตุลาคม$symbolStartEnd")
    this.contains("${symbolStartEnd}November${symbolStartEnd}") -> this.replace("${symbolStartEnd}November$symbolStartEnd", "${symbolStartEnd}พฤศจิกายน$symbolStartEnd")
    this.contains("${symbolStartEnd}December${symbolStartEnd}") -> this.replace("${symbolStartEnd}December$symbolStartEnd", "${symbolStartEnd}ธันวาคม$symbolStartEnd")
    else -> this
}

fun Long.getTimeAgo(
        justNow: String = "just now",
        minAgo: String = "a min ago",
        minsAgo: String = "mins ago",
        hourAgo: String = "a hour ago",
        hoursAgo: String = "hours ago",
        yesterday: String = "yesterday",
        dayAgo: String = "days ago",
        weekAgo: String ="week ago",
        weeksAgo: String = "weeks ago",
        formatDay: String = "dd/MM/yyyy",
        gmtOffset: Int = 7,
        isThai: Boolean = false
): String {
    // Elapsed milliseconds from the receiver timestamp to now. A future timestamp gives a negative
    // value and so lands in justNow.
    val tiMilli = Date().time - this

    return when {
        tiMilli < MINUTE_MILLIS -> justNow
        tiMilli < 2 * MINUTE_MILLIS -> minAgo
        tiMilli < 50 * MINUTE_MILLIS -> "${(tiMilli / MINUTE_MILLIS)} $minsAgo"
        // Anything from 50 to under 90 minutes reads as one hour, so no hour count appears below
        // 90 minutes.
        tiMilli < 90 * MINUTE_MILLIS -> hourAgo
        // Whole hours are truncated. For example, 3h20m shows "3" followed by hoursAgo.
        tiMilli < DAY_MILLIS -> "${(tiMilli / HOUR_MILLIS)} $hoursAgo"
        tiMilli < 2 * DAY_MILLIS -> yesterday
        // Whole days, so this branch only shows counts from 2 to 6.
        tiMilli < 7 * DAY_MILLIS -> "${(tiMilli / DAY_MILLIS)} $dayAgo"
        // Seven to thirteen days give "1" followed by weekAgo.
        tiMilli < 2 * WEEKS_MILLIS -> "${(tiMilli / WEEKS_MILLIS)} $weekAgo"
        // Up to 24.5 days the count is 2 or 3. Anything older shows the absolute date from
        // getDate, by default at GMT+7 without the Thai year.
        tiMilli < 3.5*WEEKS_MILLIS -> "${(tiMilli / WEEKS_MILLIS)} $weeksAgo"
        else -> getDate(this, gmtOffset, formatDay, isThai)
    }
}

/**
 * Pads single digits, so 7 gives "07". Negative values are also below 10, so -5 gives "0-5".
 */
fun format2LenStr(num: Int) = if (num < 10) "0$num" else "$num"

/**
 * The list is indexed by Calendar.MONTH, so index 0 is January. The Thai lists use Locale("th")
 * with no country.
 */
fun getMonths(isThai:Boolean)= with(DateFormatSymbols.getInstance(if (isThai) Locale("th") else Locale.US).months){
    this.toList()
}

fun getShortMonths(isThai:Boolean)= with(DateFormatSymbols.getInstance(if (isThai) Locale("th") else Locale.US).shortMonths){
    this.toList()
}

/**
 * The list is indexed by Calendar.SUNDAY through SATURDAY, which start at 1, so index 0 is not a
 * day name.
 */
fun getWeekDays(isThai:Boolean)= with(DateFormatSymbols.getInstance(if (isThai) Locale("th") else Locale.US).weekdays){
    this.toList()
}

fun getShortWeekDays(isThai:Boolean)= with(DateFormatSymbols.getInstance(if (isThai) Locale("th") else Locale.US).shortWeekdays){
    this.toList()
}
