/*
 * Declares a class with no fields, so its instances carry no data beyond their type.
 */
package com.biz.dayao.ui.work.summary

class SummaryCommentStatusEvent {

}
