/*
 * Adapts a one-argument Kotlin function into a LiveData Observer whose equality and hash come from
 * the wrapped function, so two wrappers of the same function compare equal.
 */
package com.biz.dayao.ui.daily.terminal

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false

        if (other !is FunctionAdapter) return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashes the delegate so that observers equal under equals also share a hash.
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}
