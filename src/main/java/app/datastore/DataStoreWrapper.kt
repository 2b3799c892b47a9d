/*
 * Wraps another preference store: reads pass straight through, while each update runs the caller's
 * transform, marks the resulting MutablePreferences frozen and returns it to the delegate for
 * storing.
 */
package app.datastore

import b1.DataStore
import kh.Flow

class DataStoreWrapper(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override suspend fun updateData(
        transform: suspend (t: Preferences) -> Preferences
    ): Preferences {
        return delegate.updateData { currentPrefsImmutable ->

            val tran = transform(currentPrefsImmutable)
            (tran as MutablePreferences).frozen.set(true)
            // Return the modified data
            tran
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
