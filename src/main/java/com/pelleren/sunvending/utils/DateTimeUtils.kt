package com.pelleren.sunvending.utils

import com.pelleren.utils.utils.value
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * Uses the device's default zone and locale, unlike getDate, which takes an explicit GMT offset.
 */
fun getToday(fotmat: String = "dd/MM/yyyy"): String {
    val date = Date()
    return SimpleDateFormat(fotmat, Locale.getDefault()).format(date)
}

fun getTodayCustom(
    fotmat: String = "dd/MM/yyyy",
    addDay: Int = 0,
    addMonth: Int = 0,
    addYear: Int = 0,
    callbackString: ((String) -> Unit)? = null,
    callbackCalendar: ((Calendar) -> Unit)? = null
) {
    // Offsets are added in the order day, month, year, and Calendar clamps the day of month. Jan
    // 30 with addDay 1 and addMonth 1 becomes Jan 31 and then the last day of February. Both
    // callbacks receive the same adjusted calendar.
    GregorianCalendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, addDay)
        add(Calendar.MONTH, addMonth)
        add(Calendar.YEAR, addYear)
        val simpleDate = SimpleDateFormat(fotmat, Locale.getDefault())
        callbackString?.invoke(simpleDate.format(this.time))
        callbackCalendar?.invoke(this)
    }

}

fun getCurrentTime() = Calendar.getInstance().timeInMillis

fun getCurrentDate(): Date = Calendar.getInstance().time

/**
 * getMonth is zero-based, so March (2) becomes "3", or "03" when digit2 is true.
 */
fun getCurrentMonth(digit2: Boolean = false): String =
    if (digit2) format2LenStr(getMonth() + 1) else """${getMonth() + 1}"""

fun getCalendar(): Calendar = Calendar.getInstance()

fun getYear(addYear: Int = 0): Int {
    val calendar: Calendar = GregorianCalendar.getInstance()
    calendar.add(Calendar.YEAR, addYear)
    return calendar[Calendar.YEAR]
}

/**
 * The result is Calendar.MONTH, in the range 0..11. An addMonth offset that crosses a year
 * boundary wraps into that range.
 */
fun getMonth(addMonth: Int = 0): Int {
    val calendar: Calendar = GregorianCalendar.getInstance()
    calendar.add(Calendar.MONTH, addMonth)
    return calendar[Calendar.MONTH]
}

fun getMonthToDate(addMonth: Int = 0): Date {
    val calendar: Calendar = GregorianCalendar.getInstance()
    calendar.add(Calendar.MONTH, addMonth)
    return calendar.time
}

fun getDay(addDay: Int = 0): Int {
    val calendar: Calendar = GregorianCalendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, addDay)
    return calendar[Calendar.DAY_OF_MONTH]
}

/**
 * @param timestamp : Long เวลาการเเสดงผล
 * @param GMT ค่า time zone ของโซนประเทศที่ใช้งาน
 * @param format: String รูปแบบของ format วันที่ที่จะ return ออกไป ในการเเสดงผล
 * @param thai: Boolean เปลี่น locale ให้เป็นไทยทำให้สามาาถ support futures yyyy พ.ศ. ได้
 * */

