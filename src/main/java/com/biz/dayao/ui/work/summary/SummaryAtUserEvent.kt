/*
 * Event that carries a list of selected summary users.
 */
package com.biz.dayao.ui.work.summary

import com.biz.dayao.entity.rep.SummaryAtUserEntity

class SummaryAtUserEvent(var data: List<SummaryAtUserEntity>)
