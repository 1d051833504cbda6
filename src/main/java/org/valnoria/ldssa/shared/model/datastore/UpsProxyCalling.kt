package org.valnoria.ldssa.shared.model.datastore

/**
 * Calling the developer settings act in when they test the unit program service; the developer
 * settings store the constant name.
 */
enum class UpsProxyCalling(val title: String) {
    BISHOP("Bishop");

    companion object {
        /** The stored name as a calling; a missing or unknown name gives BISHOP. */
        fun fromStorage(value: Any?): UpsProxyCalling = entries.firstOrNull { it.name == value } ?: BISHOP
    }
}
