/*
 * Saves and restores a SearchNotesSortType choice in the container's SharedPreferences through
 * Kotlin property delegation. The same key rule and optional transformer apply on both the read
 * and write paths, and a write fans out to LiveData and a callback.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.model.prefs.type.SearchNotesSortType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

class SearchNotesSortTypePref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: SearchNotesSortType,
    private val liveData: MutableLiveData<SearchNotesSortType>?,
    private val onChange: ((SearchNotesSortType?) -> Unit)?
) : ReadWriteProperty<Any, SearchNotesSortType> {

    override fun getValue(thisRef: Any, property: KProperty<*>): SearchNotesSortType {
        // key takes precedence over property.name, so two delegates given the same explicit key
        // share one stored entry.
        val name = key ?: property.name
        val stringValue = if (transformer != null) {
            transformer.decode(container.preferenceManager.getString(name, defaultValue.name))
        } else {
            container.preferenceManager.getString(name, defaultValue.name)
        }
        return try {
            stringValue?.let {
                SearchNotesSortType.valueOf(stringValue)
            } ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: SearchNotesSortType) {
        val name = key ?: property.name
        container.preferenceManager.edit {
            transformer?.run {
                putString(name, encode(value.name))
            } ?: putString(name, value.name)
        }
        // onChange receives the value just written, not the previous one.
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
