/*
 * Stores an AnnotationServerType choice in SharedPreferences as the constant's name and exposes it
 * as a delegated property. getValue reads the string, optionally decodes it through the
 * transformer and maps it back with valueOf. setValue writes the name, encoded when a transformer
 * is set, and then notifies the optional LiveData and callback.
 */
package org.valnoria.ldssa.model.prefs

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.valnoria.ldssa.shared.model.domain.type.service.AnnotationServerType
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

/**
 * ReadWriteProperty that sets and gets an enum, stored by name, from the preferences
 */
internal class AnnotationServerTypePref internal constructor(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: Enum<*>,
    private val liveData: MutableLiveData<Enum<*>>?,
    private val onChange: ((Enum<*>) -> Unit)?
) : ReadWriteProperty<Any, Enum<*>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Enum<*> {
        // A null key makes the Kotlin property's name the storage key, so renaming the property
        // changes which preference entry is read and written.
        val prefKey = key ?: property.name
        val prefValue = if(transformer != null) {
            transformer.decode(container.preferenceManager.getString(prefKey, defaultValue.name))
        } else {
            container.preferenceManager.getString(prefKey, defaultValue.name)
        }
        // valueOf throws IllegalArgumentException when no AnnotationServerType constant has the
        // stored name, so a leftover or mistyped entry makes this read return defaultValue.
        return try {
            if (prefValue != null) {
                @Suppress("USELESS_CAST")
                AnnotationServerType.valueOf(prefValue) as Enum<*>
            } else {
                defaultValue
            }
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Enum<*>) {
        val prefKey = key ?: property.name
        container.preferenceManager.edit {
            if(transformer != null) {
                putString(prefKey, transformer.encode(value.name))
            } else {
                putString(prefKey, value.name)
            }
        }
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
