package event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each observer gets a value set after it was registered once, and
 * never the value that was there before it came.
 */
class LiveEvent<T> : MediatorLiveData<T>() {

    private val wrappers = HashMap<Observer<in T>, EventObserver<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = wrappers.getOrPut(observer) { EventObserver(observer) }
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = wrappers.getOrPut(observer) { EventObserver(observer) }
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // The lifecycle removes the wrapper itself when its owner is destroyed
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.entries.removeAll { it.value === wrapper }
        super.removeObserver(wrapper)
    }

    @MainThread
    override fun setValue(value: T) {
        wrappers.values.forEach { it.pending = true }
        super.setValue(value)
    }

    private class EventObserver<T>(private val observer: Observer<in T>) : Observer<T> {
        // Set for every value set after registration; the first delivery clears it
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
