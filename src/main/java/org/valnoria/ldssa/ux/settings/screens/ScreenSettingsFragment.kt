/*
 * Shows the preferences from prefs_screens and listens to shared preference changes only while
 * resumed. When tabs_in_overview changes, it hands the activity to screensRepository on the IO
 * dispatcher. Each resume refreshes the switch from prefs.screensInOverview before the listener is
 * registered.
 */
package org.valnoria.ldssa.ux.settings.screens

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.ScreensRepository

class ScreenSettingsFragment(
    private val prefs: Prefs,
    val screensRepository: ScreensRepository
) : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.prefs_screens)
    }

    override fun onResume() {
        // Refreshing comes before registering, so any preference write caused by setting isChecked
        // is not delivered to this listener.
        super.onResume()

        // Update device-specific preference displays
        updateDeviceSpecificPreferenceDisplays()

        // Register preference listener
        prefs.preferenceManager.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        // Unregister preference change listeners
        prefs.preferenceManager.unregisterOnSharedPreferenceChangeListener(this)

        // Allow superclass to finish
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Do whatever needs to be done (or nothing)
        when (key) {
            "tabs_in_overview" -> {
                // If the fragment is detached, activity is null and the change is ignored.
                activity?.run {
                    // GlobalScope is not tied to this fragment, so the repository call can keep
                    // running after the fragment pauses or is destroyed.
                    GlobalScope.launch(Dispatchers.IO) {
                        screensRepository.onScreenInOverviewChanged(this@run)
                    }
                }
            }
        }
    }

    private fun updateDeviceSpecificPreferenceDisplays() {
        // Get preferences
        val screensInOverviewTogglePref = findPreference<SwitchPreferenceCompat>("tabs_in_overview")

        screensInOverviewTogglePref?.run {
            // The switch is always shown, and its checked state comes from prefs.
            isVisible = true
            isChecked = prefs.screensInOverview
        }
    }
}
