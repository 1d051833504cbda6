package org.valnoria.ldssa.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.google.firebase.auth.zzaf
import org.valnoria.ldssa.util.PdfUtil

/**
 * Factory helpers that bind a DataStore to a single preference. They differ in how the value is
 * stored. create uses the key's own type with a default. createEnum stores the enum as a String,
 * and its getter receives null when the key is unset, so the getter must return the fallback.
 * createValueClass converts through a getter and setter that must both handle null. createCustom
 * reads and writes the whole Preferences directly.
 */
object DatastorePrefItem {

    /**
     * Creates a preference that just requires a is/set implementation.
     * <br><br>
     * Example:
     *
     *     show = datastore.create(Preferences.asBooleanPrefKey("show"), true)
     */
    fun <T : Any> create(
        dataStore: DataStore<Preferences>,
        preferenceKey: Preferences.Key<T>,
        default: T,
    ) = PdfUtil(
        dataStore = dataStore,
        key = preferenceKey,
        default = default,
    )

    /**
     * Creates a preference that uses a string as a backing store for an enum value.
     */
    fun <T : Enum<T>> createEnum(
        dataStore: DataStore<Preferences>,
        preferenceKey: Preferences.Key<String>,
        getter: (String?) -> T,
    ) = PdfUtil<String, T>(
        dataStore = dataStore,
        key = preferenceKey,
        getter = getter,
    )

    /**
     * Creates a preference that uses the type's value as a backing store for a class or data class value.
     * <br><br>
     * Example:
     *
     *     showType = datastore.createValueClass<AudioPlaybackSpeed, Double>(Preferences.asDoublePrefKey("speed"))
     */
    fun <T : Any, A> createValueClass(
        dataStore: DataStore<Preferences>,
        preferenceKey: Preferences.Key<A>,
        getter: (A?) -> T?,
        setter: (T?) -> A,
    ) =
        zzaf(
            dataStore = dataStore,
            key = preferenceKey,
            getter = getter,
            setter = setter,
        )

    /**
     * Creates a preference that gives you direct access to the backing store.
     */
    fun <T> createCustom(
        dataStore: DataStore<Preferences>,
        getter: (Preferences) -> T,
        setter: (MutablePreferences, T) -> Unit,
    ) = PdfUtil(
        dataStore = dataStore,
        getter = getter,
        setter = setter,
    )
}
