/*
 * Stores a NotebookSortType as text in the SharedPreferences held by PrefsContainer and serves it
 * through the ReadWriteProperty delegate protocol. getValue and setValue resolve the same key, so
 * a value that is written is what the next read parses.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.model.prefs.type.NotebookSortType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

class NotebookSortTypePref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: NotebookSortType,
    private val liveData: MutableLiveData<NotebookSortType>?,
    private val onChange: ((NotebookSortType?) -> Unit)?
) : ReadWriteProperty<Any, NotebookSortType> {

    override fun getValue(thisRef: Any, property: KProperty<*>): NotebookSortType {
        val name = key ?: property.name
        val stringValue = if (transformer != null) {
            // When a transformer is present, the stored string is decoded before parsing. If the
            // key is absent, the decoder receives the plain default name.
            transformer.decode(container.preferenceManager.getString(name, defaultValue.name))
        } else {
            container.preferenceManager.getString(name, defaultValue.name)
        }
        return try {
            stringValue?.let {
                NotebookSortType.valueOf(stringValue)
            } ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: NotebookSortType) {
        val name = key ?: property.name
        // The androidx edit block applies the change to disk asynchronously, but the in-memory
        // preferences see it at once, so an immediate getValue already returns the new value.
        container.preferenceManager.edit {
            transformer?.run {
                putString(name, encode(value.name))
            } ?: putString(name, value.name)
        }
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
