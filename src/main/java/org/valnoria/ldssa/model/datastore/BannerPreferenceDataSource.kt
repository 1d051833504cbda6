/*
 * Exposes one string preference, the stored banners, from a Preferences DataStore file named
 * "upcomingEvents". It wraps that preference in a DefaultDatastorePrefItem, which supplies a flow
 * and a setter.
 */
package org.valnoria.ldssa.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import org.valnoria.ldssa.model.datastore.datastoreitem.DefaultDatastorePrefItem

class BannerPreferenceDataSource(
    application: Application,
) {
    /**
     * Extension delegate on Context, resolved below through the Application passed in.
     */
    private val Context.dataStore by preferencesDataStore("upcomingEvents")

    val bannerPref = DefaultDatastorePrefItem(
        dataStore = application.dataStore,
        preferenceKey = Keys.BANNERS,
        defaultValue = ""
    )

    abstract class Keys {
        companion object {
            val BANNERS = stringPreferencesKey("banners")
        }
    }
}
