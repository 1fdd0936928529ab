package com.pelleren.utils.utils

import java.util.Calendar

/**
 * Fields are read in each Calendar's own time zone, so equal instants in different zones can
 * compare unequal.
 */
public fun Calendar.isSameDay(day2: Calendar): Boolean =
	(get(Calendar.YEAR) == day2.get(Calendar.YEAR)) && (get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR))

/**
 * Year is checked too, so March 2023 and March 2024 differ.
 */
public fun Calendar.isSameMonth(day2: Calendar): Boolean =
	(get(Calendar.YEAR) == day2.get(Calendar.YEAR)) && (get(Calendar.MONTH) == day2.get(Calendar.MONTH))

public fun Calendar.isSameYear(day2: Calendar): Boolean =
	(get(Calendar.YEAR) == day2.get(Calendar.YEAR))

/**
 * Checks if this [Calendar] happens before another [Calendar].
 *
 * @param day [Calendar] to be checked against.
 * @return true is current [Calendar] object happens before [day] [Calendar].
 */
public fun Calendar.isBefore(day: Calendar): Boolean {
	// Time of day is ignored, so two times on the same day are neither before nor after each
	// other.
	if (this.get(Calendar.YEAR) > day.get(Calendar.YEAR)) {
		return false
	}
	if (this.get(Calendar.YEAR) < day.get(Calendar.YEAR)) {
		return true
	}
	return this.get(Calendar.DAY_OF_YEAR) < day.get(Calendar.DAY_OF_YEAR)
}

/**
 * Checks if this [Calendar] happens after another [Calendar].
 *
 * @param day [Calendar] to be checked against.
 * @return true is current [Calendar] object happens after [day] [Calendar].
 */
public fun Calendar.isAfter(day: Calendar): Boolean {
	if (this.get(Calendar.YEAR) > day.get(Calendar.YEAR)) {
		return true
	}
	if (this.get(Calendar.YEAR) < day.get(Calendar.YEAR)) {
		return false
	}
	return this.get(Calendar.DAY_OF_YEAR) > day.get(Calendar.DAY_OF_YEAR)
}
