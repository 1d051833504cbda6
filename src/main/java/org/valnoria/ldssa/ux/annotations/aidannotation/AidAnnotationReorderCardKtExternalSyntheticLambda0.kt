/*
 * Holds one of two sets of captured values and, when invoked with a composer and a changed mask,
 * emits the composable content that matches them. Variant 0 passes its thirteen annotation,
 * settings, list, drag-drop and callback values unchanged to AidAnnotationDragHandleReorderCard.
 * Variant 1 builds a scrollable column for the study plan wizard summary. The column holds a label
 * text field, two clickable list items, optional callout rows for days ahead and days missed, and
 * an optional button, followed by dialog and navigation handling. Whichever constructor runs fixes
 * classId and the slot layout, and invoke reads the slots back in that same layout.
 */
package org.valnoria.ldssa.ux.annotations.aidannotation

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.util.ext.GlStringExtKt
import org.valnoria.ldssa.ux.home.homeedit.HomeEditScreenKtExternalSyntheticLambda12
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardUiState
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryScreenKt
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryScreenKtExternalSyntheticLambda0
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryScreenKtExternalSyntheticLambda11
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryScreenKtExternalSyntheticLambda2
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.listitem.ListItemExtKt
import org.valnoria.mobile.ui.compose.material3.text.AutoSizeTextKt
import org.valnoria.mobile.ui.compose.navigation.HandleNavigationKt
import org.slf4j.helpers.Util
import unnamed.StudyPlanCalloutKt

class AidAnnotationReorderCardKtExternalSyntheticLambda0 : Function2<Any?, Any?, Any?> {
    // Selects which of the two shared bodies runs in invoke
    val classId: Int
    /**
     * The thirteen slots have no fixed meaning of their own; what each one holds depends on which
     * constructor filled it, and invoke casts each slot back to the type that constructor stored.
     */
    val captured0: Any?
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?
    val captured5: Any?
    val captured6: Any?
    val captured7: Any?
    val captured8: Any?
    val captured9: Any?
    val captured10: Any?
    val captured11: Any?
    val captured12: Any?

    constructor(
        annotation: AidAnnotation,
        settings: ContentDisplayOptionsSettings,
        list: List<*>,
        dragDropState: ListDragDropState,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function1<*, *>,
        function3: Function1<*, *>,
        function4: Function1<*, *>,
        function5: Function2<*, *, *>,
        function6: Function1<*, *>,
        function7: Function1<*, *>,
        function8: Function0<*>,
        changedFlags: Int,
    ) {
        // Annotation-card variant: the thirteen values go into captured0 to captured12 in
        // parameter order, so invoke can forward them in that same order.
        classId = 0
        captured0 = annotation
        captured1 = settings
        captured2 = list
        captured3 = dragDropState
        captured4 = function
        captured5 = function1
        captured6 = function2
        captured7 = function3
        captured8 = function4
        captured9 = function5
        captured10 = function6
        captured11 = function7
        captured12 = function8
    }

    constructor(
        uiState: StudyPlanWizardUiState,
        viewModel: StudyPlanWizardViewModel,
        navController: NavController,
        labelState: MutableState<*>,
        daysAheadState: MutableState<*>,
        daysMissedState: MutableState<*>,
        buttonVisibleState: MutableState<*>,
        firstHeadlineState: MutableState<*>,
        firstSupportingState: MutableState<*>,
        firstTrailingState: MutableState<*>,
        secondHeadlineState: MutableState<*>,
        secondSupportingState: MutableState<*>,
        secondTrailingState: MutableState<*>,
    ) {
        // Study-plan-summary variant: every state holder is stored as a MutableState, and invoke
        // reads only its value through State.
        classId = 1
        captured0 = uiState
        captured1 = viewModel
        captured2 = navController
        captured3 = labelState
        captured4 = daysAheadState
        captured5 = daysMissedState
        captured6 = buttonVisibleState
        captured7 = firstHeadlineState
        captured8 = firstSupportingState
        // The trailing and supporting states of the two list items fill slots 10 and 9 out of
        // parameter order, and invoke reads them from the same slots. Moving either assignment
        // without changing invoke would swap which state feeds which list item.
        captured10 = firstTrailingState
        captured11 = secondHeadlineState
        captured9 = secondSupportingState
        captured12 = secondTrailingState
    }

