/*
 * Bundles many small three-argument callbacks into one class, which picks its behaviour from an
 * integer case number fixed at construction. The captured value and the three call arguments are
 * untyped. Each case casts them to the types it expects, so the case number must be paired with
 * matching objects or a cast fails. The cases are layout measure blocks, a text selection handler
 * that reports whether the selection changed, a tab indicator modifier builder, a route-building
 * step, lock release callbacks, and many composable bodies that check the change flags before they
 * emit UI or skip their group. Calls share no state beyond what the captured value holds.
 */
package org.valnoria.ldssa.inject

import android.content.Context
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.`TabRowDefaults$$ExternalSyntheticLambda2`
import androidx.compose.material3.TextKt
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import coil.compose.`ContentPainterNode$$ExternalSyntheticLambda0`
import coil.decode.DecodeUtils
import coil3.ImageLoader
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import coil3.util.DrawableUtils
import io.ktor.http.ContentTypesKt
import io.ktor.util.AttributesJvmKt
import io.ktor.websocket.FrameStatics
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlin.collections.MapsKt__MapsKt
import kotlin.ranges.RangesKt
import kotlin.text.RegexKt
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogKt
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoUiState
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsUiState
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoScreenKt
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoViewModel
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantUiState
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryUiState
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderUiState
import org.valnoria.ldssa.ux.annotations.note.NoteEditorUiState.Ready
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationUiState
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsUiState
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderUiState
import org.valnoria.ldssa.ux.catalog.CatalogUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentScreenKt
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.`CatalogBrowserComposeContentScreenKt$$ExternalSyntheticLambda4`
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionUiState
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchScreenKt
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchUiState
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsScreenKt
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsUiState
import org.valnoria.ldssa.ux.content.ContentDirectoryUiState
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt
import unnamed.StudyPlanCalloutKt

/**
 * value holds the captured object and classId the case number; both stay fixed for the life of the
 * instance, and every invoke runs only the branch that classId selects. Any classId outside 0 to
 * 28 falls through to the last branch, which expects value to be an ArrayList.
 */