fun getDate(timestamp: Long, GMT: Any = 0, format: String = "dd MMM yy, HH:mm", thai: Boolean = false): String {
    // In Thai mode the year token is wrapped in "||" markers. They print literally, so the year
    // can be found and swapped after formatting. A one-character format is treated as a separator:
    // "-" becomes "dd-MM-yyyy".
    val formatString = when {
        thai -> when {
            (format.length == 1) -> format
            (format.contains("yyyy")) -> {
                format.replace("yyyy", "||yyyy||")
            }

            else -> {
                format.replace("yy", "||yy||")
            }
        }

        else -> format

    }.let { arg ->
        when {
            (arg.length == 1) -> "dd${arg}MM${arg}yyyy"
            else -> arg
        }
    }

    val simple: SimpleDateFormat = SimpleDateFormat(
        formatString,
        if (thai) Locale("th") else Locale("en")
    )

    // GMT is pasted after "GMT+", or after "GMT" when negative, so 7 gives "GMT+7" and -3 gives
    // "GMT-3"; an ID TimeZone cannot parse falls back to GMT.
    simple.timeZone = TimeZone.getTimeZone("GMT${if ("$GMT".startsWith("-")) "" else "+"}$GMT")
    val dt = Date(timestamp)
    // The calendar is read in the formatter's own zone, so the year taken below matches the year
    // that gets printed. The marker replacement depends on that match.
    val dtCaLendar = Calendar.getInstance(simple.timeZone)
    dtCaLendar.time = dt
    val yearCaLendar = dtCaLendar[Calendar.YEAR]

    dtCaLendar[yearCaLendar, dtCaLendar[Calendar.MONTH], dtCaLendar[Calendar.DAY_OF_MONTH], dtCaLendar[Calendar.HOUR_OF_DAY], dtCaLendar[Calendar.MINUTE]] =
        dtCaLendar[Calendar.SECOND]
    return if (thai) {
        if (format.length == 1) simple.format(dtCaLendar.time.time)
        else {

            when {
                formatString.contains("yyyy") -> {
                    // The marked Gregorian year is replaced by year + 543, so 2000 is shown as
                    // 2543.
                    simple.format(dtCaLendar.time.time)
                        .replace("||${yearCaLendar.value()}||", (yearCaLendar + 543).value())
                }
                // The two-digit case matches the last two digits. 2000 gives the marker "||00||",
                // which is replaced by "43", taken from 2543.
                formatString.contains("yy")-> {
                    simple.format(dtCaLendar.time.time)
                        .replace("||${yearCaLendar.value().substring(2)}||",
                            (yearCaLendar + 543).value().substring(2))
                }
                else-> simple.format(dtCaLendar.time.time)
            }

        }

    } else simple.format(dtCaLendar.time.time)

}

/**
 * On a parse failure the error is logged and the current time is returned instead. The parse uses
 * the default locale and zone.
 */
fun getDateToCalendar(mDate: String, format: String = "dd/MM/yyyy"): Date {
    var date = Date()

    try {
        val sdf = SimpleDateFormat(format)
        date = sdf.parse(mDate)

    } catch (e: ParseException) {
        Timber.e(e)
    }

    return date
}


/**
 * @param mDate วันที่
 * @param GMT ค่า time zone ของโซนประเทศที่ใช้งาน
 * @param formatDate รูปแบบของ format ของวันที่ที่ converted เป็น string
 * @param returnFormat รูปแบบของ format วันที่ที่จะ return ออกไป ในการเเสดงผล
 * @param thai: Boolean เปลี่น locale ให้เป็นไทยทำให้สามาาถ support futures yyyy พ.ศ. ได้
 * */
fun getDate(mDate: String,
            GMT: Any,
            formatDate: String,
            returnFormat: String,
            thai: Boolean = false
): String {
    // Unparseable input gives an empty string rather than an exception.
    val date = try {
        SimpleDateFormat(formatDate).parse(mDate)
    } catch (e: ParseException) {
        Timber.e(e)
        null
    }
    return date?.let {
        getDate(date.time, GMT, returnFormat, thai)

    } ?: ""
}

@Throws(ParseException::class)
fun parseToDate(date: String, pattern: String): Date {
    // Returns midnight in the system default zone. A java.time parse error is rethrown as
    // ParseException, carrying its error index.
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val localDate = LocalDate.parse(date, formatter)
        val parsedDate = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant())
        parsedDate
    } catch (e: DateTimeParseException) {
        throw ParseException("Error parsing date: $date with pattern: $pattern", e.errorIndex)
    }
}

@Throws(ParseException::class)
fun parseToCalendar(date: String, pattern: String, GMT: Any): Calendar {
    val sdf = SimpleDateFormat(pattern)
    // The text is read as wall-clock time at the given offset. The returned Calendar holds the
    // same instant in the device zone.
    sdf.timeZone = TimeZone.getTimeZone("GMT${if ("$GMT".startsWith("-")) "" else "+"}$GMT")
    val calendar: Calendar = Calendar.getInstance()
    val year = sdf.parse(date)
    calendar.time = year
    return calendar
}

