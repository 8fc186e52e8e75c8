/*
 * Empty marker event posted on the EventBus after an exception report submits successfully.
 */
package com.biz.dayao.ui.daily.visit

class ErrorSubmitEvent {
}
