/*
 * Delegated preference for a TagSortType, an enum from the shared domain package, stored under a
 * string key in SharedPreferences. getValue turns the text back into a constant, using
 * defaultValue when the text is missing or unmatched. setValue writes the name and notifies the
 * optional observers.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

class TagSortTypePref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: TagSortType,
    private val liveData: MutableLiveData<TagSortType>?,
    private val onChange: ((TagSortType?) -> Unit)?
) : ReadWriteProperty<Any, TagSortType> {

    override fun getValue(thisRef: Any, property: KProperty<*>): TagSortType {
        val name = key ?: property.name
        // Both branches request defaultValue.name as the fallback string, so a missing key and a
        // parse failure end at the same default.
        val stringValue = if (transformer != null) {
            transformer.decode(container.preferenceManager.getString(name, defaultValue.name))
        } else {
            container.preferenceManager.getString(name, defaultValue.name)
        }
        return try {
            stringValue?.let {
                TagSortType.valueOf(stringValue)
            } ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: TagSortType) {
        val name = key ?: property.name
        container.preferenceManager.edit {
            transformer?.run {
                // The constant's name, not its ordinal, is stored, so reordering the TagSortType
                // constants leaves saved choices intact.
                putString(name, encode(value.name))
            } ?: putString(name, value.name)
        }
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