@Throws(ParseException::class)
fun parseToCalendar(date: String, pattern: String, timeZoneThai: Boolean): Calendar {
    val sdf = SimpleDateFormat(pattern)
    sdf.timeZone = TimeZone.getTimeZone("GMT+${if (timeZoneThai) "7" else "0"}")
    val calendar: Calendar = Calendar.getInstance()
    val year = sdf.parse(date)
    calendar.time = year
    // When timeZoneThai is true, 28,800,000 ms (8 hours) is added to the instant parsed at GMT+7.
    if (timeZoneThai) calendar.timeInMillis += (3600 * 8 * 1000).toLong()
    return calendar
}


fun Long.getTimeAgo(
    justNow: String = "just now",
    minAgo: String = "a min ago",
    minsAgo: String = "mins ago",
    hourAgo: String = "a hour ago",
    hoursAgo: String = "hours ago",
    yesterday: String = "yesterday",
    dayAgo: String = "days ago",
    weekAgo: String = "week ago",
    weeksAgo: String = "weeks ago",
    formatDay: String = "dd/MM/yyyy",
    GMT: Any = 7,
    isThai: Boolean = false
): String {
    val currentTime =
        getCurrentTime()
    // The current instant is printed as wall-clock time at the GMT offset, then reparsed in the
    // device zone. This shifts current by the gap between the two zones, and the gap cancels out
    // when the device runs at that same offset. Milliseconds are dropped.
    val dateCurrentFormat = getDate(currentTime, GMT, "dd/MM/yyyy HH:mm:ss", false)

    val dateCurrent = getDateToCalendar(dateCurrentFormat, "dd/MM/yyyy HH:mm:ss")

    val current = dateCurrent.time

    // A 30-minute gap (1,800,000 ms) yields "30 mins ago", and 3 hours yields "3 hours ago". A
    // 10-day gap yields "1 week ago" through integer division by 7 days. Gaps of 24.5 days or more
    // fall through to a formatted date. A timestamp in the future gives a negative gap, which
    // lands in justNow.
    return when {
        (current - this < (1000 * 60)) -> justNow
        (current - this < (2 * 1000 * 60)) -> minAgo
        (current - this < (50 * 1000 * 60)) -> "${(current - this) / (1000 * 60)} $minsAgo"
        (current - this < (1.5 * 1000 * 60 * 60)) -> hourAgo
        (current - this < (24 * 1000 * 60 * 60)) -> "${(current - this) / (1000 * 60 * 60)} $hoursAgo"
        (current - this < (2 * 1000 * 60 * 60 * 24)) -> yesterday
        (current - this < (7 * 1000 * 60 * 60 * 24)) -> "${(current - this) / (1000 * 60 * 60 * 24)} $dayAgo"
        (current - this < (14 * 1000 * 60 * 60 * 24)) -> "${(current - this) / (7 * 1000 * 60 * 60 * 24)} $weekAgo"
        (current - this < (3.5 * 7 * 1000 * 60 * 60 * 24)) -> "${(current - this) / (7 * 1000 * 60 * 60 * 24)} $weeksAgo"
        else -> getDate(this, GMT, formatDay, isThai)
    }

}

/**
 * Pads single digits with a leading zero: 5 becomes "05".
 */
fun format2LenStr(num: Int) = if (num < 10) "0$num" else "$num"

/**
 *@return [ArrayList] ของเดือน
 */
fun getMonths(isThai: Boolean): ArrayList<String> {
    // For Gregorian calendars DateFormatSymbols.months holds 13 entries, and the last one is
    // empty.
    val months: Array<String> = DateFormatSymbols(if (isThai) Locale("th") else Locale.US).months
    return ArrayList(months.toList())
}

fun getMonthArray(isThai: Boolean): Array<String> {
    return DateFormatSymbols(if (isThai) Locale("th") else Locale.US).months
}

/**
 * The range is inclusive, so 2020..2022 gives three years. start greater than end gives an empty
 * list.
 */
fun getYearsByRange(start: Int, end: Int): ArrayList<Int> = ArrayList((start..end).toList())

/**
 * Applies the Gregorian rule: 1900 is not a leap year, while 2000 and 2024 are.
 */
fun isLeapYear(year: Int): Boolean = (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
