/*
 * Event that carries one chosen summary user, or null.
 */
package com.biz.dayao.ui.work.summary

import com.biz.dayao.entity.rep.SummaryAtUserEntity

class SummaryApplyUserEvent(var data: SummaryAtUserEntity?)
