/*
 * Stores the featured study plans as one string preference in a DataStore file named
 * featuredStudyPlans, read and written through a DefaultDatastorePrefItem.
 */
package org.valnoria.ldssa.model

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import org.valnoria.ldssa.model.datastore.datastoreitem.DefaultDatastorePrefItem

class FeaturedStudyPlansPreferenceDataSource(application: Application) {

    /**
     * The delegate is a member extension, so it belongs to each instance of this class.
     */
    private val Context.dataStore by preferencesDataStore(name = "featuredStudyPlans")

    val studyPlansPref = DefaultDatastorePrefItem(application.dataStore, Keys.STUDY_PLANS, "")

    object Keys {
        val STUDY_PLANS = stringPreferencesKey("studyPlans")
    }
}
