/*
 * Distinct wrapper type around a single PreferenceDataStore, set once by the constructor.
 */
package org.valnoria.ldssa.shared.model.datastore;

import androidx.datastore.preferences.core.PreferenceDataStore;

public final class DeviceDataStore {
    
    public final PreferenceDataStore datastore;
    
    public DeviceDataStore(PreferenceDataStore datastore) {
        this.datastore = datastore;
    }
    
}
