package be.weltedex.solucall.utils.extensions

import java.util.Calendar
import java.util.TimeZone

/**
 * A fresh calendar at the current time; callers may change it freely.
 */
fun now(): Calendar = Calendar.getInstance()

/**
 * A fresh calendar at the start (00:00) of the current day.
 */
fun today(): Calendar = getAtStartOfDay(now())

/**
 * True when both calendars fall on the same day of the same year.
 */
infix fun Calendar.isSameDate(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

/**
 * A copy of calendar set to 00:00:00.000 of its day; the given calendar is left unchanged.
 */
fun getAtStartOfDay(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * True when calendar falls on the current day.
 */
fun isToday(calendar: Calendar): Boolean = calendar isSameDate now()

/**
 * The device's time zone id, for example "Europe/Brussels".
 */
fun getTimezoneId(): String = TimeZone.getDefault().id
