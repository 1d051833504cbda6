/*
 * Packs thirty coroutine bodies into one suspend-lambda type, and classId picks which body an
 * instance runs. Each instance carries a startState fixed at construction and a value that either
 * stays fixed or is replaced by the first argument of invoke. invoke passes that argument and the
 * continuation to create, which builds a fresh copy bound to the continuation, then resumes the
 * copy once with a successful Unit result. invokeSuspend casts value and startState to whatever
 * the chosen body needs, so a classId paired with objects of the wrong types fails with
 * ClassCastException. No body suspends, so each call finishes before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)

package androidx.datastore.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.BaseBundle

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.`SliderKt$Thumb$1$1`
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldScopeImpl
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.LayoutConfiguration
import androidx.glance.appwidget.proto.LayoutProto
import androidx.glance.appwidget.protobuf.GeneratedMessageLite
import androidx.glance.session.`SessionManagerImpl$scope$1`
import androidx.glance.session.SessionWorker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Timeline
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.sqlite.`SQLiteStatement$_CC`
import androidx.tracing.Trace
import androidx.work.Operation

import co.touchlab.kermit.BaseLogger
import co.touchlab.kermit.DefaultsJVMKt
import co.touchlab.kermit.JvmMutableLoggerConfig
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

import coil3.`RealImageLoader$execute$2`

import com.google.android.gms.location.zzg
import com.google.common.collect.ImmutableCollection
import com.google.common.collect.ImmutableList
import com.google.common.collect.Maps
import org.valnoria.ldssa.shared.model.repository.toList

import io.grpc.okhttp.OkHttpFrameLogger
import io.ktor.client.engine.okhttp.`OkHttpEngine$1`

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReference

import kotlin.ResultKt
import kotlin.collections.collectionSizeOrDefault
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.media.texttospeech.TextToSpeechPlayer
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.analytics.ContentAnalytics
import org.valnoria.ldssa.shared.model.db.gl.downloadqueueitem.DownloadQueueItem
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.media.AudioAndVoiceType
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoViewModel
import org.valnoria.ldssa.ux.annotations.`AnnotationDialogs$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.annotations.`AnnotationDialogs$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel
import org.valnoria.ldssa.ux.annotations.folders.`FoldersScreenKt$$ExternalSyntheticLambda15`
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.folders.`FoldersViewModel$$ExternalSyntheticLambda30`
import org.valnoria.ldssa.ux.annotations.folders.`FoldersViewModel$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsViewModel
import org.valnoria.ldssa.ux.annotations.note.NoteFragment
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.ldssa.ux.annotations.tags.`TagsScreenKt$$ExternalSyntheticLambda15`
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel
import org.valnoria.ldssa.ux.annotations.tags.`TagsViewModel$$ExternalSyntheticLambda25`
import org.valnoria.ldssa.ux.annotations.tags.`TagsViewModel$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogRoute
import org.valnoria.ldssa.ux.catalog.browsecompose.search.BrowserDataItem
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.widget.bookmarks.Hilt_BookmarkWidgetReceiver
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.ext.ContextExtKt

/**
 * Every constructor passes arity 2 to SuspendLambda, matching the Function2 it implements. An
 * instance reached through invoke acts as a template: the body runs on the copy that create
 * returns, not on the instance itself.
 */