@Suppress("UNCHECKED_CAST")
class RepositoryModuleLambda(
    val value: Any?,
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Selects case 6 for the given mutex, so invoking the result clears that mutex's owner field
     * and unlocks it.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 6)

    /**
     * Most cases return Unit. Cases 1 and 3 return the layout result, case 2 returns a Boolean and
     * case 4 returns the indicator Modifier, so a caller must know which case it holds before it
     * uses the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (classId) {
            // Case 0 passes the selected days, the optional start time and the notification type
            // unchanged to setupAlarm; a null start time is passed on as it is.
            0 -> {
                val unitProgramAlarmUtil = value as UnitProgramAlarmUtil
                val selectedDaysOfWeek = p1 as SelectedDaysOfWeek
                val startTime = p2 as LocalTime?
                val notificationType = p3 as NotificationType
                unitProgramAlarmUtil.setupAlarm(selectedDaysOfWeek, startTime, notificationType)
                return Unit
            }
            1 -> {
                // Case 1 measures the child so it is at least the text field's stored minimum
                // size, kept within the incoming bounds.
                val textFieldSize = value as TextFieldSize
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // minSize packs two ints into one Long: the width sits in the upper 32 bits and
                // the height in the lower 32, which the shift and the mask below unpack.
                val baseFieldSize = textFieldSize.minSize
                val resolvedConstraints = constraints.value
                // The new minimum width and height are the stored size clamped into the original
                // min..max range of each axis. Example: a stored width of 300 with width bounds
                // 0..200 gives a minimum of 200, while a stored width of 120 stays 120.
                val placeable = measurable.measure_BRTryo0(
                    Constraints.`copy_Zbe2FdA$default`(
                        resolvedConstraints,
                        (baseFieldSize shr 32).toInt().coerceIn(
                            Constraints.getMinWidth_impl(resolvedConstraints),
                            Constraints.getMaxWidth_impl(resolvedConstraints)
                        ),
                        0, (baseFieldSize and 0xFFFFFFFFL).toInt().coerceIn(
                            Constraints.getMinHeight_impl(resolvedConstraints),
                            Constraints.getMaxHeight_impl(resolvedConstraints)
                        ),
                        0, 10
                    )
                )
                val width = placeable.width
                val height = placeable.height
                // The layout takes exactly the child's measured size and has no alignment lines;
                // placing the child is left to the block built with the placeable.
                return measureScope.layout(
                    width,
                    height,
                    emptyMap<AlignmentLine, Int>(),
                    `ContentPainterNode$$ExternalSyntheticLambda0`(placeable, 9)
                )
            }
            2 -> {
                // Case 2 applies a requested selection range to the text field. It returns true
                // only when the field is enabled, the range differs from the current selection and
                // both ends lie inside the text; every other path returns false.
                val node = value as CoreTextFieldSemanticsModifierNode
                var _start = p1 as Int
                var _end = p2 as Int
                val isStart = p3 as Boolean
                var selectionChanged = true
                // When the third argument is false, the offsets are in transformed text and are
                // mapped back to the original text before any comparison; when it is true, they
                // are used as given.
                if (!isStart) {
                    _start = node.offsetMapping.transformedToOriginal(_start)
                }
                if (!isStart) {
                    _end = node.offsetMapping.transformedToOriginal(_end)
                }
                if (node.enabled) {
                    val selectionStart = node.value.selection
                    // The current selection is a packed Long with the start in the upper 32 bits
                    // and the end in the lower 32. If both halves match the requested offsets,
                    // nothing is changed and false is returned.
                    if (_start != (selectionStart shr 32).toInt() || _end != (0xFFFFFFFF and selectionStart).toInt()) {
                        // Out-of-range example: with text of length 5, a request of (2, 7) has a
                        // maximum of 7, which is greater than 5. The floating toolbar is hidden,
                        // the handles are cleared and the value is left untouched.
                        if ((minOf(
                                _start,
                                _end
                            ) < 0) || (maxOf(_start, _end) > node.value.annotatedString.text.length)
                        ) {
                            selectionChanged = false
                            val selectionManager = node.manager
                            selectionManager.updateFloatingToolbar(false)
                            selectionManager.setHandleState(HandleState.None)
                        } else {
                            // A collapsed range (start equal to end), or a call with the flag set,
                            // hides the toolbar and the handles; only a non-empty range with the
                            // flag false enters selection mode. In both cases the new selection is
                            // sent through onValueChange with the text unchanged.
                            if (isStart || _start == _end) {
                                val selectionManager = node.manager
                                selectionManager.updateFloatingToolbar(false)
                                selectionManager.setHandleState(HandleState.None)
                            } else {
                                node.manager.`enterSelectionMode$foundation_release`(true)
                            }
                            node.state.onValueChange.invoke(
                                TextFieldValue(
                                    annotatedString = node.value.annotatedString,
                                    selection = TextRange(_start, _end)
                                )
                            )
                        }
                    } else {
                        selectionChanged = false
                    }
                } else {
                    selectionChanged = false
                }
                return selectionChanged
            }
            3 -> {
                // Case 3 measures the slider child with the incoming constraints unchanged and
                // reports the child's size together with the corner-size alignment line.
                val sliderState = value as SliderState
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure_BRTryo0(constraints.value)
                // When the Dp check holds, the alignment line sits at half the cross-axis size:
                // half the width for a vertical slider and half the height otherwise. A horizontal
                // child 40 px tall gets 20, and integer division means 41 px also gives 20.
                val alignmentLinePosition =
                    if (Dp.equals_impl0(Float.NaN, Float.NaN)) {
                        if (sliderState.orientation == Orientation.Vertical) {
                            placeable.width / 2
                        } else {
                            placeable.height / 2
                        }
                    } else {
                        measureScope.roundToPx_0680j_4(Float.NaN)
                    }
                return measureScope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(
                        SliderKt.CornerSizeAlignmentLine to alignmentLinePosition
                    ),
                    `ContentPainterNode$$ExternalSyntheticLambda0`(placeable, 16)
                )
            }
            4 -> {
                // Case 4 builds a tab indicator modifier inside its own replace group, which
                // startReplaceGroup opens and end(false) closes; the two calls must stay paired or
                // the composer's group structure goes out of step.
                val currentTabPosition = value as TabPosition
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(-1541271084)
                val motionTokens = MotionSchemeKeyTokens.DefaultSpatial
                // The width and the left edge of the current tab are animated separately with the
                // same default spatial motion spec, so the indicator slides and resizes together
                // when the selected tab changes.
                val animatedTabIndicatorWidth = AnimateAsStateKt.animateDpAsState_AjpBEmI(
                    currentTabPosition.width,
                    CardKt.value(motionTokens, composer),
                    composer
                )
                val animatedTabIndicatorOffset = AnimateAsStateKt.animateDpAsState_AjpBEmI(
                    currentTabPosition.left,
                    CardKt.value(motionTokens, composer),
                    composer
                )
                // The indicator first spans the full width and is aligned to the bottom-start
                // corner; the offset and the animated width are applied after that.
                val alignedModifier = SizeKt.`wrapContentSize$default`(
                    SizeKt.fillMaxWidth(modifier, 1.0f),
                    Alignment.Companion.BottomStart,
                    2
                )
                // The offset lambda is cached in the composition and rebuilt only when the
                // animated offset state changes or nothing is stored yet, so recompositions reuse
                // the same instance.
                val offsetChanged = composer.changed(animatedTabIndicatorOffset)
                var offsetLambda = composer.rememberedValue()
                if (offsetChanged || offsetLambda === Composer.Companion.Empty) {
                    offsetLambda = `TabRowDefaults$$ExternalSyntheticLambda2`(animatedTabIndicatorOffset, 0)
                    composer.updateRememberedValue(offsetLambda)
                }
                val indicatorModifier = SizeKt.width_3ABfNKs(
                    OffsetKt.offset(alignedModifier, offsetLambda as Function1<Density, IntOffset>),
                    (animatedTabIndicatorWidth.value as Dp).value
                )
                composer.end(false)
                return indicatorModifier
            }
            5 -> {
                // Case 5 adds one route argument to the builder held in value. A path argument
                // appends "/{name}" to the route string kept in componentRegistry, and a query
                // argument is registered through addQuery with "{name}" as its placeholder.
                // Example: with argName "id", a path argument turns "home" into "home/{id}".
                val routeBuilder = value as ImageLoader.Builder
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as NavType<*>
                // Collection types and optional elements become query parameters, the rest path segments
                val ordinal = (if (navType !is CollectionNavType<*> &&
                    !(routeBuilder.application as KSerializer<*>).descriptor.isElementOptional(index)
                ) RouteBuilder.ParamType.PATH else RouteBuilder.ParamType.QUERY).ordinal
                // Ordinal 0 is PATH and 1 is QUERY; any other ordinal throws
                // NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        val argument = "{" + argName + "}"
                        routeBuilder.addQuery(argName, argument)
                    }
                } else {
                    routeBuilder.componentRegistry = (routeBuilder.componentRegistry as String) + "/" + ("{" + argName + "}")
                }
                return Unit
            }
            6 -> {
                // Case 6 resets the mutex's owner field to null before it calls unlock with a null
                // owner.
                val mutex = value as MutexImpl
                MutexImpl.`owner$volatile$FU`.set(mutex, null)
                mutex.unlock(null)
                return Unit
            }
            7 -> {
                // Case 7 releases one permit of the captured semaphore on every invoke, so it must
                // run once for each permit that was acquired.
                val semaphore = value as SemaphoreAndMutexImpl
                semaphore.release()
                return Unit
            }
            8 -> {
                // Case 8 draws the image asset as a cropped, top-centred picture that fills the
                // box. The picture's size is requested from the box's maximum constraints.
                val imageAssetId = value as ImageAssetId
                val boxScope = p1 as BoxWithConstraintsScopeImpl
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                val constraints = boxScope.constraints
                // When the bits under mask 6 carry no information about the box scope, the
                // composer is asked directly whether it changed: 4 means changed and 2 means
                // unchanged.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(boxScope)) {
                        4
                    } else {
                        2
                    }
                }
                // The body can be skipped only when the flags masked with 0x13 equal 18. Example:
                // a changed value of 0 with an unchanged scope becomes 2, and 2 masked with 0x13
                // is still 2, so the image is emitted. A changed value of 16 becomes 18, so the
                // composer may skip.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    val requestBuilder = ImageRequest.Builder(
                        composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    )
                    // The request data comes from squareUrl with the box's maximum width and
                    // height in pixels, so the URL follows whatever size the parent allows.
                    requestBuilder.data = RangesKt.squareUrl(
                        imageAssetId,
                        Constraints.getMaxWidth_impl(constraints),
                        Constraints.getMaxHeight_impl(constraints)
                    )
                    // The image fills the whole box over a rectangular surfaceVariant background,
                    // so the background shows wherever the image does not draw.
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        requestBuilder.build(),
                        null,
                        ImageKt.background_bw27NRU(
                            SizeKt.FillWholeMaxSize,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                            ColorKt.RectangleShape
                        ),
                        Alignment.Companion.TopCenter,
                        ContentScale.Companion.Crop,
                        composer,
                        1769520,
                        1944
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Case 9 emits a row that holds the sort type's label text and a drop-down arrow
                // icon, building the layout node directly on the composer.
                val sortType = value as PlaylistsSortType
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Like the other composable cases, the body is skipped only when the flags masked
                // with 0x11 equal 16 and the composer allows it. For example, 16 may skip, while 0
                // or 17 always runs.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    val measurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.Start,
                        Alignment.Companion.CenterVertically,
                        composer,
                        48
                    )
                    val compositeKeyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an int by xoring its two halves: 0x1_00000002
                    // becomes 0x1_00000003, which truncates to 3.
                    val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, Modifier.Companion)
                    val nodeConstructor = ComposeUiNode.Companion.Constructor
                    // startReusableNode is matched by end(true) after the children are emitted. A
                    // new node is created only while inserting; otherwise the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are all set on
                    // the node before any child is emitted.
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs,
                    // which avoids a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
                    // The same label string is used below as the icon's content description.
                    val sortLabel = StudyPlanCalloutKt.stringResource(ResultKt.toStringResId(sortType), composer)
                    TextKt.Text_Nvy7gAk(
                        sortLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    IconKt.Icon_ww6aTOc(DrawableUtils.getArrowDropDown(), sortLabel, null, 0L, composer, 0, 12)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Case 10 shows a 24 dp add icon on the captured modifier, with the localized add
                // string as its content description.
                val iconModifier = value as Modifier
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    val sizedModifier = SizeKt.size_3ABfNKs(iconModifier, 24f)
                    IconKt.Icon_ww6aTOc(
                        DecodeUtils.getAdd(),
                        StudyPlanCalloutKt.stringResource(R.string.add, composer),
                        sizedModifier,
                        0L,
                        composer,
                        0,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // Case 11 renders the editor for the ready note state, then connects handling of
                // its print data flow in the same composition.
                val readyState = value as Ready
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    NoteEditorDialogKt.EditorContent(readyState, composer, 0)
                    HtmlTextKt.HandlePrintUiState(readyState.printDataFlow, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // Case 12 is a padded content body that emits the annotation developer info
                // content for its state, or skips its group when the 0x11 check allows.
                val uiState = value as AnnotationDevInfoUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    ContentTypesKt.AnnotationDevInfoContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                // Case 13 emits the app details content for its state, using the same skip rule.
                val uiState = value as AppDetailsUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    ResultKt.AppDetailsContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                // Case 14 passes the view model itself, rather than a state object, to the app
                // developer info content.
                val viewModel = value as AppDevInfoViewModel
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    AppDevInfoScreenKt.AppDevInfoContent(viewModel, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                // Case 15 emits the AI search assistant screen content for its state.
                val uiState = value as AiSearchAssistantUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    MapsKt__MapsKt.AiSearchAssistantScreenContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // Case 16 emits the AI search assistant history content for its state.
                val uiState = value as AiSearchAssistantHistoryUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    CompositeException.WrappedPrintStream.AiSearchAssistantHistoryScreenContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                // Case 17 emits the folder items reorder content for its state.
                val uiState = value as FolderItemsReorderUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    UnsignedKt.FolderItemsReorderContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                // Case 18 emits the single annotation content for its state.
                val uiState = value as SingleAnnotationUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    RangesKt.SingleAnnotationContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                // Case 19 emits the tag items content for its state.
                val uiState = value as TagItemsUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    Observable.TagItemsContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                // Case 20 emits the tag items reorder content for its state.
                val uiState = value as TagItemsReorderUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    AttributesJvmKt.TagItemsReorderContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                // Case 21 fills a row slot with the catalog state's app bar menu items. Case 27
                // does the same for the content directory state, and the last branch does it for a
                // bare list.
                val uiState = value as CatalogUiState
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    AppBarMenuKt.AppBarMenu(uiState.appBarMenuItems, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val uiState = value as CatalogBrowserComposeCatalogUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    FrameStatics.CatalogBrowserComposeCatalogContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                // Case 23 shows an icon button only in playlist browser mode. The two branches
                // open replace groups with different keys, and the shared end(false) closes both,
                // so switching the mode swaps groups instead of reusing slots.
                val uiState = value as CatalogBrowserComposeContentUiState
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (uiState.catalogBrowserModeType.isPlaylistBrowserMode()) {
                        composer.startReplaceGroup(-610060802)
                        // The click handler is remembered and rebuilt only when a different
                        // uiState instance arrives, because changedInstance compares by identity.
                        val stateChanged = composer.changedInstance(uiState)
                        var onClick = composer.rememberedValue()
                        if (stateChanged || onClick === Composer.Companion.Empty) {
                            onClick = `CatalogBrowserComposeContentScreenKt$$ExternalSyntheticLambda4`(uiState, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        CardKt.IconButton(
                            onClick as Function0<Unit>,
                            null,
                            false,
                            null,
                            null,
                            CatalogBrowserComposeContentScreenKt.`lambda$69735351`,
                            composer,
                            1572864,
                            62
                        )
                    } else {
                        composer.startReplaceGroup(-612414012)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val uiState = value as CatalogBrowserComposeCustomCollectionUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    RegexKt.CatalogBrowserComposeCustomCollectionContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val uiState = value as CatalogBrowserComposeSearchUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    CatalogBrowserComposeSearchScreenKt.CatalogBrowserComposeSearchContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val uiState = value as ComeFollowMeItemsUiState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    ComeFollowMeItemsScreenKt.ComeFollowMeItemsContent(uiState, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val uiState = value as ContentDirectoryUiState
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    AppBarMenuKt.AppBarMenu(uiState.appBarMenuItems, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                // Case 28 shows the current sheet music display type as text, followed by a
                // drop-down arrow whose content description is the sheet music type string.
                val displayType = value as SheetMusicDisplayType
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    TextKt.Text_Nvy7gAk(
                        StudyPlanCalloutKt.stringResource(ResultKt.getStringResId(displayType), composer),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 262142
                    )
                    IconKt.Icon_ww6aTOc(
                        DrawableUtils.getArrowDropDown(),
                        StudyPlanCalloutKt.stringResource(R.string.sheet_music_type, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The list goes to AppBarMenu as it is, so an empty list still reaches that call.
                val menuItems = value as ArrayList<*>
                val rowScope = p1 as RowScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    AppBarMenuKt.AppBarMenu(menuItems, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
