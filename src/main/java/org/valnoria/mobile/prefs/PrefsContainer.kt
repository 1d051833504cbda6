package org.valnoria.mobile.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Converts a preference value to the String it is stored as, and back (for example to encrypt it).
 */
interface PreferenceTransformer<T> {
    fun encode(value: T): String?
    fun decode(value: String?): T?
}

/**
 * Holder of preferences declared as delegated properties: `var name by SharedPref(default)`.
 * Preferences are stored in the SharedPreferences file [namespace], or in the default
 * SharedPreferences when it is null. [init] must have been called (once, with the application
 * context) before a preference is read.
 */
abstract class PrefsContainer(private val namespace: String? = null) {

    val preferenceManager: SharedPreferences by lazy {
        if (namespace == null) {
            PreferenceManager.getDefaultSharedPreferences(context)
        } else {
            context.getSharedPreferences(namespace, Context.MODE_PRIVATE)
        }
    }

    /**
     * A preference of type Boolean, Int, Long, Float, String or Set<String>; with a [transformer],
     * any type, stored as the transformed String. [key] defaults to the property name. [setter] is
     * called after each write.
     */
    inner class SharedPref<T>(
        private val defaultValue: T,
        private val key: String? = null,
        private val transformer: PreferenceTransformer<T>? = null,
        private val setter: ((T) -> Unit)? = null,
    ) : ReadWriteProperty<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val prefKey = key ?: property.name
            if (transformer != null) {
                return transformer.decode(preferenceManager.getString(prefKey, null)) ?: defaultValue
            }
            return when (defaultValue) {
                is Boolean -> preferenceManager.getBoolean(prefKey, defaultValue) as T
                is Int -> preferenceManager.getInt(prefKey, defaultValue) as T
                is Long -> preferenceManager.getLong(prefKey, defaultValue) as T
                is Float -> preferenceManager.getFloat(prefKey, defaultValue) as T
                is String -> preferenceManager.getString(prefKey, defaultValue) as T
                is Set<*> -> preferenceManager.getStringSet(prefKey, defaultValue as Set<String>) as T
                null -> preferenceManager.getString(prefKey, null) as T
                else -> throw IllegalArgumentException("Unsupported preference type for [$prefKey]: ${defaultValue!!::class.java}")
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val prefKey = key ?: property.name
            preferenceManager.edit {
                if (transformer != null) {
                    putString(prefKey, transformer.encode(value))
                } else {
                    when (value) {
                        is Boolean -> putBoolean(prefKey, value)
                        is Int -> putInt(prefKey, value)
                        is Long -> putLong(prefKey, value)
                        is Float -> putFloat(prefKey, value)
                        is String -> putString(prefKey, value)
                        is Set<*> -> putStringSet(prefKey, value as Set<String>)
                        null -> remove(prefKey)
                        else -> throw IllegalArgumentException("Unsupported preference type for [$prefKey]: ${value!!::class.java}")
                    }
                }
            }
            setter?.invoke(value)
        }
    }

    /**
     * An enum preference, stored by its constant name; an unknown stored name reads as
     * [defaultValue].
     */
    inner class EnumPref<T : Enum<T>>(
        private val defaultValue: T,
        private val key: String? = null,
        private val setter: ((T) -> Unit)? = null,
    ) : ReadWriteProperty<Any, T> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val name = preferenceManager.getString(key ?: property.name, null) ?: return defaultValue
            return defaultValue.declaringJavaClass.enumConstants?.firstOrNull { it.name == name } ?: defaultValue
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            preferenceManager.edit { putString(key ?: property.name, value.name) }
            setter?.invoke(value)
        }
    }

    /**
     * Removes every preference of this container.
     */
    fun clearAll() {
        preferenceManager.edit { clear() }
    }

    companion object {
        private lateinit var context: Context

        /**
         * Gives the containers the (application) context their SharedPreferences come from.
         */
        fun init(context: Context) {
            this.context = context.applicationContext ?: context
        }
    }
}
