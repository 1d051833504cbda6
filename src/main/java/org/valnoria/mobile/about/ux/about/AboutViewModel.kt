package org.valnoria.mobile.about.ux.about

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfig
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.ext.stateInDefault

class AboutViewModel(application: Application) : AndroidViewModel(application) {

    private val legalRemoteConfig = LegalRemoteConfig(application)
    private val aboutRemoteConfigPrefs: AboutRemoteConfigPreferenceDataSource by lazy { AboutPrefs.getAboutRemoteConfigPreferenceDataSource(application) }
    private val aboutUtil = AboutUtil(application)
    private val aboutPrefs: AboutPreferenceDataSource by lazy { AboutPrefs.getAboutPreferenceDataSource(application) }
    /**
     * Read once on first use, so a later change of the default locale is not reflected while this
     * ViewModel lives.
     */
    private val iso3Lang: String by lazy { Locale.getDefault().isO3Language }

    /**
     * runBlocking holds the constructing thread until the preference flow yields its first value,
     * and a null id becomes an empty string.
     */
    val appInstanceId: String = runBlocking { aboutPrefs.appInstanceIdFlow.first().orEmpty() }

    /**
     * combine emits only after both flows have emitted, so Privacy("", "") shows until then; for a
     * URL U and an English locale the link is "U?lang=eng".
     */
    val privacyFlow: StateFlow<Privacy> =
        combine(aboutRemoteConfigPrefs.privacyUpdatedFlow, aboutRemoteConfigPrefs.privacyUrlFlow) { updated, url ->
            Privacy(updated.orEmpty(), "$url?lang=$iso3Lang")
        }.stateInDefault(viewModelScope, Privacy("", ""))

    val termsFlow: StateFlow<Terms> =
        combine(aboutRemoteConfigPrefs.termsUpdatedFlow, aboutRemoteConfigPrefs.termsUrlFlow) { updated, url ->
            Terms(updated.orEmpty(), "$url?lang=$iso3Lang")
        }.stateInDefault(viewModelScope, Terms("", ""))

    /**
     * Each emitted year is turned into notice text by AboutUtil, and the notice stays empty until
     * the first year arrives.
     */
    val copyrightNoticeFlow: StateFlow<String> =
        aboutRemoteConfigPrefs.copyrightYearFlow.mapLatest { aboutUtil.copyrightNotice(it) }
            .stateInDefault(viewModelScope, "")

    val accessibilitySupportUrlFlow: StateFlow<String?> =
        aboutRemoteConfigPrefs.accessibilitySupportUrlFlow.stateInDefault(viewModelScope, "")

    private val _acknowledgementsIsVisibleFlow = MutableStateFlow(false)
    val acknowledgementsIsVisibleFlow: StateFlow<Boolean> = _acknowledgementsIsVisibleFlow.asStateFlow()

    private val _htmlAcknowledgementsFlow = MutableStateFlow("")
    val htmlAcknowledgementsFlow: StateFlow<String> = _htmlAcknowledgementsFlow.asStateFlow()

    /**
     * Suspends the caller while the sync runs on the IO dispatcher, so it can be called from a
     * main-thread coroutine.
     */
    suspend fun syncLegal() {
        withContext(Dispatchers.IO) {
            legalRemoteConfig.sync()
        }
    }
}
