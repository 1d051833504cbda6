/*
 * Holds a SearchScripturesSortType in SharedPreferences as a string for use with the by keyword. A
 * read goes through preferences, optional decode, enum lookup and a default on failure. A write
 * goes through optional encode and a preferences edit, then notifies LiveData and onChange in that
 * order.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.model.prefs.type.SearchScripturesSortType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

class SearchScripturesSortTypePref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: SearchScripturesSortType,
    private val liveData: MutableLiveData<SearchScripturesSortType>?,
    private val onChange: ((SearchScripturesSortType?) -> Unit)?
) : ReadWriteProperty<Any, SearchScripturesSortType> {

    override fun getValue(thisRef: Any, property: KProperty<*>): SearchScripturesSortType {
        val name = key ?: property.name
        val stringValue = if (transformer != null) {
            transformer.decode(container.preferenceManager.getString(name, defaultValue.name))
        } else {
            container.preferenceManager.getString(name, defaultValue.name)
        }
        return try {
            stringValue?.let {
                // valueOf matches the exact, case-sensitive constant name. For instance, a name
                // stored in lower case would not match, and the read returns defaultValue.
                SearchScripturesSortType.valueOf(stringValue)
            } ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: SearchScripturesSortType) {
        val name = key ?: property.name
        container.preferenceManager.edit {
            transformer?.run {
                putString(name, encode(value.name))
            } ?: putString(name, value.name)
        }
        // Notification follows the edit block, so a listener that reads the property back gets the
        // value just set.
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
