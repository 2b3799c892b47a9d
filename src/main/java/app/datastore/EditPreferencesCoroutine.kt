package app.datastore

@Suppress("NOTHING_TO_INLINE")
inline fun EditPreferencesCoroutine(
    noinline transform: suspend MutablePreferences.() -> Unit
): suspend Preferences.() -> MutablePreferences {
    // The returned block suits DataStoreWrapper.updateData, which freezes the returned copy.
    return {
        // Edits a mutable, not yet frozen copy of the current preferences
        MutablePreferences(LinkedHashMap(asMap()), false).also { transform(it) }
    }
}
