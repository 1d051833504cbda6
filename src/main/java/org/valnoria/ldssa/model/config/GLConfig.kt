/*
 * Building a GLConfig reads stored preferences once, blocking the calling thread, and writes them
 * into companion state that other code reads without an instance. The theme goes into a StateFlow
 * so collectors see later values; developer mode and simple reader mode are plain variables. Until
 * an instance is built, all three keep their defaults.
 */
package org.valnoria.ldssa.model.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.model.restictions.RestrictionsUtil
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.SettingsDefaults

class GLConfig(
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val devPreferenceDataSource: DevPreferenceDataSource,
    private val restrictionsUtil: RestrictionsUtil,
) {
    init {
        // Load the theme, developer mode and simple reader mode values synchronously
        runBlocking {
            _appThemeTypeFlow.value = devicePreferenceDataSource.appThemeTypePref.flow.first()
            devMode = devPreferenceDataSource.developerModePref.flow.first()
            // Either source is enough: a true stored preference, or a true "simpleReaderMode"
            // entry in the application restrictions, where a missing key counts as false.
            simpleReaderMode = devicePreferenceDataSource.simpleReaderModePref.flow.first()
                || restrictionsUtil.restrictionsManager.applicationRestrictions.let { appRestrictions ->
                appRestrictions.containsKey("simpleReaderMode") && appRestrictions.getBoolean("simpleReaderMode")
            }
        }
    }

    companion object {
        /**
         * Unlike simpleReaderMode, any caller can change this after init.
         */
        var devMode = false

        var simpleReaderMode = false
            private set

        private val _appThemeTypeFlow = MutableStateFlow(SettingsDefaults.APP_THEME)
        /**
         * A read-only view, so only this class can emit theme values.
         */
        val appThemeTypeFlow = _appThemeTypeFlow.asStateFlow()
    }
}
