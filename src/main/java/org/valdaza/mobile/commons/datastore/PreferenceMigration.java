/*
 * Base for one step that rewrites stored preferences between two version numbers; subclasses
 * supply migrate.
 */
package org.valdaza.mobile.commons.datastore;

import androidx.datastore.preferences.core.MutablePreferences;

abstract public class PreferenceMigration {

  /**
   * Version this step starts from, paired with toVersion as the one it ends at; neither is checked
   * here.
   */
  public final int fromVersion;
  public final int toVersion;

  public PreferenceMigration(int fromVersion, int toVersion) {
    this.fromVersion = fromVersion;
    this.toVersion = toVersion;
  }

  abstract public MutablePreferences migrate(MutablePreferences mutablePreferences);
}
