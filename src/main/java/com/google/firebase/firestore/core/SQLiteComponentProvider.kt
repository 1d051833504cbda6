/*
 * Holds a set of untyped component slots and methods that cast those slots to whatever helper each
 * task needs: building sidebar reference data from related-content HTML, producing citation text,
 * reading cached settings, logging sidebar analytics, and uploading batches of stored transport
 * events. The upload loop reads batches from the event store, groups them into batched log
 * requests, sends them over HTTP with redirects, and then records success, failure or dropped
 * counts back in the store. Every slot must hold an object of the type a method casts it to before
 * that method runs. Casting a null slot to a non-null type throws.
 */
package com.google.firebase.firestore.core

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.ui.node.NodeChain
import coil.network.RealNetworkObserver
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.cct.CctTransportBackend
import com.google.android.datatransport.cct.internal.AutoValue_AndroidClientInfo
import com.google.android.datatransport.cct.internal.AutoValue_BatchedLogRequest
import com.google.android.datatransport.cct.internal.AutoValue_ClientInfo
import com.google.android.datatransport.cct.internal.AutoValue_ComplianceData
import com.google.android.datatransport.cct.internal.AutoValue_ExperimentIds
import com.google.android.datatransport.cct.internal.AutoValue_ExternalPRequestContext
import com.google.android.datatransport.cct.internal.AutoValue_ExternalPrivacyContext
import com.google.android.datatransport.cct.internal.AutoValue_LogEvent
import com.google.android.datatransport.cct.internal.AutoValue_LogRequest
import com.google.android.datatransport.cct.internal.AutoValue_NetworkConnectionInfo
import com.google.android.datatransport.cct.internal.ComplianceData
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo
import com.google.android.datatransport.cct.internal.QosTier
import com.google.android.datatransport.runtime.AutoValue_EventInternal
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse
import com.google.android.datatransport.runtime.backends.AutoValue_BackendResponse
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.time.Clock
import com.google.crypto.tink.KeysetManager
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.firestore.local.LocalStore
import io.ktor.util.d
import io.ktor.util.e
import io.ktor.util.getTag
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.AsyncTimeout
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Printer
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.sidebar.ReferenceData
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarRelatedContentItemRefs
import org.valnoria.ldssa.ux.main.MainViewModel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

/**
 * Each field is typed Any? and takes a different role depending on the caller. For example,
 * localStore is read as a citation helper, a catalog repository, a LocalStore or a scheduler, and
 * it holds an event time when an instance is used as a log event builder in the upload loop.
 */
class SQLiteComponentProvider {
    @JvmField
    var persistence: Any? = null
    @JvmField
    var localStore: Any? = null
    @JvmField
    var remoteStore: Any? = null
    @JvmField
    var syncEngine: Any? = null
    @JvmField
    var eventManager: Any? = null
    @JvmField
    var indexBackfiller: Any? = null
    @JvmField
    var garbageCollectionScheduler: Any? = null
    @JvmField
    var settings: Any? = null
    @JvmField
    var remoteProvider: Any? = null

    /**
     * Resolves citation text through the helper held in localStore. It returns an empty string
     * rather than null when no citation can be built.
     */
    suspend fun getReferenceCitationText(iso: LocaleIso3, itemId: ItemId, subitemId: SubitemId, paragraphAid: ParagraphAid?): String {
        val citationUtil = localStore as CitationUtil
        // A single paragraph aid becomes a one-element list. A missing aid passes null, not an
        // empty list.
        val aids = if (paragraphAid != null) arrayListOf(paragraphAid) else null
        return citationUtil.createCitationText(iso, itemId, subitemId, aids, ) ?: ""
    }

