/*
 * Declares no fields, so an instance carries nothing beyond its own type.
 */
package com.biz.dayao.ui.work.apply

class ApplyStatusEvent {
}
