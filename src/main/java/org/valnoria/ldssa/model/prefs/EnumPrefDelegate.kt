/*
 * Persists an enum property as its name in the container's preferenceManager, under key or under
 * the property name when key is null. Strings pass through the optional transformer in both
 * directions, and each write then notifies the optional LiveData and callback.
 */
package org.valnoria.ldssa.model.prefs

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer

/**
 * Preference delegate that stores an [HttpLoggingInterceptor.Level] by its enum name.
 */
class EnumPrefDelegate(
    private val container: PrefsContainer,
    private val key: String?,
    private val transformer: PreferenceTransformer<String>?,
    private val defaultValue: Enum<*>,
    private val liveData: MutableLiveData<Enum<*>>?,
    private val onChange: ((Enum<*>) -> Unit)?
) :
    ReadWriteProperty<Any, Enum<*>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Enum<*> {
        val usedKey = key ?: property.name

        val preferenceManager = container.preferenceManager
        val prefValue = if (transformer != null) {
            transformer.decode(preferenceManager.getString(usedKey, defaultValue.name)) as String?
        } else {
            preferenceManager.getString(usedKey, defaultValue.name)
        }

        return try {
            // The name is always parsed as HttpLoggingInterceptor.Level: "BODY" gives Level.BODY,
            // while null or an unknown name falls back to defaultValue.
            prefValue?.let { HttpLoggingInterceptor.Level.valueOf(it) } ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    override fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: Enum<*>,
    ) {
        val usedKey = key ?: property.name

        container.preferenceManager.edit()
            .apply {
                // putString returns the editor, so the elvis branch runs only when there is no
                // transformer.
                transformer?.let { putString(usedKey, it.encode(value.name)) } ?: putString(
                    usedKey,
                    value.name
                )
            }
            .apply()

        // postValue hands off to the main thread, so onChange may run before LiveData observers
        // see the value.
        liveData?.postValue(value)
        onChange?.invoke(value)
    }
}
