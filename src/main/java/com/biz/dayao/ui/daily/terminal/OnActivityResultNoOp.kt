/*
 * A shared zero-argument function whose invocation does nothing and returns Unit.
 */
package com.biz.dayao.ui.daily.terminal

internal object OnActivityResultNoOp : Function0<Unit> {
    override fun invoke() {}
}