    /**
     * composerArg must be the ComposerImpl driving composition. changedArg is read as an Int in
     * variant 1 only.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Any classId other than 0 takes the summary branch, and the two constructors only ever
        // set 0 or 1.
        when (classId) {
            0 -> {
                // If a slot holds a value of another type, the cast throws ClassCastException
                // before anything is composed.
                val annotation = captured0 as AidAnnotation
                val settings = captured1 as ContentDisplayOptionsSettings
                val list = captured2 as List<*>
                val dragDropState = captured3 as ListDragDropState
                val function = captured4 as Function1<*, *>
                val function1 = captured5 as Function1<*, *>
                val function2 = captured6 as Function1<*, *>
                val function3 = captured7 as Function1<*, *>
                val function4 = captured8 as Function1<*, *>
                val function5 = captured9 as Function2<*, *, *>
                val function6 = captured10 as Function1<*, *>
                val function7 = captured11 as Function1<*, *>
                val function8 = captured12 as Function0<*>
                val composer = composerArg as ComposerImpl
                // Forwards the captures in their stored order and passes the flags from
                // updateChangedFlags(1) instead of the incoming changedArg, so this variant does
                // no skip check of its own.
                AidAnnotationItemCardKt.AidAnnotationDragHandleReorderCard(
                    annotation, settings, list, dragDropState,
                    function, function1, function2, function3, function4, function5, function6, function7,
                    function8, composer, AnchoredGroupPath.updateChangedFlags(1)
                )
                return Unit
            }
            else -> {
                val uiState = captured0 as StudyPlanWizardUiState
                val viewModel = captured1 as StudyPlanWizardViewModel
                val navController = captured2 as NavController
                // Reading only State.value here is enough, because this block never writes to any
                // of these holders.
                val labelState = captured3 as State<*>
                val daysAheadState = captured4 as State<*>
                val daysMissedState = captured5 as State<*>
                val buttonVisibleState = captured6 as State<*>
                val firstHeadlineState = captured7 as State<*>
                val firstSupportingState = captured8 as State<*>
                val firstTrailingState = captured10 as State<*>
                val secondHeadlineState = captured11 as State<*>
                val secondSupportingState = captured9 as State<*>
                val secondTrailingState = captured12 as State<*>
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                val centerVertically: BiasAlignment.Vertical = Alignment.Companion.CenterVertically
                val top: BiasAlignment.Vertical = Alignment.Companion.Top
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed = 6 gives 6 and 3 = 2, so the composer may skip, while changed
                // = 0 or 1 always runs the body.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The scroll position starts at 0 and is remembered across recompositions, so
                    // the column keeps its offset when this content recomposes.
                    val scrollState: ScrollState = ImageKt.rememberScrollState(0, 1, composer)
                    val companion = Modifier.Companion
                    // Vertical scrolling is applied to the column modifier, so children taller
                    // than the screen can be scrolled instead of being cut off.
                    val columnModifier = ImageKt.`scroll$default`(companion, scrollState, true)
                    // Children are stacked from the top and aligned to the start edge.
                    val columnPolicy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Companion.Start, composer, 0
                    )
                    val keyHashCode = composer.compositeKeyHashCode
                    // Folds the 64-bit key hash into an Int by xoring its high half into its low
                    // half. For example, 0x0000000100000002 becomes 1 xor 2 = 3.
                    val keyHash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    // Materializing resolves the modifier against the current composition locals
                    // before it is attached to the node.
                    val materializedColumn = ZIndexModifierKt.materializeModifier(composer, columnModifier)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // A layout node is created on first insertion and reused on later
                    // recompositions. The matching composer.end(true) near the end of this block
                    // closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    // The measure policy, composition locals, key hash and modifier are written to
                    // the node in this order, just after the node is created or reused.
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setResolvedLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setResolvedLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids a redundant node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Animation.m(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    AnchoredGroupPath.set_impl(composer, materializedColumn, setModifier)

                    // The label state is expected to hold a String. It is converted from HTML to
                    // an annotated string, and only its plain text is passed to the field.
                    val text = GlStringExtKt.`htmlToAnnotatedString_BEcO0OE$default`(
                        labelState.value as String,
                        null, null, null, 15
                    ).text
                    // The field fills the full width but never measures smaller than the text
                    // field default minimum width and height.
                    val fieldSizeModifier = SizeKt.defaultMinSize_VpY3zN4(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight
                    )
                    val padding = 16f
                    // Adds 24 dp of horizontal and 16 dp of vertical padding around the field.
                    val fieldModifier = OffsetKt.padding_VpY3zN4(fieldSizeModifier, 24f, padding)
                    // The callback is rebuilt only when uiState is a different instance or nothing
                    // was remembered yet. Otherwise the stored lambda is reused, so the field sees
                    // the same callback across recompositions.
                    val changedInstance = composer.changedInstance(uiState)
                    var onValueChange = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (changedInstance || onValueChange === empty) {
                        onValueChange = StudyPlanWizardSummaryScreenKtExternalSyntheticLambda0(uiState, 4)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // Receives the plain label text, the remembered change callback and the padded
                    // modifier, plus a shared content lambda. The remaining arguments keep their
                    // defaults through the trailing masks.
                    AutoSizeTextKt.DayNightTextField(
                        text, onValueChange as Function1<*, *>, fieldModifier, false, false, null,
                        StudyPlanWizardSummaryScreenKt.`lambda$1043991997`, null, null, false, null, null, null,
                        false, 0, 0, null, null, null, composer, 1572864, 0, 2097080
                    )

                    // Only horizontal padding of 16 dp is applied, because the default mask 2
                    // leaves vertical padding at 0.
                    val firstItemModifier = OffsetKt.`padding_VpY3zN4$default`(companion, padding, 0.0f, 2)
                    val changedInstance1 = composer.changedInstance(uiState)
                    var firstOnClick = composer.rememberedValue()
                    if (changedInstance1 || firstOnClick === empty) {
                        // Built with code 8, while the second item and the button use 5 and 7. The
                        // code selects which action the lambda takes on uiState.
                        firstOnClick = StudyPlanWizardSummaryScreenKtExternalSyntheticLambda2(uiState, 8)
                        composer.updateRememberedValue(firstOnClick)
                    }
                    val firstClickable = ImageKt.`clickable_oSLSa3U$default`(
                        firstItemModifier, false, null, null,
                        firstOnClick as Function0<*>, 15
                    )
                    val elevation = ListItemDefaults.Elevation
                    val colors: ListItemColors = ListItemExtKt.transparentContainerColors_YDsKvHw(composer)
                    // Headline, supporting and trailing slots come from remembered composable
                    // lambdas with fixed keys, so they survive recomposition. Overline and leading
                    // are left empty, the container colors are transparent, and both elevations
                    // are 0.
                    ListItemKt.ListItem_HXNGIdc(
                        Expect_jvmKt.rememberComposableLambda(
                            1748293179,
                            HomeEditScreenKtExternalSyntheticLambda12(firstHeadlineState, 7), composer
                        ), firstClickable, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1130323262,
                            HomeEditScreenKtExternalSyntheticLambda12(firstSupportingState, 4), composer
                        ), null,
                        Expect_jvmKt.rememberComposableLambda(
                            -713312448,
                            StudyPlanWizardSummaryScreenKtExternalSyntheticLambda11(0, firstTrailingState, uiState), composer
                        ),
                        colors, 0.0f, 0.0f, composer, 199686, 404
                    )

                    // Same layout as the first item, but driven by the second set of headline,
                    // supporting and trailing states and by click code 5.
                    val secondItemModifier = OffsetKt.`padding_VpY3zN4$default`(companion, padding, 0.0f, 2)
                    val changedInstance2 = composer.changedInstance(uiState)
                    var secondOnClick = composer.rememberedValue()
                    if (changedInstance2 || secondOnClick === empty) {
                        secondOnClick = StudyPlanWizardSummaryScreenKtExternalSyntheticLambda2(uiState, 5)
                        composer.updateRememberedValue(secondOnClick)
                    }
                    val secondClickable = ImageKt.`clickable_oSLSa3U$default`(
                        secondItemModifier, false, null, null,
                        secondOnClick as Function0<*>, 15
                    )
                    val colors1: ListItemColors = ListItemExtKt.transparentContainerColors_YDsKvHw(composer)
                    ListItemKt.ListItem_HXNGIdc(
                        Expect_jvmKt.rememberComposableLambda(
                            -451949198,
                            HomeEditScreenKtExternalSyntheticLambda12(secondHeadlineState, 5), composer
                        ), secondClickable, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1615552587,
                            HomeEditScreenKtExternalSyntheticLambda12(secondSupportingState, 6), composer
                        ), null,
                        Expect_jvmKt.rememberComposableLambda(
                            472023351,
                            StudyPlanWizardSummaryScreenKtExternalSyntheticLambda11(2, secondTrailingState, uiState), composer
                        ),
                        colors1, 0.0f, 0.0f, composer, 199686, 404
                    )

                    // Callout row for days ahead
                    if ((daysAheadState.value as Number).toInt() > 0) {
                        // The row is emitted only when the days-ahead count is above 0. A count of
                        // 0 or below falls through to the else branch and its empty group.
                        composer.startReplaceGroup(1439877447)
                        val rowPadding = 8f
                        val rowModifier = OffsetKt.padding_VpY3zN4(companion, 32f, rowPadding)
                        // The row aligns its children to the top, and the text then centers itself
                        // vertically through its own VerticalAlignElement.
                        val rowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                        val rowKeyHashCode = composer.compositeKeyHashCode
                        val rowKeyHash = (rowKeyHashCode xor (rowKeyHashCode ushr 32)).toInt()
                        val rowLocalMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                        val materializedRow = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, rowLocalMap, setResolvedLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            Animation.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, materializedRow, setModifier)
                        // A 40 dp icon with a null content description, followed by padded text.
                        val iconModifier = SizeKt.size_3ABfNKs(companion, 40f)
                        IconKt.Icon_ww6aTOc(Util.getInfo(), null, iconModifier, 0L, composer, 432, 8)
                        val textModifier = OffsetKt.`padding_VpY3zN4$default`(companion, rowPadding, 0.0f, 2)
                            .then(VerticalAlignElement(centerVertically))
                        // The count picks the plural form and also fills the format argument. For
                        // example, 3 days ahead selects the form for 3 and inserts 3 into the
                        // string. The font size comes from titleLarge in the current typography.
                        TextKt.Text_Nvy7gAk(
                            StudyPlanCalloutKt.pluralStringResource(
                                R.plurals.study_plan_days_ahead,
                                (daysAheadState.value as Number).toInt(), arrayOf<Any?>(daysAheadState.value), composer
                            ),
                            textModifier, 0L,
                            (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge.spanStyle.fontSize,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262124
                        )
                        // Closes the row node; the end(false) after the if/else then closes the
                        // replace group.
                        composer.end(true)
                    } else {
                        // Every empty branch shares this one key, and each branch opens exactly
                        // one group, so the end(false) that follows always has a group to close.
                        composer.startReplaceGroup(1434133829)
                    }
                    // Closes whichever replace group the branch above opened.
                    composer.end(false)

                    // Callout row for days missed
                    if ((daysMissedState.value as Number).toInt() > 0) {
                        // Mirrors the days-ahead row with its own group key and plural resource,
                        // and is shown only when the days-missed count is above 0.
                        composer.startReplaceGroup(1440613604)
                        val rowPadding = 8f
                        val rowModifier = OffsetKt.padding_VpY3zN4(companion, 32f, rowPadding)
                        val rowPolicy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, top, composer, 0)
                        val rowKeyHashCode = composer.compositeKeyHashCode
                        val rowKeyHash = (rowKeyHashCode xor (rowKeyHashCode ushr 32)).toInt()
                        val rowLocalMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                        val materializedRow = ZIndexModifierKt.materializeModifier(composer, rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        AnchoredGroupPath.set_impl(composer, rowPolicy, setMeasurePolicy)
                        AnchoredGroupPath.set_impl(composer, rowLocalMap, setResolvedLocals)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            Animation.m(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(composer, materializedRow, setModifier)
                        val iconModifier = SizeKt.size_3ABfNKs(companion, 40f)
                        IconKt.Icon_ww6aTOc(Util.getInfo(), null, iconModifier, 0L, composer, 432, 8)
                        val textModifier = OffsetKt.`padding_VpY3zN4$default`(companion, rowPadding, 0.0f, 2)
                            .then(VerticalAlignElement(centerVertically))
                        TextKt.Text_Nvy7gAk(
                            StudyPlanCalloutKt.pluralStringResource(
                                R.plurals.study_plan_days_missed,
                                (daysMissedState.value as Number).toInt(), arrayOf<Any?>(daysMissedState.value), composer
                            ),
                            textModifier, 0L,
                            (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge.spanStyle.fontSize,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262124
                        )
                        composer.end(true)
                    } else {
                        composer.startReplaceGroup(1434133829)
                    }
                    composer.end(false)

                    // The button state must hold a Boolean. When it is false, only the empty group
                    // is emitted.
                    if (buttonVisibleState.value as Boolean) {
                        composer.startReplaceGroup(1441361634)
                        val buttonModifier = OffsetKt.`padding_VpY3zN4$default`(companion, 32f, 0.0f, 2)
                        // Corners are rounded by 4 dp, and the button carries 32 dp of horizontal
                        // padding.
                        val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
                        val changedInstance3 = composer.changedInstance(uiState)
                        var buttonOnClick = composer.rememberedValue()
                        if (changedInstance3 || buttonOnClick === empty) {
                            buttonOnClick = StudyPlanWizardSummaryScreenKtExternalSyntheticLambda2(uiState, 7)
                            composer.updateRememberedValue(buttonOnClick)
                        }
                        // The click comes from the remembered lambda with code 7, and the label is
                        // a shared content lambda. Unlike the callout rows, this branch opens no
                        // node, so only the end(false) below is needed.
                        CardKt.Button(
                            buttonOnClick as Function0<*>, buttonModifier, false, shape, null, null, null, null,
                            StudyPlanWizardSummaryScreenKt.`_lambda$_1037137184`, composer, 805306416, 500
                        )
                    } else {
                        composer.startReplaceGroup(1434133829)
                    }
                    composer.end(false)
                    // Closes the column node opened by startReusableNode, so the dialog and
                    // navigation handlers that follow are not children of the column.
                    composer.end(true)
                    // Collects dialog state from uiState.dialogUiStateFlow on every composition
                    // pass that is not skipped.
                    InputDialogKt.HandleDialogUiState(uiState.dialogUiStateFlow, null, composer, 0)
                    // Ties the view model to the NavController, so that navigation from the view
                    // model goes through this controller.
                    HandleNavigationKt.HandleNavigation(viewModel, navController, composer, 0)
                } else {
                    // Taken when the skip check allows it. All previously composed content is kept
                    // without re-reading any captured state.
                    composer.skipToGroupEnd()
                }
                // Both variants return Unit, so callers can treat the result as the unit value of
                // Function2.
                return Unit
            }
        }
    }
}
