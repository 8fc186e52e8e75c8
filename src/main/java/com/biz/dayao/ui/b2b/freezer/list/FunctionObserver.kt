/*
 * Adapts a Kotlin lambda to a LiveData Observer whose equality and hash come from the wrapped
 * function, so two wrappers around the same lambda instance count as one observer.
 */
package com.biz.dayao.ui.b2b.freezer.list

import androidx.lifecycle.Observer

class FunctionObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter)
            return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
