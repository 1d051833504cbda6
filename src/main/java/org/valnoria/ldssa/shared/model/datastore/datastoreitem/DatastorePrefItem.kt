package org.valnoria.ldssa.shared.model.datastore.datastoreitem

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStore
import androidx.datastore.preferences.core.Preferences

import org.jsoup.safety.Safelist
import org.valnoria.ldssa.util.PdfUtil

interface DatastorePrefItem<T> {
    companion object {
        /**
         * Takes a fixed default value for the key.
         */
        fun create(dataStore: DataStore<Preferences>, preferenceKey: Preferences.Key<*>, defaultValue: Any?): Safelist {
            return Safelist(dataStore, preferenceKey, defaultValue)
        }

        /**
         * Same shape as create, but takes a transform in place of a default value.
         */
        fun createEnum(dataStore: DataStore<Preferences>, preferenceKey: Preferences.Key<*>, transform: (Any?) -> Any?): Safelist {
            return Safelist(dataStore, preferenceKey, transform)
        }

        /**
         * Separate read and write transforms let the stored form differ from the exposed type.
         */
        fun createValueClass(
            dataStore: PreferenceDataStore,
            preferenceKey: Preferences.Key<*>,
            getTransform: (Any?) -> Any?,
            setTransform: (Any?) -> Any?,
        ): PdfUtil {
            return PdfUtil(dataStore, preferenceKey, getTransform, setTransform)
        }
    }
}
