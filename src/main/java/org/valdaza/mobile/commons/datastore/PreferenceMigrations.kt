package org.valdaza.mobile.commons.datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Brings a preferences store up to version: the store keeps its version under
 * "preferencesVersion" (0 when absent), and each migration whose fromVersion is the stored version
 * runs in turn until the store reaches version.
 */
class PreferenceMigrations(
    private val version: Int,
    private val migrations: List<PreferenceMigration>,
) : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        (currentData[VERSION_KEY] ?: 0) < version

    override suspend fun migrate(currentData: Preferences): Preferences {
        var preferences = currentData.toMutablePreferences()
        var currentVersion = preferences[VERSION_KEY] ?: 0
        while (currentVersion < version) {
            val migration = migrations.firstOrNull { it.fromVersion == currentVersion } ?: break
            preferences = migration.migrate(preferences).toMutablePreferences()
            currentVersion = migration.toVersion
        }
        preferences[VERSION_KEY] = version
        return preferences.toPreferences()
    }

    override suspend fun cleanUp() {
    }

    companion object {
        private val VERSION_KEY = intPreferencesKey("preferencesVersion")
    }
}
