/*
 * Wipes every stored user preference by clearing the shared DataStore.
 */
package org.valnoria.ldssa.model.datastore

import androidx.datastore.preferences.core.edit

suspend fun UserPreferenceDataSource.clearAll() {
    application.dataStore.edit {
        it.clear()
    }
}
