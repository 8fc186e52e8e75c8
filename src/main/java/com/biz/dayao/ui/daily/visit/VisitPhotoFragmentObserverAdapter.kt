/*
 * Adapts a (Any?) -> Unit function into a LiveData Observer whose identity is the wrapped
 * function.
 */
package com.biz.dayao.ui.daily.visit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer
private class VisitPhotoFragmentObserverAdapter(
  private val function: (Any?) -> Unit,
) : Observer<Any?>,
  FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when they wrap the same function object, so a new wrapper around an
     * existing lambda matches an earlier wrapper of it.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
