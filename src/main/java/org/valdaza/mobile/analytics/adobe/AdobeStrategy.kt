/*
 * Sends app analytics through the Adobe Mobile Core SDK. The constructor configures the core with
 * the app id, registers the SDK extensions and hooks activity pause and resume to lifecycle
 * events, logging rather than throwing on any exception. logEvent and logScreen filter by scope
 * level, merge dimensionsMap and churchAccountIdMap into context data and dispatch a track event.
 * sendEventsNow waits until extension registration has finished before asking the SDK to send its
 * queued hits. Coroutines started here run on the Unconfined dispatcher under a SupervisorJob.
 */
package org.valdaza.mobile.analytics.adobe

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
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticScreen
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valdaza.mobile.analytics.AndroidMobileAnalytics.LogLevel
import org.valdaza.mobile.analytics.AndroidMobileAnalytics.Strategy

/**
 * Construction has side effects, so every instance configures the SDK and registers another set of
 * activity callbacks. getLifecycleDimensionsMap is called again on every activity resume.
 */
class AdobeStrategy(application: Application, appId: String, getLifecycleDimensionsMap: suspend () -> Map<String, String>) :
    Strategy,
    CoroutineScope {
    /**
     * Console output is printed only for messages whose level is at or before this one in
     * LogLevel's enum order.
     */
    private var logLevel = LogLevel.NONE
    /**
     * Events whose scope level comes later in the enum order than this are dropped.
     */
    var eventScopeLevel = AnalyticsScopeLevel.DEV
    var screenScopeLevel = AnalyticsScopeLevel.DEV
    private val dimensionsMap = mapOf<String, Any>()
    /**
     * Entries put here are added to the context data of every event and screen, and they override
     * params with the same key because they are merged last.
     */
    val churchAccountIdMap: MutableMap<String, Any> = mutableMapOf()

    /**
     * Completed only from the registerExtensions callback, and sendEventsNow suspends on it.
     */
    private val initialized = CompletableDeferred<Unit>()

    init {
        // The application is handed to the core before any event is dispatched.
        MobileCore.setApplication(application)
        try {
            // Sends the app id as config.appId so the SDK can load that app's configuration.
            MobileCore.dispatchEvent(
                Event.Builder("Configure with App ID", "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent", null)
                    .apply { setEventData(hashMapOf<String, Any>("config.appId" to appId)) }
                    .build(),
            )
            MobileCore.registerExtensions(
                listOf(
                    AnalyticsExtension::class.java,
                    IdentityExtension::class.java,
                    LifecycleExtension::class.java,
                    SignalExtension::class.java,
                    UserProfileExtension::class.java,
                    AssuranceExtension::class.java,
                ),
            ) {
                // Runs once the SDK has finished registering the extensions, which releases any
                // sendEventsNow callers that are waiting.
                initialized.complete(Unit)
            }
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // empty
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // empty
                }

                override fun onActivityPaused(activity: Activity) {
                    // Each pause dispatches a lifecycle event with action pause.
                    MobileCore.dispatchEvent(
                        Event.Builder("Lifecycle Pause", "com.adobe.eventType.generic.lifecycle", "com.adobe.eventSource.requestContent", null)
                            .apply { setEventData(hashMapOf<String, Any>("action" to "pause")) }
                            .build(),
                    )
                }

                override fun onActivityResumed(activity: Activity) {
                    // The application is set again on every resume before the lifecycle start
                    // event is sent.
                    MobileCore.setApplication(application)
                    // The dimensions provider suspends, so it runs in a coroutine, and the start
                    // event is dispatched only after the map has arrived. With Unconfined, the
                    // coroutine begins on the callback's thread until its first suspension.
                    launch {
                        val dimensions = getLifecycleDimensionsMap()
                        MobileCore.dispatchEvent(
                            Event.Builder("Lifecycle Resume", "com.adobe.eventType.generic.lifecycle", "com.adobe.eventSource.requestContent", null)
                                .apply { setEventData(hashMapOf<String, Any>("action" to "start", "additionalcontextdata" to dimensions)) }
                                .build(),
                        )
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    // empty
                }

                override fun onActivityStarted(activity: Activity) {
                    // empty
                }

                override fun onActivityStopped(activity: Activity) {
                    // empty
                }
            })
        } catch (e: Exception) {
            // Registration failures are only logged, so the object is still built, though the SDK
            // may be only partly set up.
            Logger.e(throwable = e) { "Failed to register AdobeStrategy" }
        }
    }

    private fun consoleLogMessage(messageLogLevel: LogLevel, message: String) {
        // The comparison uses enum declaration order.
        if (messageLogLevel <= logLevel) {
            Logger.d { message }
        }
    }

    override fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    override fun logEvent(event: AnalyticEvent) {
        val params = event.params
        val id = event.id

        // Filtering happens before anything is logged or copied, so dropped events have no cost
        // beyond this check.
        if (event.scopeLevel > eventScopeLevel) return

        consoleLogMessage(LogLevel.EVENT, "logEvent($id)")
        // params is copied into a new map, so the caller's map is never modified, and null params
        // become an empty map.
        val data = params.orEmpty().toMutableMap().apply {
            putAll(dimensionsMap)
            putAll(churchAccountIdMap)
        }

        // Parameters are printed one per line only when logLevel's ordinal is at least 4, and each
        // line must still pass the VERBOSE check in consoleLogMessage.
        if (logLevel.ordinal >= 4) {
            // Only the caller's own params are printed, not the merged dimension entries.
            params.orEmpty().forEach {
                consoleLogMessage(LogLevel.VERBOSE, "  ${it.key}:${it.value}")
            }
        }

        // The event id becomes the action, and the merged map is sent as contextdata.
        MobileCore.dispatchEvent(
            Event.Builder("Analytics Track", "com.adobe.eventType.generic.track", "com.adobe.eventSource.requestContent", null)
                .apply {
                    setEventData(
                        mapOf(
                            "action" to id,
                            "contextdata" to data,
                        ) as Map<String, Any>,
                    )
                }
                .build(),
        )
    }

    override fun logScreen(screen: AnalyticScreen) {
        // screens are always logged at business level
        if (AnalyticsScopeLevel.BUSINESS > screenScopeLevel) return

        consoleLogMessage(LogLevel.EVENT, "logScreen(${screen.screenTitle})")
        // Screens carry no parameters of their own, only the two merged maps.
        val data = mutableMapOf<String, Any?>().apply {
            putAll(dimensionsMap)
            putAll(churchAccountIdMap)
        }

        MobileCore.dispatchEvent(
            Event.Builder("Analytics Track", "com.adobe.eventType.generic.track", "com.adobe.eventSource.requestContent", null)
                .apply {
                    // The screen title is sent under state instead of action, so it is tracked as
                    // a screen rather than as an action.
                    setEventData(
                        mapOf(
                            "state" to screen.screenTitle,
                            "contextdata" to data,
                        ),
                    )
                }
                .build(),
        )
    }

    suspend fun sendEventsNow() {
        // Suspends until the extension-registration callback has run, so the force-kick event
        // never goes out before the extensions exist.
        initialized.await()
        MobileCore.dispatchEvent(
            Event.Builder("ForceKickHits", "com.adobe.eventType.analytics", "com.adobe.eventSource.requestContent", null)
                .apply {
                    setEventData(
                        hashMapOf<String, Any>("forcekick" to true),
                    )
                }
                .build(),
        )
        // This message is logged right after dispatch, so it confirms only that the event was
        // sent, not that any hits were delivered.
        Log.debug("Analytics", "Analytics", "sendQueuedHits - Kick all hits event was sent")
    }

    /**
     * Because of the SupervisorJob, a failure in one launched resume coroutine does not cancel the
     * others.
     */
    override val coroutineContext = Dispatchers.Unconfined + SupervisorJob()
}
