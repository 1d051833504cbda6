/*
 * Gives one PreferenceDataStore its own wrapper type; the final field is assigned only in the
 * constructor.
 */
package org.valnoria.ldssa.shared.model.datastore;

import androidx.datastore.preferences.core.PreferenceDataStore;

public final class UserDataStore {

    public final PreferenceDataStore datastore;

    public UserDataStore(PreferenceDataStore datastore) {
        this.datastore = datastore;
    }
    
}
