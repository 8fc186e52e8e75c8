/*
 * Declares an empty class with no fields or behaviour, so its instances carry no data.
 */
package com.biz.dayao.ui.work.notice

class OpenNoticeListEvent
