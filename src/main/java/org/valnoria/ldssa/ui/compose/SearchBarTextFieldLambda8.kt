/*
 * Runs one of eight composable bodies, chosen by classId, over five untyped captures: search field
 * decoration, highlight popup placement, annotation tag chips, sheet music display options, a
 * sidebar related item, a dropdown option selector, a study plan card, or a lesson list. Each
 * branch casts the captures to the types it expects, takes the Composer from the second argument
 * and the change flags from the third, and skips to the group end when the flags allow. The
 * secondary constructors move their arguments into different capture slots and set classId to 1, 3
 * or 4, so the slot a branch reads must match the constructor that built it. Callbacks are kept in
 * remembered slots and rebuilt only when their keys change.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ChipKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.`MenuKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.glance.layout.BoxKt as GlanceBoxKt
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda3`
import coil3.decode.DecodeUtils
import kotlin.uuid.UuidKt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.`AccountUtil$signInPrompt$2`
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ui.compose.dialog.`TagSelectionDialogKt$$ExternalSyntheticLambda18`
import org.valnoria.ldssa.ui.compose.dialog.`TagSelectionDialogKt$$ExternalSyntheticLambda20`
import org.valnoria.ldssa.ui.menu.`CommonMenu$$ExternalSyntheticLambda20`
import org.valnoria.ldssa.util.`PlaylistUtil$$ExternalSyntheticLambda4`
import org.valnoria.ldssa.util.ext.GlStringExtKt
import org.valnoria.ldssa.ux.annotations.aidannotation.AidAnnotationItemCardKt
import org.valnoria.ldssa.ux.content.item.ContentScreenKt
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.OpenDisplayOptionsData
import org.valnoria.ldssa.ux.content.item.DisplayOptionMode
import org.valnoria.ldssa.ux.content.item.accompanist.`MusicAccompanistScreenKt$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistUiState
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarRelatedContentItemRefs
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemScreenKt
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.`SidebarUriContentScreenKt$$ExternalSyntheticLambda5`
import org.valnoria.ldssa.ux.content.item.web.HighlightPopupData
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda14`
import org.valnoria.ldssa.ux.main.`MainActivity$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.search.SearchBarUiState
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildScreenKt
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState
import org.valnoria.media.ux.mediaplayer.`PlayerFullKt$$ExternalSyntheticLambda39`
import org.valnoria.mobile.about.util.`FeedbackUtil$$ExternalSyntheticLambda0`
import unnamed.StudyPlanCalloutKt

/**
 * The five captures have no fixed type; what each one holds depends on classId. Branches 0, 2, 5
 * and 6 and the final branch read them in primary-constructor order, and those classId values can
 * only come from this constructor.
 */
