/*
 * Lets a plain function act as a LiveData Observer by forwarding onChanged to it.
 */
package com.biz.dayao.ui.daily.visit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapping a function; equality and hash follow the wrapped function.
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) = function(value)
    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes a function delegate is equal to this one when both
        // delegates are equal, whichever wrapper class holds them.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
