/*
 * Adapts one Flow collector to many unrelated consumers, with the integer classId choosing which
 * branch handles each emitted value. The target and argument are fixed at construction and are
 * cast inside each branch: target is usually the downstream FlowCollector, and argument carries
 * that branch's context, such as a view model, a datastore item or a shared counter. Most branches
 * turn the value into a new value and emit it downstream. The others hand the value to a Paging
 * differ, a ripple state layer, a magnifier animation, a constraints listener, a download progress
 * display or a callback. Some branches suspend until loads or lookups finish, so the emit calls
 * stay in the order the upstream sends them.
 */
package androidx.paging

import android.text.format.DateUtils
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.`SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$2$1`
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.material.ripple.`StateLayer$handleInteraction$1`
import androidx.compose.material.ripple.`StateLayer$handleInteraction$2`
import androidx.compose.material3.MappedInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.datastore.preferences.core.Preferences
import androidx.paging.compose.`LazyPagingItems$Companion$1`
import androidx.paging.compose.`LazyPagingItems$pagingDataDiffer$1`
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import co.touchlab.kermit.Logger
import coil.size._Sizes
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SafeFlow
import okio.Okio
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefCustomItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefEnumItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefLocalDateItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefLocalTimeItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefOffsetDateTimeItem
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefStringToFloat
import org.valnoria.ldssa.model.datastore.datastoreitem.DatastorePrefValueClass
import org.valnoria.ldssa.model.datastore.datastoreitem.DefaultDatastorePrefItem
import org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.history.History
import org.valnoria.ldssa.model.domain.inlinevalue.AndroidDownloadId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentViewModel
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModel
import org.valnoria.ldssa.ux.content.item.musicxml.SheetRenderingData
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebFragment
import org.valnoria.ldssa.ux.content.item.web.`ContentItemWebFragment$showVideoControls$2$1$1$1`
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.locations.history.HistoryViewModel
import org.valnoria.ldssa.ux.search.`SearchViewModel$special$$inlined$map$1`
import org.valnoria.mobile.download.`DownloadManagerHelper$getDownloadProgressFlow$1`
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * Nothing is checked when the object is built. A classId paired with the wrong target or argument
 * types fails with a ClassCastException on the first emission.
 */
