/*
 * Bundles many unrelated callback, factory and handler roles into one class. Each instance keeps
 * one target object and a classId, and each overridden method casts target to the type its role
 * needs, so calling a method meant for another role fails with a ClassCastException. Methods
 * shared by several roles branch on classId (accept on 0, doWork on 7, processHit on 9, build on
 * 18, toString on 29) and send every other id to a default branch. Instances also chain through
 * target: both hit-processing branches send their requests through connectAsync on a dispatcher
 * whose target is a ThreadPoolExecutor. Constructors either take the target directly or derive a
 * default from classId through initialTarget.
 */
package com.google.android.gms.cast

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log

import androidx.compose.foundation.text.`TextLinkScope$$ExternalSyntheticLambda9`
import androidx.emoji2.text.EmojiProcessor
import androidx.sqlite.`SQLiteStatement$_CC`
import androidx.work.`ListenableFutureKt$$ExternalSyntheticLambda0`
import androidx.work.impl.`Processor$$ExternalSyntheticLambda2`

import coil.compose.AsyncImagePainter
import coil.disk.DiskLruCache
import coil.memory.MemoryCache
import coil.memory.RealStrongMemoryCache
import coil.memory.RealWeakMemoryCache
import coil.memory.StrongMemoryCache
import coil.size.Size
import coil.size.SizeResolver
import coil.util.DrawableUtils
import coil.util._Bitmaps

import coil3.disk.DiskLruCache as DiskLruCache3
import coil3.disk.RealDiskCache

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExtensionEventListener
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants
import com.adobe.marketing.mobile.assurance.internal.AssuranceEvent
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.assurance.internal.AssurancePluginScreenshot
import com.adobe.marketing.mobile.assurance.internal.AssuranceSessionOrchestrator
import com.adobe.marketing.mobile.assurance.internal.`AssuranceSessionOrchestrator$1`
import com.adobe.marketing.mobile.identity.IdentityResponseObject
import com.adobe.marketing.mobile.internal.eventhub.ExtensionContainer
import com.adobe.marketing.mobile.internal.eventhub.ExtensionListenerContainer
import com.adobe.marketing.mobile.services.DataEntity
import com.adobe.marketing.mobile.services.HitProcessing
import com.adobe.marketing.mobile.services.HttpMethod
import com.adobe.marketing.mobile.services.NetworkCallback
import com.adobe.marketing.mobile.services.NetworkRequest
import com.adobe.marketing.mobile.services.ServiceProvider
import com.adobe.marketing.mobile.services.internal.context.App
import com.adobe.marketing.mobile.util.DataReaderException
import com.adobe.marketing.mobile.util.SerialWorkDispatcher
import com.bumptech.glide.GlideExperiments
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.engine.DecodeJob
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.`ModelCache$1`
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.internal.zza
import com.google.android.gms.cast.framework.media.internal.zzs
import com.google.android.gms.cast.framework.media.zzay
import com.google.android.gms.cast.framework.media.zzbc
import com.google.android.gms.cast.framework.zzu
import com.google.android.gms.cast.internal.zzah
import com.google.android.gms.cast.internal.zzy
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zai
import com.google.android.gms.common.internal.service.zap
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.cast.zzff
import com.google.android.gms.internal.cast.zzj
import com.google.android.gms.measurement.internal.zzjk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import io.grpc.okhttp.internal.StatusLine
import io.ktor.websocket.FrameStatics

import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.text.UStringsKt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import org.json.JSONException
import org.json.JSONObject
import org.valnoria.ldssa.ux.search.`SearchViewModel$special$$inlined$map$1`

/**
 * Holds one [target] and plays the role selected by [classId].
 */
