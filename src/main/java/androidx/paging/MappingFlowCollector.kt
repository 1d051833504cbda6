/*
 * Adapts values from many upstream flows into the shapes their consumers expect, all through one
 * collector whose integer selector picks the conversion. Each value reaching emit is cast to the
 * type that branch expects, converted, and then either passed to the wrapped downstream collector
 * or dropped. A cast to the wrong type throws ClassCastException in that branch. The selector is
 * fixed at construction, so one instance always applies the same conversion. The only shared state
 * is the downstream collector and the selector.
 */
package androidx.paging

import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.window.layout.HardwareFoldingFeature
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.constraints.ConstraintsState

import coil.size.Dimension
import coil.size.Size as CoilSize

import com.google.firebase.firestore.DocumentSnapshot

import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.Instant

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ChurchCmisUuid
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.featuredstudyplan.FeaturedStudyPlanEntity
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus.PatriarchalBlessingStatusEntity
import org.valnoria.ldssa.shared.model.db.userdata.playlistitem.PlaylistItemEntity
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessingStatus
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.compose.dialog.LinkViewItem

/**
 * Caps how many recent highlights are parsed from the stored string, and also sets the exact
 * length of the emitted list once it is padded with defaults.
 */
private const val MAX_RECENT_HIGHLIGHTS = 5

/**
 * Wraps downstream and forwards converted values to it. classId chooses the conversion branch, and
 * any id without its own branch falls through to the List-to-state-list case.
 */
