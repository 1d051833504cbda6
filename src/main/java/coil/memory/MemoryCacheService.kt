/*
 * Gathers many unrelated callbacks and helpers into one class. Each instance picks its role
 * through the integer selector field and keeps one untyped collaborator in imageLoader, which most
 * methods cast to the type they need, so the method called must match the object the constructor
 * stored or the cast throws ClassCastException. The larger pieces are a stream-to-file encoder, a
 * small pool of disk cache write locks, an event dispatch step that runs preprocessors, then
 * response listeners, then extension queues, a migration of legacy shared preferences into named
 * data stores, and memory cache key building, writing and lookup with size checks for two image
 * pipelines. The companion turns a cached bitmap value into a success result.
 */
package coil.memory

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.TooltipPopup
import androidx.compose.ui.platform.`AndroidComposeView$focusSearch$searchResult$1`
import androidx.constraintlayout.core.`SolverVariable$Type$EnumUnboxingSharedUtility`
import androidx.datastore.core.`SimpleActor$1`
import androidx.emoji2.text.EmojiProcessor
import androidx.mediarouter.media.`RegisteredMediaRouteProviderWatcher$$ExternalSyntheticLambda0`
import androidx.navigation.internal.NavContext
import androidx.work.impl.`Processor$$ExternalSyntheticLambda1`
import androidx.work.impl.`Processor$$ExternalSyntheticLambda2`
import androidx.work.impl.WorkDatabase
import co.touchlab.crashkios.core.ThreadSafeVar
import coil.`EventListener$Companion$NONE$1`
import coil.compose.AsyncImagePainter
import coil.compose.`AsyncImagePainter$State$Loading`
import coil.decode.DataSource
import coil.decode.DecodeUtils
import coil.disk.DiskLruCache
import coil.disk.`DiskLruCache$Editor`
import coil.disk.`DiskLruCache$Entry`
import coil.disk.`RealDiskCache$RealSnapshot`
import coil.intercept.RealInterceptorChain
import coil.key.Keyer
import coil.request.ImageRequest
import coil.request.RequestService
import coil.request.SuccessResult
import coil.target.Target
import coil.util._Bitmaps
import coil.util._Requests
import coil3.BitmapImage
import coil3.Image
import coil3.RealImageLoader
import coil3.Uri
import coil3.UriKt
import coil3.intercept.`EngineInterceptor$ExecuteResult`
import coil3.key.UriKeyer
import coil3.request.CachePolicy
import coil3.request.ImageRequestsKt
import coil3.request.ImageRequests_androidKt
import coil3.size.`Dimension$Pixels`
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import coil3.util.BitmapsKt
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.ExtensionEventListener
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.assurance.internal.AssuranceEvent
import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension
import com.adobe.marketing.mobile.assurance.internal.AssuranceUtil
import com.adobe.marketing.mobile.internal.configuration.`ConfigurationExtension$1`
import com.adobe.marketing.mobile.internal.eventhub.EventHub
import com.adobe.marketing.mobile.internal.eventhub.`EventHub$dispatchJob$1$doWork$3$1`
import com.adobe.marketing.mobile.internal.eventhub.ExtensionContainer
import com.adobe.marketing.mobile.internal.migration.`MigrationConstants$V4`
import com.adobe.marketing.mobile.internal.migration.`V4Migrator$v4SharedPreferences$2`
import com.adobe.marketing.mobile.services.DeviceInfoService
import com.adobe.marketing.mobile.services.NetworkRequest
import com.adobe.marketing.mobile.services.`ServiceProvider$ServiceProviderSingleton`
import com.adobe.marketing.mobile.util.DataReaderException
import com.adobe.marketing.mobile.util.SerialWorkDispatcher
import com.adobe.marketing.mobile.util.`SerialWorkDispatcher$WorkHandler`
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.engine.Engine
import com.bumptech.glide.load.engine.EngineJob
import com.bumptech.glide.load.engine.cache.`DiskCacheWriteLocker$WriteLock`
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.`AssetUriLoader$AssetFetcherFactory`
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.pool.`FactoryPools$Factory`
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.internal.zza
import com.google.android.gms.cast.framework.media.internal.zzs
import com.google.android.gms.cast.framework.zzu
import com.google.android.gms.cast.zzbd
import com.google.android.gms.internal.cast.zzaz
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import io.ktor.websocket.FrameStatics
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.text.UStringsKt
import okio.`Path$Companion`
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several listener, factory and encoder interfaces at once, but a given instance only
 * works through the interfaces that match the object stored at construction; using the wrong one
 * fails at the first unchecked cast, not when the instance is built.
 */
