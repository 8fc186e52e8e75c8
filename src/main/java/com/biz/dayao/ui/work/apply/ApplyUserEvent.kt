/*
 * Pairs a ParentUserEntity with the isFist flag; both properties can be reassigned after
 * construction.
 */
package com.biz.dayao.ui.work.apply

import com.biz.dayao.entity.rep.ParentUserEntity

class ApplyUserEvent(
    var data: ParentUserEntity,
    var isFist: Boolean
)
