/*
 * Delegated property that keeps a SearchConferenceSortType in SharedPreferences under a string
 * key, optionally passing the text through a PreferenceTransformer. Reading parses the stored name
 * and falls back to the default. Writing saves the name, then posts to LiveData and invokes
 * onChange.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.model.prefs.type.SearchConferenceSortType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

class SearchConferenceSortTypePref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: SearchConferenceSortType,
    private val liveData: MutableLiveData<SearchConferenceSortType>?,
    private val onChange: ((SearchConferenceSortType?) -> Unit)?
) : ReadWriteProperty<Any, SearchConferenceSortType> {

    override fun getValue(thisRef: Any, property: KProperty<*>): SearchConferenceSortType {
        val name = key ?: property.name
        val stringValue = if (transformer != null) {
            transformer.decode(container.preferenceManager.getString(name, defaultValue.name))
        } else {
            container.preferenceManager.getString(name, defaultValue.name)
        }
        return try {
            // A null string from the preferences or the decoder skips valueOf, and the elvis
            // returns defaultValue.
            stringValue?.let {
                SearchConferenceSortType.valueOf(stringValue)
            } ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: SearchConferenceSortType) {
        val name = key ?: property.name
        container.preferenceManager.edit {
            // When transformer is non-null, its encoded result is stored. The elvis branch runs
            // only when transformer is null, because putString returns the editor rather than
            // null.
            transformer?.run {
                putString(name, encode(value.name))
            } ?: putString(name, value.name)
        }
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
