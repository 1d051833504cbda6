/*
 * Base for one step that upgrades stored preferences: a subclass edits the given mutable
 * preferences and returns them, tagged with the versions it moves between.
 */
package org.valnoria.mobile.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

public abstract class PreferenceMigration {
    public final int fromVersion;
    public final int toVersion;

    public PreferenceMigration(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    public abstract MutablePreferences migrate(MutablePreferences mutablePreferences);
}