    /**
     * Collects every link in the item's HTML, resolves each link to a content item and subitem,
     * builds display data for those that resolve, logs a sidebar analytics event per reference,
     * and returns the list marked with the locale.
     */
    suspend fun loadRelatedContentItemRefs(iso: LocaleIso3, itemId: ItemId, subitemId: SubitemId, item: RelatedContentItem): SidebarRelatedContentItemRefs {
        val context: Context = remoteProvider as Application
        val contentRepository = persistence as ContentRepository
        indexBackfiller as RefHtmlParser

        // scripture and cross references point to content, every other link points to the web
        val scriptureRefs = ArrayList<RefHtmlParser.ScriptureRef>()
        // A period or semicolon right after a closing anchor is dropped, so "</a>." and "</a>;"
        // both become "</a>" before parsing.
        val document = Jsoup.parse(item.contentHtml.replace("</a>.", "</a>").replace("</a>;", "</a>"))
        for (element in document.getElementsByClass("scripture-ref")) {
            scriptureRefs.add(RefHtmlParser.ScriptureRef(element.text(), element.attr("href"), RefHtmlParser.UriType.CONTENT))
            // Removing the element from the document keeps the generic anchor pass below from
            // collecting the same link a second time as a web link.
            element.remove()
        }
        for (element in document.getElementsByClass("cross-ref")) {
            scriptureRefs.add(RefHtmlParser.ScriptureRef(element.text(), element.attr("href"), RefHtmlParser.UriType.CONTENT))
            element.remove()
        }
        // Only anchors left after the two class passes reach this loop, so each one is tagged as
        // an external web link.
        for (element in document.getElementsByTag("a")) {
            scriptureRefs.add(RefHtmlParser.ScriptureRef(element.text(), element.attributes().get("href"), RefHtmlParser.UriType.EXTERNAL_WEB))
        }

        val referenceDataList = ArrayList<ReferenceData>()
        for (scriptureRef in scriptureRefs) {
            // A URI that does not map to an item and subitem yields no reference data, and the
            // link is left out of the sidebar entirely, web links included.
            val itemSubitemData = (syncEngine as UriUtil).findItemIdSubitemIdByUri(iso, scriptureRef.uri)
            val referenceData = if (itemSubitemData == null) {
                null
            } else {
                // Registration decides where both titles come from. A registered database supplies
                // the subitem and item titles, while an unregistered one falls back to the parsed
                // link text and the catalog title.
                val isDatabaseRegistered = contentRepository.contentDatabaseRepository.isDatabaseRegistered(itemSubitemData.itemId)
                val aids = (syncEngine as UriUtil).findAidsByUri(itemSubitemData.itemId, itemSubitemData.subitemId, scriptureRef.uri, false, true)
                val content = contentRepository.getContentBySubitemId(itemSubitemData.itemId, itemSubitemData.subitemId)
                val annotatedStrings = (remoteStore as AnnotatedStringUtil).getAidAnnotatedStringsForRelatedContentItem(aids, content)

                val title: String
                if (!isDatabaseRegistered) {
                    title = scriptureRef.title
                } else {
                    val subitemTitle = contentRepository.getSubitemTitle(itemSubitemData.itemId, itemSubitemData.subitemId) ?: ""
                    val separator = (eventManager as LanguageRepository).getStringByLocale(context, R.string.citation_chapter_verse_separator, iso)
                    // verses follow the chapter/verse separator in the reference title
                    val verses = if (scriptureRef.title.contains(separator)) {
                        // The contains check guarantees the separator is present, so the fallback
                        // argument is never used. With a separator of ":" and a link title "3:16",
                        // verses becomes "16" and the title is formatted from the subitem title
                        // and "16".
                        scriptureRef.title.substringAfter(separator, scriptureRef.title)
                    } else {
                        ""
                    }
                    // A link title with no separator, or with only blanks after it, shows just the
                    // subitem title.
                    title = if (verses.isNotBlank()) {
                        context.getString(R.string.citation_chapter_verse_separator_text, subitemTitle, verses)
                    } else {
                        subitemTitle
                    }
                }

                val sourceTitle = if (isDatabaseRegistered) {
                    contentRepository.getTitleByItemId(itemSubitemData.itemId)
                } else {
                    (localStore as CatalogRepository).itemDao(iso)?.findTitleById(itemSubitemData.itemId) ?: ""
                }

                // The link URI fills both URI positions of the reference data.
                ReferenceData(title, scriptureRef.uri, sourceTitle, scriptureRef.uriType, scriptureRef.uri, annotatedStrings)
            }
            if (referenceData != null) {
                referenceDataList.add(referenceData)
            }
        }

        // This runs after the whole list is built, so analytics cover exactly the references
        // shown. Each reference's URI is resolved a second time there.
        logAnalyticForSidebarContentItem(referenceDataList, itemId, iso, subitemId)
        return SidebarRelatedContentItemRefs(referenceDataList, iso, true)
    }