@Suppress("UNCHECKED_CAST")
class `PagingDataDiffer$collectFrom$2$1`(val classId: Int, val target: Any?, val argument: Any?) :
    FlowCollector<Any?> {
    /**
     * Gives each PageEvent to the differ held in target, together with the PagingData in argument,
     * and suspends until the differ has handled it.
     */
    private suspend fun emitPageEvent(value: Any?) {
        val event = value as PageEvent<*>
        // The string template sits inside the check, so the message is built only when a logger
        // exists and verbose logging is on for the Paging tag.
        if (_Sizes.LOGGER != null && Log.isLoggable("Paging", Log.VERBOSE)) {
            `LazyPagingItems$Companion$1`.log(Log.VERBOSE, "Collected $event")
        }
        val differ = target as `LazyPagingItems$pagingDataDiffer$1`
        // Runs the event handling on the differ's main context using this coroutine's continuation
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            Okio.withContext(
                continuation,
                differ.mainContext,
                `PagingDataDiffer$collectFrom$2$1$2`(event, differ, argument as PagingData<*>, null)
            )
        }
    }

    /**
     * Press, Release and Cancel add or remove ripples. Release and Cancel carry their original
     * Press, which is what finds the ripple to remove. Hover, focus and drag events update the
     * state layer instead.
     */
    private fun emitRipple(value: Any?) {
        val interaction = value as Interaction
        val newInteraction = value as Interaction
        val instance = target as RippleIndicationInstance
        val scope = argument as CoroutineScope
        when (newInteraction) {
            is PressInteraction.Press -> instance.addRipple(newInteraction, scope)
            is PressInteraction.Release -> instance.removeRipple(newInteraction.press)
            is PressInteraction.Cancel -> instance.removeRipple(newInteraction.press)
            else -> {
                val stateLayer = instance.stateLayer
                // This list acts as a stack of active start interactions, and its last element
                // decides which state layer is drawn.
                val interactions = stateLayer.mGlyphChecker as MutableList<Interaction>
                // This is true only for HoverInteraction.Enter. It selects hoveredAlpha below.
                val wasHovered: Boolean
                when (newInteraction) {
                    is HoverInteraction.Enter -> {
                        interactions.add(newInteraction)
                        wasHovered = true
                    }
                    is HoverInteraction.Exit -> {
                        // End events remove their matching start event rather than themselves,
                        // because only start events are ever added.
                        interactions.remove(newInteraction.enter)
                        wasHovered = false
                    }
                    is FocusInteraction.Focus -> {
                        interactions.add(newInteraction)
                        wasHovered = false
                    }
                    is FocusInteraction.Unfocus -> {
                        interactions.remove(newInteraction.focus)
                        wasHovered = false
                    }
                    is DragInteraction.Start -> {
                        interactions.add(newInteraction)
                        wasHovered = false
                    }
                    is DragInteraction.Stop -> {
                        interactions.remove(newInteraction.start)
                        wasHovered = false
                    }
                    is DragInteraction.Cancel -> {
                        interactions.remove(newInteraction.start)
                        wasHovered = false
                    }
                    else -> return
                }
                val newInteraction2 = interactions.lastOrNull()
                // Animation starts only when the topmost interaction changes. For example, with
                // [Enter, Focus] an Exit removes Enter, Focus stays on top and nothing animates.
                if (stateLayer.mEmojiAsDefaultStyleExceptions != newInteraction2) {
                    if (newInteraction2 != null) {
                        val rippleAlpha = (stateLayer.mSpanFactory as State<*>).value as RippleAlpha
                        // Alpha follows the incoming interaction, while the tween follows the new
                        // top. For example, with [Focus, Enter] an Exit leaves Focus on top, so
                        // the alpha is 0.0f with a 45 ms linear tween.
                        val alpha = if (wasHovered) {
                            rippleAlpha.hoveredAlpha
                        } else if (interaction is FocusInteraction.Focus) {
                            rippleAlpha.focusedAlpha
                        } else if (interaction is DragInteraction.Start) {
                            rippleAlpha.draggedAlpha
                        } else {
                            0.0f
                        }
                        val tween = if (newInteraction2 is HoverInteraction.Enter) {
                            DefaultTweenSpec
                        } else if (newInteraction2 is FocusInteraction.Focus) {
                            TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                        } else if (newInteraction2 is DragInteraction.Start) {
                            TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                        } else {
                            DefaultTweenSpec
                        }
                        Okio.`launch$default`(
                            scope,
                            null,
                            null,
                            `StateLayer$handleInteraction$1`(stateLayer, alpha, tween, null),
                            3
                        )
                    } else {
                        // The fade-out spec comes from the interaction that was on top before
                        // removal. A drag fades over 150 ms linearly, and every other kind uses
                        // DefaultTweenSpec.
                        val currentInteraction = stateLayer.mEmojiAsDefaultStyleExceptions as Interaction?
                        val fadeOutSpec =
                            if (currentInteraction is HoverInteraction.Enter) {
                                DefaultTweenSpec
                            } else if (currentInteraction is FocusInteraction.Focus) {
                                DefaultTweenSpec
                            } else if (currentInteraction is DragInteraction.Start) {
                                TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                            } else {
                                DefaultTweenSpec
                            }
                        Okio.`launch$default`(
                            scope,
                            null,
                            null,
                            `StateLayer$handleInteraction$2`(stateLayer, fadeOutSpec, null),
                            3
                        )
                    }
                    // Records the new top so the next event compares against it. It becomes null
                    // once the last interaction is removed.
                    stateLayer.mEmojiAsDefaultStyleExceptions = newInteraction2
                }
            }
        }
    }

    /**
     * Animates only when the old and new positions are both specified and lie on different y
     * values. For example, a horizontal move along the same line snaps at once, and an unspecified
     * position on either side also snaps.
     */
    private suspend fun emitSelectionMagnifier(value: Any?) {
        val newPosition = (value as Offset).packedValue
        val animatable = target as Animatable<Offset, *>
        val previous = animatable.value.packedValue
        if (Offset(previous).isSpecified && Offset(newPosition).isSpecified && Offset(previous).y != Offset(newPosition).y) {
            // The animation is launched in the scope held in argument, so this collector does not
            // wait for it to finish. The snap in the other branch does suspend here.
            Okio.`launch$default`(
                argument as CoroutineScope,
                null,
                null,
                `SelectionMagnifierKt$rememberAnimatedMagnifierPosition$1$2$1`(animatable, newPosition, null),
                3
            )
        } else {
            animatable.snapTo(Offset(newPosition))
        }
    }

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> emitPageEvent(value)
            1 -> emitSelectionMagnifier(value)
            2 -> emitRipple(value)
            3 -> {
                // Shifts each Press by the source's delta and remembers the shifted copy. For
                // example, a press at (100, 50) with delta (10, 0) becomes (90, 50).
                val source = argument as MappedInteractionSource
                var newInteraction = value as Interaction
                if (newInteraction is PressInteraction.Press) {
                    val newPress = PressInteraction.Press(newInteraction.pressPosition - source.delta)
                    source.mappedPresses[newInteraction] = newPress
                    newInteraction = newPress
                } else if (newInteraction is PressInteraction.Cancel) {
                    // A Release or Cancel is rebuilt around the stored shifted Press, so
                    // downstream pairs it with the press it saw earlier. If no entry exists, the
                    // event passes through unchanged.
                    val origin = source.mappedPresses.remove(newInteraction.press)
                    if (origin != null) {
                        newInteraction = PressInteraction.Cancel(origin)
                    }
                } else if (newInteraction is PressInteraction.Release) {
                    val origin = source.mappedPresses.remove(newInteraction.press)
                    if (origin != null) {
                        newInteraction = PressInteraction.Release(origin)
                    }
                }
                (target as FlowCollector<Any?>).emit(newInteraction)
            }
            4 -> {
                // Suspends until the snapshot's load for the load type in argument has finished
                // with this hint.
                val hint = value as GenerationalViewportHint
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    PageFetcherSnapshot.`_access$doLoad`(
                        target as PageFetcherSnapshot<*, *>,
                        argument as LoadType,
                        hint,
                        continuation
                    )
                }
            }
            // Each PageEvent goes through the SeparatorState in argument before it is emitted.
            5 -> return (target as FlowCollector<Any?>).emit((argument as SeparatorState<Any, Any>).onEvent(value as PageEvent<Any>))
            // Forwards each constraints state to the listener together with the WorkSpec in
            // argument. Nothing is emitted downstream.
            6 -> (target as OnConstraintsStateChangedListener).onConstraintsStateChanged(argument as WorkSpec, value as ConstraintsState)
            7 -> {
                val collector = target as FlowCollector<Any?>
                val prefs = value as Preferences
                // This is null when the key is absent, and that null is passed into
                // FirebaseSessionsData.
                val sessionId = prefs[SessionDatastoreImpl.FirebaseSessionDataKeys.SESSION_ID]
                return collector.emit(FirebaseSessionsData(sessionId))
            }
            8 -> {
                val collector = target as FlowCollector<Any?>
                // The IntRef lives across emissions, so the index counts up from its starting
                // value for the whole collection.
                val indexRef = argument as Ref.IntRef
                val index = indexRef.element
                indexRef.element = index + 1
                // The counter is incremented before the check. After the emission at Int.MAX_VALUE
                // the stored value wraps to Int.MIN_VALUE, so the next emission throws.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                return collector.emit(IndexedValue(index, value))
            }
            9 -> {
                val collector = target as FlowCollector<Any?>
                // Reads the string key named by argument and emits whatever
                // Okio._access$nullIfBlank returns for it.
                val notNull: String? = Okio.`_access$nullIfBlank`((value as Preferences)[argument as Preferences.Key<String>])
                return collector.emit(notNull)
            }
            10 -> {
                val collector = target as FlowCollector<Any?>
                // Delegates the whole mapping to the item's read function and emits its result
                // unchanged.
                return collector.emit((argument as DatastorePrefCustomItem<*>).read.invoke(value as Preferences))
            }
            11 -> {
                val collector = target as FlowCollector<Any?>
                val item = argument as DatastorePrefEnumItem<*>
                // The conversion function receives the raw stored value, which is null when the
                // key is absent.
                return collector.emit(item.preferenceKeyToEnum.invoke((value as Preferences)[item.preferenceKey]))
            }
            12 -> {
                val collector = target as FlowCollector<Any?>
                var localDate: LocalDate? = null
                // Absent, empty or literal "null" text emits null. Text that does not parse as
                // ISO_LOCAL_DATE throws an IllegalArgumentException, which ends this collection.
                val dateText = (value as Preferences)[(argument as DatastorePrefLocalDateItem).preferenceKey] as String?
                if (!(dateText == null || dateText.length == 0 || dateText == "null")) {
                    try {
                        localDate = LocalDate.parse(dateText, DateTimeFormatter.ISO_LOCAL_DATE)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Cannot parse date text: $dateText", e)
                    }
                }
                return collector.emit(localDate)
            }
            13 -> {
                val collector = target as FlowCollector<Any?>
                var localTime: LocalTime? = null
                // This follows the same rules as the date branch, parsing with ISO_LOCAL_TIME.
                val timeText = (value as Preferences)[(argument as DatastorePrefLocalTimeItem).preferenceKey] as String?
                if (!(timeText == null || timeText.length == 0 || timeText == "null")) {
                    try {
                        localTime = LocalTime.parse(timeText, DateTimeFormatter.ISO_LOCAL_TIME)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Cannot parse time text: $timeText", e)
                    }
                }
                return collector.emit(localTime)
            }
            14 -> {
                val collector = target as FlowCollector<Any?>
                var localOffsetDateTime: OffsetDateTime? = null
                // Parses with OffsetDateTime's default ISO offset date-time format. Unparsable
                // text throws, and empty or "null" text emits null.
                val dateText = (value as Preferences)[(argument as DatastorePrefOffsetDateTimeItem).preferenceKey] as String?
                if (!(dateText == null || dateText.length == 0 || dateText == "null")) {
                    try {
                        localOffsetDateTime = OffsetDateTime.parse(dateText)
                    } catch (e: Exception) {
                        throw IllegalArgumentException("Cannot parse date text: $dateText", e)
                    }
                }
                return collector.emit(localOffsetDateTime)
            }
            15 -> {
                val collector = target as FlowCollector<Any?>
                val item = argument as DatastorePrefStringToFloat
                val text = (value as Preferences)[item.preferenceKey] as String?
                return collector.emit(text?.toFloatOrNull() ?: item.default)
            }
            16 -> {
                val collector = target as FlowCollector<Any?>
                val item = argument as DatastorePrefValueClass<*, *>
                val stored = (value as Preferences)[item.preferenceKey]
                // The mapper runs only on a stored value. An absent key, or a mapper that returns
                // null, both fall back to defaultValue.
                var mapped = if (stored == null) null else (item.prefValueToValueClass as (Any) -> Any?).invoke(stored)
                if (mapped == null) {
                    mapped = item.defaultValue
                }
                return collector.emit(mapped)
            }
            17 -> {
                val collector = target as FlowCollector<Any?>
                val item = argument as DefaultDatastorePrefItem<*>
                val stored = (value as Preferences)[item.preferenceKey]
                // An absent key emits the item's defaultValue.
                return collector.emit(stored ?: item.defaultValue)
            }
            18 -> {
                val collector = target as FlowCollector<Any?>
                val userAnnotationRef = value as Annotation
                (argument as AnnotationRepository).populateFullAnnotationData(userAnnotationRef, false)
                return collector.emit(userAnnotationRef)
            }
            19 -> {
                val collector = target as FlowCollector<Any?>
                val workInfos = value as List<*>
                var text: String = ""
                // state 2 or 1: indexing work is still running or queued
                val workInfo = workInfos.firstOrNull { workInfo ->
                    val state = (workInfo as WorkInfo).state
                    state == 2 || state == 1
                } as WorkInfo?
                if (workInfo != null) {
                    text = (argument as AppDetailsViewModel).application.getString(R.string.index_in_progress)
                }
                // This emits an empty string when no matching work exists, and the in-progress
                // resource string otherwise.
                return collector.emit(text)
            }
            20 -> {
                val collector = target as FlowCollector<Any?>
                val list = value as List<ContentDirectoryItem>
                val collection = ArrayList<ContentDirectoryItem>(list.size)
                var index = 0
                // Fills each missing sectionTitle from the already-filled previous item, so titles
                // carry forward. For example, titles [X, null, null] become [X, X, X]. A null on
                // the first item stays null.
                for (item in list) {
                    val next = index + 1
                    var it = item
                    if (it.sectionTitle == null && index > 0) {
                        it = it.copy(sectionTitle = collection[index - 1].sectionTitle)
                    }
                    collection.add(it)
                    index = next
                }
                // Collation is detected on the input list. Grouping by sectionId keeps groups in
                // the order each id first appears.
                val containsCollation = list.any { item -> item.sectionIsCollation }
                val collatedItemsMap = collection.groupBy { item -> item.sectionId }
                // The view model's collationViewSupported check runs again on every emission, and
                // this branch suspends until it answers.
                val collationViewSupported = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    CatalogBrowserComposeContentViewModel.`_access$collationViewSupported`(
                        argument as CatalogBrowserComposeContentViewModel,
                        continuation
                    )
                } as Boolean
                return collector.emit(
                    CatalogBrowserComposeContentViewModel.ContentDirectoryResultData(collatedItemsMap, containsCollation, collationViewSupported)
                )
            }
            21 -> {
                val subitemId = value as SubitemId
                val collector = target as FlowCollector<Any?>
                // Suspends while the content view model loads nav bar info for the subitem id,
                // then emits the result.
                val navBarInfo = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    ContentViewModel.`_access$loadNavBarInfo_Liue8U4`(argument as ContentViewModel, subitemId.value, continuation)
                }
                return collector.emit(navBarInfo)
            }
            22 -> {
                val musicXmlDisplayOptionsSettings = value as MusicXmlDisplayOptionsSettings
                val collector = target as FlowCollector<Any?>
                val model = argument as ContentItemMusicXmlViewModel
                return collector.emit(SheetRenderingData(
                    musicXmlDisplayOptionsSettings,
                    if (musicXmlDisplayOptionsSettings.sheetMusicFontType == FontStyleType.SANS_SERIF) model.sanSerifTypefaceLoader else model.serifTypefaceLoader
                ))
            }
            23 -> {
                // Needs target to be the fragment and argument the overlay. Nothing is emitted
                // downstream.
                val downloadId = (value as AndroidDownloadId).value
                val fragment = target as ContentItemWebFragment
                val downloadManagerHelper = fragment.viewModel.downloadManagerHelper
                // Polls the download progress every 100 ms and forwards it to the video controls overlay
                val progressFlow = SafeFlow(
                    `DownloadManagerHelper$getDownloadProgressFlow$1`(0L, downloadManagerHelper, downloadId, 100L, null)
                )
                // This emit does not return while the progress flow is still being collected, so
                // later download ids wait behind it.
                `SearchViewModel$special$$inlined$map$1`(progressFlow, 5).collect(
                    `ContentItemWebFragment$showVideoControls$2$1$1$1`(argument as VideoControlsOverlay, 0)
                )
            }
            24 -> {
                val collector = target as FlowCollector<Any?>
                val model = argument as ContentItemWebViewModel
                var combinedAnnotationList = value as List<Annotation>
                val selectedAnnotationData = model.selectedAnnotationData
                // Keeps the selected annotation consistent with fresh data. If its id appears in
                // the new list, the selection takes the updated copy.
                if (selectedAnnotationData != null) {
                    val selectedAnnotation = selectedAnnotationData.annotation
                    val updatedAnnotation = combinedAnnotationList.firstOrNull { annotation ->
                        annotation.id == selectedAnnotation.id
                    }
                    if (updatedAnnotation != null) {
                        model.selectedAnnotationData = selectedAnnotationData.copy(annotation = updatedAnnotation)
                    } else {
                        // If the selected annotation is missing from the new list, it is appended
                        // at the end so the emitted list still contains it.
                        val mutableList = combinedAnnotationList.toMutableList()
                        mutableList.add(selectedAnnotation)
                        combinedAnnotationList = mutableList
                    }
                }
                return collector.emit(combinedAnnotationList)
            }
            25 -> {
                val titleHtml = value as String?
                val collector = target as FlowCollector<Any?>
                (argument as CustomCollectionDirectoryViewModel).titleHtml = titleHtml
                return collector.emit(NavBarInfo(titleHtml?.removeHtml() ?: ""))
            }
            26 -> {
                // Any Number is truncated to Int before the callback in target receives it.
                val content = (value as Number).toInt()

                (target as (Int) -> Any?).invoke(content)
                val state = argument as PagerState
                // Logs the pager's currentPage at debug level after the callback has run.
                Logger.d { "currentPage: " + state.currentPage }
            }
            27 -> {
                val collector = target as FlowCollector<Any?>
                val collection = value as List<History>
                val model = argument as HistoryViewModel
                // LinkedHashMap keeps groups in the order each label first appears, so the input
                // order decides the order of the sections.
                val destination = LinkedHashMap<String, MutableList<History>>()
                for (item in collection) {
                    val history = item
                    val date = history.created
                    val application = model.application
                    // Timestamps are converted to the device's default zone before comparing. An
                    // entry whose offset crosses midnight relative to the device can therefore
                    // land under a different label. LocalDate.now() is read again for each item.
                    val groupKey = if (date
                                    .atZoneSameInstant(ZoneId.systemDefault())
                                    .toLocalDate()
                                    .equals(LocalDate.now())
                            ) {
                                application.getString(R.string.today)
                            } else if (date
                                    .atZoneSameInstant(ZoneId.systemDefault())
                                    .toLocalDate()
                                    .equals(LocalDate.now().minusDays(1))
                            ) {
                                application.getString(R.string.yesterday)
                            } else {
                                // Older entries are grouped by the text DateUtils formats for
                                // them, so entries formatted alike share one group.
                                DateUtils.formatDateTime(application, date.toInstant().toEpochMilli(), 22)
                            }

                    destination.getOrPut(groupKey) { ArrayList<History>() }.add(history)
                }
                return collector.emit(destination)
            }
            28 -> {
                val collector = target as FlowCollector<Any?>
                val item = argument as org.valnoria.media.model.datastore.datastoreitem.DatastorePrefEnumItem<*>
                // This is the enum branch again, for the datastore item type from the media
                // package.
                return collector.emit(item.preferenceKeyToEnum.invoke((value as Preferences)[item.preferenceKey]))
            }
            else -> {
                // Every classId without its own branch, including any value above 28, ends here.
                // It expects a media-package DefaultDatastorePrefItem and falls back to its
                // default when the key is absent.
                val collector = target as FlowCollector<Any?>
                val item = argument as org.valnoria.media.model.datastore.datastoreitem.DefaultDatastorePrefItem<*>
                val obj = (value as Preferences)[item.preferenceKey]
                return collector.emit(obj ?: item.defaultValue)
            }
        }
    }
}
