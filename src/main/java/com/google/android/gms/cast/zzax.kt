/*
 * Bundles many unrelated jobs into one class that keeps a fixed class id and three untyped slots,
 * zza, zzb and zzc_2, which each constructor fills with the objects its role needs. The jobs
 * include a Cast launch call, starting realtime config updates, cancelling a delayed queue task,
 * and turning values into JSON request bodies. Others read and delete Firestore document overlays,
 * encode client metrics, call socket methods by reflection, read load-balancer options, and build
 * a study-plan audio playlist and unit-program UI state. It also pairs an analytics event with its
 * callback through a latch and handles upload results. Every method casts the slots to the types
 * its matching constructor stored, so an instance may only have the methods of its own role called
 * on it; any other call fails with a ClassCastException or works on the wrong data.
 */
package com.google.android.gms.cast

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.room.util.DBUtil

import coil.compose.`UtilsKt$$ExternalSyntheticLambda1`

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.gms.cast.framework.zzv
import com.google.android.gms.cast.internal.zzah
import com.google.android.gms.cast.internal.zzy
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.zzae
import com.google.android.gms.internal.cast.zzff
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzgw
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.measurement.internal.zzll
import com.google.android.gms.measurement.internal.zzlr
import com.google.android.gms.measurement.internal.zzom
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.measurement.internal.zzpj
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Splitter
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.encoders.EncodingException
import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.local.SQLitePersistence
import com.google.firebase.firestore.model.ResourcePath
import com.google.firebase.firestore.model.mutation.AutoValue_Overlay
import com.google.firebase.firestore.remote.GrpcMetadataProvider
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.BackgroundQueue
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import com.google.firestore.v1.Write
import com.google.protobuf.InvalidProtocolBufferException

import io.grpc.Attributes
import io.grpc.LoadBalancer
import io.ktor.client.plugins.api.`Send$install$1`
import io.ktor.events.Events
import io.ktor.http.URLUtilsKt
import io.reactivex.Observable

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import javax.net.ssl.SSLSocket

import kotlin.ResultKt
import kotlin.collections.ArraysKt___ArraysKt
import kotlin.ranges.RangesKt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.Internal

import org.valdaza.mobile.commons.json.KotlinSerializationSerializer
import org.valdaza.mobile.commons.network.NetworkUtil
import org.jsoup.nodes.Printer
import org.jsoup.parser.TokenData
import org.jsoup.safety.Cleaner
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.search.goto_.GotoParts
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.`StudyPlanItemDao_Impl$$ExternalSyntheticLambda4`
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.ux.home.unitprogram.`GetUnitProgramReliefSocietyLessonTopicUiStateUseCase$invoke$$inlined$flatMapLatest$1`
import org.valnoria.ldssa.ux.home.unitprogram.`GetUnitProgramSacramentMeetingUiStateUseCase$invoke$sacramentMeetingHymnsSelectionInfoFlow$1`
import org.valnoria.ldssa.ux.home.unitprogram.UnitProgramReliefSocietyLessonTopicUiState
import org.valnoria.ldssa.ux.home.unitprogram.UnitProgramUiState
import org.valnoria.ldssa.ux.media.`GetStudyPlanMediaItemsUseCase$WhenMappings`
import org.valnoria.ldssa.ux.search.`SearchViewModel$special$$inlined$map$1`

import retrofit2.Converter

/**
 * Implements several callback and converter interfaces so one object can be handed to any of them.
 * Only toString and zza branch on the class id; every other method trusts that the slots already
 * hold the types it casts to.
 */
