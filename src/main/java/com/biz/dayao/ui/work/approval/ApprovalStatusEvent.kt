/*
 * Declares ApprovalStatusEvent as an empty class that carries no data.
 */
package com.biz.dayao.ui.work.approval

class ApprovalStatusEvent
