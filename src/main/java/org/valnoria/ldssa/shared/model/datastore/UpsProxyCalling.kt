package org.valnoria.ldssa.shared.model.datastore

/**
 * Calling the developer settings act in when they test the unit program service; the developer
 * settings store the constant name. positionId is the calling's position id, which the proxy id
 * is made from.
 */
enum class UpsProxyCalling(val title: String, val positionId: Long) {
    BISHOP("Bishop", 4L);

    companion object {
        /** The stored name as a calling; a missing or unknown name gives BISHOP. */
        fun fromStorage(value: Any?): UpsProxyCalling = entries.firstOrNull { it.name == value } ?: BISHOP
    }
}
