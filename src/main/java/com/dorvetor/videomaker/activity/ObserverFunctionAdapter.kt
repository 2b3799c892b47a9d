/*
 * Wraps a function as a LiveData Observer that forwards each changed value to it.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        val temp: Any? = value
        function.invoke(temp)
    }

    /**
     * Equality and hashCode follow the wrapped function, so two adapters around the same function
     * match, as when an observer is removed.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*> && other is FunctionAdapter)) function == other.functionDelegate
        else false
    }

    override fun hashCode(): Int = function.hashCode()
}
