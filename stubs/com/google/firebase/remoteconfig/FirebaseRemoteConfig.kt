// Stand-in for Firebase Remote Config (not served by any registry here). It keeps the values in
// memory: in-app defaults, the values a fetch brings from the config source (setSourceValues, which
// plays the part of the console), and the active values that activate() publishes.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val sourceValues = HashMap<String, String>()
    private var fetchedValues: Map<String, String>? = null
    private val activeValues = HashMap<String, String>()
    private var lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET
    private var fetchTimeMillis = -1L

    /** Sets the in-app defaults; values may be String, Boolean, Number or ByteArray. */
    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        for ((key, value) in defaults) {
            this.defaults[key] = if (value is ByteArray) String(value) else value.toString()
        }
        return Tasks.forResult(null)
    }

    /** Puts the values the next fetch returns, as the console would. */
    @Synchronized
    fun setSourceValues(values: Map<String, String>) {
        sourceValues.clear()
        sourceValues.putAll(values)
    }

    @Synchronized
    fun fetch(): Task<Void?> {
        fetchedValues = HashMap(sourceValues)
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS
        fetchTimeMillis = System.currentTimeMillis()
        return Tasks.forResult(null)
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = fetch()

    /** Publishes the last fetched values; true when there were fetched values to publish. */
    @Synchronized
    fun activate(): Task<Boolean> {
        val fetched = fetchedValues ?: return Tasks.forResult(false)
        activeValues.clear()
        activeValues.putAll(fetched)
        fetchedValues = null
        return Tasks.forResult(true)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    @Synchronized
    fun getValue(key: String): String? = activeValues[key] ?: defaults[key]

    fun getString(key: String): String = getValue(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = when (getValue(key)?.lowercase()) {
        "true", "1", "yes", "y", "on" -> true
        else -> DEFAULT_VALUE_FOR_BOOLEAN
    }

    fun getLong(key: String): Long = getValue(key)?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = getValue(key)?.trim()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    @Synchronized
    fun getAll(): Map<String, String> = HashMap(defaults).apply { putAll(activeValues) }

    val info: FirebaseRemoteConfigInfo
        @Synchronized get() = FirebaseRemoteConfigInfo(lastFetchStatus, fetchTimeMillis)

    class FirebaseRemoteConfigInfo(val lastFetchStatus: Int, val fetchTimeMillis: Long)

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val LAST_FETCH_STATUS_SUCCESS = -1
        const val LAST_FETCH_STATUS_NO_FETCH_YET = 0
        const val LAST_FETCH_STATUS_FAILURE = 1
        const val LAST_FETCH_STATUS_THROTTLED = 2

        private val instances = HashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instanceFor("[DEFAULT]")

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = instanceFor(app.name)

        @Synchronized
        private fun instanceFor(name: String): FirebaseRemoteConfig = instances.getOrPut(name) { FirebaseRemoteConfig() }
    }
}
