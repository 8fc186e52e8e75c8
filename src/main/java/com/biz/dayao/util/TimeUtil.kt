package com.biz.dayao.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {

    fun format(millis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    /**
     * Millis of the text read with pattern; 0 when the text is null or does not fit.
     */
    fun parse(text: String?, pattern: String): Long {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text ?: "")?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Re-formats text from one pattern to another; "" when it cannot be read.
     */
    fun parseFormat(text: String?, fromPattern: String, toPattern: String): String {
        return try {
            SimpleDateFormat(toPattern, Locale.getDefault())
                .format(SimpleDateFormat(fromPattern, Locale.getDefault()).parse(text ?: "")!!)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Now moved by the given years and months.
     */
    fun getYear(addYears: Int, addMonths: Int): Date {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, addYears)
        c.add(Calendar.MONTH, addMonths)
        return c.time
    }

    private fun dayStart(addDays: Int): Calendar {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, addDays)
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c
    }

    private fun dayEnd(addDays: Int): Long = dayStart(addDays + 1).timeInMillis - 1

    fun getTodayStartLong(): Long = dayStart(0).timeInMillis

    fun getTodayStartTime(pattern: String): String = format(dayStart(0).timeInMillis, pattern)

    fun getTodayEndTime(pattern: String): String = format(dayEnd(0), pattern)

    /**
     * Monday 00:00:00 of this week, as "yyyy-MM-dd HH:mm:ss".
     */
    fun getStartWeekDay(): String {
        val c = dayStart(0)
        val fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7
        c.add(Calendar.DAY_OF_MONTH, -fromMonday)
        return format(c.timeInMillis, "yyyy-MM-dd HH:mm:ss")
    }

    /** Start of the day that is days away from today. */
    fun getStartDiffDay(days: Int): Long = dayStart(days).timeInMillis

    /** Last millisecond of the day that is days away from today. */
    fun getEndDiffDay(days: Int): Long = dayEnd(days)

    /**
     * Whether the "yyyy-MM-dd" date in text lies between start and end, both included.
     */
    fun isTimeInRange(start: Long, end: Long, text: String?): Boolean {
        val time = parse(text, "yyyy-MM-dd")
        return time in start..end
    }
}