open class zzax : RemoteCall<Any?, Any?>, zzll, zzgw, AnalyticsEventReceiver,
    AnalyticsEventLogger, Converter<Any?, Any?> {
    /**
     * Set once by every constructor through the one-argument form. Only toString (id 14) and zza
     * (id 4 against all others) read it.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * First slot. Depending on the constructor it holds a CastDevice, a batch, a listener set, a
     * persistence, a runnable, an encoder map, a return type or an address list.
     */
    @JvmField
    var zza: Any? = null

    /**
     * Second slot. It may be an app id, a user uid, the lock object used by logEvent, the realtime
     * client, or the scheduled future that cancel and markDone clear.
     */
    @JvmField
    var zzb: Any? = null

    /**
     * Third slot. It may be a service, a queue, a serializer or an options array. In logEvent it
     * holds the latch only while an event is waiting for its callback and is null otherwise.
     */
    @JvmField
    var zzc_2: Any? = null

    /**
     * Leaves all three slots null; the other constructors delegate here first and then fill the
     * slots.
     */
    constructor(classId: Int) {
        this.`$r8$classId` = classId
    }

    /**
     * Stores the three values in slot order, for roles such as encode and getMethod that no typed
     * constructor covers.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, classId: Int) {
        this.`$r8$classId` = classId
        this.zza = primary
        this.zzb = secondary
        this.zzc_2 = tertiary
    }

    /**
     * Id 2. The device must be non-null; zzc_2 stays null.
     */
    constructor(cast: CastDevice?, delegate: zzv?) : this(2) {
        zzae.checkNotNull(cast, "CastDevice parameter cannot be null")
        this.zza = cast
        this.zzb = delegate
    }

    /**
     * Id 5. The slot order differs from the parameter order: the batch goes to zza, the app id to
     * zzb and the service to zzc_2, which is where the non-4 branch of zza reads them back.
     */
    constructor(service: zzpg?, appId: String?, batch: zzpj?) : this(5) {
        this.zzb = appId
        this.zza = batch
        this.zzc_2 = service
    }

    /**
     * Id 23. These three slots are what invoke(locale, contentId, subitemId, studyPlanId) reads.
     */
    constructor(
        mediaRepository: MediaRepository,
        studyPlanRepository: StudyPlanRepository,
        mediaUtil: MediaUtil,
    ) : this(23) {
        this.zza = mediaRepository
        this.zzb = studyPlanRepository
        this.zzc_2 = mediaUtil
    }

    /**
     * Id 25. Looks up the connectivity system service and wraps it in a NetworkUtil. The cast
     * fails if the service is not a ConnectivityManager.
     */
    constructor(application: Application) : this(25) {
        kotlin
            .run {
                application
                    .applicationContext.getSystemService("connectivity") as ConnectivityManager
            }.run {
                this@zzax.zza = NetworkUtil(this)
                this@zzax.zzb = lazy { -> { application } }
                this@zzax.zzc_2 = Cleaner(11)
            }
    }

    /**
     * Id 21; the three slots hold the banner repository, dev settings and banner helper in that
     * order.
     */
    constructor(
        bannerRepository: BannerRepository,
        devSettingsRepository: DevSettingsRepository,
        bannerUtil: BannerUtil,
    ) : this(21) {
        this.zza = bannerRepository
        this.zzb = devSettingsRepository
        this.zzc_2 = bannerUtil
    }

    /**
     * Id 22. invoke(scope) uses the Cleaner in zzb to build the UnitProgramUiState its flows come
     * from.
     */
    constructor(
        unitProgramRepository: UnitProgramRepository?,
        getUnitProgramUiStateUseCase: Cleaner?,
        unitProgramUtil: UnitProgramUtil,
    ) : this(22) {
        this.zza = unitProgramRepository
        this.zzb = getUnitProgramUiStateUseCase
        this.zzc_2 = unitProgramUtil
    }

    /**
     * Id 20; the slots hold analytics, the content repository and the dispatcher.
     */
    constructor(
        analytics: Analytics,
        contentRepository: ContentRepository,
        dispatcher: CoroutineDispatcher?,
    ) : this(20) {
        this.zza = analytics
        this.zzb = contentRepository
        this.zzc_2 = dispatcher
    }

    /**
     * Id 18. The slots keep the two compose views and the last layout argument.
     */
    constructor(
        layout: ConstraintLayout?,
        firstComposeView: ComposeView?,
        secondComposeView: ComposeView?,
        constraintLayout: ConstraintLayout?,
    ) : this(18) {
        this.zza = firstComposeView
        this.zzb = secondComposeView
        this.zzc_2 = constraintLayout
    }

    /**
     * Id 24. zzc_2 becomes a flow of this one key's value that skips repeats: stored values a, a,
     * b emit a then b. A null store throws at the non-null assertion before any slot is read.
     */
    constructor(
        dataStore: DataStore<Preferences>?,
        preferenceKey: Preferences.Key<*>,
    ) : this(24) {
        this.zza = dataStore
        this.zzb = preferenceKey
        this.zzc_2 = dataStore!!.data.map { preferences -> preferences[preferenceKey] }.distinctUntilChanged()
    }

    /**
     * Id 10. A missing uid is stored as an empty string; this uid is bound as the first parameter
     * of every overlay query and delete.
     */
    constructor(
        persistence: SQLitePersistence?,
        serializer: Events?,
        user: User,
    ) : this(10) {
        this.zza = persistence
        this.zzc_2 = serializer
        this.zzb = user.uid ?: ""
    }

    /**
     * Id 7. zzb gets a fresh plain object that logEvent locks on, so concurrent logEvent calls run
     * one at a time.
     */
    constructor(analyticsEventLogger: Events?) : this(7) {
        this.zzb = Any()
        this.zza = analyticsEventLogger
    }

    /**
     * Id 13. The same set instance goes into zza and into the realtime client, so listeners added
     * to the set are seen by the client, and beginRealtime can test it for emptiness.
     */
    constructor(
        app: FirebaseApp,
        api: FirebaseInstallationsApi,
        handler: ConfigFetchHandler,
        client: ConfigCacheClient,
        context: Context,
        s: String,
        client1: ConfigSharedPrefsClient,
        scheduledExecutorService: ScheduledExecutorService,
    ) : this(13) {
        val set = LinkedHashSet<ConfigUpdateListener>()
        zza = set
        zzb =
            ConfigRealtimeHttpClient(
                app, api, handler, client, context, s, set, client1, scheduledExecutorService,
            )
        zzc_2 = scheduledExecutorService
    }

    /**
     * Id 9; only the context, queue and splitter are kept in the slots.
     */
    constructor(
        context: Context?,
        asyncQueue: AsyncQueue?,
        splitter: Splitter?,
        user: User?,
        provider: FirebaseAuthCredentialsProvider?,
        provider1: FirebaseAppCheckTokenProvider?,
        provider2: GrpcMetadataProvider?,
    ) : this(9) {
        zza = context
        zzb = asyncQueue
        zzc_2 = splitter
    }

    /**
     * Id 11. zzb starts null; cancel and markDone later treat it as the scheduled future for this
     * task.
     */
    constructor(
        asyncQueue: AsyncQueue?,
        runnable: Runnable?,
    ) : this(11) {
        zzc_2 = asyncQueue
        zza = runnable
    }

    /**
     * Id 19; the slots hold analytics, the annotation repository and settings.
     */
    constructor(
        analytics: Analytics,
        annotationRepository: AnnotationRepository,
        settingsRepository: SettingsRepository,
    ) : this(19) {
        zza = analytics
        zzb = annotationRepository
        zzc_2 = settingsRepository
    }

    /**
     * Id 14. Each argument is checked before it is stored, so a missing one fails with its own
     * message and no slot is left half set.
     */
    constructor(
        addresses: List<Any?>?,
        attrs: Attributes?,
        customOptions: Array<Array<Any?>>?,
    ) : this(14) {
        URLUtilsKt.checkNotNull(addresses, "addresses are not set")
        zza = addresses
        URLUtilsKt.checkNotNull(attrs, "attrs")
        zzb = attrs
        URLUtilsKt.checkNotNull(customOptions, "customOptions")
        zzc_2 = customOptions
    }

    /**
     * Sends a launch request for the app id in zzb with the options in zzc_2 through the service
     * of client a, and remembers source b for the reply. The parcel is filled in a fixed order:
     * app id, options, then context metadata, sent with code 13.
     */
    override fun accept(
        a: Any?,
        b: Any?,
    ) {
        val source = (b as TaskCompletionSource<*>)
        val castClient = (zza as zzbm)
        val applicationId = (zzb as String?)
        val launchOptions = (zzc_2 as LaunchOptions?)
        val client = a as zzy

        // Called on the cast client before the request is built.
        castClient.zzY()
        val service = client.service as zzah
        val metadata = zzff.zza(client.context)
        val parcel = service.zza()
        parcel.writeString(applicationId)
        com.google.android.gms.internal.cast.zzc.zzc(parcel, launchOptions)
        com.google.android.gms.internal.cast.zzc.zzc(parcel, metadata)
        service.zzd(13, parcel)
        // Under the client's zzn lock, an earlier pending source, if any, is first passed to zzaa
        // with 2477; then the new source replaces it, so zzb only ever holds the latest request's
        // source.
        synchronized(castClient.zzn) {
            if (castClient.zzb != null) {
                castClient.zzaa(2477)
            }
            castClient.zzb = source
        }
    }

    /**
     * Synchronized, so the emptiness check and the connect call cannot interleave with another
     * call to this method.
     */
    @Synchronized
    fun beginRealtime() {
        // Connects only when at least one update listener is registered; with an empty set nothing
        // happens.
        if ((zza as LinkedHashSet<*>).isNotEmpty()) {
            (zzb as ConfigRealtimeHttpClient).makeRealtimeHttpConnection(0L)
        }
    }

    /**
     * Must run on the AsyncQueue's own thread, which verifyIsCurrentThread checks. A null future
     * means the task has already run or been cancelled, and then nothing is done.
     */
    fun cancel() {
        (zzc_2 as AsyncQueue).verifyIsCurrentThread()
        (zzb as ScheduledFuture<*>?).let {
            if (it != null) {
                // Cancels without interrupting a running task, then markDone drops the future and
                // removes this task from the queue's delayed list.
                it.cancel(false)
                markDone()
            }
        }
    }

    /**
     * Encodes o to a JSON string with the serializer in zzb, then picks a charset from the media
     * type in zza. The body length is the byte count in that charset, not the character count: "é"
     * is one character but two bytes in UTF-8.
     */
    override fun convert(o: Any?): Any? {
        val serializer = zzc_2 as KotlinSerializationSerializer.FromString
        val mediaType = zza as MediaType?
        val kSerializer = zzb as KSerializer<Any?>
        val s = (serializer.format as Json).encodeToString(kSerializer, o)
        val charsetAndType = Internal.chooseCharset(mediaType)
        val bytes = s.toByteArray(charsetAndType.first)
        return RequestBody.Companion.create(bytes.size, charsetAndType.second, bytes)
    }

    /**
     * Parses the stored bytes as a Write message, decodes it into a mutation through the
     * serializer's handlers, and pairs it with batch id i.
     */
    fun decodeOverlay(bs: ByteArray?, i: Int): AutoValue_Overlay {
        try {
            val write = Write.parseFrom(bs)
            val mutation = ((zzc_2 as Events).handlers as TokenData).decodeMutation(write)
            return AutoValue_Overlay(i, mutation)
        } catch (e: InvalidProtocolBufferException) {
            Observable.fail("Overlay failed to parse: %s", e)
            throw NullPointerException()
        }
    }

    /**
     * The slots must hold, in order, the object-encoder map, the value-encoder map and a fallback
     * object encoder. The context writes into the given stream.
     */
    @Throws(IOException::class)
    fun encode(
        metrics: ClientMetrics,
        stream: ByteArrayOutputStream,
    ) {
        val objectEncoders = zza as HashMap<Class<*>, ObjectEncoder<*>>
        val context =
            ProtobufDataEncoderContext(
                stream,
                objectEncoders,
                (zzb as HashMap<Class<*>, ValueEncoder<*>>),
                (zzc_2 as ObjectEncoder<Any>),
            )

        // A map with no ClientMetrics entry raises EncodingException before anything is written.
        val objectEncoder =
            objectEncoders[ClientMetrics::class.java] as ObjectEncoder<ClientMetrics>?
                ?: throw EncodingException("No encoder for " + ClientMetrics::class.java.toString())

        objectEncoder.encode(metrics, context)
    }

    /**
     * Finds the public method named in zzb with the parameter types in zzc_2. If zza names a
     * return type, a method whose return type cannot be assigned to it counts as missing: with zza
     * = String, a method returning Object gives null. With zza null, any return type is accepted.
     */
    fun getMethod(c: Class<*>): Method? =
        getPublicMethod(
            c,
            zzb as String,
            zzc_2 as Array<Class<*>>?,
        ).let { method ->
            when {
                method != null && (zza as Class<*>?)?.isAssignableFrom(method.returnType) == false -> null
                else -> method
            }
        }

    /**
     * Scans the key/value rows of the options array for the health-consumer listener key and
     * returns the value of the first match, or null. For rows [[k1, v1], [key, v2]] the result is
     * v2.
     */
    fun getOption(): Any? =
        (zzc_2 as Array<Array<Any?>>).run {
            indices
                .find { index ->
                    LoadBalancer.HEALTH_CONSUMER_LISTENER_ARG_KEY == this[index][0]
                }
                ?.let { index ->
                    this[index][1]
                }
        }

    /**
     * Builds the audio playlist for a study-plan item. The plan's type decides which items go in,
     * and the MediaUtil decides whether text-to-speech is included.
     */
    suspend operator fun invoke(
        locale: LocaleIso3,
        contentId: ItemId,
        subitemId: SubitemId,
        studyPlanId: StudyPlanId,
    ): Any? {
        val repo = zzb as StudyPlanRepository
        val shouldPlayTextToSpeech =
            (zzc_2 as MediaUtil).shouldPlayTextToSpeech(locale, contentId, subitemId) as Boolean
        val type = repo.getStudyPlan(studyPlanId)?.type
        val list: List<*>?
        if ((if (type == null) -1 else `GetStudyPlanMediaItemsUseCase$WhenMappings`.`$EnumSwitchMapping$0`[type.ordinal]) != 1) {
            list = repo.getStudyPlanItems(studyPlanId) as List<*>
        } else {
            // For that type the item for this content and subitem is looked up first. If there is
            // none, an empty list is returned at once and no playlist is requested.
            val item =
                DBUtil.performSuspending(
                    repo.userDataDatabase.studyPlanItemDao().__db,
                    true,
                    false,
                    `UtilsKt$$ExternalSyntheticLambda1`(studyPlanId, contentId, subitemId, 25),
                ) as StudyPlanItem? ?: return emptyList<Any?>()
            // Without a section end date the playlist gets a null list; with one, the items are
            // read by plan id and that date.
            val sectionEndDate = item.sectionEndDate
            list =
                if (sectionEndDate == null) {
                    null
                } else {
                    DBUtil.performSuspending(
                        repo.userDataDatabase.studyPlanItemDao().__db,
                        true,
                        false,
                        `StudyPlanItemDao_Impl$$ExternalSyntheticLambda4`(studyPlanId, sectionEndDate, 5),
                    ) as List<*>
                }
        }
        return (zza as MediaRepository).getStudyPlanAudioPlaylist(
            locale,
            contentId,
            list,
            shouldPlayTextToSpeech,
        )
    }

    /**
     * Best-effort call: a missing method or an inaccessible one is skipped quietly. A
     * RuntimeException thrown by the target method is rethrown as is; any other exception is
     * wrapped in an AssertionError with it as the cause.
     */
    fun invokeOptionalWithoutCheckedException(
        socket: SSLSocket,
        vararg args: Any?,
    ) {
        try {
            val method = getMethod(socket.javaClass) ?: return
            try {
                method.invoke(socket, *args)
            } catch (ignored: IllegalAccessException) {
                // The call is optional, so an inaccessible method is skipped.
            }
        } catch (e: InvocationTargetException) {
            val target = e.targetException
            if (target is RuntimeException) throw target
            val error = AssertionError("Unexpected exception")
            error.initCause(target)
            throw error
        }
    }

    /**
     * Same unwrapping as above, but unlike the optional form a missing method fails. The target's
     * return value is passed back.
     */
    fun invokeWithoutCheckedException(
        socket: SSLSocket,
        vararg args: Any?,
    ): Any? =
        try {
            invoke(socket, *args)
        } catch (e: InvocationTargetException) {
            val target = e.targetException
            if (target is RuntimeException) throw target
            val error = AssertionError("Unexpected exception")
            error.initCause(target)
            throw error
        }

    /**
     * Throws an AssertionError naming the method and socket when no matching public method exists,
     * and turns an access failure into an AssertionError. An InvocationTargetException is left for
     * the caller to unwrap.
     */
    fun invoke(
        socket: SSLSocket,
        vararg args: Any?,
    ): Any? {
        val method =
            getMethod(socket.javaClass)
                ?: throw AssertionError("Method " + (zzb as String?) + " not supported for object " + socket)
        try {
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    /**
     * Derives lesson-topic UI state from the unit-program state. Each inner flow restarts on every
     * new selected unit number, because transformLatest cancels work for the previous number.
     */
    fun invoke(scope: CloseableCoroutineScope): UnitProgramReliefSocietyLessonTopicUiState {
        val state: UnitProgramUiState = (zzb as Cleaner).invoke(scope)
        val selectedUnitNumberFlow = state.selectedUnitNumberFlow
        // Shared in the scope because it is read twice, as the first state and inside combined1,
        // so its upstream runs once for both.
        val flow =
            RangesKt.shareInDefaults(
                FlowKt.transformLatest(
                    `SearchViewModel$special$$inlined$map$1`(selectedUnitNumberFlow, 4),
                    `GetUnitProgramReliefSocietyLessonTopicUiStateUseCase$invoke$$inlined$flatMapLatest$1`(null, this, 0),
                ),
                scope,
            )
        val latest =
            FlowKt.transformLatest(
                `SearchViewModel$special$$inlined$map$1`(selectedUnitNumberFlow, 4),
                `GetUnitProgramReliefSocietyLessonTopicUiStateUseCase$invoke$$inlined$flatMapLatest$1`(null, this, 1),
            )
        val latest1 =
            FlowKt.transformLatest(
                `SearchViewModel$special$$inlined$map$1`(selectedUnitNumberFlow, 4),
                `Send$install$1`(null, this, 12),
            )
        val selectedUnitInfoFlow = state.selectedUnitInfoFlow
        val selectedUnitChangeMsFlow = state.selectedUnitChangeMsFlow
        // Joins unit info, the two per-unit flows and the change time; it emits once every input
        // has emitted at least once.
        val combined =
            FlowKt.combine(
                selectedUnitInfoFlow,
                latest,
                latest1,
                selectedUnitChangeMsFlow,
                `GetUnitProgramSacramentMeetingUiStateUseCase$invoke$sacramentMeetingHymnsSelectionInfoFlow$1`(this, null, 4),
            )
        // The outer combine takes the shared flow and combined as inputs, along with unit info and
        // the change time.
        val combined1 =
            FlowKt.combine(
                selectedUnitInfoFlow,
                flow,
                combined,
                selectedUnitChangeMsFlow,
                `GetUnitProgramSacramentMeetingUiStateUseCase$invoke$sacramentMeetingHymnsSelectionInfoFlow$1`(this, null, 3),
            )
        // Starts as false, null and null until the flows emit in the given scope.
        return UnitProgramReliefSocietyLessonTopicUiState(
            RangesKt.stateInDefault(flow, scope, false),
            RangesKt.stateInDefault(combined, scope, null),
            RangesKt.stateInDefault(combined1, scope, null),
        )
    }

    /**
     * Logs an analytics event and waits up to 500 ms for onEvent to report it back. The lock on
     * zzb keeps each call's latch separate from any other call's.
     */
    override fun logEvent(bundle: Bundle) {
        synchronized(zzb!!) {
            val logger = Logger.DEFAULT_LOGGER
            logger.v("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch is created before logging so that a callback arriving while logEvent is
            // still running is not missed.
            zzc_2 = CountDownLatch(1)
            (zza as Events).logEvent(bundle)
            logger.v("Awaiting app exception callback from Analytics...")
            try {
                if ((zzc_2 as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.v("App exception callback received from Analytics listener.")
                } else {
                    logger.w(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null,
                    )
                }
            } catch (e: InterruptedException) {
                // An interruption is logged and the wait ends; the method then returns normally.
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null,
                )
            }
            // Cleared so that later "_ae" callbacks outside a logEvent call do nothing.
            zzc_2 = null
        }
    }

    /**
     * Precondition: the future is still set, so a second call fails the first assertion.
     */
    fun markDone() {
        Observable.hardAssert(
            (zzb as ScheduledFuture<*>?) != null,
            "Caller should have verified scheduledFuture is non-null.",
        )
        this.zzb = null
        // Verify that the task was in the queue and we removed it.
        Observable.hardAssert(
            ((zzc_2 as AsyncQueue).delayedTasks.remove(this)),
            "Delayed task not found.",
        )
    }

    /**
     * Counts down only for "_ae" events, and only while logEvent has a latch set; every other
     * event name is ignored.
     */
    override fun onEvent(
        bundle: Bundle,
        eventName: String,
    ) {
        (zzc_2 as CountDownLatch?)?.let {
            if ("_ae" == eventName) {
                it.countDown()
            }
        }
    }

    /**
     * Reads both columns now, because the cursor moves to the next row before a queued task would
     * run. Column 0 holds the overlay bytes and column 1 the largest batch id.
     */
    fun processOverlaysInBackground(queue: BackgroundQueue, map1: MutableMap<Any?, Any?>, cursor: Cursor) {
        val overlay = cursor.getBlob(0)
        val largestBatchId = cursor.getInt(1)

        val lambda = {
            decodeOverlay(overlay, largestBatchId).let {
                // Tasks may run at the same time, so writes into the shared map are serialized on
                // the map itself.
                synchronized(map1) { map1[it.key] = it }
            }
        }
        // A cursor with exactly one row is decoded inline instead of being handed to the
        // background queue.
        if (cursor.isFirst && cursor.isLast) {
            lambda()
        } else {
            queue.submit(lambda)
        }
    }

    /**
     * Loads overlays for the given document ids of one collection for the user in zzb. An empty id
     * list runs no query.
     */
    fun processSingleCollection(
        map1: HashMap<Any?, Any?>,
        queue: BackgroundQueue,
        path: ResourcePath,
        list: ArrayList<*>,
    ) {
        if (list.isNotEmpty()) {
            // The uid and encoded collection path are bound first; the ids are placed inside the
            // IN list that the prefix opens and the ")" suffix closes.
            val parts =
                GotoParts(
                    (zza as SQLitePersistence),
                    "SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_path = ? AND document_id IN (",
                    Arrays.asList<Any?>(zzb as String?, ArraysKt___ArraysKt.encode(path)),
                    list,
                    ")",
                )
            // Each performNextSubquery call queries the next group of ids until the iterator runs
            // out. use closes each cursor even if processing throws.
            while ((parts.handbookSection as Iterator<*>).hasNext()) {
                parts.performNextSubquery().startQuery().use { cursor ->
                    while (cursor.moveToNext()) {
                        processOverlaysInBackground(queue, map1, cursor)
                    }
                }
            }
        }
    }

    /**
     * Deletes only this user's overlays whose largest batch id equals i.
     */
    fun removeOverlaysForBatchId(i: Int) {
        (zza as SQLitePersistence).execute(
            "DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?",
            zzb as String?,
            i,
        )
    }

    /**
     * Only id 14 gets a custom form. deepToString shows the contents of each option row, for
     * example [[k, v]], instead of array identities.
     */
    override fun toString(): String =
        when (`$r8$classId`) {
            14 ->
                ResultKt
                    .toStringHelper(this)
                    .run {
                        add(
                            zza as List<*>?,
                            "addrs",
                        )
                        add(
                            zzb as Attributes?,
                            "attrs",
                        )
                        add(
                            Arrays.deepToString(zzc_2 as Array<Array<Any?>>?),
                            "customOptions",
                        )
                        toString()
                    }
            else -> super.toString()
        }

    /**
     * Handles the result of an upload request with status code i, error e and body bs, choosing
     * the branch by class id.
     */
    override fun zza(
        n: String?,
        i: Int,
        e: Throwable?,
        bs: ByteArray?,
        map: Map<*, *>?,
    ) {
        when (`$r8$classId`) {
            // Id 4: zza holds the object whose config gives the logs, zzc_2 the upload row and zzb
            // the reference that receives the final status.
            4 -> {
                val scion = zza as zzlj
                scion.zzg()
                val upload = zzc_2 as zzom
                val status: zzlr
                // Success needs code 200, 204 or 304 and no exception; anything else is a failure.
                if ((i == 200 || i == 204 || i == 304) && e == null) {
                    val log = (scion.config as zzic).zzh
                    zzic.zzP(log)
                    log.zzl.zzb(upload.zza, "[sgtm] Upload succeeded for row_id")
                    status = zzlr.SUCCESS
                } else {
                    val log = (scion.config as zzic).zzh
                    zzic.zzP(log)
                    log.zzg.zzd("[sgtm] Upload failed for row_id. response, exception", upload.zza, i, e)
                    status =
                        if ((zzfy.zzt.zzb(null) as String).split(",").contains(i.toString())) {
                            zzlr.BACKOFF
                        } else {
                            zzlr.FAILURE
                        }
                }
                val statusRef = zzb as AtomicReference<Any?>
                val serviceClient = (scion.config as zzic).zzt()
                val rowId = upload.zza
                // Records the row id, the status's zze value and the upload's zzf, and passes the
                // record to the service client before the status is logged.
                val record = zzaf(rowId, status.zze, upload.zzf)
                serviceClient.zzg()
                serviceClient.`zzb$1`()
                val info = serviceClient.zzah(true)
                serviceClient.zzaf(zzbj(serviceClient, info, record, 16))
                val log = (scion.config as zzic).zzh
                zzic.zzP(log)
                log.zzl.zzc("[sgtm] Updated status for row_id", rowId, status)
                // The status is set and notifyAll is called under the reference's monitor, so a
                // thread waiting on it wakes and sees the new value.
                synchronized(statusRef) {
                    statusRef.set(status)
                    (statusRef as java.lang.Object).notifyAll()
                }
            }
            else -> {
                // Every other id: zza holds the batch, zzb the app id and zzc_2 the service.
                val batchId = (zza as zzpj).zza
                val service = zzc_2 as zzpg
                val appId = zzb as String?
                service.zzaW().zzg()
                service.`zzu$3`()
                try {
                    // A null body is treated as empty, so the error text below becomes "".
                    val body = bs ?: ByteArray(0)
                    // Here only 200 or 204 without an exception count as success; 304 goes down
                    // the failure path.
                    if ((i == 200 || i == 204) && e == null) {
                        val storage = service.zze
                        zzpg.zzaS(storage)
                        storage.zzE(batchId)
                        service
                            .zzaV()
                            .zzl
                            .zzc(
                                "Successfully uploaded batch from upload queue. appId, status",
                                appId,
                                i,
                            )
                        val networkState = service.zzd
                        zzpg.zzaS(networkState)
                        // When the network check and the app-id check both pass, zzP(appId) runs
                        // and zzaL is skipped; otherwise zzaL runs.
                        if (networkState.zzb()) {
                            val pendingStorage = service.zze
                            zzpg.zzaS(pendingStorage)
                            if (pendingStorage.zzD(appId)) {
                                service.zzP(appId)
                                return
                            }
                        }
                        service.zzaL()
                        return
                    }
                    val text = String(body, StandardCharsets.UTF_8)
                    // Keeps at most the first 32 characters of the body: a 100-character body logs
                    // 32, a 10-character body logs all 10.
                    val error = text.substring(0, Math.min(32, text.length))
                    service
                        .zzaV()
                        .zzi
                        .zzd(
                            "Network upload failed. Will retry later. appId, status, error",
                            appId,
                            i,
                            e ?: error,
                        )
                    val storage = service.zze
                    zzpg.zzaS(storage)
                    storage.zzK(batchId)
                    service.zzaL()
                } finally {
                    service.zzv = false
                    service.zzaM()
                }
            }
        }
    }

    companion object {
        /**
         * Returns a public method of class c, or null. A non-public class is skipped in favour of
         * its superclass, so a hidden implementation class falls back to the method declared by
         * its public parent. Reaching a null class ends the search with null.
         */
        @JvmStatic
        fun getPublicMethod(
            c: Class<*>?,
            s: String,
            cs: Array<Class<*>>?,
        ): Method? {
            var method: Method? = null
            if (c != null) {
                var modifiers = 0
                try {
                    // Bit 1 of the modifiers is Modifier.PUBLIC; the same test is applied to the
                    // found method below.
                    if ((c.modifiers and 1) == 0) {
                        return getPublicMethod(c.superclass, s, cs)
                    }
                    // A null parameter-type array is looked up as a method with no parameters.
                    method = c.getMethod(s, *(cs ?: emptyArray<Class<*>>()))
                    modifiers = method.modifiers
                } catch (e: NoSuchMethodException) {
                    // The method is still null at this point, so a missing method returns null.
                    return method
                }
                if ((modifiers and 1) != 0) {
                    return method
                }
            }
            return null
        }

        /**
         * Creates a builder with empty attributes and an empty options array whose rows would each
         * hold a key and a value.
         */
        @JvmStatic
        fun newBuilder(): Printer =
            Printer(15).apply {
                accum = Attributes.EMPTY
                settings =
                    java.lang.reflect.Array
                        .newInstance(
                            Any::class.java,
                            *intArrayOf(0, 2),
                        ) as Array<Array<Any?>>
            }
    }
}
