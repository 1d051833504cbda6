package androidx.glance

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.mutablePreferencesOf

/*
 * The empty preferences that the program's preference stores start from or fall back to after a
 * corrupted file, merged by R8 under this package.
 */

/** Empty preferences, with no key set. */
fun createEmpty(): MutablePreferences = mutablePreferencesOf()
