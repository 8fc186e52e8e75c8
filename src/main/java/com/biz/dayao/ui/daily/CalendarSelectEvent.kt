/*
 * Carries the day the user tapped in the calendar to EventBus subscribers.
 */
package com.biz.dayao.ui.daily

import com.haibin.calendarview.Calendar

class CalendarSelectEvent(var selectedDate: Calendar)