class SearchBarTextFieldLambda8(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val classId: Int
) : Function3<Any, Any, Any, Unit> {

    /**
     * Builds a highlight-popup instance with classId 1. offsetState goes into the third slot and
     * the width and height states into the fourth and fifth, which is the order branch 1 casts
     * them in.
     */
    constructor(
        density: Density?,
        highlightPopupDataState: MutableState<*>?,
        popupWidthState: ParcelableSnapshotMutableIntState?,
        popupHeightState: ParcelableSnapshotMutableIntState?,
        offsetState: MutableState<*>?
    ) : this(density, highlightPopupDataState, offsetState, popupWidthState, popupHeightState, 1)

    /**
     * Builds a sheet-music instance with classId 3. sheetMusicDisplayTypeState is stored second
     * and displayOptionsState third, swapped relative to the parameter list, to match the casts in
     * branch 3.
     */
    constructor(
        uiState: MusicAccompanistUiState?,
        displayOptionsState: MutableState<*>?,
        sheetMusicDisplayTypeState: MutableState<*>?,
        musicXmlDisplayOptionsState: MutableState<*>?,
        pdfDisplayOptionsState: MutableState<*>?
    ) : this(uiState, sheetMusicDisplayTypeState, displayOptionsState, musicXmlDisplayOptionsState, pdfDisplayOptionsState, 3)

    /**
     * Builds a sidebar instance with classId 4. uiState moves to the second slot, fontFamilyState
     * to the third and relativeDate to the fourth, so branch 4 must read them from those
     * positions.
     */
    constructor(
        relatedContentItemRefs: SidebarRelatedContentItemRefs?,
        relativeDate: String?,
        uiState: ContentSidebarUiState?,
        fontFamilyState: MutableState<*>?,
        fontSizeState: MutableState<*>?
    ) : this(relatedContentItemRefs, uiState, fontFamilyState, relativeDate, fontSizeState, 4)

    /**
     * p1 is the branch's receiver or content argument, p2 is the Composer, and p3 is the Int
     * change-flag word. Branches 2 and 3 and the final branch never read p1.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        // Any classId outside 0..6, negative values included, falls through to the lesson-list
        // branch at the end.
        when (classId) {
            // search text field decoration
            0 -> {
                val interactionSource = firstCapture as MutableInteractionSourceImpl
                val colors = secondCapture as TextFieldColors
                val textState = thirdCapture as State<*>
                val placeholderText = fourthCapture as String
                val uiState = fifthCapture as SearchBarUiState
                val innerTextField = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                // If the caller left the innerTextField bits uncertain (bits 1 and 2 both zero),
                // they are filled in here: 4 if the lambda instance changed since the last
                // composition, 2 if it is the same.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                // With mask 0x13, changed = 18 gives 18 != 18, which is false, so the body may be
                // skipped; changed = 20 gives 16, so it runs.
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    val defaults = TextFieldDefaults
                    // Reading textState.value during composition subscribes this body to the text,
                    // so it recomposes whenever the text changes.
                    val text = textState.value as String
                    // Each composable lambda is remembered under its own Int key, so the same
                    // lambda instance is reused across recompositions instead of being rebuilt.
                    val placeholder = Expect_jvmKt.rememberComposableLambda(
                        -1025793304,
                        `PlaylistUtil$$ExternalSyntheticLambda4`(placeholderText, 14, 0.toByte()),
                        composer
                    )
                    // The leading icon is the back button: SearchBarTextFieldLambda1 with classId
                    // 0 and the same uiState.
                    val leadingIcon = Expect_jvmKt.rememberComposableLambda(
                        124038983,
                        SearchBarTextFieldLambda1(uiState, 0),
                        composer
                    )
                    // The clear button exists only while the text is non-empty; an empty string
                    // leaves trailingIcon null, and DecorationBox then draws no trailing slot.
                    val trailingIcon: ComposableLambdaImpl?
                    if ((textState.value as String).length > 0) {
                        // Each side of the condition opens its own replace group with a distinct
                        // key, including the empty group in the else side. This keeps the slot
                        // table aligned when the text switches between empty and non-empty.
                        composer.startReplaceGroup(-1102953608)
                        trailingIcon = Expect_jvmKt.rememberComposableLambda(
                            -1368889004,
                            SearchBarTextFieldLambda1(uiState, 1),
                            composer
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1102599651)
                        composer.end(false)
                        trailingIcon = null
                    }
                    // The changed flags are shifted left by 3 and masked with 0x70, moving the
                    // innerTextField bits into the range for DecorationBox's second argument. For
                    // example, a flag of 4 becomes 32.
                    defaults.DecorationBox(
                        text,
                        innerTextField,
                        true,
                        true,
                        VisualTransformation.None,
                        interactionSource,
                        false,
                        null,
                        placeholder,
                        leadingIcon,
                        trailingIcon,
                        null,
                        null,
                        colors,
                        null,
                        null,
                        composer,
                        ((changed shl 3) and 0x70) or 0x361b6d80,
                        100663296,
                        227456
                    )
                } else {
                    // The parameters are unchanged and the call is not forced, so the earlier
                    // output of this group is kept untouched.
                    composer.skipToGroupEnd()
                }
            }

            // highlight popup positioning
            1 -> {
                // Two densities are used here: the captured density converts the parent
                // constraints, and LocalDensity, consumed below, converts the 20 dp and 30 dp gaps
                // and the highlight edges.
                val density = firstCapture as Density
                val highlightPopupDataState = secondCapture as State<*>
                val popupWidthState = fourthCapture as ParcelableSnapshotMutableIntState
                val popupHeightState = fifthCapture as ParcelableSnapshotMutableIntState
                val offsetState = thirdCapture as MutableState<IntOffset>
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    // The BoxWithConstraints scope is compared with changed(), which uses
                    // equality, whereas changedInstance() elsewhere compares identity.
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // The constraints are rounded to whole pixels, so every offset below is worked
                    // out with integer arithmetic.
                    val parentWidth = with(density) { scope.maxWidth.roundToPx() }
                    val parentHeight = with(density) { scope.maxHeight.roundToPx() }
                    // The state must hold a HighlightPopupData; a null value or any other type
                    // throws at this cast.
                    val popupData = highlightPopupDataState.value as HighlightPopupData
                    val popupWidth = popupWidthState.intValue
                    val popupHeight = popupHeightState.intValue
                    // This replace group is closed by exactly one of the three end(false) calls
                    // below, whichever path is taken.
                    composer.startReplaceGroup(675375164)
                    val localDensity = composer.consume(LocalDensity)
                    val popupGapAbovePx = with(localDensity) { 20.dp.roundToPx() }
                    val popupGapBelowPx = with(localDensity) { 30.dp.roundToPx() }
                    // Without selectionModeData there is no highlight to keep clear of, so offset
                    // stays IntOffset.Zero. The same happens if the bottom edge cannot be read.
                    val selectionModeData = popupData.selectionModeData
                    var highlightBottom: Int? = null
                    val highlightTop: Int? = if (selectionModeData != null) {
                        with(localDensity) { selectionModeData.highlightTopY.roundToPx() }
                    } else {
                        null
                    }
                    var offset = IntOffset.Zero
                    if (highlightTop != null) {
                        val top: Int = highlightTop
                        val bottomSelectionModeData = popupData.selectionModeData
                        if (bottomSelectionModeData != null) {
                            highlightBottom = with(localDensity) { bottomSelectionModeData.highlightBottomY.roundToPx() }
                        }
                        if (highlightBottom != null) {
                            val bottom: Int = highlightBottom
                            // x centers the popup horizontally, rounding each half down. For
                            // example, parentWidth 1080 and popupWidth 600 give x = 540 − 300 =
                            // 240.
                            val x = parentWidth / 2 - popupWidth / 2
                            // above the highlight if it fits, else below it, else centered
                            offset = if (top > 0 && top < parentHeight && popupHeight + popupGapAbovePx < top) {
                                // Example with parentHeight 1000, popupHeight 200 and a 50 px gap
                                // above: a top of 400 passes 250 < 400, so y = 400 − 200 − 50 =
                                // 150.
                                IntOffset(x, top - popupHeight - popupGapAbovePx)
                            } else if (bottom > 0 && bottom < parentHeight &&
                                popupHeight + popupGapBelowPx < parentHeight - bottom
                            ) {
                                // If top were 100, the test above fails. With bottom 160 and a 75
                                // px gap below, 275 < 1000 − 160 = 840 holds, so y = 160 + 75 =
                                // 235.
                                IntOffset(x, bottom + popupGapBelowPx)
                            } else {
                                // Centering is used when neither side has room or when both edges
                                // lie outside the open range 0..parentHeight, for example y = 1000
                                // / 2 − 200 / 2 = 400.
                                IntOffset(x, parentHeight / 2 - popupHeight / 2)
                            }
                            composer.end(false)
                        } else {
                            composer.end(false)
                        }
                    } else {
                        composer.end(false)
                    }
                    // offsetState is written during composition every time this body runs, and it
                    // is set to Zero when no selection data is present.
                    offsetState.value = offset
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // annotation tags
            2 -> {
                // Each tag gets one InputChip; an empty list renders only the add button.
                val tags = firstCapture as List<Tag>
                val onAddTagClick = secondCapture as Function1<*, *>
                val annotationId = thirdCapture as AnnotationId
                val onTagClick = fourthCapture as Function1<*, *>
                val onRemoveTagClick = fifthCapture as Function2<*, *, *>
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // With mask 0x11, changed = 16 gives a false first argument, so the body may be
                // skipped; any other result of the mask makes it run.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // The chip loop sits in one replace group. Remembered slots inside it are
                    // matched by position, so each chip's onClick slot belongs to the tag at that
                    // index and is rebuilt when a different tag instance arrives there.
                    composer.startReplaceGroup(-199726780)
                    for (tag in tags) {
                        // Either a new onTagClick (compared by equality) or a new tag instance
                        // recreates that chip's click handler.
                        val invalid = composer.changed(onTagClick) or composer.changedInstance(tag)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = `TagSelectionDialogKt$$ExternalSyntheticLambda20`(onTagClick, tag, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        // Every chip is created selected. Its content comes from two remembered
                        // composable lambdas: one built from the tag, the other from
                        // onRemoveTagClick, annotationId and the tag.
                        ChipKt.InputChip(
                            true,
                            onClick as Function0<Unit>,
                            Expect_jvmKt.rememberComposableLambda(
                                1041905398,
                                `TagSelectionDialogKt$$ExternalSyntheticLambda18`(tag, 1),
                                composer
                            ),
                            null,
                            false,
                            null,
                            Expect_jvmKt.rememberComposableLambda(
                                1598002491,
                                `MenuKt$$ExternalSyntheticLambda1`(onRemoveTagClick, annotationId, tag, 26),
                                composer
                            ),
                            null,
                            null,
                            null,
                            null,
                            composer,
                            12583302,
                            8056
                        )
                    }
                    // Closes the loop's replace group before the add button, so the add button's
                    // slots stay outside the variable-length chip section.
                    composer.end(false)
                    // The add-tag handler depends on both onAddTagClick and annotationId and is
                    // rebuilt when either one changes.
                    val invalid = composer.changed(onAddTagClick) or composer.changedInstance(annotationId)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = `CommonMenu$$ExternalSyntheticLambda20`(onAddTagClick, annotationId, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    // The add button is a filled icon button, 32 dp square, with 8 dp of vertical
                    // padding, placed after the last chip.
                    CardKt.FilledIconButton(
                        onClick as Function0<Unit>,
                        Modifier.padding(vertical = 8.dp).size(32.dp),
                        false,
                        null,
                        null,
                        AidAnnotationItemCardKt.`lambda$1517520994`,
                        composer,
                        1572912,
                        60
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // sheet music display options
            3 -> {
                val uiState = firstCapture as MusicAccompanistUiState
                // The second and third slots are read in swapped order because the classId 3
                // constructor stored them that way.
                val displayOptionsState = thirdCapture as State<*>
                val sheetMusicDisplayTypeState = secondCapture as State<*>
                val musicXmlDisplayOptionsState = fourthCapture as State<*>
                val pdfDisplayOptionsState = fifthCapture as State<*>
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // Mode MUSIC_XML_NO_OPTIONS forces RESPONSIVE whatever type is stored; any
                    // other mode uses sheetMusicDisplayTypeState, which must then hold a
                    // SheetMusicDisplayType.
                    val sheetMusicDisplayType =
                        if ((displayOptionsState.value as OpenDisplayOptionsData).mode == DisplayOptionMode.MUSIC_XML_NO_OPTIONS) {
                            SheetMusicDisplayType.RESPONSIVE
                        } else {
                            sheetMusicDisplayTypeState.value as SheetMusicDisplayType
                        }
                    // backgrounds passes every ContentBackgroundType entry, in declaration order,
                    // through UuidKt.toContentBackground. The list is not remembered, so it is
                    // built again on each run of the body.
                    val backgrounds = ContentBackgroundType.entries.map { UuidKt.toContentBackground(it) }
                    val musicXmlDisplayOptions = musicXmlDisplayOptionsState.value as ContentMusicXmlDisplayOptionsData
                    val pdfDisplayOptions = pdfDisplayOptionsState.value as ContentPdfDisplayOptionsData
                    // Three change handlers are remembered in consecutive slots, each keyed on the
                    // uiState instance and given a different Int selector (0, 2, 3). Their order
                    // fixes their slot positions, so reordering them would hand the wrong stored
                    // handler to each parameter.
                    val changedInstance = composer.changedInstance(uiState)
                    var onSheetMusicDisplayTypeChange = composer.rememberedValue()
                    if (changedInstance || onSheetMusicDisplayTypeChange === Composer.Empty) {
                        onSheetMusicDisplayTypeChange = `MusicAccompanistScreenKt$$ExternalSyntheticLambda7`(uiState, 0)
                        composer.updateRememberedValue(onSheetMusicDisplayTypeChange)
                    }
                    val changedInstance1 = composer.changedInstance(uiState)
                    var onMusicXmlDisplayOptionsChange = composer.rememberedValue()
                    if (changedInstance1 || onMusicXmlDisplayOptionsChange === Composer.Empty) {
                        onMusicXmlDisplayOptionsChange = `MusicAccompanistScreenKt$$ExternalSyntheticLambda7`(uiState, 2)
                        composer.updateRememberedValue(onMusicXmlDisplayOptionsChange)
                    }
                    val changedInstance2 = composer.changedInstance(uiState)
                    var onPdfDisplayOptionsChange = composer.rememberedValue()
                    if (changedInstance2 || onPdfDisplayOptionsChange === Composer.Empty) {
                        onPdfDisplayOptionsChange = `MusicAccompanistScreenKt$$ExternalSyntheticLambda7`(uiState, 3)
                        composer.updateRememberedValue(onPdfDisplayOptionsChange)
                    }
                    // All three handlers are passed on as untyped single-argument functions, next
                    // to the chosen display type, the backgrounds list and the two option objects.
                    ContentScreenKt.SheetMusicContentDisplayOptions(
                        null,
                        sheetMusicDisplayType,
                        false,
                        backgrounds,
                        musicXmlDisplayOptions,
                        pdfDisplayOptions,
                        onSheetMusicDisplayTypeChange as Function1<*, *>,
                        onMusicXmlDisplayOptionsChange as Function1<*, *>,
                        onPdfDisplayOptionsChange as Function1<*, *>,
                        composer,
                        384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // related content item in the sidebar
            4 -> {
                // A null relatedContentItemRefs draws nothing but still opens and closes an empty
                // replace group under its own key.
                val relatedContentItemRefs = firstCapture as SidebarRelatedContentItemRefs?
                val relativeDate = fourthCapture as String?
                val uiState = secondCapture as ContentSidebarUiState
                val fontFamilyState = thirdCapture as State<*>
                val fontSizeState = fifthCapture as State<*>
                val innerPadding = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    // The padding is compared with changed(), so equal PaddingValues count as
                    // unchanged even if the instance is new.
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    if (relatedContentItemRefs != null) {
                        composer.startReplaceGroup(2136491902)
                        composer.startReplaceGroup(2136511432)
                        // The Box is padded by innerPadding and consumes those insets, so
                        // descendants do not apply them again. It then adds safe-drawing padding
                        // only for insets that remain.
                        val modifier = Modifier.padding(innerPadding).consumeWindowInsets(innerPadding).safeDrawingPadding()
                        val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        // The composer's Long key hash is folded to an Int by xor-ing its high and
                        // low 32 bits. For example, 0x0000000100000002 gives 1 xor 2 = 3.
                        val keyHashCode = composer.compositeKeyHashCode
                        val compositeKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                        val localMap = composer.currentCompositionLocalScope()
                        val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        // The node is emitted by hand: it is created while inserting and reused
                        // otherwise. Its measure policy, composition locals, key hash and modifier
                        // are then applied in that order.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written only on insertion or when the stored value
                        // differs, so an unchanged hash costs no update on recomposition.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                        // fontFamilyState must hold a FontFamily and fontSizeState a TextUnit;
                        // only the TextUnit's packed Long is handed to the list item.
                        val fontFamily = fontFamilyState.value as FontFamily
                        val fontSize = (fontSizeState.value as TextUnit).packedValue
                        // Unlike the identity checks in other branches, the click handler is keyed
                        // on uiState through changed(), which compares by equality.
                        val changedState = composer.changed(uiState)
                        var onItemClick = composer.rememberedValue()
                        if (changedState || onItemClick === Composer.Empty) {
                            onItemClick = `SidebarUriContentScreenKt$$ExternalSyntheticLambda5`(uiState, 5)
                            composer.updateRememberedValue(onItemClick)
                        }
                        SidebarRelatedContentItemScreenKt.SidebarRelatedContentItemListItem_JHQioms(
                            relativeDate,
                            relatedContentItemRefs,
                            fontFamily,
                            fontSize,
                            onItemClick as Function2<*, *, *>,
                            composer,
                            0
                        )
                        `ColumnScope$_CC`.m(composer, true, false, false)
                    } else {
                        composer.startReplaceGroup(2131484503)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // dropdown option selector
            5 -> {
                // optionToString is a composable formatter called as (option, composer, 0) that
                // must return a String; the same function is also handed to the menu content.
                val optionToString = firstCapture as Function3<Any?, Any?, Any?, Any?>
                val selectedOptionState = secondCapture as State<*>
                val menuExpandedState = thirdCapture as MutableState<Boolean>
                val options = fourthCapture as List<*>
                val onOptionSelected = fifthCapture as Function1<*, *>
                val menuBoxScope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = p2 as ComposerImpl
                var changed = p3 as Int
                if (changed and 6 == 0) {
                    // Bit 3 of changed picks how the scope is compared: changed() (equality) when
                    // the bit is clear, changedInstance() (identity) when it is set.
                    val scopeChanged = if (changed and 8 == 0) {
                        composer.changed(menuBoxScope)
                    } else {
                        composer.changedInstance(menuBoxScope)
                    }
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
                    // The row is the anchor of the exposed dropdown. It has 8 dp of start padding
                    // and its children are centered vertically.
                    val modifier = `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                        .`menuAnchor_2Hz36ac$default`(menuBoxScope)
                        .padding(start = 8.dp)
                    val centerVertically = Alignment.CenterVertically
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val keyHashCode = composer.compositeKeyHashCode
                    val compositeKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Animation.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // selectedOptionState.value must be an Enum; it is formatted by optionToString
                    // and drawn in bodyMedium from LocalTypography.
                    TextKt.`Text_Nvy7gAk`(
                        optionToString.invoke(selectedOptionState.value as Enum<*>, composer, 0) as String,
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                        composer, 0, 0, 131070
                    )
                    // The trailing arrow reflects menuExpandedState, so it recomposes whenever the
                    // menu opens or closes.
                    ExposedDropdownMenuDefaults.TrailingIcon(0, composer, null, menuExpandedState.value)
                    // end(true) closes the row node, so the DropdownMenu below is emitted as the
                    // row's sibling, not its child.
                    composer.end(true)
                    val expanded = menuExpandedState.value
                    // onDismissRequest is remembered with no key, so it is built once around the
                    // first menuExpandedState and reused on every later composition.
                    var onDismissRequest = composer.rememberedValue()
                    if (onDismissRequest === Composer.Empty) {
                        onDismissRequest = `PlayerFullKt$$ExternalSyntheticLambda39`(menuExpandedState, 7)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    // expanded is read from menuExpandedState just above. The content lambda
                    // receives options, onOptionSelected, optionToString and menuExpandedState, so
                    // the items can format options, report a choice and change the expanded state.
                    AndroidMenu_androidKt.`DropdownMenu_IlH_yew`(
                        expanded,
                        onDismissRequest as Function0<Unit>,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            -1728620009,
                            `HomeScreenKt$$ExternalSyntheticLambda14`(options, onOptionSelected, optionToString, menuExpandedState, 8),
                            composer
                        ),
                        composer,
                        48,
                        2044
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // study plan card
            6 -> {
                // studyPlan supplies studyPlanListItem, which drives the cover, title, progress
                // and reminder state, and its own subtitle.
                val studyPlan = firstCapture as StudyPlansViewModel.StudyPlanUiModel
                val onReminderClick = secondCapture as Function0<*>
                val menuExpandedState = thirdCapture as MutableState<*>
                val menuItems = fourthCapture as List<*>
                val onMenuItemClick = fifthCapture as Function1<*, *>
                val columnScope = p1 as ColumnScope
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // The card is an outer Row that fills the available space and holds the cover
                    // Box, a details Column and the overflow button. Each of the six nodes is
                    // emitted by hand and closed by its own end(true).
                    val fillModifier = Modifier.fillMaxSize()
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHashCode = composer.compositeKeyHashCode
                    val rowKeyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val rowLocalMap = composer.currentCompositionLocalScope()
                    val rowModifier = ZIndexModifierKt.materializeModifier(composer, fillModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The node factory and the four setters are fetched once and reused for every
                    // nested node in this card.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, rowLocalMap, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        Animation.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    AnchoredGroupPath.set_impl(composer, rowModifier, setModifier)

                    // cover art
                    val coverPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash is read again for each node because it depends on the
                    // composer's current position in the group tree.
                    val coverKeyHashCode = composer.compositeKeyHashCode
                    val coverKeyHash = (coverKeyHashCode xor (coverKeyHashCode ushr 32)).toInt()
                    val coverLocalMap = composer.currentCompositionLocalScope()
                    val coverModifier = ZIndexModifierKt.materializeModifier(composer, Modifier.padding(8.dp))
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, coverPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, coverLocalMap, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != coverKeyHash) {
                        Animation.m(coverKeyHash, composer, coverKeyHash, setCompositeKeyHash)
                    }
                    // The cover Box has 8 dp of padding around the cover art image for
                    // studyPlanListItem.
                    AnchoredGroupPath.set_impl(composer, coverModifier, setModifier)
                    val studyPlanListItem = studyPlan.studyPlanListItem
                    HtmlTextKt.StudyPlanCoverArtImage_ziNgDLE(studyPlanListItem, 94f, composer, 48)
                    // Closes the cover Box, so the details Column becomes the row's next child.
                    composer.end(true)

                    // title, subtitle and actions
                    val detailsModifierSource = with(columnScope) { fillModifier.weight(1f) }.padding(start = 4.dp)
                    // The details Column takes the row's remaining width through weight(1f), with
                    // 4 dp of start padding. It stacks the title, the subtitle and the actions row
                    // from the top.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHashCode = composer.compositeKeyHashCode
                    val columnKeyHash = (columnKeyHashCode xor (columnKeyHashCode ushr 32)).toInt()
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val detailsModifier = ZIndexModifierKt.materializeModifier(composer, detailsModifierSource)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, columnLocalMap, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        Animation.m(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, detailsModifier, setModifier)
                    // The plan name is HTML converted to an AnnotatedString before it is shown.
                    val name = GlStringExtKt.`htmlToAnnotatedString_BEcO0OE$default`(studyPlanListItem.name, null, null, null, 15)
                    val titleModifier = Modifier.padding(top = 8.dp).fillMaxWidth(1.0f)
                    val typographyLocal = TypographyKt.LocalTypography
                    // The title uses bodyLarge with 8 dp top padding and full width. The subtitle
                    // below uses bodySmall with top and end padding.
                    TextKt.`Text_Z58ophY`(
                        name, titleModifier, 0L, 0L, null, 0L, null, 0L, 2, false, 3, 0, null, null,
                        (composer.consume(typographyLocal) as Typography).bodyLarge,
                        composer, 48, 24960, 241660
                    )
                    TextKt.`Text_Nvy7gAk`(
                        studyPlan.subtitle,
                        Modifier.padding(top = 4.dp, end = 8.dp),
                        0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        (composer.consume(typographyLocal) as Typography).bodySmall,
                        composer, 48, 24960, 110588
                    )
                    // The actions row takes weight(1f) inside the column, aligns its children to
                    // the bottom and spaces them 16 dp apart.
                    val actionsModifierSource = with(columnScope) { Modifier.weight(1f) }.padding(bottom = 8.dp)
                    val bottomAlignment = Alignment.Bottom
                    val actionsPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(16.dp), bottomAlignment, composer, 54)
                    val actionsKeyHashCode = composer.compositeKeyHashCode
                    val actionsKeyHash = (actionsKeyHashCode xor (actionsKeyHashCode ushr 32)).toInt()
                    val actionsLocalMap = composer.currentCompositionLocalScope()
                    val actionsModifier = ZIndexModifierKt.materializeModifier(composer, actionsModifierSource)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, actionsPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, actionsLocalMap, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                        Animation.m(actionsKeyHash, composer, actionsKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, actionsModifier, setModifier)

                    // progress
                    val actionSize = 40.dp
                    // A 40 dp Box centers its children on top of one another, so the percentage
                    // text sits inside the circular indicator.
                    val progressPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val progressKeyHashCode = composer.compositeKeyHashCode
                    val progressKeyHash = (progressKeyHashCode xor (progressKeyHashCode ushr 32)).toInt()
                    val progressLocalMap = composer.currentCompositionLocalScope()
                    val progressModifier = ZIndexModifierKt.materializeModifier(composer, Modifier.requiredSize(actionSize))
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, progressPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, progressLocalMap, setCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != progressKeyHash) {
                        Animation.m(progressKeyHash, composer, progressKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, progressModifier, setModifier)
                    // The progress supplier is remembered per studyPlan instance, and the
                    // indicator calls it as a Float-returning function.
                    val changedInstance = composer.changedInstance(studyPlan)
                    var progress = composer.rememberedValue()
                    if (changedInstance || progress === Composer.Empty) {
                        progress = `FeedbackUtil$$ExternalSyntheticLambda0`(studyPlan, 10)
                        composer.updateRememberedValue(progress)
                    }
                    ProgressIndicatorKt.`CircularProgressIndicator_IyT6zlY`(
                        progress as Function0<Float>,
                        Modifier.size(actionSize),
                        0L, 0.0f, 0L, 0, 0.0f,
                        composer, 48, 124
                    )
                    // For example, a progress of 42 renders as "42%".
                    TextKt.`Text_Nvy7gAk`(
                        "${studyPlanListItem.progress}%",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typographyLocal) as Typography).labelSmall,
                        composer, 0, 0, 131070
                    )
                    // Closes the progress Box so that the reminder toggle follows it in the
                    // actions row.
                    composer.end(true)

                    // reminder toggle
                    val reminderEnabled = studyPlanListItem.reminderEnabled
                    // The toggle is checked when reminderEnabled is true. Its handler is rebuilt
                    // only when onReminderClick changes, and it shares the 40 dp size with the
                    // progress box.
                    val changedReminderClick = composer.changed(onReminderClick)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedReminderClick || onCheckedChange === Composer.Empty) {
                        onCheckedChange = `RoomDatabase$$ExternalSyntheticLambda3`(15, onReminderClick)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    CardKt.FilledIconToggleButton(
                        reminderEnabled,
                        onCheckedChange as Function1<Boolean, Unit>,
                        VerticalAlignElement(bottomAlignment).requiredSize(actionSize),
                        false,
                        null,
                        null,
                        MyStudyPlansChildScreenKt.`lambda$639242603`,
                        composer,
                        12582912,
                        120
                    )
                    // These two ends close the actions row and then the details column, in that
                    // order, which makes the overflow button a child of the outer row.
                    composer.end(true)
                    composer.end(true)

                    // overflow menu
                    var onMenuClick = composer.rememberedValue()
                    // The overflow click handler is remembered with no key, so it is built once
                    // around the first menuExpandedState.
                    if (onMenuClick === Composer.Empty) {
                        onMenuClick = `PlayerFullKt$$ExternalSyntheticLambda39`(menuExpandedState, 12)
                        composer.updateRememberedValue(onMenuClick)
                    }
                    // The button's content lambda is built from menuItems, onMenuItemClick and
                    // menuExpandedState, so the menu it shows can list the items and report a
                    // choice.
                    CardKt.IconButton(
                        onMenuClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1152564644,
                            `MainScreenKt$$ExternalSyntheticLambda1`(menuItems, onMenuItemClick, menuExpandedState, 21),
                            composer
                        ),
                        composer,
                        1572870,
                        62
                    )
                    // Closes the outer row node opened at the start of this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // lesson list
            else -> {
                // The list state decides what is drawn: a null list paints a full-size background
                // Box, an empty list shows an empty-state message, and a non-empty list shows the
                // lazy column.
                val itemListState = firstCapture as State<*>
                val lazyListState = secondCapture as LazyListState
                val uiState = thirdCapture as EldersQuorumAndReliefSocietyLessonViewAllUiState
                val isLoadingState = fourthCapture as State<*>
                val scrollTargetState = fifthCapture as State<*>
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (itemListState.value as List<*>? == null) {
                        composer.startReplaceGroup(-1495550942)
                        // The Box fills the space and is painted with the color scheme's
                        // background in a rectangle shape.
                        BoxKt.Box(
                            Modifier.fillMaxSize().background(
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background,
                                RectangleShape
                            ),
                            composer,
                            0
                        )
                        composer.end(false)
                    } else {
                        val items = itemListState.value as List<*>?
                        if (items != null && items.isEmpty()) {
                            composer.startReplaceGroup(-1495237780)
                            val listIcon = GlanceBoxKt.getListAlt()
                            // The empty state shows the list icon with the strings
                            // no_talks_selected and lessons_not_yet_entered.
                            HtmlTextKt.`EmptyState_Ic2awPA`(
                                StudyPlanCalloutKt.stringResource(R.string.no_talks_selected, composer),
                                null,
                                listIcon,
                                StudyPlanCalloutKt.stringResource(R.string.lessons_not_yet_entered, composer),
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                composer,
                                0,
                                1010
                            )
                            composer.end(false)
                        } else {
                            // The list is read again and null-checked; on the null side an empty
                            // group with its own key keeps the slot structure stable.
                            composer.startReplaceGroup(-1494850528)
                            val data = itemListState.value as List<*>?
                            if (data == null) {
                                composer.startReplaceGroup(-1494850529)
                                composer.end(false)
                            } else {
                                composer.startReplaceGroup(-1494850528)
                                val listModifier = Modifier.fillMaxSize()
                                // The LazyColumn content is remembered and keyed by identity on
                                // both data and uiState.
                                val invalid = composer.changedInstance(data) or composer.changedInstance(uiState)
                                var content = composer.rememberedValue()
                                if (invalid || content === Composer.Empty) {
                                    content = `MainActivity$$ExternalSyntheticLambda9`(8, data, uiState)
                                    composer.updateRememberedValue(content)
                                }
                                // lazyListState comes from outside, so the scroll position belongs
                                // to the caller; the same state is also handed to the effect
                                // below.
                                DecodeUtils.LazyColumn(
                                    listModifier, lazyListState, null, false, null, null, null, false, null,
                                    content as Function1<*, *>, composer, 6, 508
                                )
                                // isLoading and data are the LaunchedEffect keys: a change in
                                // either one cancels the running effect and starts it again.
                                val isLoading = isLoadingState.value as Boolean
                                // The effect block is re-remembered when any of six inputs
                                // changes, but a new block alone does not restart the effect; only
                                // a change in the keys does.
                                val invalidEffect = composer.changed(isLoadingState) or composer.changedInstance(data) or
                                    composer.changed(scrollTargetState) or composer.changed(itemListState) or
                                    composer.changed(lazyListState) or composer.changedInstance(uiState)
                                var effect = composer.rememberedValue()
                                if (invalidEffect || effect === Composer.Empty) {
                                    val newEffect = `AccountUtil$signInPrompt$2`(
                                        data, uiState, isLoadingState, scrollTargetState, itemListState, lazyListState, null, 27
                                    )
                                    composer.updateRememberedValue(newEffect)
                                    effect = newEffect
                                }
                                AnchoredGroupPath.LaunchedEffect(isLoading, data, effect as Function2<*, *, *>, composer)
                                composer.end(false)
                            }
                            composer.end(false)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
