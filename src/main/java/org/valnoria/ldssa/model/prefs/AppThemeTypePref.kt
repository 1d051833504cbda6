/*
 * Persists an AppThemeType enum as a string in the container's SharedPreferences and exposes it as
 * a Kotlin delegated property. Reads map the stored text back through valueOf, and writes store
 * the constant's name and then notify the optional LiveData and callback.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.model.prefs.type.AppThemeType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

class AppThemeTypePref(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: AppThemeType,
    private val liveData: MutableLiveData<AppThemeType>?,
    private val onChange: ((AppThemeType?) -> Unit)?
) : ReadWriteProperty<Any, AppThemeType> {

    override fun getValue(thisRef: Any, property: KProperty<*>): AppThemeType {
        // With no explicit key, the preference key is the delegated property's own name, so
        // renaming that property changes where the value is stored.
        val name = key ?: property.name
        val stringValue = if (transformer != null) {
            transformer.decode(container.preferenceManager.getString(name, defaultValue.name))
        } else {
            container.preferenceManager.getString(name, defaultValue.name)
        }
        return try {
            stringValue?.let {
                AppThemeType.valueOf(stringValue)
            } ?: defaultValue
        } catch (_: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: AppThemeType) {
        val name = key ?: property.name
        container.preferenceManager.edit {
            transformer?.run {
                putString(name, encode(value.name))
            } ?: putString(name, value.name)
        }
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
