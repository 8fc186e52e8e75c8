/*
 * Marker event with no data; its type alone is the signal.
 */
package com.biz.dayao.ui.daily

class DailyFilterShowEvent
