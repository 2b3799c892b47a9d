/*
 * Adapts a lambda to a LiveData Observer and bases equality and hashing on the wrapped function,
 * so two wrappers around the same function count as one observer.
 */
package com.dorvetor.videomaker.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverDelegate(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function(value)
    
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }
    
    override fun hashCode() = function.hashCode()
}
