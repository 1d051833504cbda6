/*
 * Bridges a SearchMagazinesSortType property to SharedPreferences. The enum travels as its
 * constant name, encoded and decoded by an optional transformer. Observers are informed only from
 * setValue, after the edit block has been applied.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.model.prefs.type.SearchMagazinesSortType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

class SearchMagazinesSortTypePref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: SearchMagazinesSortType,
    private val liveData: MutableLiveData<SearchMagazinesSortType>?,
    private val onChange: ((SearchMagazinesSortType?) -> Unit)?
) : ReadWriteProperty<Any, SearchMagazinesSortType> {

    override fun getValue(thisRef: Any, property: KProperty<*>): SearchMagazinesSortType {
        val name = key ?: property.name
        val stringValue = if (transformer != null) {
            transformer.decode(container.preferenceManager.getString(name, defaultValue.name))
        } else {
            // The default is requested as defaultValue.name, so a missing key parses back to the
            // default constant without reaching the catch.
            container.preferenceManager.getString(name, defaultValue.name)
        }
        return try {
            stringValue?.let {
                SearchMagazinesSortType.valueOf(stringValue)
            } ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: SearchMagazinesSortType) {
        val name = key ?: property.name
        container.preferenceManager.edit {
            transformer?.run {
                putString(name, encode(value.name))
            } ?: putString(name, value.name)
        }
        // postValue hands the value to the main thread, so observers see it later, and several
        // quick writes may deliver only the last one. onChange runs synchronously on the caller's
        // thread.
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