class `DataStoreImpl$data$1$3` : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Each branch builds a copy through create with p1 and the continuation cast from p2, then
     * runs it once with Result.success(Unit), which invokeSuspend only checks through
     * throwOnFailure. Ids 0, 1, 4, 5, 6, 11, 13, 14, 24 and 27 return whatever invokeSuspend
     * produced. Ids 2, 3, 7, 8, 9, 15 to 23, 25, 26, 28 and any higher id discard that result and
     * return Unit. Ids 10 and 12 end in a NullPointerException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            1 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val create = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create.invokeSuspend(Result.success(Unit))
                return Unit
            }
            3 -> {
                val create2 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create2.invokeSuspend(Result.success(Unit))
                return Unit
            }
            4 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            5 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            6 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            7 -> {
                val create3 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create3.invokeSuspend(Result.success(Unit))
                return Unit
            }
            8 -> {
                val create4 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create4.invokeSuspend(Result.success(Unit))
                return Unit
            }
            9 -> {
                val create5 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create5.invokeSuspend(Result.success(Unit))
                return Unit
            }
            10 -> {
                val create6 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create6.invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            11 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            12 -> {
                val create20 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create20.invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            13 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            14 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            15 -> {
                val create7 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create7.invokeSuspend(Result.success(Unit))
                return Unit
            }
            16 -> {
                val create8 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create8.invokeSuspend(Result.success(Unit))
                return Unit
            }
            17 -> {
                val create9 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create9.invokeSuspend(Result.success(Unit))
                return Unit
            }
            18 -> {
                val create10 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create10.invokeSuspend(Result.success(Unit))
                return Unit
            }
            19 -> {
                val create11 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create11.invokeSuspend(Result.success(Unit))
                return Unit
            }
            20 -> {
                val create12 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create12.invokeSuspend(Result.success(Unit))
                return Unit
            }
            21 -> {
                val create13 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create13.invokeSuspend(Result.success(Unit))
                return Unit
            }
            22 -> {
                val create14 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create14.invokeSuspend(Result.success(Unit))
                return Unit
            }
            23 -> {
                val create15 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create15.invokeSuspend(Result.success(Unit))
                return Unit
            }
            24 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            25 -> {
                val create16 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create16.invokeSuspend(Result.success(Unit))
                return Unit
            }
            26 -> {
                val create17 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create17.invokeSuspend(Result.success(Unit))
                return Unit
            }
            27 -> {
                return (create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`).invokeSuspend(Result.success(Unit))
            }
            28 -> {
                val create18 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create18.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val create19 = create(p1, p2 as Continuation<*>) as `DataStoreImpl$data$1$3`
                create19.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val classId: Int

    /**
     * The body's first input. For ids whose create copies the invoke argument, each copy gets a
     * new value. For the other ids it keeps what the four-argument constructor stored, and stays
     * null if the object came from one of the other constructors and was never assigned.
     */
    @JvmField
    var value: Any? = null

    /**
     * The body's second input, fixed when the instance is built and carried unchanged into every
     * copy made by create; each body casts it to its own type, and for id 11 it is the Function2
     * handed to the launched work.
     */
    @JvmField
    val startState: Any?

    constructor(function: Function2<*, *, *>, completion: Continuation<*>?)
        : super(
            2,
            completion as Continuation<Any?>?,
        )
    {
        // This constructor always produces id 11, which is why create rebuilds id 11 through it
        // rather than through the constructors that take an explicit id.
        this.classId = 11
        // The Function2 is cast to SuspendLambda, so any other Function2 implementation passed
        // here throws ClassCastException.
        this.startState = function as SuspendLambda
    }

    constructor(classId: Int, value: Any?, startState: Any?, completion: Continuation<*>?)
        : super(
            2,
            completion as Continuation<Any?>?,
        )
    {
        // Sets all three fields at once; create uses this path to copy an instance whose body
        // keeps its own value instead of taking the invoke argument.
        this.classId = classId
        this.value = value
        this.startState = startState
    }

    constructor(startState: Any?, completion: Continuation<*>?, classId: Int)
        : super(
            2,
            completion as Continuation<Any?>?,
        )
    {
        // Leaves value null; for the ids that take the invoke argument, create assigns value right
        // after calling this constructor.
        this.classId = classId
        this.startState = startState
    }

    /**
     * Ids 0, 1, 4, 5, 6, 9, 10, 11, 13, 14, 24 and 27 give the copy the argument passed here as its
     * value. All other ids carry over this.value and ignore that argument, so for them the first
     * argument of invoke has no effect and the receiver is the one fixed at construction.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created: `DataStoreImpl$data$1$3` = when (classId) {
            0 -> {
                val dataStoreImplDataLambda = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    0,
                )
                dataStoreImplDataLambda.value = value
                dataStoreImplDataLambda
            }
            1 -> {
                val dataStoreImplDataLambda2 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    1,
                )
                dataStoreImplDataLambda2.value = value
                dataStoreImplDataLambda2
            }
            // Ids 2 and 3, and the other ids built this way below, reuse this.value, so the copy
            // runs with the receiver this instance already held and the argument given to create
            // is dropped.
            2 -> `DataStoreImpl$data$1$3`(2, this.value, startState, completion)
            3 -> `DataStoreImpl$data$1$3`(3, this.value, startState, completion)
            4 -> {
                val dataStoreImplDataLambda3 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    4,
                )
                dataStoreImplDataLambda3.value = value
                dataStoreImplDataLambda3
            }
            5 -> {
                val dataStoreImplDataLambda4 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    5,
                )
                dataStoreImplDataLambda4.value = value
                dataStoreImplDataLambda4
            }
            6 -> {
                val dataStoreImplDataLambda5 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    6,
                )
                dataStoreImplDataLambda5.value = value
                dataStoreImplDataLambda5
            }
            7 -> `DataStoreImpl$data$1$3`(7, this.value, startState, completion)
            8 -> `DataStoreImpl$data$1$3`(8, this.value, startState, completion)
            9 -> {
                val dataStoreImplDataLambda6 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    9,
                )
                dataStoreImplDataLambda6.value = value
                dataStoreImplDataLambda6
            }
            10 -> {
                val dataStoreImplDataLambda7 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    10,
                )
                dataStoreImplDataLambda7.value = value
                dataStoreImplDataLambda7
            }
            11 -> {
                // Id 11 is rebuilt through the Function2 constructor, which sets classId to 11
                // again and needs startState to still be a SuspendLambda.
                val dataStoreImplDataLambda8 = `DataStoreImpl$data$1$3`(
                    startState as Function2<*, *, *>,
                    completion,
                )
                dataStoreImplDataLambda8.value = value
                dataStoreImplDataLambda8
            }
            12 -> `DataStoreImpl$data$1$3`(12, this.value, startState, completion)
            13 -> {
                val dataStoreImplDataLambda9 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    13,
                )
                dataStoreImplDataLambda9.value = value
                dataStoreImplDataLambda9
            }
            // Id 14 goes through the four-argument constructor but with the create argument, so it
            // ends up like the ids that assign value after construction.
            14 -> `DataStoreImpl$data$1$3`(14, value, startState, completion)
            15 -> `DataStoreImpl$data$1$3`(15, this.value, startState, completion)
            16 -> `DataStoreImpl$data$1$3`(16, this.value, startState, completion)
            17 -> `DataStoreImpl$data$1$3`(17, this.value, startState, completion)
            18 -> `DataStoreImpl$data$1$3`(18, this.value, startState, completion)
            19 -> `DataStoreImpl$data$1$3`(19, this.value, startState, completion)
            20 -> `DataStoreImpl$data$1$3`(20, this.value, startState, completion)
            21 -> `DataStoreImpl$data$1$3`(21, this.value, startState, completion)
            22 -> `DataStoreImpl$data$1$3`(22, this.value, startState, completion)
            23 -> `DataStoreImpl$data$1$3`(23, this.value, startState, completion)
            24 -> {
                val dataStoreImplDataLambda10 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    24,
                )
                dataStoreImplDataLambda10.value = value
                dataStoreImplDataLambda10
            }
            25 -> `DataStoreImpl$data$1$3`(25, this.value, startState, completion)
            26 -> `DataStoreImpl$data$1$3`(26, this.value, startState, completion)
            27 -> {
                val dataStoreImplDataLambda11 = `DataStoreImpl$data$1$3`(
                    startState,
                    completion,
                    27,
                )
                dataStoreImplDataLambda11.value = value
                dataStoreImplDataLambda11
            }
            // Ids 28 and above keep this.value; an id above 28 is stored as 29 in the copy, which
            // still falls to the final else branch of invokeSuspend.
            28 -> `DataStoreImpl$data$1$3`(28, this.value, startState, completion)
            else -> `DataStoreImpl$data$1$3`(29, this.value, startState, completion)
        }
        // The cast only changes the static type: invoke still receives the Any? that invokeSuspend
        // returns on this object, not a Unit.
        return created as Continuation<Unit>
    }

    /**
     * Runs the body chosen by classId against value and startState. Each branch calls
     * throwOnFailure, so a failed Result is rethrown instead of running the work, and the bare
     * COROUTINE_SUSPENDED expressions have no effect. No branch stores a resume point, so resuming
     * the same object again runs the whole body again. Branches 17, 18, 24, 26, 27 and the else
     * branch cast startState, and some also cast value, before throwOnFailure, so a wrong type
     * fails with ClassCastException even when the result is a failure.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId) {
            0 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val newState = value as State<*>
                // True only when the new state is Data and its version is not newer than the
                // version held by startState; any other state type gives false. Example:
                // startState at version 5 and new Data at version 5 gives true, at version 6 gives
                // false.
                return newState is Data<*> && newState.version <= (startState as State<*>).version
            }
            1 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val coroutineScope = value as CoroutineScope
                val cursorAnimationState = startState as CursorAnimationState
                // getAndSet(null) takes out any previous job and empties the slot before the new
                // job is launched, and the launched block receives that previous job together with
                // the animation state.
                val previousJob = cursorAnimationState.animationJob.getAndSet(null) as Job?
                val animationJob: AtomicReference<Job?> = cursorAnimationState.animationJob
                val newJob: Job = coroutineScope.launch(
                    block = `SliderKt$Thumb$1$1`(13, previousJob, cursorAnimationState, null) as suspend CoroutineScope.() -> Unit,
                )
                // Only one animation job may be registered; give up if another one got there first.
                var started = true
                // compareAndSet succeeds only while the slot holds null. If a swap fails because
                // another job is now stored, the loop stops with started set to false and this job
                // is not put in the slot; the loop repeats only when a failed swap is followed by
                // a read of null.
                while (!animationJob.compareAndSet(null, newJob)) {
                    if (animationJob.get() != null) {
                        started = false
                        break
                    }
                }
                // Returns whether the job launched here is the one stored in animationJob.
                return started
            }
            2 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // Focus is requested only while the drawer is open; a closed drawer leaves focus
                // as it is.
                if ((value as DrawerState).isOpen) {
                    (startState as FocusRequester).requestFocus()
                }
                return Unit
            }
            3 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // Looks up the requester registered for the pane named by currentDestination; a
                // destination with no entry in the map gets no focus request.
                val focusRequester = ((value as ThreePaneScaffoldScopeImpl).focusRequesters as Map<*, *>)
                    .get((startState as ThreePaneScaffoldValue).currentDestination) as FocusRequester?
                if (focusRequester != null) {
                    focusRequester.requestFocus()
                }
                return Unit
            }
            4 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // The receiver list is written into the MutablePreferences returned by
                // toMutablePreferences, and the result is handed back through toPreferences.
                val preferences: MutablePreferences = (value as MutablePreferences).toMutablePreferences()
                val widgetReceivers = startState as ArrayList<Hilt_BookmarkWidgetReceiver>
                val providersKey = GlanceAppWidgetManager.providersKey
                // Presizes the name list to the receiver count; the default of 10 would apply only
                // to an Iterable that is not a Collection, which an ArrayList never is.
                val receiverNames = ArrayList<String>(widgetReceivers.collectionSizeOrDefault(10))
                for (next in widgetReceivers) {
                    receiverNames.add(next.javaClass.name)
                }
                // Stores the set of receiver class names from javaClass.name under providersKey;
                // being a set, two receivers of the same class leave one entry.
                preferences.set(providersKey, receiverNames.toSet())
                for (next2 in widgetReceivers) {
                    // The per-receiver key uses canonicalName, not the name used in the set above,
                    // and the two differ for nested classes, as in Outer$Inner against
                    // Outer.Inner. canonicalName is null for local and anonymous classes, and
                    // requireNotNull then throws IllegalArgumentException with the given message.
                    val key: String = requireNotNull(next2.javaClass.canonicalName) { "no receiver name" }
                    val providerKey = GlanceAppWidgetManager.Companion.providerKey(key)
                    val key2: String = requireNotNull(next2.glanceAppWidget.javaClass.canonicalName) { "no provider name" }
                    // Maps each receiver's provider key to the canonical class name of its
                    // glanceAppWidget, with the same null check as the receiver name.
                    preferences.setUnchecked(providerKey, key2)
                }
                return preferences.toPreferences()
            }
            5 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val layoutConfig = value as LayoutProto.LayoutConfig
                // The builder returned by dynamicMethod(5) is filled from layoutConfig through
                // mergeFromInstance, except when layoutConfig is the default instance and there is
                // nothing to merge.
                val builder = layoutConfig.dynamicMethod(5) as GeneratedMessageLite.Builder<*, *>
                if (builder.defaultInstance != layoutConfig) {
                    builder.copyOnWrite()
                    GeneratedMessageLite.Builder.mergeFromInstance(builder.instance, layoutConfig)
                }
                val layoutConfiguration = startState as LayoutConfiguration
                val builder2 = builder as LayoutProto.LayoutConfig.Builder
                // nextIndex is taken from the layout configuration, which holds the next free id
                // after new layouts were assigned.
                val nextIndex = layoutConfiguration.nextIndex
                // copyOnWrite is called before every _access setter, so each change goes to the
                // builder's own instance and not to the message it was merged from.
                builder2.copyOnWrite()
                LayoutProto.LayoutConfig.`_access$700`(builder2.instance as LayoutProto.LayoutConfig, nextIndex)
                builder2.copyOnWrite()
                // This call takes no value and comes before the loop below adds one definition per
                // used layout.
                LayoutProto.LayoutConfig.`_access$500`(builder2.instance as LayoutProto.LayoutConfig)
                for (entry in layoutConfiguration.layoutConfig.entries) {
                    val node = entry.key as LayoutProto.LayoutNode
                    val layoutId = (entry.value as Number).toInt()
                    // Only layouts whose id is in usedLayoutIds are written into the config.
                    // Example: layoutConfig {A to 1, B to 2} with usedLayoutIds {2} writes a
                    // single definition, holding node B and id 2.
                    if (layoutConfiguration.usedLayoutIds.contains(layoutId)) {
                        val builder3 = LayoutProto.LayoutDefinition.newBuilder()
                        builder3.copyOnWrite()
                        LayoutProto.LayoutDefinition.`_access$1100`(builder3.instance as LayoutProto.LayoutDefinition, node)
                        builder3.copyOnWrite()
                        LayoutProto.LayoutDefinition.`_access$1400`(builder3.instance as LayoutProto.LayoutDefinition, layoutId)
                        builder2.copyOnWrite()
                        LayoutProto.LayoutConfig.`_access$200`(
                            builder2.instance as LayoutProto.LayoutConfig,
                            builder3.build() as LayoutProto.LayoutDefinition,
                        )
                    }
                }
                return builder2.build()
            }
            6 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val sessionScope = value as `SessionManagerImpl$scope$1`
                val key3 = (startState as SessionWorker).key
                // Returns the session stored under the worker's key, or null when the session map
                // has no entry for it.
                return sessionScope.sessions.get(key3) as AppWidgetSession?
            }
            7 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                (value as MediatorLiveData<Any?>).observeForever(startState as Observer<Any?>)
                return Unit
            }
            8 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                (value as MediatorLiveData<Any?>).removeObserver(startState as Observer<Any?>)
                return Unit
            }
            9 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val coroutineScope = value as CoroutineScope
                val lifecycleScope = startState as LifecycleCoroutineScopeImpl
                val lifecycle: Lifecycle = lifecycleScope.lifecycle
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so every state except DESTROYED registers the scope as an observer, and only
                // DESTROYED cancels the scope's context instead.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    coroutineScope.coroutineContext.cancel(null)
                }
                return Unit
            }
            10 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                value as CoroutineScope
                throw NullPointerException()
            }
            11 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // The scope's context must hold a ContinuationInterceptor; when it has none, !!
                // throws NullPointerException before anything is launched.
                val interceptor: ContinuationInterceptor = (value as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the launched block on the calling thread right away, using
                // the caller's interceptor, and the block receives the deferred and the startState
                // function.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    `RealImageLoader$execute$2`(deferred, startState as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit,
                )
                // Block on the caller's dispatcher until the launched work has produced its result.
                while (!deferred.isCompleted) {
                    try {
                        // runBlocking on the same interceptor runs a block that receives the
                        // deferred, and its result is returned straight away, so the loop goes
                        // round again only after an InterruptedException is caught.
                        return runBlocking(interceptor, `OkHttpEngine$1`(deferred, null, 22) as suspend CoroutineScope.() -> Any?)
                    } catch (e: InterruptedException) {
                        // interrupted while waiting: check the result again
                    }
                }
                // Reached only when the deferred is already complete at the loop check;
                // getCompleted returns its value or rethrows the exception it completed with.
                return deferred.getCompleted()
            }
            12 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                throw NullPointerException()
            }
            13 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val context: CoroutineContext = (value as CoroutineScope).coroutineContext
                val function0 = startState as Function0<Any?>
                // Runs the blocking function so that cancelling the scope's job interrupts it.
                try {
                    val threadState = ThreadState()
                    // Registers threadState as a completion handler on the scope's job, with
                    // onCancelling set to true, so it is called as soon as the job starts
                    // cancelling while function0 runs.
                    threadState.cancelHandle = JobKt.invokeOnCompletion(context.job, true, threadState)
                    val updater: AtomicIntegerFieldUpdater<ThreadState> = ThreadState.`_state$volatile$FU`
                    // States 0, 2 and 3 all lead to running function0; any other state value is
                    // passed to invalidState.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ThreadState.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return function0.invoke()
                        } finally {
                            // clearInterrupt runs whether function0 returns or throws, before
                            // control leaves this body.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An InterruptedException thrown anywhere in the block is turned into a
                    // CancellationException that keeps the interrupt as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            14 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // LinkedHashSet drops any item equal to one already added, so duplicate voice
                // entries give a single menu item.
                val voiceItems: MutableSet<Any?> = LinkedHashSet()
                val list = value as List<AudioAndVoiceType>
                val frameLogger = startState as OkHttpFrameLogger
                for (next4 in list) {
                    var audioType: AudioPlaybackVoiceType = next4.audioType
                    val voice: String? = next4.voice
                    val defaultType: AudioPlaybackVoiceType = AudioPlaybackVoiceType.DEFAULT
                    // The default type is resolved by the requested voice.
                    if (audioType == defaultType) {
                        // Example: DEFAULT with voice "female" becomes AUDIO_SPOKEN_FEMALE,
                        // DEFAULT with a null or unknown voice stays DEFAULT, and any type other
                        // than DEFAULT ignores the voice.
                        audioType = when (voice) {
                            "male" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE
                            "female" -> AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE
                            else -> defaultType
                        }
                    }
                    // Labels come from the object held as frameLogger.logger, which must be an
                    // Application or this cast throws.
                    voiceItems.add(ResultKt.toAudioVoiceItem(audioType, frameLogger.logger as Application))
                }
                val textToSpeech: AudioPlaybackVoiceType = AudioPlaybackVoiceType.TEXT_TO_SPEECH
                val string5: String = (frameLogger.logger as Application).getString(ResultKt.toStringResId(textToSpeech))
                // The text-to-speech entry is added after the loop whatever the input list holds,
                // even when it is empty, and its place in the result depends only on the
                // comparator below.
                voiceItems.add(AudioVoiceItem(textToSpeech, string5))
                // sortedWith returns a new list ordered by the given comparator, so the order of
                // the input list does not carry over.
                return voiceItems.sortedWith(zzg(18))
            }
            15 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val application3: Context = (value as GLDownloadManager).application
                // The toast shows the insufficient-space message with the queue item's title
                // filled in, using the download manager's application as the context.
                val string6: String = application3.getString(R.string.download_file_failed_insufficient_space, (startState as DownloadQueueItem).title)
                ContextExtKt.toastShort(application3, string6)
                return Unit
            }
            16 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                var state2 = value as SimpleBasePlayer.State
                val timeline: Timeline = state2.timeline
                val playlist: Collection<*>
                // A PlaylistTimeline already holds the playlist; any other timeline is walked
                // window by window to build one.
                if (timeline is SimpleBasePlayer.PlaylistTimeline) {
                    playlist = timeline.playlist
                } else {
                    val window = Timeline.Window()
                    val period = Timeline.Period()
                    val windowCount: Int = timeline.windowCount
                    // Guava's checkNonnegative throws IllegalArgumentException if the timeline
                    // reports a negative window count.
                    Maps.checkNonnegative(windowCount, "expectedSize")
                    Maps.checkNonnegative(windowCount, "initialCapacity")
                    var items: Array<Any?> = arrayOfNulls(windowCount)
                    var windowIndex = 0
                    var size = 0
                    while (windowIndex < timeline.windowCount) {
                        val mediaItemData = SimpleBasePlayer.MediaItemData.`_access$4800`(state2, windowIndex, period, window)
                        // The array starts at windowCount and grows only when size + 1 exceeds its
                        // length, which can happen only if timeline.windowCount rises while the
                        // loop runs.
                        val expandedCapacity: Int = ImmutableCollection.ArrayBasedBuilder.expandedCapacity(items.size, size + 1)
                        if (expandedCapacity > items.size) {
                            items = Arrays.copyOf(items, expandedCapacity)
                        }
                        items[size] = mediaItemData
                        size++
                        windowIndex++
                    }
                    // Wraps the first size slots of the array as an immutable list.
                    playlist = ImmutableList.asImmutableList(size, items)
                }
                // An empty playlist can only be idle or ended.
                if (playlist.isEmpty()) {
                    val playbackState: Int = state2.playbackState
                    // Any other playback state is replaced: for example, an empty playlist with
                    // playbackState 2 is rebuilt with playbackState 1, playWhenReady false and
                    // reason 1, and every other field comes from buildUpon.
                    if (!listOf(1, 4).contains(playbackState)) {
                        val fillBuilder = state2.buildUpon()
                        fillBuilder.playbackState = 1
                        fillBuilder.playWhenReady = false
                        fillBuilder.playWhenReadyChangeReason = 1
                        state2 = SimpleBasePlayer.State(fillBuilder)
                    }
                }
                val player = startState as TextToSpeechPlayer
                // The new state is stored on the player before verifyApplicationThreadAndInitState
                // runs. Listeners are updated here only when no operations are pending and the
                // player is not released.
                player.currentState = state2
                player.verifyApplicationThreadAndInitState()
                if (player.pendingOperations.isEmpty() && !player.released) {
                    player.updateStateAndInformListeners(player.currentState, false, false)
                }
                return Unit
            }
            17 -> {
                val activity: Activity = startState as Activity
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // Keep the screen on only while resumed.
                if ((value as LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // The same flag is added or cleared on every run, so repeated calls in an
                    // unchanged lifecycle state change nothing.
                    activity.window.addFlags(128)
                } else {
                    activity.window.clearFlags(128)
                }
                return Unit
            }
            18 -> {
                val linkDialogViewModel: LinkDialogViewModel = startState as LinkDialogViewModel
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val route: String? = (value as History).route
                // A history entry without a route leaves the dialog model untouched.
                if (route != null) {
                    val locale = ContentRoute.getLocale(route)
                    val itemId = ContentRoute.getItemId(route)
                    val subitemId = ContentRoute.getSubitemId(route)
                    // Locale, item and subitem come from the route, while link id, marked
                    // paragraphs and the scroll target are cleared, so none of them carries over
                    // from an earlier link.
                    linkDialogViewModel.setLocale(locale)
                    linkDialogViewModel.setLinkId(null)
                    linkDialogViewModel.setItemId(itemId)
                    linkDialogViewModel.setSubitemId(subitemId)
                    linkDialogViewModel.setMarkedParagraphAids(null)
                    linkDialogViewModel.scrollToParagraphAidFlow.value = null
                }
                return Unit
            }
            19 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // Calls onDismissRequest only while the MutableState holds true; false makes this
                // body a no-op.
                if ((startState as MutableState<Boolean>).value) {
                    (value as NoteEditorDialogUiState).onDismissRequest.invoke()
                }
                return Unit
            }
            20 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val analytics2: Analytics = (value as AnalyticsUtil).analytics
                val analyticsDisplayOptionsSheetMusicDisplayType = startState as AnalyticsDisplayOptionsSheetMusicDisplayType
                val level: AnalyticsScopeLevel = AnalyticsScopeLevel.BUSINESS
                // Logs a BUSINESS-level event with a fixed name, whose parameters are built from
                // the display type's value; the analytics object must be a DefaultAnalytics or the
                // cast throws.
                val map = `SQLiteStatement$_CC`.m("Display Options Sheet Music Display Type", analyticsDisplayOptionsSheetMusicDisplayType.value)
                val event = AnalyticEvent("Accompanist Mode Display Type Changed", level, map)
                (analytics2 as DefaultAnalytics).logAnalytic(event)
                return Unit
            }
            21 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // Any Exception raised while building or logging the event is caught and logged,
                // so it does not leave this body.
                try {
                    val contentAnalytics = ContentAnalytics
                    val queueItem = value as DownloadQueueItem
                    val sourceUri = queueItem.sourceUri
                    val title = queueItem.title
                    // Passes the media type name, title and source URI, and null for the two other
                    // arguments.
                    val event = ContentAnalytics.`itemInstalled$default`(
                        contentAnalytics,
                        queueItem.mediaType.name,
                        null,
                        null,
                        title,
                        sourceUri,
                        6,
                    )
                    ((startState as AnalyticsUtil).analytics as DefaultAnalytics).logAnalytic(event)
                } catch (exception: Exception) {
                    val logger: BaseLogger = Logger.Companion
                    val tag = DefaultsJVMKt.internalDefaultTag
                    val severity = Severity.Error
                    // The failure is logged only when the configured minimum severity is at or
                    // below Error.
                    if ((logger.config as JvmMutableLoggerConfig)._minSeverity.compareTo(severity) <= 0) {
                        logger.processLog(severity, tag, "Failed to Log Analytic logMediaItemInstalled", exception)
                    }
                }
                return Unit
            }
            22 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                // Shows startState, which must be a String, as a long toast using the view model's
                // application as the context.
                ContextExtKt.toastLong((value as AppDevInfoViewModel).application, startState as String)
                return Unit
            }
            23 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val link = value as Link
                val locale = link.locale
                // Navigation happens only when locale, item id and doc id are all non-null; if any
                // one is missing, the body returns without doing anything.
                if (locale != null) {
                    val itemId = link.itemId
                    if (itemId != null) {
                        val docId = link.docId
                        if (docId != null) {
                            val paragraphAidCsvList = link.paragraphAidCsvList
                            // A null CSV list becomes an empty list, so the first paragraph aid
                            // passed on is then null.
                            val paragraphAids: List<*>? = if (paragraphAidCsvList != null) {
                                paragraphAidCsvList.toList()
                            } else {
                                null
                            }
                            val list = paragraphAids ?: emptyList<Any?>()
                            val model = startState as AllAnnotationsViewModel
                            // The first paragraph aid is passed as the target and the whole list
                            // is passed as well, and the remaining arguments go in as written.
                            model.navigate(
                                ContentRoute.`createRoute_ox3E7A0$default`(
                                    locale, itemId, docId, 0, list.firstOrNull() as ParagraphAid?, list, null,
                                    null, false, null, null, null, false, 8136,
                                ),
                                false,
                            )
                        }
                    }
                }
                return Unit
            }
            24 -> {
                val model = startState as FoldersViewModel
                val commonMenu: CommonMenu = model.commonMenu
                val folders = value as List<*>
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val size = folders.size
                val menuItems: List<Any?>
                // The menu depends on how many folders are selected. One gets a delete icon, two
                // or more get delete and merge icons, and none gets the common icon and overflow
                // items. Example: three selected folders give two icons, and each action gets the
                // full list of three.
                if (size == 1) {
                    menuItems = buildList {
                        val delete: ImageVector = Operation.State.getDelete()
                        val deleteLambda = `FoldersViewModel$$ExternalSyntheticLambda9`(18)
                        val deleteAction = `FoldersViewModel$$ExternalSyntheticLambda30`(model, folders, 1)
                        add(AppBarMenuItem.Icon(delete, deleteAction, deleteLambda))
                    }
                } else if (size > 1) {
                    menuItems = buildList {
                        val delete: ImageVector = Operation.State.getDelete()
                        val deleteLambda = `FoldersViewModel$$ExternalSyntheticLambda9`(19)
                        val deleteAction = `FoldersViewModel$$ExternalSyntheticLambda30`(model, folders, 2)
                        add(AppBarMenuItem.Icon(delete, deleteAction, deleteLambda))
                        val merge: ImageVector = Trace.getMerge()
                        val mergeLambda = `FoldersViewModel$$ExternalSyntheticLambda9`(20)
                        val mergeAction = `FoldersViewModel$$ExternalSyntheticLambda30`(model, folders, 3)
                        add(AppBarMenuItem.Icon(merge, mergeAction, mergeLambda))
                    }
                } else {
                    menuItems = buildList {
                        val locale = model.locale
                        // For an empty selection, the CommonMenu icon items come first, followed
                        // by its overflow items, both tied to the folders model.
                        addAll(CommonMenu.`getAppBarMenuIconItems$default`(12, null, `FoldersScreenKt$$ExternalSyntheticLambda15`(model, 7), locale, commonMenu))
                        addAll(CommonMenu.`getAppBarMenuOverflowItems$default`(commonMenu, `FoldersScreenKt$$ExternalSyntheticLambda15`(model, 8), null, null, 6))
                    }
                }
                return menuItems
            }
            25 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val folderItemsViewModel = value as FolderItemsViewModel
                // Navigates to the single-annotation route for the annotation id held in
                // startState.
                folderItemsViewModel.navigate(SingleAnnotationRoute.createRoute(startState as AnnotationId, null), false)
                return Unit
            }
            26 -> {
                val fragment = startState as NoteFragment
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val entry: NavBackStackEntry? = (value as NavController).impl.currentBackStackEntry
                // With no current back-stack entry, or with a missing key, annotationId and
                // folderId stay null and the dialog state is built with null in their place.
                val bundle: BaseBundle? = if (entry != null) entry.impl.arguments else null
                val annotationId: AnnotationId? = bundle?.getString("annotationId")?.let { AnnotationId(it) }
                val folderId: FolderId? = bundle?.getString("folderId")?.let { FolderId(it) }
                val dialogUiStateFlow = fragment.dialogUiStateFlow
                val lambda = `AnnotationDialogs$$ExternalSyntheticLambda0`(dialogUiStateFlow, 3)
                val lambda1 = `AnnotationDialogs$$ExternalSyntheticLambda1`(dialogUiStateFlow, 3)
                val lambda2 = `AnnotationDialogs$$ExternalSyntheticLambda1`(dialogUiStateFlow, 4)
                // The dialog state is replaced first, and only then is popWhenDismissed set to
                // true.
                dialogUiStateFlow.updateState(null, NoteEditorDialogUiState(annotationId, folderId, lambda, lambda1, lambda2))
                fragment.`popWhenDismissed$delegate`.value = true
                return Unit
            }
            27 -> {
                val model = startState as TagsViewModel
                val commonMenu: CommonMenu = model.commonMenu
                val tags = value as List<*>
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val size = tags.size
                val menuItems: List<Any?>
                // Follows the same count rules as the folder menu: one tag gets delete, two or
                // more get delete and merge, none gets the common menu, here built with the tag
                // model's lambdas and list.
                if (size == 1) {
                    menuItems = buildList {
                        val delete: ImageVector = Operation.State.getDelete()
                        val deleteLambda = `TagsViewModel$$ExternalSyntheticLambda9`(19)
                        val deleteAction = `TagsViewModel$$ExternalSyntheticLambda25`(model, tags, 1)
                        add(AppBarMenuItem.Icon(delete, deleteAction, deleteLambda))
                    }
                } else if (size > 1) {
                    menuItems = buildList {
                        val delete: ImageVector = Operation.State.getDelete()
                        val deleteLambda = `TagsViewModel$$ExternalSyntheticLambda9`(20)
                        val deleteAction = `TagsViewModel$$ExternalSyntheticLambda25`(model, tags, 2)
                        add(AppBarMenuItem.Icon(delete, deleteAction, deleteLambda))
                        val merge: ImageVector = Trace.getMerge()
                        val mergeLambda = `TagsViewModel$$ExternalSyntheticLambda9`(21)
                        val mergeAction = `TagsViewModel$$ExternalSyntheticLambda25`(model, tags, 3)
                        add(AppBarMenuItem.Icon(merge, mergeAction, mergeLambda))
                    }
                } else {
                    menuItems = buildList {
                        val locale = model.locale
                        addAll(CommonMenu.`getAppBarMenuIconItems$default`(12, null, `TagsScreenKt$$ExternalSyntheticLambda15`(model, 7), locale, commonMenu))
                        addAll(CommonMenu.`getAppBarMenuOverflowItems$default`(commonMenu, `TagsScreenKt$$ExternalSyntheticLambda15`(model, 8), null, null, 6))
                    }
                }
                return menuItems
            }
            28 -> {
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val tagItemsViewModel = value as TagItemsViewModel
                // Navigates to the single-annotation route for the annotation id held in
                // startState.
                tagItemsViewModel.navigate(SingleAnnotationRoute.createRoute(startState as AnnotationId, null), false)
                return Unit
            }
            else -> {
                val model = startState as CatalogBrowserComposeSearchViewModel
                CoroutineSingletons.COROUTINE_SUSPENDED
                result.throwOnFailure()
                val item = value as BrowserDataItem
                val itemCollectionId = item.itemCollectionId
                // Items without an item collection id are ignored. Otherwise the route uses the
                // value of localeFlow as read at this moment, cast to LocaleIso3, together with
                // the model's mode, playlist and return route.
                if (itemCollectionId != null) {
                    val locale = model.localeFlow.value as LocaleIso3
                    val browserModeType = model.browserModeType
                    val playlistId = model.playlistId
                    model.navigate(
                        CatalogBrowserComposeCatalogRoute.createRoute(
                            model.returnNavRouteDefinition,
                            itemCollectionId,
                            locale,
                            playlistId,
                            browserModeType,
                        ),
                        false,
                    )
                }
                return Unit
            }
        }
    }
}
