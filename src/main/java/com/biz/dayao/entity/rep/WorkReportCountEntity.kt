/*
 * Wraps one nullable count; as a plain class, equality is by reference.
 */
package com.biz.dayao.entity.rep

class WorkReportCountEntity (
        var num:Int?,
)