class MemoryCacheService : Target,
    ExtensionEventListener,
    `SerialWorkDispatcher$WorkHandler`,
    `FactoryPools$Factory`,
    ModelLoaderFactory,
    `AssetUriLoader$AssetFetcherFactory`,
    Encoder,
    PermissionState,
    zza,
    OnSuccessListener,
    OnCompleteListener {


    /**
     * Copies the whole input stream into file through a 65536-byte buffer borrowed from the pool
     * held in imageLoader. Returns true only when every chunk was written and the stream closed
     * without an IOException; any IOException is swallowed and turns into false.
     */
    override fun encode(data: Any?, file: File, options: Options): Boolean {
        // data must be an InputStream; any other type throws ClassCastException before a file is
        // opened.
        val stream = data as InputStream
        val byteArrayPool = imageLoader as NetworkRequest
        val buffer = byteArrayPool.get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)

            var n: Int
            while (true) {
                // read(buffer) returns how many bytes it put into the buffer, which is the count
                // written next, and -1 at the end of the stream, which ends the loop.
                n = stream.read(buffer)
                if (n == -1) break
                fos.write(buffer, 0, n)
            }
            // Closing inside the try means a failure while flushing on close also leaves success
            // false.
            fos.close()
            success = true
        } catch (e: IOException) {
            // Failures are only logged, and only when debug logging is enabled for this tag;
            // callers learn of them only through the false return.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            try {
                // Releases the file handle on the paths where a read or write threw before the
                // close inside the try; an IOException from this close is ignored because the
                // result is already decided.
                fos?.close()
            } catch (e: IOException) {
                // do nothing
            }
            // The buffer goes back to the pool on every path, including failures, so the pool does
            // not lose the array.
            byteArrayPool.put(buffer)
        }
        return success
    }

    /**
     * Returns the collaborator itself, so this only works on instances made with the
     * PermissionStatus constructor (selector 23).
     */
    override val status: PermissionStatus
        get() = imageLoader as PermissionStatus

    override fun launchPermissionRequest() {
    }

    /**
     * Does not touch imageLoader, so any instance can serve as the asset fetcher factory,
     * including the one passed to AssetUriLoader in build.
     */
    override fun buildFetcher(manager: AssetManager, fileName: String): DataFetcher {
        return StreamAssetPathFetcher(manager, fileName, 1)
    }

    /**
     * Selector 20 gives an AssetUriLoader over the asset manager held in imageLoader, with this
     * instance as its fetcher factory so buildFetcher above creates its fetchers; any other
     * selector expects imageLoader to be a ByteBufferEncoder and wraps it in a FileLoader.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        return when (`$r8$classId`) {
            20 -> AssetUriLoader(0, imageLoader as AssetManager, this)
            else -> FileLoader(imageLoader as ByteBufferEncoder, 2)
        }
    }

    /**
     * Pool factory callback that builds a new EngineJob from fields of the object in imageLoader,
     * read as four executors, two engine references and an emoji processor in that order; each
     * field must already hold an object of that type or the cast throws.
     */
    override fun create(): Any {
        val poolProvider = imageLoader as TooltipPopup
        return EngineJob(
            poolProvider.mContext as GlideExecutor,
            poolProvider.mContentView as GlideExecutor,
            poolProvider.mMessageView as GlideExecutor,
            poolProvider.mLayoutParams as GlideExecutor,
            poolProvider.mTmpDisplayFrame as Engine,
            poolProvider.mTmpAnchorPos as Engine,
            poolProvider.mTmpAppPos as EmojiProcessor
        )
    }

    /** Selects which of the implementations held by this class an instance serves. */
    @JvmField
    val `$r8$classId`: Int

    /**
     * The one collaborator every role depends on; it is typed Any? and holds whatever the chosen
     * constructor stored, such as a lock queue, a work dispatcher, an event hub or a lazy
     * preferences handle, so each method casts it before use.
     */
    @JvmField
    val imageLoader: Any?

    constructor(classId: Int, imageLoader: Any?, unusedArgument: Any?) {
        // The third argument is ignored; only the selector and collaborator are kept.
        this.`$r8$classId` = classId
        this.imageLoader = imageLoader
    }

    /**
     * Same effect as the three-argument constructor, with the selector and collaborator in the
     * opposite order.
     */
    constructor(imageLoader: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.imageLoader = imageLoader
    }

    /**
     * Selector 25; stores the result of zzaz.zza for the bundle and that key. onSuccess creates
     * instances this way from a task result.
     */
    constructor(bundle: Bundle) {
        `$r8$classId` = 25
        imageLoader = zzaz.zza(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES")
    }

    constructor(classId: Int) {
        this.`$r8$classId` = classId
        // Selector 18 creates the empty lock queue that obtain and offer(lock) use, 21 a
        // ByteBufferEncoder for the FileLoader branch of build, and any other selector the lazy
        // legacy preferences handle that migrate and migrateConfigurationLocalStorage read.
        imageLoader = when (classId) {
            18 -> ArrayDeque<`DiskCacheWriteLocker$WriteLock`>()
            21 -> ByteBufferEncoder(7)
            else -> lazy(`V4Migrator$v4SharedPreferences$2`.INSTANCE)
        }
    }

    constructor(context: Context) {
        `$r8$classId` = 19
        val navContext = NavContext(context, 3, false)
        imageLoader = navContext
    }

    constructor(workDatabase: WorkDatabase) {
        `$r8$classId` = 2
        imageLoader = workDatabase
    }

    /**
     * Selector 9; builds the serial work dispatcher that offer(event) queues into, with the given
     * instance captured in the lambda passed into the dispatcher's handler.
     */
    constructor(service: MemoryCacheService) {
        `$r8$classId` = 9
        val dispatcher = SerialWorkDispatcher(
            "InboundEventQueueWorker",
            zzbd(RealStrongMemoryCache(`RegisteredMediaRouteProviderWatcher$$ExternalSyntheticLambda0`(service, 12)), 7)
        )
        imageLoader = dispatcher
    }

    /**
     * Selector 23; the status property hands this value back.
     */
    constructor(status: PermissionStatus) {
        `$r8$classId` = 23
        imageLoader = status
    }


    /**
     * result must be a Bundle; each success replaces zzr on the held context with a new
     * bundle-built instance (selector 25).
     */
    override fun onSuccess(result: Any?) {
        (imageLoader as CastContext).zzr = MemoryCacheService(result as Bundle)
    }

    override fun onComplete(task: Task) {
        (imageLoader as zzu).zza.zze("joinApplication", task)
    }

    /**
     * Called when a load begins: a non-null placeholder drawable becomes a painter, and the
     * painter moves to the Loading state; a null drawable gives a Loading state with no
     * placeholder.
     */
    override fun onStart(drawable: Drawable?) {
        val asyncImagePainter = imageLoader as AsyncImagePainter
        val placeholder = if (drawable != null) asyncImagePainter.toPainter(drawable) else null
        asyncImagePainter.updateState(`AsyncImagePainter$State$Loading`(placeholder))
    }

    override fun zza(bitmap: Bitmap?) {
        (imageLoader as zzs).zze(bitmap, 3)
    }

    /**
     * Logs place-related events into the active session's local UI: a nearby-places request with
     * its count and coordinates, or a location reset. Events with other names, or arriving while
     * there is no session, leave no session log.
     */
    override fun hear(event: Event) {
        val orchestrator = (imageLoader as AssuranceExtension).assuranceSessionOrchestrator
        val eventName = event.name
        val eventData = event.data
        // A null name stops handling with a debug log before the event data is read.
        if (eventName == null) {
            FrameStatics.debug("Assurance", "AssuranceListenerHubPlacesRequests", "[hear] Event name is null")
            return
        }

        if (eventName == "requestgetnearbyplaces") {
            val allowedParameterNames = AssuranceUtil.VALID_CONNECTION_PARAMETER_NAMES
            // Missing or empty data is rejected here, so only present but unusable values reach
            // the catch below.
            if (eventData == null || eventData.isEmpty()) {
                FrameStatics.debug("Assurance", "AssuranceListenerHubPlacesRequests",
                    "[hear] for event requestgetnearbyplaces - Event data is null")
                return
            }

            try {
                // count, latitude and longitude must all resolve to non-null values of these boxed
                // types; a null result is turned into DataReaderException, which the catch reports
                // as a warning, and then nothing is logged to the session.
                val count = UStringsKt.getTypedObject(Int::class.javaObjectType, eventData, "count") as Int?
                    ?: throw DataReaderException("Map contains null value for key")
                val latitude = UStringsKt.getTypedObject(Double::class.javaObjectType, eventData, "latitude") as Double?
                    ?: throw DataReaderException("Map contains null value for key")
                val longitude = UStringsKt.getTypedObject(Double::class.javaObjectType, eventData, "longitude") as Double?
                    ?: throw DataReaderException("Map contains null value for key")

                // Locale.US keeps a dot as decimal separator on any device; for example count 5 at
                // 37.5, -122.25 formats as "Places - Requesting 5 nearby POIs from (37.500000,
                // -122.250000)".
                val logDescription = String.format(Locale.US, "Places - Requesting %d nearby POIs from (%.6f, %.6f)", count, latitude, longitude)
                orchestrator.session?.logLocalUI(2, logDescription)
            } catch (err: DataReaderException) {
                FrameStatics.warning("Assurance", "AssuranceListenerHubPlacesRequests",
                    "Unable to log-local Places event: " + err.localizedMessage)
            }
        } else if (eventName == "requestreset") {
            orchestrator.session
                ?.logLocalUI(4, "Places - Resetting Location")
        }
    }

    /**
     * Handles one queued event: it passes through every preprocessor in order, each receiving the
     * previous one's output, then matching response listeners and every extension queue get the
     * final event, and masked events are recorded in history. Every path returns true, so the
     * dispatcher always moves on to the next item.
     */
    override fun doWork(workItem: Any?): Boolean {
        val event = workItem as Event

        // The current event sits in an ObjectRef so the matcher, the completion handler and the
        // history callback created below all see the event left after preprocessing, not the one
        // that arrived.
        val thisRef = Ref.ObjectRef<Any?>()
        thisRef.element = event

        val eventHub = imageLoader as EventHub
        // Pre-process event through registered event preprocessors before dispatching to listeners
        for (eventPreprocessor in eventHub.eventPreprocessors as ConcurrentLinkedQueue<`ConfigurationExtension$1`>) {
            val modifiedEvent = thisRef.element as Event
            val launchRulesEngine = eventPreprocessor.`$launchRulesEngine`
            val launchRulesConsequence = launchRulesEngine.launchRulesConsequence
            val extensionApi = launchRulesEngine.extensionApi
            val ruleRulesEngine = launchRulesEngine.ruleRulesEngine
            // Rules are matched against the event as this preprocessor receives it, before any
            // caching decision is made.
            val matchedRules = ruleRulesEngine.evaluate(RequestService(modifiedEvent, extensionApi))
            // Events are cached until the engine's reset request arrives; then the cached events are re-evaluated.
            if (!launchRulesEngine.initialRulesReceived) {
                val cachedEvents = launchRulesEngine.cachedEvents
                // Only a reset request whose data names this engine releases the cache: each
                // cached event is evaluated and processed in arrival order, the list is cleared
                // and the flag is set, so later events skip caching entirely.
                if ("com.adobe.eventType.rulesEngine" == modifiedEvent.type &&
                    "com.adobe.eventSource.requestReset" == modifiedEvent.source &&
                    launchRulesEngine.name == UStringsKt.optString("name", "", modifiedEvent.data)
                ) {
                    for (cachedEvent in cachedEvents as ArrayList<Event>) {
                        launchRulesConsequence.process(
                            cachedEvent,
                            ruleRulesEngine.evaluate(RequestService(cachedEvent, extensionApi))
                        )
                    }
                    cachedEvents.clear()
                    launchRulesEngine.initialRulesReceived = true
                } else {
                    // Any other event is kept for replay but is still processed once below, so it
                    // is processed again when the reset replays it.
                    cachedEvents.add(modifiedEvent)
                }
            }
            // The processed result may be a different event, and it becomes the input of the next
            // preprocessor and of everything after the loop.
            thisRef.element = launchRulesConsequence.process(modifiedEvent, matchedRules)
        }


        // Check if this event is the chained response event
        // If so, hand it to the matching response listeners
        if ((thisRef.element as Event).responseID != null) {
            // removeAll drops from the shared list every listener the collector predicate accepts,
            // while matchedListeners is filled by that predicate; the collected listeners and the
            // event are then handed to the completion handler together.
            val responseEventListeners = eventHub.responseEventListeners
            val matcher = `AndroidComposeView$focusSearch$searchResult$1`(thisRef, 3)
            val matchedListeners = ArrayList<Any?>()
            val collector = `SimpleActor$1`(matcher, matchedListeners)
            responseEventListeners.removeAll(collector as (Any?) -> Boolean)
            eventHub.executeCompletionHandler(`Processor$$ExternalSyntheticLambda2`(18, matchedListeners, thisRef))
        }


        // Dispatch event to extension listeners on the event processor executor
        for (container in eventHub.registeredExtensions.values as Collection<ExtensionContainer>) {
            // Each registered extension receives the same final event on its own processor queue;
            // offer only enqueues it.
            container.eventProcessor.offer(thisRef.element)
        }
        if (`SolverVariable$Type$EnumUnboxingSharedUtility`.compareTo(1, 3) >= 0) {
            FrameStatics.debug(
                "MobileCore",
                "EventHub",
                "Dispatched Event #" + eventHub.getEventNumber(event) + " to extensions after processing rules - (" + thisRef.element + ")"
            )
        }
        val modifiedEvent = thisRef.element as Event
        // Only events carrying a mask are recorded; the write is submitted to the history store's
        // executor so this dispatch does not wait on it, and a hub without a history store skips
        // recording.
        if (modifiedEvent.mask != null) {
            val eventHistory = eventHub.eventHistory ?: return true

            val onRecorded = `EventHub$dispatchJob$1$doWork$3$1`(thisRef)
            ((eventHistory.hardwareBitmapService as Lazy<*>).value as ExecutorService)
                .submit(`Processor$$ExternalSyntheticLambda1`(modifiedEvent, eventHistory, onRecorded, 20))
            return true
        }
        return true
    }

    /**
     * Moves legacy v4 preferences into the current named data stores, deletes the legacy database
     * files, and finally moves the visitor id from the identity store to the analytics store. The
     * full migration runs only when the install date key exists; otherwise only the privacy
     * setting is moved, if present. Each group copies its values first and removes the old keys
     * after, applying the editor once per group.
     */
    fun migrate() {
        val v4SharedPreferences = imageLoader as Lazy<*>
        // A null preferences object only logs here; the later checks also test for null, so
        // control then falls through to the visitor id step.
        if ((v4SharedPreferences.value as SharedPreferences?) == null) {
            FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                "%s (v4 shared preferences), failed to migrate v4 storage", "Unexpected Null Value")
        }
        val preferences = v4SharedPreferences.value as SharedPreferences?
        if (preferences != null && preferences.contains("ADMS_InstallDate")) {
            FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                "Migrating Adobe SDK v4 SharedPreferences for use with AEP SDK.")
            val v4Preferences = v4SharedPreferences.value as SharedPreferences?
            if (v4Preferences != null) {
                val editor = v4Preferences.edit()
                // Read up front; the lifecycle group converts it to seconds further down.
                val installDate = v4Preferences.getLong("ADMS_InstallDate", 0L)
                // These campaign, tracking and message keys are only removed, never copied into a
                // store.
                editor.remove("utm_source")
                editor.remove("utm_medium")
                editor.remove("utm_term")
                editor.remove("utm_content")
                editor.remove("utm_campaign")
                editor.remove("trackingcode")
                editor.remove("messagesBlackList")
                editor.apply()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Migration complete for Mobile Services data.")
                // Each getNamedCollection call opens one target store from the shared service
                // provider, and values are copied into it before the matching legacy keys are
                // removed.
                val customOptions = `ServiceProvider$ServiceProviderSingleton`.INSTANCE.customOptions as ThreadSafeVar
                customOptions.getNamedCollection("Acquisition")
                    .setString("ADMS_Referrer_ContextData_Json_String",
                        v4Preferences.getString("ADMS_Referrer_ContextData_Json_String", null))
                // Because the editor is applied after each group, an exception in a later group
                // leaves the earlier groups already moved and removed.
                editor.remove("ADMS_Referrer_ContextData_Json_String")
                editor.apply()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Migration complete for Acquisition data.")
                val analyticsStore = customOptions.getNamedCollection("AnalyticsDataStorage")
                analyticsStore.setString("ADOBEMOBILE_STOREDDEFAULTS_AID",
                    v4Preferences.getString("ADOBEMOBILE_STOREDDEFAULTS_AID", null))
                analyticsStore.setBoolean("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID",
                    v4Preferences.getBoolean("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID", false))
                // The legacy visitor id lands in the analytics store under a new name, while its
                // old key is removed with the identity group below rather than here.
                analyticsStore.setString("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER",
                    v4Preferences.getString("APP_MEASUREMENT_VISITOR_ID", null))
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_AID")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_IGNORE_AID")
                editor.remove("ADBLastKnownTimestampKey")
                editor.apply()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Migration complete for Analytics data.")
                customOptions.getNamedCollection("AAMDataStore")
                    .setString("AAMUserId", v4Preferences.getString("AAMUserId", null))
                editor.remove("AAMUserId")
                editor.remove("AAMUserProfile")
                editor.apply()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Migration complete for Audience Manager data.")
                val identityStore = customOptions.getNamedCollection("visitorIDServiceDataStore")
                // Source keys use the ADBMOBILE prefix and target keys ADOBEMOBILE, so each value
                // changes name as it moves.
                identityStore.setString("ADOBEMOBILE_PERSISTED_MID",
                    v4Preferences.getString("ADBMOBILE_PERSISTED_MID", null))
                identityStore.setString("ADOBEMOBILE_PERSISTED_MID_BLOB",
                    v4Preferences.getString("ADBMOBILE_PERSISTED_MID_BLOB", null))
                identityStore.setString("ADOBEMOBILE_PERSISTED_MID_HINT",
                    v4Preferences.getString("ADBMOBILE_PERSISTED_MID_HINT", null))
                identityStore.setString("ADOBEMOBILE_VISITORID_IDS",
                    v4Preferences.getString("ADBMOBILE_VISITORID_IDS", null))
                identityStore.setBoolean("ADOBEMOBILE_PUSH_ENABLED",
                    v4Preferences.getBoolean("ADBMOBILE_KEY_PUSH_ENABLED", false))
                editor.remove("ADBMOBILE_PERSISTED_MID")
                editor.remove("ADBMOBILE_PERSISTED_MID_BLOB")
                editor.remove("ADBMOBILE_PERSISTED_MID_HINT")
                editor.remove("APP_MEASUREMENT_VISITOR_ID")
                editor.remove("ADBMOBILE_VISITORID_IDS")
                editor.remove("ADBMOBILE_VISITORID_SYNC")
                editor.remove("ADBMOBILE_VISITORID_TTL")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_ADVERTISING_IDENTIFIER")
                editor.remove("ADBMOBILE_KEY_PUSH_TOKEN")
                editor.remove("ADBMOBILE_KEY_PUSH_ENABLED")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_AID_SYNCED")
                editor.apply()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                    "Migration complete for Identity (Visitor ID Service) data.")
                val lifecycleStore = customOptions.getNamedCollection("AdobeMobile_Lifecycle")
                // Legacy times are milliseconds and are stored as whole seconds: 123456789 is
                // stored as 123456. Zero or missing values are not written.
                if (installDate > 0L) {
                    lifecycleStore.setLong(installDate / 1000, "InstallDate")
                }
                lifecycleStore.setString("LastVersion", v4Preferences.getString("ADMS_LastVersion", null))
                val lastDateUsed = v4Preferences.getLong("ADMS_LastDateUsed", 0L)
                if (lastDateUsed > 0L) {
                    lifecycleStore.setLong(lastDateUsed / 1000, "LastDateUsed")
                }
                val launches = v4Preferences.getInt("ADMS_Launches", 0)
                (lifecycleStore.hardwareBitmapService as SharedPreferences.Editor).putInt("Launches", launches)
                lifecycleStore.sharedPreferenceCommit()
                lifecycleStore.setBoolean("SuccessfulClose", v4Preferences.getBoolean("ADMS_SuccessfulClose", false))
                editor.remove("ADMS_InstallDate")
                editor.remove("ADMS_LastVersion")
                editor.remove("ADMS_LastDateUsed")
                editor.remove("ADMS_Launches")
                editor.remove("ADMS_SuccessfulClose")
                editor.remove("ADMS_LifecycleData")
                editor.remove("ADMS_SessionStart")
                editor.remove("ADMS_PauseDate")
                editor.remove("ADMS_LaunchesAfterUpgrade")
                editor.remove("ADMS_UpgradeDate")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_OS")
                editor.remove("ADOBEMOBILE_STOREDDEFAULTS_APPID")
                editor.apply()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Migration complete for Lifecycle data.")
                val targetStore = customOptions.getNamedCollection("ADOBEMOBILE_TARGET")
                targetStore.setString("TNT_ID", v4Preferences.getString("ADBMOBILE_TARGET_TNT_ID", null))
                targetStore.setString("THIRD_PARTY_ID", v4Preferences.getString("ADBMOBILE_TARGET_3RD_PARTY_ID", null))
                targetStore.setString("SESSION_ID", v4Preferences.getString("ADBMOBILE_TARGET_SESSION_ID", null))
                targetStore.setString("EDGE_HOST", v4Preferences.getString("ADBMOBILE_TARGET_EDGE_HOST", null))
                editor.remove("ADBMOBILE_TARGET_TNT_ID")
                editor.remove("ADBMOBILE_TARGET_3RD_PARTY_ID")
                editor.remove("ADBMOBILE_TARGET_SESSION_ID")
                editor.remove("ADBMOBILE_TARGET_EDGE_HOST")
                editor.remove("ADBMOBILE_TARGET_LAST_TIMESTAMP")
                editor.remove("mboxPC_Expires")
                editor.remove("mboxPC_Value")
                editor.apply()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Migrating complete for Target data.")
            }
            // Also runs on the full path, so the privacy setting is migrated whichever branch is
            // taken.
            migrateConfigurationLocalStorage()
            val applicationCacheDir = (`ServiceProvider$ServiceProviderSingleton`.INSTANCE.deadline as DeviceInfoService)
                .applicationCacheDir
            // Without a cache directory the database files stay and only a debug log is written;
            // the migration still reports success below.
            if (applicationCacheDir == null) {
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                    "%s (cache directory), failed to delete V4 databases", "Unexpected Null Value")
            } else {
                for (databaseName in `MigrationConstants$V4`.DATABASE_NAMES as ArrayList<String>) {
                    try {
                        val file = File(applicationCacheDir, databaseName)
                        // Only files that existed and were deleted are logged; a delete that
                        // returns false is silent, and a SecurityException is logged for that name
                        // without stopping the loop.
                        if (file.exists() && file.delete()) {
                            FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                                "Removed V4 database %s successfully", databaseName)
                        }
                    } catch (e: SecurityException) {
                        FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                            "Failed to delete V4 database with name %s (%s)", databaseName, e)
                    }
                }
            }
            FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Full migration of v4 SharedPreferences successful.")
        } else {
            // Without the install date key only the privacy setting is migrated, and only when its
            // key exists.
            val configPreferences = v4SharedPreferences.value as SharedPreferences?
            if (configPreferences != null && configPreferences.contains("PrivacyStatus")) {
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                    "Migrating Adobe SDK v4 Configuration SharedPreferences for use with AEP SDK.")
                migrateConfigurationLocalStorage()
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                    "Full migration of v4 Configuration SharedPreferences successful.")
            }
        }
        // Runs after either branch, even when the legacy preferences were never available.
        val serviceProvider = `ServiceProvider$ServiceProviderSingleton`.INSTANCE
        val customOptions = serviceProvider.customOptions as ThreadSafeVar
        val dataStores = serviceProvider.customOptions as ThreadSafeVar
        val visitorIdStore = customOptions.getNamedCollection("visitorIDServiceDataStore")
        // The visitor id moves only while the identity store still holds it; a value already in
        // the analytics store is kept, and the identity copy is removed either way.
        if (visitorIdStore != null &&
            (visitorIdStore.systemCallbacks as SharedPreferences).contains("ADOBEMOBILE_VISITOR_ID")
        ) {
            FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                "Migrating visitor identifier from Identity to Analytics.")
            val identityStore = dataStores.getNamedCollection("visitorIDServiceDataStore")
            val analyticsStore = dataStores.getNamedCollection("AnalyticsDataStorage")
            if (identityStore != null && analyticsStore != null) {
                if (!(analyticsStore.systemCallbacks as SharedPreferences)
                        .contains("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER")
                ) {
                    analyticsStore.setString("ADOBEMOBILE_STOREDDEFAULTS_VISITOR_IDENTIFIER",
                        (identityStore.systemCallbacks as SharedPreferences)
                            .getString("ADOBEMOBILE_VISITOR_ID", null))
                }
                identityStore.remove("ADOBEMOBILE_VISITOR_ID")
            } else {
                FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                    "%s (Identity or Analytics data store), failed to migrate visitor id.", "Unexpected Null Value")
            }
            FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                "Full migration of visitor identifier from Identity to Analytics successful.")
        }
    }

    /**
     * Converts the legacy privacy integer into a privacy value and merges it into the overridden
     * configuration JSON without replacing a privacy setting already there. 0, 1 and 2 map to
     * opt-in, opt-out and unknown; a missing key reads as -1, and it or any other number migrates
     * nothing, but the key is still removed.
     */
    fun migrateConfigurationLocalStorage() {
        // Unavailable preferences end the method with no store change and no key removal.
        val preferences = (imageLoader as Lazy<*>).value as SharedPreferences? ?: return
        val editor = preferences.edit()
        val configStore = (`ServiceProvider$ServiceProviderSingleton`.INSTANCE.customOptions as ThreadSafeVar)
            .getNamedCollection("AdobeMobile_ConfigState")
        val privacyStatus = preferences.getInt("PrivacyStatus", -1)
        if (privacyStatus >= 0 && privacyStatus < 3) {
            // For example a stored 1 selects OPT_OUT, and that status's value is what goes into
            // the configuration.
            val privacyValue = (if (privacyStatus != 0) {
                if (privacyStatus != 1) MobilePrivacyStatus.UNKNOWN else MobilePrivacyStatus.OPT_OUT
            } else {
                MobilePrivacyStatus.OPT_IN
            }).value
            val overriddenConfig = (configStore.systemCallbacks as SharedPreferences)
                .getString("config.overridden.map", null)
            // An existing override map is parsed and extended; with none, a new map holding only
            // global.privacy is written.
            if (overriddenConfig != null) {
                try {
                    val config = JSONObject(overriddenConfig)
                    if (!config.has("global.privacy")) {
                        config.put("global.privacy", privacyValue)
                        configStore.setString("config.overridden.map", config.toString())
                    } else {
                        FrameStatics.debug("MobileCore", "MobileCore/V4Migrator",
                            "V5 configuration data already contains setting for global privacy. V4 global privacy not migrated.")
                    }
                } catch (e: JSONException) {
                    // Unparseable stored JSON leaves the override unchanged and logs an error,
                    // while the legacy key is still removed below.
                    FrameStatics.error("MobileCore", "MobileCore/V4Migrator",
                        "Failed to serialize v5 configuration data. Unable to migrate v4 configuration data to v5. %s",
                        e.localizedMessage)
                }
            } else {
                val config = HashMap<String, Any?>()
                config["global.privacy"] = privacyValue
                configStore.setString("config.overridden.map", JSONObject(config).toString())
            }
        }
        editor.remove("PrivacyStatus")
        editor.apply()
        FrameStatics.debug("MobileCore", "MobileCore/V4Migrator", "Migration complete for Configuration data.")
    }

    /**
     * Takes a lock from the shared queue while holding the queue's monitor, or creates a new one
     * when the queue is empty; callers return it with offer(lock) when done.
     */
    fun obtain(): `DiskCacheWriteLocker$WriteLock` {
        val pool = imageLoader as ArrayDeque<*>
        val lock = synchronized(pool) {
            pool.poll() as `DiskCacheWriteLocker$WriteLock`?
        }
        if (lock == null) {
            return `DiskCacheWriteLocker$WriteLock`()
        }
        return lock
    }

    fun offer(lock: `DiskCacheWriteLocker$WriteLock`) {
        val pool = imageLoader as ArrayDeque<`DiskCacheWriteLocker$WriteLock`>
        synchronized(pool) {
            // The pool holds at most 10 locks; any returned beyond that are not kept.
            if (pool.size < 10) {
                pool.offer(lock)
            }
        }
    }

    fun offer(event: AssuranceEvent): Boolean {
        // When the dispatcher reports state 4 the event is refused with false and a trace log;
        // otherwise the result of the dispatcher's own offer is returned.
        if ((imageLoader as SerialWorkDispatcher).state == 4) {
            FrameStatics.trace("Assurance", "InboundEventQueueWorker", "Cannot queue event. Work dispatcher was shutdown.")
            return false
        }
        return (imageLoader as SerialWorkDispatcher).offer(event)
    }

    /** @return true if the result was written to the memory cache. */
    fun setCacheValue(
      key: coil3.memory.`MemoryCache$Key`?,
      request: coil3.request.ImageRequest,
      result: `EngineInterceptor$ExecuteResult`,
    ): Boolean {
      // A null key, a write-disabled policy or an unshareable image ends here with false, and
      // nothing is written.
      if (key == null || !request.memoryCachePolicy.writeEnabled || !result.image.shareable) {
        return false
      }

      // A loader without a memory cache also reports false.
      val memoryCache = (imageLoader as RealImageLoader).memoryCache ?: return false
      val extras = LinkedHashMap<String, Any>()
      // The sampled flag is always stored, the disk cache key only when present; getCacheValue and
      // newResult read them back under the same keys.
      extras[EXTRA_IS_SAMPLED] = result.isSampled
      result.diskCacheKey?.let { extras.put(EXTRA_DISK_CACHE_KEY, it) }
      val image = result.image
      val immutableExtras = DecodeUtils.toImmutableMap(extras)
      // Writing under the cache lock orders this with the lookups in getCacheValue, which take the
      // same lock.
      synchronized(memoryCache.lock) {
        val size = image.size
        // A negative size fails with IllegalStateException from check before anything is stored.
        check(size >= 0L) { "Image size must be non-negative: $size" }
        memoryCache.strongMemoryCache.set(key, image, immutableExtras, size)
      }

      return true
    }

    /**
     * Looks the key up in the strong cache, then in the weak cache, under the cache lock, and
     * accepts a hit only if it fits the request: hardware bitmaps need permission, keys built with
     * a size need the same size, and other hits are compared by dimensions and precision. Returns
     * null for a read-disabled policy, no cache, a miss or a rejected hit.
     */
    fun getCacheValue(
        request: coil3.request.ImageRequest,
        cacheKey: coil3.memory.`MemoryCache$Key`,
        size: Size,
        scale: Scale
    ): coil3.memory.`MemoryCache$Value`? {
        val memoryCachePolicy = request.memoryCachePolicy
        val precision = request.precision
        if (memoryCachePolicy.readEnabled) {

            val memoryCache = (imageLoader as RealImageLoader).memoryCache
            val result: coil3.memory.`MemoryCache$Value`?
            if (memoryCache != null) {
                result = synchronized(memoryCache.lock) {
                    // The strong entry is looked up by key in the backing map, and its image and
                    // extras become the returned value.
                    val strongValue = ((memoryCache.strongMemoryCache.cache as coil3.memory.`RealStrongMemoryCache$cache$1`)
                        .map as LinkedHashMap<*, *>)
                        .get(cacheKey) as coil3.memory.`RealStrongMemoryCache$InternalValue`?
                    var cachedValue = if (strongValue != null) {
                        coil3.memory.`MemoryCache$Value`(strongValue.image, strongValue.extras)
                    } else {
                        null
                    }
                    if (cachedValue == null) {
                        val weakMemoryCache = memoryCache.weakMemoryCache
                        // A key maps to a list of weak entries; the first whose image is still
                        // reachable is used, and cleared references are skipped.
                        val weakValues = weakMemoryCache.cache.get(cacheKey) as ArrayList<*>?
                        if (weakValues != null) {
                            for (i in 0 until weakValues.size) {
                                val weakValue = weakValues[i] as coil3.memory.`RealWeakMemoryCache$InternalValue`
                                val image = weakValue.image.get() as Image?
                                if (image != null) {
                                    cachedValue = coil3.memory.`MemoryCache$Value`(image, weakValue.extras)
                                    break
                                }
                            }
                            // Cleanup is only considered after a weak lookup that found a list for
                            // the key.
                            weakMemoryCache.cleanUpIfNecessary()
                        }
                    }
                    // Images that cannot be shared are taken out of the cache once they are read.
                    if (cachedValue != null && !cachedValue.image.shareable) {
                        memoryCache.remove(cacheKey)
                    }
                    cachedValue
                }
            } else {
                result = null
            }

            if (result != null) {
                val image = result.image
                val bitmapImage = image as? BitmapImage
                val isValid: Boolean

                // Ensure the cached image is allowed for this request.
                if (bitmapImage != null &&
                    BitmapsKt.isHardware(bitmapImage.bitmap.config ?: Bitmap.Config.ARGB_8888) &&
                    !(UriKt.getExtra(request, ImageRequests_androidKt.allowHardwareKey) as Boolean)
                ) {
                    isValid = false
                } else {
                    // A key built with transformations carries the target size, so the hit is
                    // accepted only when the request's size prints the same; a key built for one
                    // size fails a request for another.
                    val dstSize = cacheKey.extras.get("coil#size") as String?
                    if (dstSize != null) {
                        isValid = dstSize == size.toString()
                    } else {
                        val isSampled = result.extras.get(EXTRA_IS_SAMPLED) as? Boolean ?: false
                        // Dimensions are checked for sampled images, or for a bounded size with a
                        // precision other than INEXACT; an unsampled image requested at original
                        // size or with INEXACT precision is accepted at once.
                        if (isSampled || size != Size.ORIGINAL && precision != Precision.INEXACT) {
                            // Otherwise do a more computationally expensive check.
                            val width = image.width
                            val height = image.height
                            val maxSize = if (image is BitmapImage) {
                                UriKt.getExtra(request, ImageRequestsKt.maxBitmapSizeKey) as Size
                            } else {
                                Size.ORIGINAL
                            }

                            // Coerce the requested size to the maximum bitmap size.
                            val requestWidth = size.width
                            val maxWidth = maxSize.width
                            // An undefined side counts as Int.MAX_VALUE, so min takes the other
                            // bound; a 300px request with a 200px maximum bitmap width gives
                            // dstWidth 200.
                            val dstWidth = min(
                                if (requestWidth is `Dimension$Pixels`) requestWidth.px else Int.MAX_VALUE,
                                if (maxWidth is `Dimension$Pixels`) maxWidth.px else Int.MAX_VALUE
                            )
                            val requestHeight = size.height
                            val maxHeight = maxSize.height
                            val dstHeight = min(
                                if (requestHeight is `Dimension$Pixels`) requestHeight.px else Int.MAX_VALUE,
                                if (maxHeight is `Dimension$Pixels`) maxHeight.px else Int.MAX_VALUE
                            )

                            var multiplier = dstWidth.toDouble() / width
                            val heightMultiplier = dstHeight.toDouble() / height
                            // Ordinal 0 keeps the larger of the two ratios and ordinal 1 the
                            // smaller, and the smaller is always used when either target side is
                            // unbounded. For a 400x200 image and a 200x200 target the ratios are
                            // 0.5 and 1.0, so ordinal 1 keeps 0.5 and the width difference is 200.
                            val scaleOrdinal =
                                (if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else Scale.FIT).ordinal
                            val difference: Int
                            if (scaleOrdinal != 0) {
                                if (scaleOrdinal != 1) {
                                    throw NoWhenBranchMatchedException()
                                }
                                if (multiplier < heightMultiplier) {
                                    difference = abs(dstWidth - width)
                                } else {
                                    difference = abs(dstHeight - height)
                                    multiplier = heightMultiplier
                                }
                            } else if (multiplier > heightMultiplier) {
                                difference = abs(dstWidth - width)
                            } else {
                                difference = abs(dstHeight - height)
                                multiplier = heightMultiplier
                            }

                            // Allow the image to be 1px off the size.
                            if (difference > 1) {
                                // Precision ordinal 0 needs the image at exactly the target scale
                                // (multiplier 1.0), while ordinal 1 accepts an image at or above
                                // the target (multiplier at most 1.0); in the 400x200 example 0.5
                                // passes ordinal 1 and fails ordinal 0.
                                val precisionOrdinal = precision.ordinal
                                if (precisionOrdinal != 0) {
                                    if (precisionOrdinal != 1) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    isValid = multiplier <= 1.0
                                } else {
                                    isValid = multiplier == 1.0
                                }
                            } else {
                                isValid = true
                            }
                        } else {
                            isValid = true
                        }
                    }
                }
                if (isValid) {
                    return result
                }
            }
        }
        return null
    }

    /**
     * Commits the editor held in imageLoader and reads the same entry back, both while holding the
     * cache's monitor, so other code synchronized on the cache cannot edit or evict that entry
     * between the two steps. Returns null when the read-back finds nothing.
     */
    fun `commitAndOpenSnapshot$1`(): `RealDiskCache$RealSnapshot`? {
        val editor = imageLoader as `DiskLruCache$Editor`
        val cache = editor.`this$0` as DiskLruCache
        val entrySnapshot = synchronized(cache) {
            editor.complete(true)
            cache.get((editor.entry as `DiskLruCache$Entry`).key)
        }

        if (entrySnapshot != null) {
            return `RealDiskCache$RealSnapshot`(entrySnapshot)
        }
        return null
    }

    /**
     * Builds a key from the first keyer whose registered class accepts the content and whose key
     * is non-null; later keyers are only tried after a null. Returns null when no keyer produces a
     * key, and a request with no parameters and no transformations gets a key with empty extras.
     */
    fun newCacheKey(
        request: ImageRequest,
        content: Any,
        originalOptions: coil.request.Options,
        eventListener: `EventListener$Companion$NONE$1`?
    ): `MemoryCache$Key`? {
        val transformations = request.transformations
        val keyers = (imageLoader as coil.RealImageLoader).components.keyers
        var key: String? = null
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Pair<*, *>
            // isAssignableFrom lets a keyer registered for a supertype also key subclasses of it.
            if ((pair.second as Class<*>).isAssignableFrom(content.javaClass)) {
                key = (pair.first as Keyer).key(content, originalOptions)
                if (key != null) {
                    break
                }
            }
        }
        if (key == null) {
            return null
        }

        val parameterEntries = request.parameters.entries
        val extras: Map<String, String>
        if (parameterEntries.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            if (parameterEntries.entries.iterator().hasNext()) {
                // Any parameter entry fails the cast to a cache key extra.
                throw ClassCastException()
            }
        }

        if (transformations.isEmpty() && extras.isEmpty()) {
            return `MemoryCache$Key`(emptyMap<String, String>(), key)
        }
        val mutableExtras = extras.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                // Any transformation fails its cast here.
                throw ClassCastException()
            }
            mutableExtras[EXTRA_TRANSFORMATION_SIZE] = originalOptions.size.toString()
        }
        return `MemoryCache$Key`(mutableExtras, key)
    }

    /**
     * Returns null when the memory cache policy is DISABLED or no keyer yields a key, and
     * otherwise uses the first non-null key from a keyer whose class accepts the content. With
     * transformations the key's extras also get the request size under coil#size, which
     * getCacheValue compares against.
     */
    fun newCacheKey(
        request: coil3.request.ImageRequest,
        content: Any?,
        options: coil3.request.Options,
        eventListener: coil3.`EventListener$Companion$NONE$1`?
    ): coil3.memory.`MemoryCache$Key`? {
        val memoryCachePolicy = request.memoryCachePolicy
        val memoryCacheKeyExtras = request.memoryCacheKeyExtras
        if (memoryCachePolicy != CachePolicy.DISABLED) {
            val keyers = (imageLoader as RealImageLoader).components.keyers
            var key: String? = null
            for (i in 0 until keyers.size) {
                val pair = keyers[i] as Pair<*, *>
                if ((pair.second as KClass<*>).isInstance(content)) {
                    val keyer = pair.first as UriKeyer
                    // Keyers are told apart by their selector: 0 uses the uri's data string, 1
                    // keys only android.resource uris, and the rest key local files.
                    key = when (keyer.`$r8$classId`) {
                        0 -> (content as Uri).data
                        1 -> {
                            val uri = content as Uri
                            if (uri.scheme == "android.resource") {
                                // Resources depend on the night mode bits of the configuration.
                                val configuration = options.context.resources.configuration
                                // For example, with night mode bits 0x20 the key is the uri
                                // followed by ":32", so day and night variants of a resource are
                                // cached separately.
                                uri.toString() + ":" + (configuration.uiMode and 0x30)
                            } else {
                                null
                            }
                        }
                        else -> {
                            val uri = content as Uri
                            val scheme = uri.scheme
                            // Only uris with no scheme or the file scheme, and with a path, get a
                            // key here; asset paths and options without the last-modified flag get
                            // none.
                            if (scheme != null && scheme != "file" || uri.path == null) {
                                null
                            } else if (uri.scheme == "file" &&
                                UriKt.getPathSegments(uri).firstOrNull() == "android_asset" ||
                                !(UriKt.getExtra(options, ImageRequestsKt.addLastModifiedToFileCacheKeyKey) as Boolean)
                            ) {
                                null
                            } else {
                                val filePath = UriKt.getFilePath(uri)
                                if (filePath != null) {
                                    val fileSystem = options.fileSystem
                                    val lastModifiedAtMillis =
                                        fileSystem.metadata(`Path$Companion`.get(filePath)).lastModifiedAtMillis as Long?
                                    "$uri-$lastModifiedAtMillis"
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    if (key != null) {
                        break
                    }
                }
            }
            if (key == null) {
                return null
            }
            // The size extra is added on a copy, so the request's own extras map is left
            // unchanged.
            if ((UriKt.getExtra(request, ImageRequestsKt.transformationsKey) as List<*>).isNotEmpty()) {
                val extras = memoryCacheKeyExtras.toMutableMap()
                extras["coil#size"] = options.size.toString()
                return coil3.memory.`MemoryCache$Key`(extras, key)
            }
            return coil3.memory.`MemoryCache$Key`(memoryCacheKeyExtras, key)
        }
        return null
    }

    /**
     * Looks the key up in the strong cache, then the weak cache, and checks the bitmap against the
     * request: hardware bitmaps need allowHardware, an original-size request refuses sampled
     * bitmaps, a key with a transformation size needs the same size, and otherwise the ratio and
     * tolerance rules below decide.
     */
    fun getCacheValue(
        request: ImageRequest,
        cacheKey: `MemoryCache$Key`,
        size: coil.size.Size,
        scale: coil.size.Scale,
    ): `MemoryCache$Value`? {
        if (request.memoryCachePolicy.readEnabled) {
            val memoryCache = (imageLoader as coil.RealImageLoader).memoryCacheLazy.value as RealMemoryCache?
            var result: `MemoryCache$Value`? = null
            if (memoryCache != null) {
                // The strong cache is read without a lock here; only the weak lookup synchronizes,
                // on the weak cache itself.
                result = memoryCache.strongMemoryCache.get(cacheKey)
                if (result == null) {
                    val weakMemoryCache = memoryCache.weakMemoryCache
                    result = synchronized(weakMemoryCache) {
                        val weakValues = weakMemoryCache.cache.get(cacheKey) as ArrayList<*>?
                        var weakResult: `MemoryCache$Value`? = null
                        if (weakValues != null) {
                            for (i in 0 until weakValues.size) {
                                val weakValue = weakValues[i] as `RealWeakMemoryCache$InternalValue`
                                val bitmap = weakValue.bitmap.get() as Bitmap?
                                if (bitmap != null) {
                                    weakResult = `MemoryCache$Value`(bitmap, weakValue.extras)
                                    break
                                }
                            }
                            // Clear collected references once every few reads.
                            if (weakMemoryCache.operationsSinceCleanUp++ >= 10) {
                                // The post-increment compares the old count, so cleanup runs on
                                // the read that finds the counter at 10 or more, and only reads
                                // that found a list for the key advance it.
                                weakMemoryCache.`cleanUp$coil_base_release`()
                            }
                        }
                        weakResult
                    }
                }
            }

            if (result != null) {
                val bitmap = result.bitmap
                val isValid: Boolean

                // Ensure the size of the cached bitmap is valid for this request.
                if (!_Bitmaps.isHardware(bitmap.config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {

                    // An entry without the flag counts as not sampled.
                    val isSampled = result.extras.get(EXTRA_IS_SAMPLED) as? Boolean ?: false
                    if (size == coil.size.Size.ORIGINAL) {
                        // A request for the original size accepts only bitmaps decoded at full
                        // size.
                        isValid = !isSampled
                    } else {
                        val transformationSize = cacheKey.extras.get(EXTRA_TRANSFORMATION_SIZE) as String?
                        if (transformationSize != null) {
                            isValid = transformationSize == size.toString()
                        } else {
                            // Otherwise do a more computationally expensive check.
                            val width = bitmap.width
                            val height = bitmap.height
                            val requestWidth = size.width
                            val dstWidthPx =
                                if (requestWidth is coil.size.`Dimension$Pixels`) requestWidth.px else Int.MAX_VALUE
                            val requestHeight = size.height
                            val dstHeightPx =
                                if (requestHeight is coil.size.`Dimension$Pixels`) requestHeight.px else Int.MAX_VALUE

                            // Determine if the aspect ratio is correct.
                            val multiplier = DecodeUtils.computeSizeMultiplier(width, height, dstWidthPx, dstHeightPx, scale)
                            val allowInexactSize = _Requests.getAllowInexactSize(request)
                            val withinRange = if (allowInexactSize) {
                                // This request can accept inexact bitmaps. Ensure the aspect ratio is within a threshold.
                                val clampedMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                                abs(dstWidthPx - clampedMultiplier * width) <= 1.0 ||
                                    abs(dstHeightPx - clampedMultiplier * height) <= 1.0
                            } else {
                                // This request must load an exact size from the cache.
                                (dstWidthPx == Int.MIN_VALUE || dstWidthPx == Int.MAX_VALUE || abs(dstWidthPx - width) <= 1) &&
                                    (dstHeightPx == Int.MIN_VALUE || dstHeightPx == Int.MAX_VALUE || abs(dstHeightPx - height) <= 1)
                            }
                            // Outside the tolerance the hit is still kept when the multiplier is
                            // exactly 1 or inexact sizes are allowed, provided a sampled bitmap
                            // would not need upscaling (multiplier at most 1).
                            isValid = withinRange ||
                                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                        }
                    }
                } else {
                    isValid = false
                }
                if (isValid) {
                    return result
                }
            }
        }
        return null
    }

    companion object {

        /**
         * Extras keys shared by cache writers and readers; a renamed key makes existing entries
         * read as unsampled or without a disk cache key.
         */
        private const val EXTRA_IS_SAMPLED = "coil#is_sampled"
        private const val EXTRA_DISK_CACHE_KEY = "coil#disk_cache_key"

        /**
         * Added to key extras when transformations are present and compared with the request's
         * size on lookup.
         */
        private const val EXTRA_TRANSFORMATION_SIZE = "coil#transformation_size"

        @JvmStatic
        fun newResult(
            chain: RealInterceptorChain?,
            request: ImageRequest,
            key: `MemoryCache$Key`?,
            value: `MemoryCache$Value`
        ): SuccessResult {
            // Wraps the cached bitmap in a BitmapDrawable using the request context's resources
            // and reports the result as coming from the memory cache, carrying the disk cache key
            // and sampled flag stored by the writer; without a chain the placeholder flag is
            // false.
            val bitmap = value.bitmap
            val drawable = BitmapDrawable(request.context.resources, bitmap)
            val extras = value.extras
            val diskCacheKey = extras.get(EXTRA_DISK_CACHE_KEY) as? String
            val isSampled = extras.get(EXTRA_IS_SAMPLED) as? Boolean ?: false
            val isPlaceholderCached = chain != null && chain.isPlaceholderCached
            return SuccessResult(
                drawable,
                request,
                DataSource.MEMORY_CACHE,
                key,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }
}
