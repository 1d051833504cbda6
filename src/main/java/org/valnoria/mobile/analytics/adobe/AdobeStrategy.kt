/*
 * Forwards analytics events and screen views to the Adobe Mobile SDK by building MobileCore events
 * and dispatching them. Construction must finish first: it attaches the application, sends a
 * configuration event carrying the app ID, registers the Adobe extensions and installs activity
 * lifecycle callbacks that report pauses and resumes. After that, logEvent and logScreen drop
 * calls above their configured scope level, merge parameter overrides with dimensionsMap and
 * churchAccountIdMap, and dispatch generic track events. Resume events first fetch extra
 * dimensions through a suspend function, launched in this class's own coroutine scope.
 */
package org.valnoria.mobile.analytics.adobe

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.touchlab.kermit.Logger
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.valnoria.mobile.analytics.LDSAnalytics

class AdobeStrategy constructor(
    application: Application,
    appId: String,
    getLifecycleDimensionsMap: suspend () -> Map<String, Any?>,
) : LDSAnalytics.Strategy, CoroutineScope {

    /**
     * Unconfined runs a launched coroutine on the calling thread until its first suspension, and
     * SupervisorJob keeps one failed launch from cancelling the scope for later resumes.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Unconfined + SupervisorJob()

    override var logLevel: LDSAnalytics.LogLevel = LDSAnalytics.LogLevel.NONE

    override var eventScopeLevel: LDSAnalytics.ScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
    override var screenScopeLevel: LDSAnalytics.ScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL

    // additional context values merged into every tracked event and screen
    private val dimensionsMap: Map<String, Any?> = emptyMap()

    // church account id values merged into every tracked event and screen
    private val churchAccountIdMap: MutableMap<String, Any?> = mutableMapOf()

    /**
     * The application is attached before anything is dispatched, and MobileCore.setApplication
     * sits outside the try, so its failure is not caught here.
     */
    init {
        MobileCore.setApplication(application)

        // Any exception in configuration, extension registration or callback installation is only
        // logged; the object is still built, and logEvent and logScreen keep dispatching.
        try {
            // Configure the SDK with the Adobe app ID
            val configData = HashMap<String, Any?>()

            // The app ID goes under the "config.appId" key of the configuration request event.
            configData["config.appId"] = appId

            val builder = Event.Builder(
                "Configure with App ID",
                "com.adobe.eventType.configuration",
                "com.adobe.eventSource.requestContent",
                null
            )
            builder.setEventData(configData)
            MobileCore.dispatchEvent(builder.build())

            // registered Adobe extensions can be initialized through the registerExtensions API
            val extensions = listOf(
                AnalyticsExtension::class.java,
                IdentityExtension::class.java,
                LifecycleExtension::class.java,
                SignalExtension::class.java,
                UserProfileExtension::class.java,
                AssuranceExtension::class.java,
            )
            // The completion callback is empty, so nothing here waits for or checks registration.
            MobileCore.registerExtensions(extensions) { }

            // These callbacks fire for every activity in the application, so each activity
            // transition emits its own pause or resume event.
            application.registerActivityLifecycleCallbacks(object :
                Application.ActivityLifecycleCallbacks {

                override fun onActivityPaused(activity: Activity) {
                    // Pause events carry only the action and no context data.
                    val data = HashMap<String, Any?>()
                    data["action"] = "pause"
                    val builder = Event.Builder(
                        "Lifecycle Pause",
                        "com.adobe.eventType.generic.lifecycle",
                        "com.adobe.eventSource.requestContent",
                        null
                    )
                    builder.setEventData(data)
                    MobileCore.dispatchEvent(builder.build())
                }

                override fun onActivityResumed(activity: Activity) {
                    // set the application again on every resume
                    MobileCore.setApplication(application)

                    // The dimensions come from a suspend call, so the resume event is dispatched
                    // only after it returns; if it throws, no resume event is sent for that
                    // resume.
                    launch {
                        val dimensionsMap = getLifecycleDimensionsMap()

                        // dispatch event for resume to be tracked once onResume fires
                        val data = HashMap<String, Any?>()
                        data["action"] = "start"
                        // The fetched dimensions are nested under one key instead of being merged
                        // into the top-level data.
                        data["additionalcontextdata"] = dimensionsMap
                        val builder = Event.Builder(
                            "Lifecycle Resume",
                            "com.adobe.eventType.generic.lifecycle",
                            "com.adobe.eventSource.requestContent",
                            null
                        )
                        builder.setEventData(data)
                        MobileCore.dispatchEvent(builder.build())
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        } catch (e: Exception) {
            Logger.e("Failed to register AdobeStrategy", e)
        }
    }

    // log to console
    private fun consoleLogMessage(level: LDSAnalytics.LogLevel, message: String) {
        // The enum comparison follows declaration order, so a message prints only when its level
        // is declared no later than the configured logLevel.
        if (level <= logLevel) {
            Logger.d(message)
        }
    }

    override fun logEvent(
        event: String,
        parameterOverrides: Map<String, String>,
        scopeLevel: LDSAnalytics.ScopeLevel,
    ) {
        // ScopeLevel is compared by declaration order, and calls whose scope is declared after
        // eventScopeLevel are dropped with no logging.
        if (scopeLevel > eventScopeLevel) {
            return
        }

        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, "logEvent($event)")

        // list each parameter only at the most detailed log levels
        if (logLevel.ordinal >= 4) {
            // Each pair is printed as a VERBOSE message, so it must also pass consoleLogMessage's
            // own level check.
            for (key in parameterOverrides.keys) {
                consoleLogMessage(
                    LDSAnalytics.LogLevel.VERBOSE,
                    "  $key:${parameterOverrides[key]}"
                )
            }
        }

        // Map plus is applied left to right, so later maps win on duplicate keys: overrides
        // {"a":"1"} with churchAccountIdMap {"a":"2"} send "a" as "2".
        val finalEventMap = parameterOverrides + dimensionsMap + churchAccountIdMap

        // push the event:
        val data = HashMap<String, Any?>()
        // The event name is sent as the action, which distinguishes it from screen tracking that
        // sets state.
        data["action"] = event
        data["contextdata"] = finalEventMap
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent",
            null
        )
        builder.setEventData(data)
        MobileCore.dispatchEvent(builder.build())
    }

    override fun logScreen(
        screenName: String,
        parameterOverrides: Map<String, String>,
        scopeLevel: LDSAnalytics.ScopeLevel,
    ) {
        // Screens are filtered by screenScopeLevel, set separately from the event threshold.
        if (scopeLevel > screenScopeLevel) {
            return
        }

        // Unlike logEvent, screen parameters are never listed individually, even at verbose
        // levels.
        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, "logScreen($screenName)")

        // merge received params with standard dimensions and call track on Adobe sdk
        val finalScreenMap = parameterOverrides + dimensionsMap + churchAccountIdMap

        // push the event:
        val data = HashMap<String, Any?>()
        // The screen name goes under state while the event type and source stay the same as in
        // logEvent.
        data["state"] = screenName
        data["contextdata"] = finalScreenMap
        val builder = Event.Builder(
            "Analytics Track",
            "com.adobe.eventType.generic.track",
            "com.adobe.eventSource.requestContent",
            null
        )
        builder.setEventData(data)
        MobileCore.dispatchEvent(builder.build())
    }
}
