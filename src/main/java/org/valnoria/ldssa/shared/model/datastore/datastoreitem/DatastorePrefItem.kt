/*
 * Offers a single entry point of factory functions that tie a DataStore and one preferences key
 * into an item wrapper. There are three kinds: a plain item with a default, an enum item read
 * through a String key, and a value-class item that converts between the stored type A and the
 * exposed type T.
 */
package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefEnumItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DefaultDatastorePrefItem

interface DatastorePrefItem<T> {
    companion object {
        /**
         * The key's own type is the exposed type. defaultValue goes to the wrapper, presumably for
         * when the key is absent.
         */
        fun <T> create(dataStore: DataStore<Preferences>, preferenceKey: Preferences.Key<T>, defaultValue: T): DefaultDatastorePrefItem<T> {
            return DefaultDatastorePrefItem(dataStore, preferenceKey, defaultValue)
        }

        /**
         * The enum is kept as a String. transform receives String? so it can choose a value for a
         * missing key.
         */
        fun <T : Enum<T>> createEnum(dataStore: DataStore<Preferences>, preferenceKey: Preferences.Key<String>, transform: (String?) -> T): DatastorePrefEnumItem<T> {
            return DatastorePrefEnumItem(dataStore, preferenceKey, transform)
        }

        /**
         * getTransform may return null for a stored value it can't map. setTransform turns T back
         * into A for writing.
         */
        fun <T, A> createValueClass(
            dataStore: DataStore<Preferences>,
            preferenceKey: Preferences.Key<A>,
            getTransform: (A) -> T?,
            setTransform: (T) -> A,
        ): DatastorePrefValueClassItem<T, A> {
            return DatastorePrefValueClassItem(dataStore, preferenceKey, getTransform, setTransform)
        }
    }
}
