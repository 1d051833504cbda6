/*
 * Converts a subclass's list of key/value extras to and from JSON with a supplied Gson. Subclasses
 * map their own fields onto that list through the extras property.
 */
package org.valnoria.ldssa.model.navigation

import com.google.gson.Gson

import timber.log.Timber

abstract class NavigationHistoryItemExtras {

    abstract var extras: List<DtoNavigationHistoryItemExtra>

    fun serialize(gson: Gson): String {
        try {
            return gson.toJson(extras)
        } catch (e: Exception) {
            throw IllegalStateException("Failed to create json", e)
        }
    }

    fun deserialize(gson: Gson, json: String) {
        try {
            // Any failure is logged and not rethrown, including an exception thrown by a
            // subclass's extras setter, so fields may keep earlier or partly applied values.
            extras = arrayListOf(*gson.fromJson(json, Array<DtoNavigationHistoryItemExtra>::class.java))
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse json [$json]")
        }
    }
}