    /**
     * Returns the cached settings unless the cache is skipped, nothing is cached, or the entry has
     * expired. Any exception during reading or parsing is logged, and the method returns null
     * because cachedSettings is only assigned just before a successful return.
     */
    fun getCachedSettingsData(cacheBehavior: Int): Settings? {
        var cachedSettings: Settings? = null
        try {
            // 2: the cache is not read
            if (cacheBehavior == 2) {
                return null
            }
            // The JSON is read through the object in syncEngine and parsed through the object in
            // persistence, so both slots must be set first.
            val settingsJson = (syncEngine as KeysetManager).readCachedSettings()
            if (settingsJson == null) {
                // Level 3 is Android's DEBUG and level 2 is VERBOSE. Each message is written only
                // when that level is loggable for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null)
                }
                return null
            }
            val parsedSettings = (persistence as KeysetManager).parseSettingsJson(settingsJson)
            logSettings(settingsJson, "Loaded cached settings: ")
            localStore as AsyncTimeout.Companion
            val currentTimeMillis = System.currentTimeMillis()
            // 3: expired settings are still returned
            if (cacheBehavior != 3 && parsedSettings.expiresAtMillis < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null)
                }
                return null
            }
            cachedSettings = parsedSettings
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null)
            }
            return cachedSettings
        } catch (exception: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", exception)
        }
        return cachedSettings
    }

    /**
     * For each reference whose URI resolves, logs a business-level event pairing the origin
     * subitem URI with the viewed subitem URI. References without a viewed URI are skipped
     * silently.
     */
    suspend fun logAnalyticForSidebarContentItem(list: List<ReferenceData>, itemId: ItemId, iso: LocaleIso3, subitemId: SubitemId) {
        val contentRepository = persistence as ContentRepository
        for (referenceData in list) {
            val itemSubitemData = (syncEngine as UriUtil).findItemIdSubitemIdByUri(iso, referenceData.referenceUri) ?: continue
            // A missing origin URI is sent as an empty string, whereas a missing viewed URI
            // suppresses the event.
            val originUri = contentRepository.getSubitemUri(itemId, subitemId) ?: ""
            val viewedUri = contentRepository.getSubitemUri(itemSubitemData.itemId, itemSubitemData.subitemId)
            if (viewedUri != null) {
                val analytics = settings as Analytics
                val event = AnalyticEvent(
                    "Viewed Content in Sidebar",
                    AnalyticsScopeLevel.BUSINESS,
                    mapOf("Origin Content URI" to originUri, "Viewed Content URI" to viewedUri)
                )
                (analytics as DefaultAnalytics).logAnalytic(event)
            }
        }
    }

    /**
     * Uploads every pending event batch for one transport context, looping until the store reports
     * nothing pending. A transient failure records the failure, schedules another attempt with
     * attemptNumber + 1, and returns. Every other outcome marks the batch done, and the loop goes
     * on to the next batch.
     */
    fun logAndUpdateState(settingsRef: AutoValue_TransportContext, attemptNumber: Int) {
        val extras = settingsRef.extras
        val guard = remoteStore as SynchronizationGuard
        // The backend may be null when no backend is registered for the name. In that case each
        // batch gets status 3 and is then marked done like a sent batch.
        val backend: TransportBackend? = (remoteProvider as MetadataBackendRegistry).get(settingsRef.backendName)
        // Holds the largest server-requested wait seen so far in this run. It is added to the
        // clock time when the next call time is recorded.
        var nextCallTimeWaitMillis = 0L
        val store = guard as SQLiteEventStore
        while (true) {
            // Store reads and writes run inside the store's critical section. The pending check
            // and the batch load are separate sections.
            if (!store.runCriticalSection { store.hasPendingEventsFor(settingsRef) }) {
                break
            }
            val persistedEvents = store.runCriticalSection { store.loadBatch(settingsRef) }
            // An empty batch returns at once, so no next call time is recorded on this path.
            if (!persistedEvents.iterator().hasNext()) {
                return
            }

            // The run block yields the backend response. Each early exit labelled send hands back
            // a status without touching the network.
            val backendResponse: AutoValue_BackendResponse = run send@{
                if (backend == null) {
                    d(settingsRef, "Uploader", "Unknown backend for %s, deleting event batch for it...")
                    return@send AutoValue_BackendResponse(3, -1L)
                }
                val eventInternals = ArrayList<AutoValue_EventInternal>()
                for (persistedEvent in persistedEvents) {
                    eventInternals.add((persistedEvent as AutoValue_PersistedEvent).event)
                }
                // Extras are present only for contexts with a destination. For those, a client
                // metrics event is appended to the batch, and the metrics are reset after a status
                // 1 upload.
                if (extras != null) {
                    val clientHealthMetricsStore = garbageCollectionScheduler as ClientHealthMetricsStore
                    val clientMetrics: ClientMetrics = store.runCriticalSection { clientHealthMetricsStore.loadClientMetrics() }
                    // builds the client metrics event
                    val builder = NodeChain()
                    // Head receives empty metadata. The two clock readings and the name
                    // GDT_CLIENT_METRICS fill the builder before the proto-encoded metrics become
                    // its payload.
                    builder.head = HashMap<String, String>()
                    builder.outerCoordinator = (eventManager as Clock).time
                    builder.tail = (indexBackfiller as Clock).time
                    builder.layoutNode = "GDT_CLIENT_METRICS"
                    val encoding = Encoding("proto")
                    val encoder = ProtoEncoderDoNotUse.ENCODER
                    val stream = ByteArrayOutputStream()
                    try {
                        encoder.encode(clientMetrics, stream)
                    } catch (ignored: IOException) {
                        // an in-memory stream is written, the payload keeps whatever was encoded
                    }
                    builder.innerCoordinator = EncodedPayload(encoding, stream.toByteArray())
                    val metricsEvent = builder.build()
                    // The metrics event passes through the backend's decorate step so it carries
                    // the same device metadata as the stored events.
                    eventInternals.add((backend as CctTransportBackend).decorate(metricsEvent) as AutoValue_EventInternal)
                }

                val cctBackend = backend as CctTransportBackend
                // Events are grouped by transport name. For names "a", "b", "a" this gives two
                // groups, and the "a" group holds two events.
                val eventsByTransportName = HashMap<String, MutableList<AutoValue_EventInternal>>()
                for (eventInternal in eventInternals) {
                    val transportName = eventInternal.transportName
                    if (!eventsByTransportName.containsKey(transportName)) {
                        val transportEvents = ArrayList<AutoValue_EventInternal>()
                        transportEvents.add(eventInternal)
                        eventsByTransportName[transportName] = transportEvents
                        continue
                    }
                    eventsByTransportName[transportName]!!.add(eventInternal)
                }

                val logRequests = ArrayList<AutoValue_LogRequest>()
                for (entry in eventsByTransportName.entries) {
                    // Client information for a whole group is read from the metadata of the
                    // group's first event only. A group is never empty, because each is created
                    // holding one event.
                    val firstEvent = entry.value[0]
                    val qosTier = QosTier.DEFAULT
                    val requestTimeMs = cctBackend.wallTimeClock.time
                    val requestUptimeMs = cctBackend.uptimeClock.time
                    val sdkVersion = firstEvent.getInteger("sdk-version")
                    val model = firstEvent.get("model")
                    val hardware = firstEvent.get("hardware")
                    val device = firstEvent.get("device")
                    val product = firstEvent.get("product")
                    val osBuild = firstEvent.get("os-uild")
                    val manufacturer = firstEvent.get("manufacturer")
                    val fingerprint = firstEvent.get("fingerprint")
                    val country = firstEvent.get("country")
                    val locale = firstEvent.get("locale")
                    val mccMnc = firstEvent.get("mcc_mnc")
                    val applicationBuild = firstEvent.get("application_build")
                    val androidClientInfo = AutoValue_AndroidClientInfo(sdkVersion, model, hardware, device, product, osBuild,
                        manufacturer, fingerprint, locale, country, mccMnc, applicationBuild)
                    val clientInfo = AutoValue_ClientInfo(androidClientInfo)

                    // a numeric transport name is a log source, anything else a log source name
                    var logSource: Int?
                    var logSourceName: String?
                    try {
                        // For example, "1234" sets logSource to 1234 and leaves the name null,
                        // while "abc" sets logSourceName and leaves logSource null.
                        logSource = entry.key.toInt()
                        logSourceName = null
                    } catch (exception: NumberFormatException) {
                        logSourceName = entry.key
                        logSource = null
                    }

                    val logEvents = ArrayList<AutoValue_LogEvent>()
                    for (eventInternal in entry.value) {
                        val encodedPayload = eventInternal.encodedPayload
                        val experimentIdsEncrypted = eventInternal.experimentIdsEncrypted
                        val encoding = encodedPayload.encoding
                        val bytes = encodedPayload.bytes
                        // the fields of this class double as the log event builder
                        val logEventBuilder: SQLiteComponentProvider
                        // A proto payload fills the byte slot and a JSON payload fills the string
                        // slot, so exactly one of the two is set. Any other encoding skips the
                        // event, and the group may end up with fewer log events than stored
                        // events.
                        if (encoding == Encoding("proto")) {
                            logEventBuilder = SQLiteComponentProvider()
                            logEventBuilder.syncEngine = bytes
                        } else {
                            if (encoding != Encoding("json")) {
                                val tag = getTag("CctTransportBackend")
                                if (Log.isLoggable(tag, 5)) {
                                    Log.w(tag, "Received event of unsupported encoding $encoding. Skipping...")
                                }
                                continue
                            }
                            val charset = Charset.forName("UTF-8")
                            logEventBuilder = SQLiteComponentProvider()
                            logEventBuilder.remoteStore = String(bytes, charset)
                        }
                        logEventBuilder.settings = eventInternal.eventMillis
                        logEventBuilder.localStore = eventInternal.uptimeMillis
                        // A missing tz-offset entry gives an offset of 0.
                        val timezoneOffset = eventInternal.autoMetadata["tz-offset"] as String?
                        logEventBuilder.eventManager = if (timezoneOffset == null) 0L else timezoneOffset.toLong()
                        // The net-type and mobile-subtype integers are looked up in the library's
                        // value maps to build the network information.
                        val netType: Int = eventInternal.getInteger("net-type")
                        val networkType = NetworkConnectionInfo.NetworkType.valueMap.get(netType)
                        val mobileSubtypeValue: Int = eventInternal.getInteger("mobile-subtype")
                        val mobileSubtype = NetworkConnectionInfo.MobileSubtype.valueMap.get(mobileSubtypeValue)
                        logEventBuilder.indexBackfiller = AutoValue_NetworkConnectionInfo(networkType, mobileSubtype)
                        // Code, compliance data and experiment IDs are set only when the event
                        // carries them, so those builder slots can stay null.
                        val code = eventInternal.code
                        if (code != null) {
                            logEventBuilder.remoteProvider = code
                        }
                        val productId = eventInternal.productId
                        if (productId != null) {
                            val externalPRequestContext = AutoValue_ExternalPRequestContext(productId)
                            val externalPrivacyContext = AutoValue_ExternalPrivacyContext(externalPRequestContext)
                            val productIdOrigin = ComplianceData.ProductIdOrigin.EVENT_OVERRIDE
                            logEventBuilder.persistence = AutoValue_ComplianceData(externalPrivacyContext)
                        }
                        val experimentIdsClear = eventInternal.experimentIdsClear
                        if (experimentIdsClear != null || experimentIdsEncrypted != null) {
                            logEventBuilder.garbageCollectionScheduler = AutoValue_ExperimentIds(experimentIdsClear, experimentIdsEncrypted)
                        }

                        // The three required slots are checked in order. If all three were unset,
                        // the message would read "Missing required properties: eventTimeMs
                        // eventUptimeMs timezoneOffsetSeconds".
                        var missingProperties = if (logEventBuilder.settings as Long? == null) " eventTimeMs" else ""
                        if (logEventBuilder.localStore as Long? == null) {
                            missingProperties += " eventUptimeMs"
                        }
                        if (logEventBuilder.eventManager as Long? == null) {
                            missingProperties += " timezoneOffsetSeconds"
                        }
                        if (missingProperties.isNotEmpty()) {
                            throw IllegalStateException("Missing required properties:$missingProperties")
                        }
                        logEvents.add(
                            AutoValue_LogEvent(
                                logEventBuilder.settings as Long,
                                logEventBuilder.remoteProvider as Int?,
                                logEventBuilder.persistence as AutoValue_ComplianceData?,
                                logEventBuilder.localStore as Long,
                                logEventBuilder.syncEngine as ByteArray?,
                                logEventBuilder.remoteStore as String?,
                                logEventBuilder.eventManager as Long,
                                logEventBuilder.indexBackfiller as AutoValue_NetworkConnectionInfo?,
                                logEventBuilder.garbageCollectionScheduler as AutoValue_ExperimentIds?
                            )
                        )
                    }
                    // Each transport-name group becomes one log request stamped with the backend's
                    // wall and uptime clocks at the time the group is built.
                    logRequests.add(AutoValue_LogRequest(requestTimeMs, requestUptimeMs, clientInfo, logSource, logSourceName, logEvents))
                }
                val batchedLogRequest = AutoValue_BatchedLogRequest(logRequests)

                // The destination decoded from extras may supply an API key and replace the
                // default endpoint.
                var endPoint = cctBackend.endPoint
                var apiKey: String? = null
                if (extras != null) {
                    try {
                        val destination = CCTDestination.fromByteArray(extras)
                        apiKey = destination.apiKey
                        val destinationEndPoint = destination.endPoint
                        if (destinationEndPoint != null) {
                            endPoint = CctTransportBackend.parseUrlOrThrow(destinationEndPoint)
                        }
                    } catch (exception: IllegalArgumentException) {
                        // Extras that cannot be decoded, or an endpoint URL that fails to parse,
                        // produce status 3 with no request sent.
                        return@send AutoValue_BackendResponse(3, -1L)
                    }
                }

                try {
                    var httpRequest = RealNetworkObserver(endPoint, batchedLogRequest, apiKey, 29)
                    // the request is sent at most five times, following redirects in between
                    var attemptsLeft = 5
                    // Each redirect builds a new request that reuses the previous request's batch
                    // and API key. With five attempts, up to four redirects are followed; a fifth
                    // redirect stops the loop and its response code is used.
                    var httpResponse = cctBackend.doSend(httpRequest)
                    while (true) {
                        val redirectUrl = httpResponse.tileBitmap as URL? ?: break
                        d(redirectUrl, "CctTransportBackend", "Following redirect to: %s")
                        httpRequest = RealNetworkObserver(redirectUrl, httpRequest.listener as AutoValue_BatchedLogRequest,
                            httpRequest.networkCallback as String?, 29)
                        if (--attemptsLeft < 1) {
                            break
                        }
                        httpResponse = cctBackend.doSend(httpRequest)
                    }
                    val responseCode = httpResponse.tileIndex
                    // Only 200 counts as success, and it carries the server's next-request wait.
                    if (responseCode == 200) {
                        return@send AutoValue_BackendResponse(1, httpResponse.presentationTimeUs)
                    }
                    // Response code mapping: 400 gives status 4; any other code below 500 except
                    // 404 gives status 3; 404 and codes of 500 or above give status 2. For
                    // example, 403 gives status 3 and 503 gives status 2.
                    if (responseCode < 500 && responseCode != 404) {
                        if (responseCode == 400) AutoValue_BackendResponse(4, -1L) else AutoValue_BackendResponse(3, -1L)
                    } else {
                        AutoValue_BackendResponse(2, -1L)
                    }
                } catch (exception: IOException) {
                    // Network I/O failures are treated like 404 and server errors: as status 2,
                    // the transient case.
                    e(exception, "CctTransportBackend", "Could not make request to the backend")
                    AutoValue_BackendResponse(2, -1L)
                }
            }

            // Status 1, 3 and 4 all mark the batch done. Only status 1 and status 4 have further
            // steps below.
            val status = backendResponse.status
            if (status == 2) {
                // transient error: the batch is kept and the upload rescheduled
                store.runCriticalSection {
                    store.recordFailure(persistedEvents)
                    // The retry path records the next call time from the wait accumulated by
                    // earlier batches in this run.
                    store.recordNextCallTime(settingsRef, (eventManager as Clock).time + nextCallTimeWaitMillis)
                    null
                }
                (localStore as Printer).schedule(settingsRef, attemptNumber + 1, true)
                return
            }
            store.runCriticalSection {
                store.recordSuccess(persistedEvents)
                null
            }
            if (status == 1) {
                // The wait only ever grows within one run. Server waits of 100 and then 50 leave
                // 100.
                nextCallTimeWaitMillis = max(nextCallTimeWaitMillis, backendResponse.nextRequestWaitMillis)
                if (extras != null) {
                    store.runCriticalSection {
                        (garbageCollectionScheduler as ClientHealthMetricsStore).resetClientMetrics()
                        null
                    }
                }
            } else if (status == 4) {
                // counts the dropped events per transport name
                val droppedCounts = HashMap<String, Int>()
                // Counts each stored event under its transport name. A batch of "a", "a", "b"
                // records 2 dropped for "a" and 1 for "b", all with the invalid payload reason.
                // The metrics event added for extras is not counted.
                for (persistedEvent in persistedEvents) {
                    val transportName = (persistedEvent as AutoValue_PersistedEvent).event.transportName
                    if (!droppedCounts.containsKey(transportName)) {
                        droppedCounts[transportName] = 1
                        continue
                    }
                    droppedCounts[transportName] = droppedCounts[transportName]!! + 1
                }
                store.runCriticalSection {
                    for ((transportName, count) in droppedCounts) {
                        (garbageCollectionScheduler as ClientHealthMetricsStore).recordLogEventDropped(
                            count.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, transportName)
                    }
                    null
                }
            }
        }
        // Reached only when no pending events remain. The next call time is the clock time plus
        // the largest wait seen, or plus 0 if none was returned.
        store.runCriticalSection {
            store.recordNextCallTime(settingsRef, (eventManager as Clock).time + nextCallTimeWaitMillis)
            null
        }
    }

    /**
     * Starts the startup setup in the scope held in garbageCollectionScheduler on the dispatcher
     * held in eventManager. It returns the job so the caller can cancel it, and it passes this
     * provider along with the two callbacks.
     */
    fun updateBookmarks(bookmarkedItems: List<String>, onBookmarkClicked: (String) -> Unit, onFindInCatalogClicked: (itemId: String) -> Unit): Job {
        return (garbageCollectionScheduler as CoroutineScope).launch(eventManager as CoroutineDispatcher) {
            MainViewModel.startupSetupScreen(bookmarkedItems,
                    this@SQLiteComponentProvider, onBookmarkClicked, onFindInCatalogClicked)
        }
    }

    /**
     * Fails with the assertion message when the slot is still null, so callers must not run before
     * localStore is set.
     */
    fun getLocalStore(): LocalStore {
        val localStore = this.localStore as LocalStore?
        Observable.hardAssertNonNull(localStore, "localStore not initialized yet")
        return localStore!!
    }

    /**
     * Reads the current settings held in an atomic reference without blocking. The result is null
     * when nothing has been stored yet.
     */
    fun getSettingsSync(): Settings? {
        return (indexBackfiller as AtomicReference<*>).get() as Settings?
    }

    /**
     * Asserts that syncEngine has been set before returning it, as getLocalStore does for its
     * slot.
     */
    fun getSyncEngine(): SyncEngine {
        val syncEngine = this.syncEngine as SyncEngine?
        Observable.hardAssertNonNull(syncEngine, "syncEngine not initialized yet")
        return syncEngine!!
    }

    companion object {
        @JvmStatic
        fun logSettings(json: JSONObject, message: String) {
            // The message is built even when debug logging is off, and only the log call itself is
            // guarded by the level check.
            val text = StringBuilder(message).append(json.toString()).toString()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", text, null)
            }
        }
    }
}