class MappingFlowCollector(private val downstream: FlowCollector<Any?>, private val classId: Int) :
    FlowCollector<Any?> {

    /**
     * Converts and forwards each value. Branches that return early or test for null can emit
     * nothing for a value, so downstream may get fewer items than upstream sent.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                value as MulticastedPagingData<Any>
                // Rebuilds PagingData around the shared downstream flow, which calls the tracker
                // when collection starts and completes, keeps the parent's UI and hint receivers,
                // and reads the cached event lazily through the trailing lambda.
                val multicastPagingData =
                    PagingData(
                        value.accumulated.downstreamFlow
                            .onStart { value.tracker?.onStart(PageEventFlowType.PAGE_EVENT_FLOW) }
                            .onCompletion { value.tracker?.onComplete(PageEventFlowType.PAGE_EVENT_FLOW) },
                        value.parent.uiReceiver,
                        value.parent.hintReceiver,
                    ) { value.accumulated.getCachedEvent() }
                downstream.emit(multicastPagingData)
            }

            1 -> {
                // Keeps only hardware folding features. A layout with none emits an empty list
                // rather than nothing.
                value as WindowLayoutInfo
                downstream.emit(value.displayFeatures.filterIsInstance<HardwareFoldingFeature>())
            }

            2 -> {
                // Unwraps DataStore state. Read failures are rethrown into the collecting
                // coroutine, and only Data carries a value downstream.
                when (val state = value as State<*>) {
                    is ReadException<*> -> throw state.readException
                    is Data<*> -> downstream.emit(state.value)
                    is Final<*>, is UnInitialized ->
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                // Sends only the second element of the pair, and a pair whose second element is
                // null is skipped entirely.
                val secondValue = (value as Pair<*, *>).second
                if (secondValue != null) {
                    downstream.emit(secondValue)
                }
            }

            // Forwards only the not-met constraint state, so any other state emits nothing.
            4 -> {
                (value as? ConstraintsState.ConstraintsNotMet)?.let { downstream.emit(value) }
            }

            5 -> {
                val size = value as Size
                // An unspecified Compose size asks for the image at its original size.
                if (size == Size.Unspecified) return downstream.emit(CoilSize.ORIGINAL)
                // Sizes below half a pixel (or NaN) produce no emission
                if (!(size.width >= 0.5f && size.height >= 0.5f)) return
                // Finite sides are rounded to whole pixels and infinite sides become Undefined.
                // For example, 100.6 by Infinity gives Pixels(101) and Undefined.
                downstream.emit(
                    CoilSize(
                        width =
                            when {
                                size.width.isInfinite() || size.width.isNaN() -> Dimension.Undefined
                                else -> Dimension.Pixels(size.width.roundToInt())
                            },
                        height =
                            when {
                                size.height.isInfinite() || size.height.isNaN() -> Dimension.Undefined
                                else -> Dimension.Pixels(size.height.roundToInt())
                            },
                    )
                )
            }

            6 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing, which holds back a size request until layout
                // gives real bounds.
                if (constraints.isZero) return
                // Only bounded sides become pixel sizes. For example, maxWidth 300 with an
                // unbounded height gives Pixels(300) and Undefined.
                downstream.emit(
                    CoilSize(
                        width =
                            if (constraints.hasBoundedWidth) {
                                Dimension.Pixels(constraints.maxWidth)
                            } else {
                                Dimension.Undefined
                            },
                        height =
                            if (constraints.hasBoundedHeight) {
                                Dimension.Pixels(constraints.maxHeight)
                            } else {
                                Dimension.Undefined
                            },
                    )
                )
            }

            // Drops nulls and passes every other value through unchanged.
            7 -> if (value != null) downstream.emit(value)

            8 -> {
                // From here to the username branch, null passes through as null and a present
                // value is wrapped in its domain type.
                downstream.emit((value as Instant?)?.let { AccessTokenExpiration(it) })
            }

            9 -> {
                // A blank string is treated the same as null, so an empty or whitespace id emits
                // null and not a wrapped value.
                downstream.emit((value as String?)?.takeIf { it.isNotBlank() }?.let { ChurchCmisUuid(it) })
            }

            10 -> {
                downstream.emit((value as String?)?.let { ChurchCmisId(it) })
            }

            11 -> {
                downstream.emit((value as String?)?.let { AccountDisplayName(it) })
            }

            12 -> {
                downstream.emit((value as Instant?)?.let { IdTokenExpiration(it) })
            }

            13 -> {
                downstream.emit((value as Instant?)?.let { RefreshTokenExpiration(it) })
            }

            14 -> {
                downstream.emit((value as String?)?.let { RefreshToken(it) })
            }

            15 -> {
                downstream.emit((value as Instant?)?.let { RefreshTokenInactiveExpiration(it) })
            }

            16 -> {
                downstream.emit((value as String?)?.let { AccountUserEmail(it) })
            }

            17 -> {
                downstream.emit((value as String?)?.let { Username(it) })
            }

            18 -> {
                // A missing count is reported as 0 so downstream always gets a Long.
                downstream.emit((value as Long?) ?: 0L)
            }

            19 -> {
                downstream.emit((value as Long?) ?: 0L)
            }

            20 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<FeaturedStudyPlanEntity>
                // Maps each stored study plan to its domain form, keeping order and size.
                downstream.emit(items.map { it.toFeatureStudyPlan() })
            }

            21 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<HomeScreenListItem>
                // Sets isDraggable to false on each item in place and emits the same item objects.
                downstream.emit(items.map { item ->
                    item.isDraggable = false
                    item
                })
            }

            22 -> {
                // A missing blessing row emits null rather than nothing.
                val entity = value as PatriarchalBlessingEntity?
                downstream.emit(entity?.toPatriarchalBlessing())
            }

            23 -> {
                val entity = value as PatriarchalBlessingStatusEntity?
                downstream.emit(
                    entity?.let { PatriarchalBlessingStatus(status = it.status, requestDate = it.requestDate) }
                )
            }

            24 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<PatriarchalBlessingEntity>
                downstream.emit(items.map { it.toPatriarchalBlessing() })
            }

            25 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<PlaylistItemEntity>
                // Converts each playlist entity to its domain form one-to-one.
                downstream.emit(items.map { it.toDomain() })
            }

            26 -> {
                val snapshot = value as DocumentSnapshot
                // Emits the document's changed field as a Long. Firestore gives null when the
                // field is absent, and that null is forwarded.
                downstream.emit(snapshot.getLong("changed"))
            }

            27 -> {
                // Parses the stored highlight history and emits exactly MAX_RECENT_HIGHLIGHTS
                // entries.
                downstream.emitRecentHighlights(value)
            }

            28 -> {
                @Suppress("UNCHECKED_CAST")
                val links = value as List<Link>
                // Links missing a locale or docId are left out, so the emitted list can be shorter
                // than the input.
                downstream.emit(links.mapNotNull { link ->
                    val locale = link.locale
                    val docId = link.docId
                    if (locale != null && docId != null) {
                        LinkViewItem(
                            linkId = link.id,
                            name = link.name,
                            locale = locale,
                            docId = docId,
                            paragraphAidCsvList = link.paragraphAidCsvList,
                        )
                    } else null
                })
            }

            else -> downstream.emit((value as List<*>).toMutableStateList())
        }
    }

    // Parses "COLOR.STYLE" entries separated by commas, then pads with the defaults
    private suspend fun FlowCollector<Any?>.emitRecentHighlights(value: Any?) {
        // A value that is not a String fails the cast here, and null fails it too because the cast
        // is non-null.
        val string = value as String
        val recentHighlights = ArrayList<HighlightColorAndStyle?>(MAX_RECENT_HIGHLIGHTS)
        if (string.isNotBlank()) {
            // Trailing empty pieces are dropped, so "a.b,c.d," yields two entries, not three.
            val split = string.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only the first five entries are examined. Malformed ones still count toward that
            // limit, so a bad first entry leaves room for at most four parsed ones.
            for (i in 0..<min(split.size, MAX_RECENT_HIGHLIGHTS)) {
                // An entry is used only when it splits into exactly two parts. For example,
                // "x.y.z" or "x" is skipped, and an unknown enum name makes valueOf throw
                // IllegalArgumentException.
                val rvd = split[i].split(".").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (rvd.size == 2) {
                    recentHighlights.add(
                        HighlightColorAndStyle(
                            colorType = HighlightColorType.valueOf(rvd[0]),
                            styleType = HighlightStyleType.valueOf(rvd[1]),
                        )
                    )
                }
            }
        }
        // Add the remainder if less than max
        recentHighlights.addAll(
            SettingsRepository.DEFAULT_HIGHLIGHT_HISTORY_ITEMS.toList().subList(recentHighlights.size, MAX_RECENT_HIGHLIGHTS)
        )

        // With three entries parsed, default items 3 and 4 are appended, so five are emitted. A
        // blank string emits the first five defaults.
        emit(recentHighlights)
    }
}
