/*
 * Wraps one PreferenceDataStore in a distinct type, fixed at construction and exposed publicly.
 */
package org.valnoria.ldssa.shared.model.datastore;

import androidx.datastore.preferences.core.PreferenceDataStore;

public final class DevDataStore {
    public final PreferenceDataStore datastore;

    public DevDataStore(PreferenceDataStore datastore) {
        this.datastore = datastore;
    }
}
