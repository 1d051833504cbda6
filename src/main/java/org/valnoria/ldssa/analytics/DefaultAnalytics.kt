/*
 * Sends analytics events and screen views to whichever tracking back ends remote config turns on,
 * and registers them with AndroidMobileAnalytics in a coroutine started when the object is built.
 * Adobe receives a callback that builds its custom dimensions on demand, plus a church account id
 * map. Firebase has its user properties written directly. Each log call launches a coroutine that
 * refreshes the Firebase user properties at most once per hour and then forwards the event. Setup
 * and logging run in separate coroutines, and this class does not order them against each other.
 */
package org.valnoria.ldssa.analytics

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.analytics.AndroidMobileAnalytics
import org.valdaza.mobile.analytics.AndroidMobileAnalytics.LogLevel
import org.valdaza.mobile.analytics.adobe.AdobeStrategy
import org.valdaza.mobile.analytics.google.FirebaseStrategy
import org.valdaza.mobile.analytics.test.TestStrategy
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.util.AboutUtil

class DefaultAnalytics(
    private val application: Application,
    private val appScope: CoroutineScope,
    private val authenticationManager: AuthenticationManager,
    private val deviceUtil: LdsDeviceUtil,
    private val aboutUtil: AboutUtil,
    private val remoteConfig: RemoteConfig,
    private val devSettingsRepository: DevSettingsRepository,
) : Analytics {
    /**
     * Stays null unless remote config enables Firebase, so updateFirebaseUserProperties does
     * nothing while it is null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Lets the first updateDimensions call refresh without a time check. compareAndSet ensures
     * only one caller claims that first refresh.
     */
    private val dimensionsInitialized = AtomicBoolean(false)

    /**
     * Holds UTC wall-clock time. The epoch value is only a starting point, because the first
     * refresh overwrites it before it is ever compared.
     */
    private var lastDimensionUpdate = LocalDateTime(1970, 1, 1, 0, 0)

    init {
        // Setup suspends on remote config and preference flows, so it runs on the app scope
        // instead of blocking construction.
        appScope.launch {
            initialize()
        }
    }

    private suspend fun initialize() {
        if (remoteConfig.getBoolean("enableAdobeAnalytics")) {
            // The function reference lets the library call createAdobeDimensionsMap whenever it
            // needs dimensions, instead of taking a fixed map.
            AndroidMobileAnalytics.register(AdobeStrategy(application, application.getString(R.string.adobe_analytics_key), ::createAdobeDimensionsMap))
            (AndroidMobileAnalytics.strategies.filterIsInstance<AdobeStrategy>().firstOrNull())?.apply {
                screenScopeLevel = AnalyticsScopeLevel.BUSINESS
                eventScopeLevel = AnalyticsScopeLevel.BUSINESS
            }

            // Seeds the account id from the current session. A null or blank id makes
            // setChurchAccountId clear any stored entry.
            setChurchAccountId(authenticationManager.getCurrentChurchAccountId()?.value)
        }

        if (remoteConfig.getBoolean("enableFirebaseAnalytics")) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(application)
            // User properties are written before the strategy is registered.
            updateFirebaseUserProperties()
            AndroidMobileAnalytics.register(FirebaseStrategy(firebaseAnalytics!!))
        }

        // Only strategies registered up to this point receive UPLOAD. The logcat TestStrategy
        // added below is set to VERBOSE instead.
        val logLevel = LogLevel.UPLOAD
        AndroidMobileAnalytics.logLevel = logLevel
        AndroidMobileAnalytics.strategies.forEach { strategy ->
            strategy.setLogLevel(logLevel)
        }

        // The dev setting is read once at startup, so changing it later neither adds nor removes
        // the logcat strategy.
        if (devSettingsRepository.debugAnalyticsInLogcatEnabledFlow.first()) {
            val logcatStrategy = TestStrategy()
            AndroidMobileAnalytics.register(logcatStrategy)
            logcatStrategy.logLevel = LogLevel.VERBOSE
        }
    }

    override fun setChurchAccountId(churchAccountId: String?) {
        val adobeStrategy = AndroidMobileAnalytics.strategies.filterIsInstance<AdobeStrategy>().firstOrNull()

        // The "ca" entry is kept only when both flags are on and the id is non-blank. Otherwise
        // any existing entry is cleared. For example, with enableAdobeCJA off and "ca" present,
        // the last branch empties the map.
        if (remoteConfig.getBoolean("enableAdobeAnalytics") && remoteConfig.getBoolean("enableAdobeCJA")) {
            if (adobeStrategy != null && !churchAccountId.isNullOrBlank()) {
                adobeStrategy.churchAccountIdMap["ca"] = churchAccountId
            } else if (!adobeStrategy?.churchAccountIdMap.isNullOrEmpty()) {
                adobeStrategy?.churchAccountIdMap?.clear()
            }
        } else if (adobeStrategy != null && !adobeStrategy.churchAccountIdMap.isNullOrEmpty()) {
            adobeStrategy.churchAccountIdMap.clear()
        }
    }

    override fun logAnalytic(analyticEvent: AnalyticEvent) {
        appScope.launch {
            updateDimensions()
            AndroidMobileAnalytics.logAnalytic(analyticEvent)
        }
    }

    override fun logScreen(screenName: String) {
        appScope.launch {
            updateDimensions()
            AndroidMobileAnalytics.logScreen(screenName)
        }
    }

    private suspend fun updateDimensions() {
        // The first caller wins the swap and falls through to refresh immediately.
        if (dimensionsInitialized.compareAndSet(false, true)) {
            // update immediately if not initialized yet
        } else {
            var now = Clock.System.now()
            // The stored UTC time is converted back using UTC. For example, stored
            // 10:00 and now 11:30 gives 1.5 hours, so it refreshes. At exactly 1 hour it does not.
            val lastUpdate = lastDimensionUpdate.toInstant(TimeZone.UTC)
            if (now > lastUpdate + 1.hours) {
                // update if last update was more than 1 hour ago
            } else {
                return
            }
        }

        // The timestamp is recorded before the properties are written, so calls that arrive during
        // the write see a fresh time and skip.
        lastDimensionUpdate = Clock.System.now().toLocalDateTime(TimeZone.UTC)

        updateFirebaseUserProperties()
    }

    private suspend fun createAdobeDimensionsMap(): Map<String, String> {
        val customDimensions = mutableMapOf<String, String>()
        // Uses the device's local time zone, unlike the UTC timestamps used for throttling.
        customDimensions["weekday"] = if (Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek == DayOfWeek.SUNDAY) "Sunday" else "Monday through Saturday"
        customDimensions["install_source"] = deviceUtil.getInstallSource()
        // A missing app instance id becomes an empty string here, whereas the Firebase path passes
        // the null through.
        customDimensions["app_instance_id"] = AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).appInstanceIdFlow.first() ?: ""
        return customDimensions
    }

    /**
     * Called from initialize and from updateDimensions. Each call rereads the install source and
     * the app instance id.
     */
    suspend fun updateFirebaseUserProperties() {
        firebaseAnalytics?.apply {
            setUserProperty("weekday", if (Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek == DayOfWeek.SUNDAY) "Sunday" else "Monday through Saturday")
            setUserProperty("install_source", deviceUtil.getInstallSource())
            setUserProperty("app_instance_id", AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application).appInstanceIdFlow.first())
        }
    }
}