class RoleDispatcher(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : SizeResolver, StrongMemoryCache, ExtensionEventListener, SerialWorkDispatcher.WorkHandler<Any>,
    HitProcessing, FactoryPools.Factory<DecodeJob<*>>, ModelLoaderFactory<Any, Any>,
    AssetUriLoader.AssetFetcherFactory<InputStream>, Option.CacheKeyUpdater<Int?>, zza,
    com.google.android.gms.cast.internal.zzat, OnSuccessListener<Bundle>, OnCompleteListener<Any?>,
    RemoteCall<Api.AnyClient, Void?> {

    /**
     * Wraps the media in a new queue item under role 23; createQueueItem throws
     * IllegalArgumentException for null media, so no instance is created in that case.
     */
    constructor(mediaInfo: MediaInfo?) : this(createQueueItem(mediaInfo), 23)

    /**
     * Copies the given states into a fresh EnumMap owned by this role-29 instance, so later
     * changes to the caller's map are not seen here; an empty argument leaves every type absent,
     * which toString writes as UNSET.
     */
    constructor(states: EnumMap<zzjk, com.google.android.gms.measurement.internal.zzam>) :
        this(EnumMap<zzjk, com.google.android.gms.measurement.internal.zzam>(zzjk::class.java), 29) {
        (target as EnumMap<zzjk, com.google.android.gms.measurement.internal.zzam>).putAll(states)
    }

    /**
     * Parses the queue item from JSON under role 23; a JSONException from parsing propagates to
     * the caller and no instance is created.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(MediaQueueItem(json), 23)

    /**
     * Copies the builder's experiments into a new HashMap and wraps it read-only, so later builder
     * edits do not reach this role-15 instance and writes through target throw.
     */
    constructor(builder: GlideExperiments.Builder) :
        this(Collections.unmodifiableMap(HashMap(builder.experiments)), 15)

    /**
     * Lets initialTarget choose the default target, e.g. 21 gets a fresh 4-byte buffer and 22 an
     * empty parser pool.
     */
    constructor(classId: Int) : this(initialTarget(classId), classId)

    private fun retryInterval_com_adobe_marketing_mobile_identity_IdentityHitsProcessing(entity: DataEntity) {}

    private fun retryInterval_com_adobe_marketing_mobile_signal_internal_SignalHitProcessor(entity: DataEntity) {}

    /**
     * Runs the remote call on the connected client and completes source with null once the parcels
     * are handed to the service; classId 0 expects a zzy client and a zzbm target, and any other
     * classId expects a zap client and a TelemetryData target.
     */
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Void?>) {
        when (classId) {
            0 -> {
                val castClient: BaseGmsClient<*> = client as zzy
                val service = castClient.service as zzah
                val metadata = zzff.zza(castClient.context)
                val listener = (target as zzbm).zza
                val parcel = service.zza()
                com.google.android.gms.internal.cast.zzc.zze(parcel, listener)
                com.google.android.gms.internal.cast.zzc.zzc(parcel, metadata)
                // Code 18 carries both the listener and metadata; the next transaction, sent after
                // it, carries only freshly read metadata under code 17.
                service.zzd(18, parcel)
                val service2 = castClient.service as zzah
                val metadata2 = zzff.zza(castClient.context)
                val parcel2 = service2.zza()
                com.google.android.gms.internal.cast.zzc.zzc(parcel2, metadata2)
                service2.zzd(17, parcel2)
                // Completing with null reports success; an exception from a service call escapes
                // before this line and leaves source uncompleted by this method.
                source.setResult(null)
            }
            else -> {
                val service: zaa = (client as zap).service as zai
                val telemetryData = target as TelemetryData
                val parcel = service.zaa()
                zac.zab(parcel, telemetryData)
                // Telemetry goes out as a single transaction with code 1.
                service.zad(1, parcel)
                source.setResult(null)
            }
        }
    }

    /**
     * Validates the wrapped queue item and returns the same object, so later edits to the item are
     * visible through this instance.
     */
    fun build(): MediaQueueItem {
        val mediaQueueItem = target as MediaQueueItem
        if (mediaQueueItem.zzb == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
        // A NaN start time skips the sign check and passes; -1.0 fails, 0.0 passes.
        if (!mediaQueueItem.zze.isNaN() && mediaQueueItem.zze < 0.0) {
            throw IllegalArgumentException("startTime cannot be negative or NaN.")
        }
        // Only NaN is rejected here, so an infinite duration such as the default from
        // createQueueItem passes.
        if (mediaQueueItem.zzf.isNaN()) {
            throw IllegalArgumentException("playbackDuration cannot be NaN.")
        }
        // Unlike startTime, a NaN preloadTime is rejected; the default 0.0 passes.
        if (mediaQueueItem.zzg.isNaN() || mediaQueueItem.zzg < 0.0) {
            throw IllegalArgumentException("preloadTime cannot be negative or Nan.")
        }
        return mediaQueueItem
    }

    /**
     * Role-18 AssetUriLoader calls back here for each asset path; the trailing 0 is passed to the
     * fetcher unchanged.
     */
    override fun buildFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(assetManager, assetPath, 0)
    }

    /**
     * Commits the wrapped editor and reads the entry back as one step under the cache lock, so no
     * other writer on that lock can change the entry between the commit and the read; returns null
     * when the cache yields no snapshot for the key.
     */
    fun commitAndOpenSnapshot(): RealDiskCache.RealSnapshot? {
        val editor = target as DiskLruCache.Editor
        val cache = editor.`this$0` as DiskLruCache3
        val snapshot = synchronized(cache.lock) {
            editor.complete(true)
            cache.get((editor.entry as DiskLruCache3.Entry).key)
        }
        if (snapshot != null) {
            return RealDiskCache.RealSnapshot(snapshot)
        }
        return null
    }

    /**
     * Shared network path: fails fast with a null response when the device reports no internet
     * capability, otherwise hands the request to the target executor; every failure this method
     * detects reaches the callback as null.
     */
    fun connectAsync(networkRequest: NetworkRequest, networkCallback: NetworkCallback) {
        val connectivityManager = App.connectivityManager
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities =
                if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
            // An absent active network and missing capabilities both count as offline.
            val hasCapability = networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (!hasCapability) {
                FrameStatics.trace("Services", "NetworkService", "The Android device is offline.")
                networkCallback.call(null)
                return
            }
        } else {
            // Without a connectivity manager the offline check is skipped and the request is still
            // sent.
            FrameStatics.debug("Services", "NetworkService",
                "ConnectivityManager instance is null. Unable to the check the network condition.")
        }
        // With the default executor from initialTarget (no core threads, at most 32,
        // SynchronousQueue), a 33rd concurrent request finds no idle thread and no queue slot, is
        // rejected, and reaches the catch below.
        try {
            (target as ThreadPoolExecutor).submit(`Processor$$ExternalSyntheticLambda2`(this, networkRequest, networkCallback))
        } catch (ex: Exception) {
            FrameStatics.warning("Services", "NetworkService",
                "Failed to send request for (" + networkRequest.url + ") [" + (ex.localizedMessage ?: ex.message) + "]")
            // Rejection and other submit failures reach the callback the same way as the offline
            // case.
            networkCallback.call(null)
        }
    }

    /**
     * Pool factory: builds a new DecodeJob from the two fields of the target, cast to the types
     * the job constructor takes.
     */
    override fun create(): DecodeJob<*> {
        val statusLine = target as StatusLine
        return DecodeJob<Any>(statusLine.protocol as `GlideSuppliers$1`, statusLine.message as EmojiProcessor)
    }

    /**
     * Queue worker: classId 7 handles inbound session events and always returns true, so ignored
     * or failing events are consumed; the default branch delivers hub events to an extension and
     * returns false while the extension is not ready.
     */
    override fun doWork(item: Any): Boolean {
        when (classId) {
            7 -> {
                val event = item as AssuranceEvent
                val metadata = event.metadata
                val chunkId = metadata?.get("chunkId") as String?
                val chunkSequenceNumber = metadata?.get("chunkSequenceNumber") as Int?
                // chunked events are processed even without a control type
                if ((chunkId == null || chunkSequenceNumber == null) && event.controlType == null) {
                    // Example: an event without controlType but with both chunkId and
                    // chunkSequenceNumber is processed; lacking either chunk key as well as
                    // controlType, it is dropped with this warning.
                    FrameStatics.warning("Assurance", "InboundEventQueueWorker",
                        String.format("Received a nonControl Assurance event.Ignoring processing of the inbound event - %s",
                            event.toString()))
                    return true
                }
                // Handler exceptions are logged and swallowed, so one bad event does not stop the
                // worker from returning true.
                try {
                    (target as RealStrongMemoryCache).onEvent(event)
                } catch (exception: Exception) {
                    FrameStatics.debug("Assurance", "InboundEventQueueWorker", "Error while processing inbound event",
                        exception.localizedMessage)
                }
                return true
            }
            else -> {
                val event = item as Event
                val extensionContainer = target as ExtensionContainer
                val extension = extensionContainer.extension
                // The readiness check gates all listeners at once; when it fails nothing is
                // delivered and lastProcessedEvent stays unchanged.
                if (extension != null && extension.readyForEvent(event)) {
                    // Listeners are walked in queue order; the concurrent queue's iterator
                    // tolerates registrations changing during the walk.
                    for (listenerContainer in extensionContainer.eventListeners as ConcurrentLinkedQueue<ExtensionListenerContainer>) {
                        val eventSource = listenerContainer.eventSource
                        val eventType = listenerContainer.eventType
                        // Response events (responseID set) reach only listeners registered for
                        // both the wildcard type and the wildcard source; other events also match
                        // on type and source compared ignoring case, e.g. a listener for type A
                        // and source b hears an event of type a and source B.
                        val matches = if (event.responseID != null) {
                            eventType == "com.adobe.eventType._wildcard_" &&
                                eventSource == "com.adobe.eventSource._wildcard_"
                        } else {
                            eventType.equals(event.type, ignoreCase = true) &&
                                eventSource.equals(event.source, ignoreCase = true) ||
                                eventType == "com.adobe.eventType._wildcard_" &&
                                eventSource == "com.adobe.eventSource._wildcard_"
                        }
                        if (matches) {
                            // Exceptions are caught per listener, so the remaining listeners still
                            // hear the event.
                            try {
                                listenerContainer.listener.hear(event)
                            } catch (exception: Exception) {
                                FrameStatics.debug("MobileCore", "ExtensionListenerContainer",
                                    "Exception thrown for EventId " + event.uniqueIdentifier + ". " + exception)
                            }
                        }
                    }
                    // Recorded only after every matching listener has run.
                    extensionContainer.lastProcessedEvent = event
                    return true
                }
                return false
            }
        }
    }

    /**
     * Lookups always miss; set forwards entries to the weak cache instead of keeping them here.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    /**
     * Turns place query responses into local session UI messages, one summary for nearby-place
     * responses and one for region events; events missing a name or data are only logged, and
     * other names are ignored.
     */
    override fun hear(event: Event) {
        val assuranceSessionOrchestrator = (target as AssuranceExtension).assuranceSessionOrchestrator
        val name = event.name
        val data = event.data
        if (name != null && data != null) {
            if (name == "responsegetnearbyplaces") {
                var nearbyPois: List<Map<*, *>?> = ArrayList()
                var typedList: List<Map<*, *>?>? = null
                try {
                    typedList = UStringsKt.getTypedList(Map::class.java, data, "nearbypois")
                } catch (dataReaderException: DataReaderException) {
                    // an unreadable list is reported as empty
                }
                // A null list, from an absent key or a read failure, keeps nearbyPois empty and
                // gives the summary Places - Found 0 nearby POIs.
                if (typedList != null) {
                    nearbyPois = typedList
                }
                val builder = StringBuilder()
                // The colon appears only when POIs follow, e.g. two entries give Places - Found 2
                // nearby POIs: and then one indented line per named region.
                builder.append("Places - Found " + nearbyPois.size + " nearby POIs" + (if (nearbyPois.isNotEmpty()) ":" else "."))
                poiLoop@ for (poi in nearbyPois) {
                    if (poi == null) {
                        continue
                    }
                    // A POI with any non-String key is skipped entirely, though it still counts in
                    // the total above.
                    for (entry in poi.entries) {
                        if (entry.key !is String) {
                            continue@poiLoop
                        }
                    }
                    val regionName = UStringsKt.optString("regionname", null, poi)
                    // Entries without regionname add no line; a true useriswithin appends
                    // (inside).
                    if (regionName != null) {
                        val userIsWithin = UStringsKt.optBoolean(poi, "useriswithin")
                        builder.append("\n\t- " + regionName + (if (userIsWithin) " (inside)" else ""))
                    }
                }
                val message = builder.toString()
                val session = assuranceSessionOrchestrator.session
                // The message is built even without an active session and is then discarded.
                if (session != null) {
                    session.logLocalUI(2, message)
                }
            } else if (name == "responseprocessregionevent") {
                // A missing triggeringregion falls back to an empty map, which yields a null name
                // and no message.
                val regionName = UStringsKt.optString("regionname", null,
                    UStringsKt.optTypedMap(Any::class.java, data, "triggeringregion", HashMap<String, Any>()))
                if (regionName != null) {
                    // An absent regioneventtype is written as an empty string, leaving two spaces
                    // after Processed.
                    val regionEventType = UStringsKt.optString("regioneventtype", "", data)
                    val message = "Places - Processed " + regionEventType + " for region \"" + regionName + "\"."
                    val session = assuranceSessionOrchestrator.session
                    if (session != null) {
                        session.logLocalUI(3, message)
                    }
                }
            }
            return
        }
        FrameStatics.debug("Assurance", "AssuranceListenerHubPlacesResponses", "[hear] Event data is null")
    }

    /**
     * Forwards the finished launch task, labelled launchApplication, to the target's handler.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as zzu).zza.zze("launchApplication", task)
    }

    /**
     * Starts a session for the requested presentation type; an existing session of the same type
     * is terminated and replaced, while one of a different type blocks the request and reports
     * UNEXPECTED_ERROR to the listener.
     */
    fun `onConnect$assurance_phoneRelease`(
        presentationType: Int,
        environment: AssuranceConstants.AssuranceEnvironment,
        listener: `AssuranceSessionOrchestrator$1`,
        sessionId: String,
        token: String,
    ) {
        val orchestrator = target as AssuranceSessionOrchestrator
        val session = orchestrator.session
        if (session != null) {
            val authorizingPresentationType = session.authorizingPresentationType
            if (authorizingPresentationType != presentationType) {
                FrameStatics.warning("Assurance", "SessionUIOperationHandler",
                    "Cannot start " + `SQLiteStatement$_CC`.`stringValueOf$3`(presentationType) + " session. A " +
                        `SQLiteStatement$_CC`.`stringValueOf$3`(authorizingPresentationType) + " session exists.")
                listener.onSessionDisconnected(AssuranceConstants.AssuranceConnectionError.UNEXPECTED_ERROR)
                return
            } else {
                FrameStatics.debug("Assurance", "SessionUIOperationHandler", "Disconnecting active session of and recreating.")
                // The old session is terminated before createSession runs below; the false
                // argument is passed as is.
                orchestrator.terminateSession(false)
            }
        }
        orchestrator.createSession(presentationType, environment, listener, sessionId, token)
    }

    /**
     * Reports a screenshot failure: always logs it, and only when a parent session exists also
     * shows it locally and queues a blob event with an empty blobId and the description, possibly
     * null, as error.
     */
    fun onFailure(description: String?) {
        val eventData = HashMap<String, Any?>()
        eventData["blobId"] = ""
        eventData["error"] = description
        val event = AssuranceEvent("blob", eventData)
        val message = "Error while taking screenshot - Description: " + description
        FrameStatics.error("Assurance", "AssurancePluginScreenshot", message)
        val screenshotPlugin = target as AssurancePluginScreenshot
        val parentSession = screenshotPlugin.parentSession
        if (parentSession != null) {
            parentSession.logLocalUI(1, message)
            parentSession.queueOutboundEvent(event)
        }
    }

    /**
     * Does nothing unless the zzj.zza flag is set; otherwise passes the bundle to the object built
     * from five fields of the cast context.
     */
    override fun onSuccess(bundle: Bundle) {
        val castContext = target as CastContext
        if (!zzj.zza) {
            return
        }
        zzj.zza(castContext.zze, castContext.zzl, castContext.zzg, castContext.zzp, castContext.zza).zzb(bundle)
    }

    /**
     * Processes one stored hit: classId 9 reads an identity request (URL plus encoded EVENT), any
     * other classId a signal request; an entity that cannot become a request completes at once
     * with true, and a valid one completes later through the connectAsync callback.
     */
    override fun processHit(entity: DataEntity, processingResult: `TextLinkScope$$ExternalSyntheticLambda9`) {
        when (classId) {
            9 -> {
                var payload: RealStrongMemoryCache? = null
                try {
                    val json = JSONObject(entity.data)
                    val url = json.getString("URL")
                    val event = DrawableUtils.decode(json.getString("EVENT"))
                    // The payload keeps the URL in weakMemoryCache and the event in cache, which
                    // is how they are read back below.
                    payload = RealStrongMemoryCache(24, url, event)
                } catch (jsonException: JSONException) {
                    // a malformed entity is dropped below
                }
                if (payload == null) {
                    // Malformed JSON or a missing URL or EVENT key leaves payload null.
                    processingResult.complete(true)
                } else {
                    val url = payload.weakMemoryCache as String?
                    if (url != null && payload.cache as Event? != null) {
                        FrameStatics.debug("Identity", "IdentityHitsProcessing",
                            "IdentityHitsDatabase.process : Sending request: (%s).", url)
                        val headers = HashMap<String, String>()
                        headers["Content-Type"] = "application/x-www-form-urlencoded"
                        // Identity requests are always GET with no body, a form-encoded content
                        // type and both timeout arguments set to 2.
                        val request = NetworkRequest(payload.weakMemoryCache as String, HttpMethod.GET, null, headers, 2, 2)
                        (ServiceProvider.ServiceProviderSingleton.INSTANCE.executor as RoleDispatcher)
                            .connectAsync(request, `ListenableFutureKt$$ExternalSyntheticLambda0`(this, processingResult, payload, 10))
                    } else {
                        FrameStatics.debug("Identity", "IdentityHitsProcessing",
                            "IdentityHitsDatabase.process : Unable to process IdentityExtension hit because it does not contain a url or the trigger event.")
                        processingResult.complete(true)
                    }
                }
            }
            else -> {
                val data = entity.data
                // A null or unparseable entity becomes an empty object, so every field below falls
                // back to its empty default and the entity is dropped.
                val json = try {
                    JSONObject(data ?: "")
                } catch (exception: Exception) {
                    JSONObject()
                }
                // optString yields an empty string for a missing key, so a missing url is caught
                // by the length check below.
                val url = json.optString("url")
                val body = json.optString("body")
                val contentType = json.optString("contentType")
                var timeout = json.optInt("timeout", 0)
                var request: NetworkRequest? = null
                if (url.length == 0) {
                    FrameStatics.warning("Signal", "SignalHitProcessor", "Failed to build Signal request (URL is null).")
                } else {
                    // Non-positive timeouts fall back to 2: 0 or -5 gives 2, while 7 stays 7.
                    if (timeout <= 0) {
                        timeout = 0
                    }
                    val requestTimeout = if (timeout <= 0) 2 else timeout
                    // An empty body means GET; any body means POST with its UTF-8 bytes, and
                    // Content-Type is sent only when contentType is non-empty.
                    val method = if (body.length == 0) HttpMethod.GET else HttpMethod.POST
                    val headers: Map<String, String> =
                        if (contentType.length == 0) emptyMap() else mapOf("Content-Type" to contentType)
                    val bodyBytes = body.toByteArray(Charsets.UTF_8)
                    request = NetworkRequest(url, method, bodyBytes, headers, requestTimeout, requestTimeout)
                }
                // Only the missing-URL case leaves request null here.
                if (request == null) {
                    FrameStatics.warning("Signal", "SignalHitProcessor",
                        "Drop this data entity as it's not able to convert it to a valid Signal request: " + data)
                    processingResult.complete(true)
                } else {
                    (target as RoleDispatcher)
                        .connectAsync(request, `TextLinkScope$$ExternalSyntheticLambda9`(24, processingResult, request))
                }
            }
        }
    }

    /**
     * Returns a parser to the shared pool after dropping its data and header references;
     * synchronized because ArrayDeque is not thread-safe on its own.
     */
    @Synchronized
    fun release(parser: GifHeaderParser) {
        parser.rawData = null
        parser.header = null
        (target as ArrayDeque<GifHeaderParser>).offer(parser)
    }

    override fun retryInterval(entity: DataEntity) {}

    /**
     * Computes the bitmap's allocation byte count and passes it with the entry to the weak cache.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        (target as RealWeakMemoryCache).set(key, bitmap, extras, _Bitmaps.getAllocationByteCountCompat(bitmap))
    }

    /**
     * Suspends until the mapped draw-size flow emits its first Size and returns that value.
     */
    override suspend fun size(): Size {
        val drawSize = (target as AsyncImagePainter).drawSize
        return (`SearchViewModel$special$$inlined$map$1`(drawSize, 2) as Flow<Size>).first()
    }

    /**
     * For classId 29 encodes the map as 1 followed by one zzk value per zzjk constant in
     * declaration order, writing UNSET for absent types; other roles use the default Object
     * string.
     */
    override fun toString(): String {
        when (classId) {
            29 -> {
                val stringBuilder = StringBuilder("1")
                for (type in zzjk.values()) {
                    var setting = (target as EnumMap<zzjk, com.google.android.gms.measurement.internal.zzam>)[type]
                    if (setting == null) {
                        setting = com.google.android.gms.measurement.internal.zzam.UNSET
                    }
                    stringBuilder.append(setting.zzk)
                }
                return stringBuilder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun trimMemory(level: Int) {}

    /**
     * Adds the key and the value to the digest; a null value adds nothing, not even the key.
     */
    override fun update(keyBytes: ByteArray, value: Int?, messageDigest: MessageDigest) {
        if (value == null) {
            return
        }
        messageDigest.update(keyBytes)
        // The 4-byte buffer is shared by every call on this instance, so it is locked and rewound
        // before each write; without position(0) a second putInt would overflow it. Value 1 is
        // written as bytes 00 00 00 01 because a newly allocated ByteBuffer is big-endian.
        val buffer = target as ByteBuffer
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            messageDigest.update(buffer.putInt(value).array())
        }
    }

    /**
     * Letterboxes the bitmap into a 16:9 frame before passing it on; a null bitmap is passed on as
     * null.
     */
    override fun zza(bitmap: Bitmap?) {
        var paddedBitmap: Bitmap? = null
        if (bitmap != null) {
            val width = bitmap.width
            val widthF = width.toFloat()
            val height = bitmap.height
            // pad to a 16:9 frame, centering the source vertically
            val paddedHeight = (9.0f * widthF / 16.0f + 0.5f).toInt()
            // A 1600x800 source gets top 50 and fills rows 50 to 850; a taller source gets a
            // negative top, e.g. 160x120 in a 90-row frame has top -15 and loses 15 rows at each
            // edge.
            val top = (paddedHeight - height) / 2.0f
            val destination = RectF(0.0f, top, widthF, height + top)
            val config = bitmap.config
            // Keeps the source pixel format; a null config falls back to ARGB_8888.
            paddedBitmap = Bitmap.createBitmap(width, paddedHeight, config ?: Bitmap.Config.ARGB_8888)
            Canvas(paddedBitmap).drawBitmap(bitmap, null, destination, null)
        }
        (target as zzs).zze(paddedBitmap, 0)
    }

    /**
     * Maps a numeric code to its setting and stores it; unlisted codes such as 7 store UNSET, and
     * -20 and 0 both store API.
     */
    fun setStateFromCode(type: zzjk, code: Int) {
        val setting = when (code) {
            -30 -> com.google.android.gms.measurement.internal.zzam.TCF
            -20 -> com.google.android.gms.measurement.internal.zzam.API
            -10 -> com.google.android.gms.measurement.internal.zzam.MANIFEST
            0 -> com.google.android.gms.measurement.internal.zzam.API
            30 -> com.google.android.gms.measurement.internal.zzam.INITIALIZATION
            else -> com.google.android.gms.measurement.internal.zzam.UNSET
        }
        (target as EnumMap<zzjk, com.google.android.gms.measurement.internal.zzam>).put(type, setting)
    }

    /**
     * Overwrites any earlier setting for the type.
     */
    fun setState(type: zzjk, setting: com.google.android.gms.measurement.internal.zzam) {
        (target as EnumMap<zzjk, com.google.android.gms.measurement.internal.zzam>).put(type, setting)
    }

    /**
     * Completes the pending result with the reported status code, then notifies every registered
     * callback even when the result was already set, which is only logged.
     */
    override fun zzb(text: String?, requestId: Long, statusCode: Int, payload: Any?, firstValue: Long, secondValue: Long) {
        val pendingResult = target as zzbc
        try {
            pendingResult.setResult(zzay(Status(statusCode, null, null, null)))
        } catch (illegalStateException: IllegalStateException) {
            val logger = RemoteMediaClient.zza
            Log.e(logger.zza, logger.zzc("Result already set when calling onRequestCompleted"), illegalStateException)
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks added or removed during
        // notification do not disturb this loop.
        for (callback in pendingResult.zzg.zzj as CopyOnWriteArrayList<RemoteMediaClient.Callback>) {
            callback.zza(text, requestId, statusCode, firstValue, secondValue)
        }
    }

    /**
     * Replacement path: like zzb but always with status 2103, which the callbacks also receive as
     * their code.
     */
    override fun zza(text: String?, requestId: Long, firstValue: Long, secondValue: Long) {
        val pendingResult = target as zzbc
        try {
            val status = Status(2103, null, null, null)
            pendingResult.setResult(zzay(pendingResult, status))
        } catch (illegalStateException: IllegalStateException) {
            val logger = RemoteMediaClient.zza
            Log.e(logger.zza, logger.zzc("Result already set when calling onRequestReplaced"), illegalStateException)
        }
        for (callback in pendingResult.zzg.zzj as CopyOnWriteArrayList<RemoteMediaClient.Callback>) {
            callback.zza(text, requestId, 2103, firstValue, secondValue)
        }
    }

    /**
     * Loader factory: classId 18 builds an asset loader with this instance as its fetcher factory,
     * so buildFetcher serves its fetches; other roles, such as 20 whose target is a role-19
     * dispatcher holding a ModelCache$1 built with 500, build an HTTP loader from that inner
     * dispatcher.
     */
    override fun build(multiModelLoaderFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        when (classId) {
            18 -> return AssetUriLoader(0, target as AssetManager, this) as ModelLoader<Any, Any>
            else -> return HttpGlideUrlLoader(target as RoleDispatcher) as ModelLoader<Any, Any>
        }
    }

    companion object {
        @JvmStatic
        fun createIdentityObjectFromResponseJsonObject(json: JSONObject): IdentityResponseObject {
            val response = IdentityResponseObject()
            response.ttl = 600L
            response.blob = json.optString("d_blob", null)
            response.error = json.optString("error_msg", null)
            response.mid = json.optString("d_mid", null)
            val region = json.optInt("dcs_region", -1)
            // A dcs_region of 7 becomes hint 7; a missing region, or a literal -1, leaves hint
            // null.
            response.hint = if (region != -1) region.toString() else null
            response.ttl = json.optLong("id_sync_ttl", 600L)
            val optOutArray = json.optJSONArray("d_optout")
            // Without a d_optout array optOutList is left untouched; otherwise elements getString
            // cannot read are logged and skipped, so the list may be shorter than the array.
            if (optOutArray != null) {
                val optOutList = ArrayList<String>()
                for (i in 0 until optOutArray.length()) {
                    try {
                        optOutList.add(optOutArray.getString(i))
                    } catch (e: JSONException) {
                        FrameStatics.debug("Identity", "IdentityHitsProcessing",
                            "createIdentityObjectFromResponseJsonObject : Unable to read opt-out JSON array due to an exception: (%s).",
                            e)
                    }
                }
                response.optOutList = optOutList
            }
            return response
        }

        /**
         * Builds the item with the listed defaults, then rejects a null media with
         * IllegalArgumentException.
         */
        private fun createQueueItem(mediaInfo: MediaInfo?): MediaQueueItem {
            val mediaQueueItem = MediaQueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null)
            if (mediaInfo == null) {
                throw IllegalArgumentException("media cannot be null.")
            }
            return mediaQueueItem
        }

        /**
         * Default targets per role: 14 reuses the shared executor dispatcher, 19 a ModelCache$1
         * built with 500, 20 a nested role-19 dispatcher, 21 a 4-byte buffer for update, 22 an
         * empty parser pool for release, 29 an empty map; every other id gets its own thread pool,
         * which connectAsync submits to.
         */
        private fun initialTarget(classId: Int): Any {
            return when (classId) {
                14 -> ServiceProvider.ServiceProviderSingleton.INSTANCE.executor as RoleDispatcher
                19 -> `ModelCache$1`(500L)
                20 -> RoleDispatcher(19)
                21 -> ByteBuffer.allocate(4)
                22 -> ArrayDeque<GifHeaderParser>(0)
                29 -> EnumMap<zzjk, com.google.android.gms.measurement.internal.zzam>(zzjk::class.java)
                else -> ThreadPoolExecutor(0, 32, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>())
            }
        }
    }
}
