/*
 * Packs many small two-argument callbacks into one class. Each instance holds four captured values
 * and a branch selector, and invoke casts those values to the types that the chosen branch
 * expects. Most branches treat the first argument as a Compose composer. They either pass the
 * captured values on to one composable with a fixed changed-flags value, or build a layout node in
 * place through the composer's node calls. One branch launches a coroutine and reads both
 * arguments as screen ids. Instances share no state, except the static icon caches that the
 * find-on-page branch reads and fills.
 */
package org.valnoria.ldssa.auth

import android.content.Context
import android.view.View
import androidx.activity.compose.`BackHandlerKt$$ExternalSyntheticLambda1`
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.`Arrangement$End$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.`HorizontalCenterOpticallyKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.IconKt
import androidx.compose.material3.SplitButtonDefaults
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.internal.`AnimatedShapeKt$rememberAnimatedShape$1$1`
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.material3.internal.`TextFieldImplKt$CommonDecorationBox$3$borderContainerWithId$1$1`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.`SimpleActor$1`
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.room.`RoomRawQuery$$ExternalSyntheticLambda0`
import coil.disk.`DiskLruCache$launchCleanup$1`
import coil.size.Dimension
import coil.util.DrawableUtils
import coil3.decode.DecodeUtils
import com.google.firebase.auth.internal.zzbx
import io.ktor.http.URLUtilsKt
import io.ktor.http.`Url$$ExternalSyntheticLambda1`
import io.ktor.util.TextKt
import kotlin.collections.ArraysKt___ArraysKt
import kotlin.ranges.RangesKt
import kotlin.text.UStringsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.ReadonlyStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.`RepositoryModule$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipCollectionWithTips
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogInternalUiState
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogKt
import org.valnoria.ldssa.ui.compose.draggable.ListDragDropState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogKt
import org.valnoria.ldssa.ui.noteeditordialog.`NoteEditorDialogKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.util.ext.GlStringExtKt
import org.valnoria.ldssa.ux.NavTrailTitleBarKt
import org.valnoria.ldssa.ux.annotations.note.NoteEditorUiState.Loading
import org.valnoria.ldssa.ux.annotations.note.NoteEditorUiState.Ready
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchScreenKt
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenKt
import org.valnoria.ldssa.ux.helptips.`HelpTipsScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.home.`GetHomeUiStateUseCase$onSignInClick$1`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda12`
import org.valnoria.ldssa.ux.home.`HomeScreenKt$$ExternalSyntheticLambda8`
import org.valnoria.ldssa.ux.home.cards.playlists.CreateNewPlaylistsData
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardKt
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel
import org.valnoria.ldssa.ux.locations.screens.ScreensScreenKt
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerListKt
import org.valnoria.ldssa.ux.search.suggestions.SearchSuggestionsScreenKt
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllScreenKt
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicScreenKt
import org.valnoria.media.model.datastore.prefs.type.MediaLibrarySleepTimerType
import org.valnoria.media.ui.compose.ListItemClickableIconKt
import org.valnoria.media.ux.mediaplayer.PlayerFullKt
import org.valnoria.mobile.about.util.`FeedbackUtil$$ExternalSyntheticLambda0`
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.language.LanguageItem
import org.valnoria.mobile.ui.compose.material3.language.LanguageItemType
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionContentKt
import unnamed.StudyPlanCalloutKt

/**
 * Shared two-argument callback holding four captured values; [classId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class AccountUtilKtExternalSyntheticLambda0(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val classId: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Gets its result by switching on classId and casting f0 to f3 to the types that branch needs,
     * so a value of the wrong type fails with ClassCastException before any UI work starts. In
     * branches 3, 4, 6, 10, 11, 17 and 23, p2 is the changed-flags Int that decides whether work
     * runs or is skipped. Pure forwarding branches ignore p2 and supply their own flags value.
     * Branch 19 reads both parameters as screen ids instead. Each branch returns Unit unless a
     * cast, a null assertion or a state check throws first.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        // Starts as the empty Modifier and is the base for the modifiers each branch builds. Only
        // branch 3 reassigns it, adding a layout modifier that depends on the shape.
        var modifier1: Modifier = Modifier
        // Sentinel that rememberedValue returns for an empty slot. Comparing against it by
        // identity tells a first composition apart from a remembered value that is already stored.
        val policy = Composer.Empty
        // Shared return value. Every branch that completes returns this same Unit.
        val unit = Unit
        // Selectors 0 to 26 each have their own branch. Any other value, including a negative one,
        // falls into the else branch and is treated as a language selection item.
        when (classId) {
            // Sign-in event handling. The four captured values are a launcher and three event
            // flows, passed straight through.
            0 -> {
                val googleSignInLauncher = f0 as ManagedActivityResultLauncher<*, *>
                val authAccountFlow = f1 as MutableEventStateFlow<*>
                val credentialsFlow = f2 as MutableEventStateFlow<*>
                val googleSignInFlow = f3 as MutableEventStateFlow<*>
                val `$composer` = p1 as ComposerImpl
                // The flags argument is fixed for this branch and p2 is never read. Recomposition
                // of this callback therefore does not pass on any changed state from its caller.
                TextKt.HandleSignInEvents(googleSignInLauncher, authAccountFlow, credentialsFlow, googleSignInFlow, `$composer`, AnchoredGroupPath.updateChangedFlags(9))
                return unit
            }

            // Forwards a lazy layout's item provider, modifier, prefetch state and measure policy
            // unchanged to LazyLayout.
            1 -> {
                val content = f0 as Function0<Any?>
                val modifier2 = f1 as Modifier
                val prefetchState = f2 as LazyLayoutPrefetchState
                val measurePolicy = f3 as LazyLayoutMeasurePolicy
                val `$composer` = p1 as ComposerImpl
                // As with the other forwarding branches, the changed flags come from a constant
                // run through updateChangedFlags rather than from p2.
                LazyLayoutKt.LazyLayout(content, modifier2, prefetchState, measurePolicy, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Applies a theme from captured colors, typography and shapes around the captured
            // composable content.
            2 -> {
                val colors = f0 as Colors
                val typography = f1 as Typography
                val shapes = f2 as Shapes
                val content = f3 as ComposableLambdaImpl
                val `$composer` = p1 as ComposerImpl
                DrawableUtils.MaterialTheme(colors, typography, shapes, content, `$composer`, AnchoredGroupPath.updateChangedFlags(3073))
                return unit
            }

            // Builds a centered row node by hand for split-button content. It chooses an extra
            // layout step from the runtime type of the shape and pads the row by the captured
            // content padding.
            3 -> {
                val shape = f0 as Shape
                val contentPadding = f1 as PaddingValues
                val layoutDirection = f2 as LayoutDirection
                val content = f3 as ComposableLambdaImpl
                val `$composer` = p1 as ComposerImpl
                val changedFlags = p2 as Int
                // Skip check from the Compose runtime. The first argument is false only when the
                // two low flag bits equal 2. For example, changedFlags 2 gives (2 and 3) == 2, so
                // the composer may skip, while changedFlags 0 or 1 forces execution.
                if (`$composer`.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // Computed from modifier1 while it is still empty, so the minimum width and
                    // height stand alone. The shape-dependent modifier chosen below is appended
                    // after it at the padding step.
                    val modifierWithContainerHeight = SizeKt.defaultMinSize_VpY3zN4(
                        modifier1,
                        SplitButtonDefaults.TrailingButtonMinWidth,
                        SplitButtonDefaults.SmallContainerHeight
                    )
                    // An animated shape gets a layout modifier built with start and end padding
                    // resolved for the current layout direction and a selector of 1. A
                    // rounded-corner shape gets the same with selector 0, and any other shape adds
                    // nothing.
                    if (shape is `AnimatedShapeKt$rememberAnimatedShape$1$1`) {
                        val startPadding = OffsetKt.calculateStartPadding(contentPadding, layoutDirection)
                        val endPadding = OffsetKt.calculateEndPadding(contentPadding, layoutDirection)
                        modifier1 = RulerKt.layout(
                            modifier1,
                            `HorizontalCenterOpticallyKt$$ExternalSyntheticLambda0`(startPadding, endPadding, shape, 1)
                        )
                    } else if (shape is RoundedCornerShape) {
                        val startPadding = OffsetKt.calculateStartPadding(contentPadding, layoutDirection)
                        val endPadding = OffsetKt.calculateEndPadding(contentPadding, layoutDirection)
                        modifier1 = RulerKt.layout(
                            modifier1,
                            `HorizontalCenterOpticallyKt$$ExternalSyntheticLambda0`(startPadding, endPadding, shape, 0)
                        )
                    }
                    // Joins the modifiers as minimum size, then the optional shape layout, then
                    // padding on the outside. Changing this order changes where the padding is
                    // applied relative to the minimum size.
                    val paddedModifier = OffsetKt.padding(modifierWithContainerHeight.then(modifier1), contentPadding)
                    // Row policy that centers children horizontally with Arrangement.Center and
                    // vertically with Alignment.CenterVertically.
                    val content2 = RowKt.rowMeasurePolicy(
                        Arrangement.Center,
                        Alignment.CenterVertically, `$composer`,
                        54
                    )
                    // The key hash, composition locals and materialized modifier are all read
                    // before startReusableNode. The setters below write them into the node once it
                    // exists.
                    val content3 = AnchoredGroupPath.getCurrentCompositeKeyHash(`$composer`)
                    val content4 = `$composer`.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(`$composer`, paddedModifier)
                    // Opens a reusable node group. A new ComposeUiNode is created only while
                    // inserting; otherwise the existing node in that slot is reused. The group
                    // must be closed by end(true) after the content runs.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(ComposeUiNode.Constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    // Measure policy and resolved composition locals are written on every pass.
                    // set_impl decides whether the node actually needs updating.
                    AnchoredGroupPath.set_impl(`$composer`, content2, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(`$composer`, content4, ComposeUiNode.SetResolvedCompositionLocals)
                    // The composite key hash is written only on first insertion or when the
                    // remembered hash differs from the current one, which avoids redundant writes
                    // on ordinary recompositions.
                    if (`$composer`.inserting || `$composer`.rememberedValue() != content3) {
                        Animation.m(content3, `$composer`, content3, ComposeUiNode.SetCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(`$composer`, materializedModifier, ComposeUiNode.SetModifier)
                    // Runs the row's content with the row scope, so children can use row-only
                    // modifiers such as weight.
                    content.invoke(RowScopeInstance.INSTANCE, `$composer`, 6)
                    // Closes the node group opened by startReusableNode. Without it the composer's
                    // group stack would no longer match.
                    `$composer`.end(true)
                } else {
                    // Keeps the slots written by the previous composition unchanged when the skip
                    // check allows it.
                    `$composer`.skipToGroupEnd()
                }
                return unit
            }

            // Builds the container box of a text field. It is tagged with the layout id
            // "Container" and draws extra content whose appearance depends on an animated
            // placeholder alpha state, the content padding and the label's minimized alignment.
            4 -> {
                val animatedPlaceholderAlpha = f0 as MutableState<*>
                val labelPosition = f1 as TextFieldLabelPosition.Attached
                val contentPadding = f2 as PaddingValues
                val content = f3 as Function2<Any?, Any?, Any?>
                val `$composer` = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (`$composer`.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The "Container" id lets a parent layout find this child by id instead of by
                    // position.
                    val modifier2 = RulerKt.layoutId(modifier1, "Container")
                    // Reference to the state's value property, read while drawing the container
                    val valueReference = `TextFieldImplKt$CommonDecorationBox$3$borderContainerWithId$1$1`(
                        animatedPlaceholderAlpha,
                        MutableState::class.java,
                        "value",
                        "getValue()Ljava/lang/Object;",
                        0
                    )
                    // The alignment comes from the attached label position and is passed into the
                    // draw lambda together with the value reference and padding.
                    val minimizedAlignment = TextFieldImplKt.getMinimizedAlignment(labelPosition)
                    // The draw lambda captures a reference to the state's value rather than the
                    // value itself. That lets the value be read while drawing instead of during
                    // this composition.
                    val drawModifier = ClipKt.drawWithContent(
                        modifier2,
                        `BackHandlerKt$$ExternalSyntheticLambda1`(valueReference, contentPadding, minimizedAlignment, 19)
                    )
                    // Box policy aligned to the top start. The true argument makes the box pass
                    // its minimum constraints on to its content.
                    val content2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val content3 = AnchoredGroupPath.getCurrentCompositeKeyHash(`$composer`)
                    val content4 = `$composer`.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(`$composer`, drawModifier)
                    // Uses the same create-or-reuse node sequence as the row branch, so the rules
                    // on setter order and key-hash updates apply here too.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(ComposeUiNode.Constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    AnchoredGroupPath.set_impl(`$composer`, content2, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(`$composer`, content4, ComposeUiNode.SetResolvedCompositionLocals)
                    if (`$composer`.inserting || `$composer`.rememberedValue() != content3) {
                        Animation.m(content3, `$composer`, content3, ComposeUiNode.SetCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(`$composer`, materializedModifier, ComposeUiNode.SetModifier)
                    // Hands the box's composable content to a helper together with the composer
                    // and flags.
                    `ColumnScope$_CC`.m(0, `$composer`, content, true)
                } else {
                    // When skipping is allowed, the box and its drawing lambda are left as they
                    // were last composed.
                    `$composer`.skipToGroupEnd()
                }
                return unit
            }

            // Forwards a navigation host controller, a graph string, a modifier and a captured
            // handler to NavHost.
            5 -> {
                val navController = f0 as NavHostController
                val graphJson = f1 as String
                val modifier3 = f2 as Modifier
                val onNavigate = f3 as `SimpleActor$1`
                val `$composer` = p1 as ComposerImpl
                DecodeUtils.NavHost(navController, graphJson, modifier3, onNavigate, `$composer`, AnchoredGroupPath.updateChangedFlags(9))
                return unit
            }

            // Find-on-page bottom bar. It is a full-width, horizontally scrollable row holding a
            // close button, a title that takes the remaining width, and previous and next buttons.
            6 -> {
                val onClose = f0 as Function0<Unit>
                val title = f1 as String
                val onMovePrevious = f2 as Function0<Unit>
                val onMoveNext = f3 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (`$composer`.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The scroll state is remembered by the composer, so the scroll position
                    // survives recomposition. The row fills the full width before scrolling is
                    // added.
                    val content2 = ImageKt.`scroll$default`(
                        SizeKt.fillMaxWidth(modifier1, 1.0f),
                        ImageKt.rememberScrollState(0, 1, `$composer`),
                        false
                    )
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, `$composer`, 0)
                    val compositeKeyHashCode = `$composer`.compositeKeyHashCode
                    // Folds the 64-bit composite key hash into an Int by xor-ing its high and low
                    // halves. For example, 0x0000000100000002 becomes 1 xor 2 = 3.
                    val content3 = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val content4 = `$composer`.currentCompositionLocalScope()
                    val materializedModifier = ZIndexModifierKt.materializeModifier(`$composer`, content2)
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(ComposeUiNode.Constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    AnchoredGroupPath.set_impl(`$composer`, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(`$composer`, content4, ComposeUiNode.SetResolvedCompositionLocals)
                    if (`$composer`.inserting || `$composer`.rememberedValue() != content3) {
                        Animation.m(content3, `$composer`, content3, ComposeUiNode.SetCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(`$composer`, materializedModifier, ComposeUiNode.SetModifier)
                    // Icons are built once and cached in static fields
                    var content5 = RangesKt._close
                    if (content5 == null) {
                        // The vector's name, sizes and path commands are fixed, so the cached
                        // result is the same no matter which instance builds it first.
                        val builder = ImageVector.Builder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val pathBuilder = `ColumnScope$_CC`.m(19.0f, 6.41f, 17.59f, 5.0f)
                        pathBuilder.lineTo(12.0f, 10.59f)
                        pathBuilder.lineTo(6.41f, 5.0f)
                        pathBuilder.lineTo(5.0f, 6.41f)
                        pathBuilder.lineTo(10.59f, 12.0f)
                        pathBuilder.lineTo(5.0f, 17.59f)
                        pathBuilder.lineTo(6.41f, 19.0f)
                        pathBuilder.lineTo(12.0f, 13.41f)
                        pathBuilder.lineTo(17.59f, 19.0f)
                        `ColumnScope$_CC`.m(pathBuilder, 19.0f, 17.59f, 13.41f, 12.0f)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.buffer, 0, color, 1.0f, 2, 1.0f)
                        content5 = builder.build()
                        RangesKt._close = content5
                    }
                    val content6 = StudyPlanCalloutKt.stringResource(R.string.accessibility_close, `$composer`)
                    // The click lambda is rebuilt only when onClose changes or the slot is still
                    // empty, so the button receives a stable instance across recompositions.
                    val changed = `$composer`.changed(onClose)
                    var rememberedValue = `$composer`.rememberedValue()
                    if (changed || rememberedValue === policy) {
                        rememberedValue = { onClose.invoke() }
                        `$composer`.updateRememberedValue(rememberedValue)
                    }
                    // Close button with the cached icon and the accessibility label read from
                    // resources for the current configuration.
                    URLUtilsKt.FindOnPageBottomBarButton(content5, content6, rememberedValue as Function0<Unit>, `$composer`, 0)
                    val content7 = VerticalAlignElement(Alignment.CenterVertically)
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The title is vertically centered and weighted 1.0 with fill, so it takes the
                    // width left between the close button and the two arrow buttons.
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(
                        title,
                        content7.then(LayoutWeightElement(1.0f, true)),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        `$composer`,
                        0,
                        0,
                        262140
                    )
                    // Icon for the previous-match button, built and cached the same way as the
                    // close icon.
                    var content9 = ArraysKt___ArraysKt._keyboardArrowUp
                    if (content9 == null) {
                        val builder = ImageVector.Builder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val list = ArrayList<PathNode>(32)
                        list.add(PathNode.MoveTo(7.41f, 15.41f))
                        list.add(PathNode.LineTo(12.0f, 10.83f))
                        list.add(PathNode.RelativeLineTo(4.59f, 4.58f))
                        list.add(PathNode.LineTo(18.0f, 14.0f))
                        list.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
                        list.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                        list.add(PathNode.Close)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list, 0, color, 1.0f, 2, 1.0f)
                        content9 = builder.build()
                        ArraysKt___ArraysKt._keyboardArrowUp = content9
                    }
                    val content10 = StudyPlanCalloutKt.stringResource(R.string.accessibility_find_previous, `$composer`)
                    // Rebuilt only when onMovePrevious changes or on first composition, so
                    // recompositions keep the same lambda instance.
                    val changed2 = `$composer`.changed(onMovePrevious)
                    var rememberedValue2 = `$composer`.rememberedValue()
                    if (changed2 || rememberedValue2 === policy) {
                        rememberedValue2 = { onMovePrevious.invoke() }
                        `$composer`.updateRememberedValue(rememberedValue2)
                    }
                    URLUtilsKt.FindOnPageBottomBarButton(content9, content10, rememberedValue2 as Function0<Unit>, `$composer`, 0)
                    // Icon for the next-match button, built and cached the same way as the others.
                    var content11 = URLUtilsKt._keyboardArrowDown
                    if (content11 == null) {
                        val builder = ImageVector.Builder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val list = ArrayList<PathNode>(32)
                        list.add(PathNode.MoveTo(7.41f, 8.59f))
                        list.add(PathNode.LineTo(12.0f, 13.17f))
                        list.add(PathNode.RelativeLineTo(4.59f, -4.58f))
                        list.add(PathNode.LineTo(18.0f, 10.0f))
                        list.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                        list.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
                        list.add(PathNode.RelativeLineTo(1.41f, -1.41f))
                        list.add(PathNode.Close)
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list, 0, color, 1.0f, 2, 1.0f)
                        content11 = builder.build()
                        URLUtilsKt._keyboardArrowDown = content11
                    }
                    val content12 = StudyPlanCalloutKt.stringResource(R.string.accessibility_find_next, `$composer`)
                    // Rebuilt only when onMoveNext changes or on first composition, so
                    // recompositions keep the same lambda instance.
                    val changed3 = `$composer`.changed(onMoveNext)
                    var rememberedValue3 = `$composer`.rememberedValue()
                    if (changed3 || rememberedValue3 === policy) {
                        rememberedValue3 = { onMoveNext.invoke() }
                        `$composer`.updateRememberedValue(rememberedValue3)
                    }
                    URLUtilsKt.FindOnPageBottomBarButton(content11, content12, rememberedValue3 as Function0<Unit>, `$composer`, 0)
                    // Closes the row node after all four children are emitted. Children added
                    // after this call would land outside the row.
                    `$composer`.end(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return unit
            }

            // Forwards the captured sidebar text, back action, window insets and three-argument
            // click handler to SidebarToolbar.
            7 -> {
                val text = f0 as String
                val onBack = f1 as Function0<Unit>
                val windowInsets = f2 as WindowInsets
                val onClick = f3 as Function3<Any?, Any?, Any?, Unit>
                val `$composer` = p1 as ComposerImpl
                HtmlTextKt.SidebarToolbar(text, onBack, windowInsets, onClick, `$composer`, AnchoredGroupPath.updateChangedFlags(24625))
                return unit
            }

            // Forwards the filter state flow and its two callbacks, plus a modifier, to the
            // folder-selection filter field.
            8 -> {
                val filterStateFlow = f0 as ReadonlyStateFlow<*>
                val onFilterTextChanged = f1 as Function1<Any?, Unit>
                val modifier4 = f2 as Modifier
                val onFilterComplete = f3 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                LinkDialogKt.FolderSelectionDialogFilterTextField(filterStateFlow, onFilterTextChanged, modifier4, onFilterComplete, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Forwards the link dialog's state, an optional annotation id, a modifier and a close
            // action to LinkSelect. A null annotation id passes through unchanged.
            9 -> {
                val uiState = f0 as LinkDialogInternalUiState
                val destinationId = f1 as AnnotationId?
                val modifier5 = f2 as Modifier
                val onClose = f3 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                LinkDialogKt.LinkSelect(uiState, destinationId, modifier5, onClose, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Note editor dialog screen. It starts a one-time effect tied to the current view and
            // then draws one of two scaffolds depending on whether the editor state is Loading or
            // Ready.
            10 -> {
                val noteEditorDialogUiState = f0 as NoteEditorDialogUiState
                val navController = f1 as NavController
                val noteEditorUiState = f2 as State<*>
                val context = f3 as Context
                val `$composer` = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (`$composer`.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    // The hosting Android view is read from the composition local. A new effect
                    // block is remembered whenever the view instance changes.
                    val view = `$composer`.consume(AndroidCompositionLocals_androidKt.LocalView) as View
                    val viewChanged = `$composer`.changedInstance(view)
                    var rememberedValue4 = `$composer`.rememberedValue()
                    if (viewChanged || rememberedValue4 === policy) {
                        rememberedValue4 = `DiskLruCache$launchCleanup$1`(view, null, 11)
                        `$composer`.updateRememberedValue(rememberedValue4)
                    }
                    // Because the key is Unit, the effect starts once when this call enters
                    // composition and is not restarted by later recompositions.
                    AnchoredGroupPath.LaunchedEffect(`$composer`, unit, rememberedValue4 as Function2<Any?, Any?, Any?>)
                    // Reading the state's value here makes this branch recompose whenever the
                    // editor state changes, which moves it between the Loading and Ready subtrees.
                    val updateUiState = noteEditorUiState.value
                    if (updateUiState is Loading) {
                        // The Loading and Ready subtrees use different replace-group keys.
                        // Switching between them therefore replaces the old slots instead of
                        // reusing them.
                        `$composer`.startReplaceGroup(1041508875)
                        val changed4 = `$composer`.changed(updateUiState)
                        var o = `$composer`.rememberedValue()
                        // The loading scaffold's action is tied to the current loading state and
                        // is rebuilt whenever that state object changes.
                        if (changed4 || o === policy) {
                            o = `NoteEditorDialogKt$$ExternalSyntheticLambda0`(updateUiState, 0)
                            `$composer`.updateRememberedValue(o)
                        }
                        NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
                            "",
                            null,
                            null,
                            false,
                            null,
                            o as Function0<Unit>,
                            false,
                            false,
                            null,
                            null,
                            null,
                            0,
                            NoteEditorDialogKt.`lambda$1083706982`,
                            `$composer`,
                            6,
                            384,
                            4062
                        )
                        `$composer`.end(false)
                    } else {
                        // Only Loading and Ready are drawn. Any other editor state throws the
                        // value that the helper returns, ending composition for this branch.
                        if (updateUiState !is Ready) {
                            throw `ColumnScope$_CC`.m(-1490425102, `$composer`, false)
                        }
                        `$composer`.startReplaceGroup(1041987453)
                        val element = SizeKt.FillWholeMaxSize
                        // Fills the whole available space, then applies system-bar insets and then
                        // IME insets on top. This keeps the content clear of both the bars and the
                        // keyboard.
                        val content = OffsetKt.windowInsetsPadding(
                            OffsetKt.windowInsetsPadding(element, `Arrangement$End$1`.current(`$composer`).systemBars),
                            `Arrangement$End$1`.current(`$composer`).ime
                        )
                        val content2 = coil3.util.DrawableUtils.getDone()
                        // Uses a bitwise or so that both change checks always run. The action is
                        // rebuilt if either the ready state or the dialog state changes.
                        val changed5 = `$composer`.changed(updateUiState) or `$composer`.changedInstance(noteEditorDialogUiState)
                        var o = `$composer`.rememberedValue()
                        if (changed5 || o === policy) {
                            o = `Url$$ExternalSyntheticLambda1`(26, updateUiState, noteEditorDialogUiState)
                            `$composer`.updateRememberedValue(o)
                        }
                        // The two content lambdas are remembered under fixed keys, so they stay
                        // stable across recompositions. They capture the context, the navigation
                        // controller and the ready state.
                        NavTrailTitleBarKt.MainAppScaffoldWithNavBar_ODZMSsk(
                            "",
                            content,
                            null,
                            false,
                            content2,
                            o as Function0<Unit>,
                            false,
                            false,
                            null,
                            Expect_jvmKt.rememberComposableLambda(-1044503656, `MainScreenKt$$ExternalSyntheticLambda0`(context, navController, updateUiState, 4), `$composer`),
                            null,
                            0,
                            Expect_jvmKt.rememberComposableLambda(1690054493, `RepositoryModule$$ExternalSyntheticLambda0`(updateUiState, 11), `$composer`),
                            `$composer`,
                            805306374,
                            384,
                            3532
                        )
                        // Collects the ready state's dialog flow so dialogs it emits are shown and
                        // can navigate with the captured controller.
                        LinkDialogKt.HandleGLDialogUiState(
                            navController,
                            updateUiState.dialogUiStateFlow,
                            `$composer`,
                            0
                        )
                        // Closes the Ready replace group, matching the startReplaceGroup call
                        // above.
                        `$composer`.end(false)
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return unit
            }

            // Drop-down trigger. It shows a more-options icon whose accessibility label contains
            // the selected item converted from HTML, and opens a menu popup whose visibility
            // follows the captured Boolean state.
            11 -> {
                val selectedItem = f0 as String
                val options = f1 as List<*>
                val onOptionSelected = f2 as Function1<Any?, Unit>
                val selected = f3 as MutableState<Boolean>
                val `$composer` = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (`$composer`.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    IconKt.Icon_ww6aTOc(coil.decode.DecodeUtils.getMoreVert(), StudyPlanCalloutKt.stringResource(R.string.accessibility_drop_down, arrayOf<Any?>(GlStringExtKt.`htmlToAnnotatedString_BEcO0OE$default`(selectedItem, null, null, null, 15)), `$composer`), modifier1, 0L, `$composer`, 384, 8)
                    // The popup's expanded flag is read from the state each time, so setting that
                    // state to true elsewhere reopens the menu.
                    val value = selected.value as Boolean
                    var onDismissRequest = `$composer`.rememberedValue()
                    // The dismiss lambda is created only when the slot is empty and is not
                    // recreated on later passes. It closes the menu by writing false to the
                    // captured state.
                    if (onDismissRequest === policy) {
                        onDismissRequest = {
                            val sel = selected
                            sel.value = false
                        }
                        `$composer`.updateRememberedValue(onDismissRequest)
                    }
                    val content3 = `$composer`.changed(onOptionSelected)
                    var content5 = `$composer`.rememberedValue()
                    // The option handler wrapper is rebuilt only when onOptionSelected changes.
                    if (content3 || content5 === policy) {
                        content5 = `RoomRawQuery$$ExternalSyntheticLambda0`(onOptionSelected, 27)
                        `$composer`.updateRememberedValue(content5)
                    }
                    HtmlTextKt.DropdownMenuPopup(value, options, onDismissRequest as Function0<Unit>, content5 as Function1<Any?, Unit>, `$composer`, 384)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return unit
            }

            // Forwards the navigation controller and three view models to the catalog search
            // screen.
            12 -> {
                val navController = f0 as NavController
                val navResultViewModel = f1 as NavResultViewModel
                val mainViewModel = f2 as MainViewModel
                val viewModel = f3 as CatalogBrowserComposeSearchViewModel
                val `$composer` = p1 as ComposerImpl
                CatalogBrowserComposeSearchScreenKt.CatalogBrowserComposeSearchScreen(navController, navResultViewModel, mainViewModel, viewModel, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Forwards a title, the filter flow and its two callbacks to the catalog filter text
            // field.
            13 -> {
                val title = f0 as String
                val filterStateFlow = f1 as ReadonlyStateFlow<*>
                val onFilterTextChanged = f2 as Function1<Any?, Unit>
                val onFilterComplete = f3 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                CatalogBrowserComposeSearchScreenKt.CatalogBrowserComposeFilterTextField(title, filterStateFlow, onFilterTextChanged, onFilterComplete, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Forwards a help-tip collection, a selection callback, a modifier and padding to
            // StandardTipsSection, using a branch-specific flags value.
            14 -> {
                val tipsCollection = f0 as HelpTipCollectionWithTips
                val onHelpTipsSelected = f1 as Function1<Any?, Unit>
                val modifier6 = f2 as Modifier
                val padding = f3 as PaddingValuesImpl
                val `$composer` = p1 as ComposerImpl
                HelpTipsScreenKt.StandardTipsSection(tipsCollection, onHelpTipsSelected, modifier6, padding, `$composer`, AnchoredGroupPath.updateChangedFlags(3457))
                return unit
            }

            // Forwards an optional item list and the other captured values to OverviewsSection. A
            // null list is passed through unchanged.
            15 -> {
                val items = f0 as List<*>?
                val onIntervalSelected = f1 as Function1<Any?, Unit>
                val modifier7 = f2 as Modifier
                val contentPadding2 = f3 as PaddingValuesImpl
                val `$composer` = p1 as ComposerImpl
                HelpTipsScreenKt.OverviewsSection(items, onIntervalSelected, modifier7, contentPadding2, `$composer`, AnchoredGroupPath.updateChangedFlags(3457))
                return unit
            }

            // Forwards the empty-playlists card data, an optional playlist list and two click
            // actions to CompactZeroPlaylists.
            16 -> {
                val createNewPlaylistsData = f0 as CreateNewPlaylistsData
                val myPlaylists = f1 as List<*>?
                val onMyPlaylistsClick = f2 as Function0<Unit>
                val onAvailablePlaylistsClick = f3 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                PlaylistsCardKt.CompactZeroPlaylists(createNewPlaylistsData, myPlaylists, onMyPlaylistsClick, onAvailablePlaylistsClick, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Drag handle icon for a home screen card. Its accessibility label includes the card
            // title, and it becomes draggable only when a drag-drop state is present.
            17 -> {
                val cardTitle = f0 as String
                val listDragDropState = f1 as ListDragDropState?
                val homeScreenListItem = f2 as HomeScreenListItem?
                val onBlurOverlay = f3 as Function0<Unit>?
                val `$composer` = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (`$composer`.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val icon = Dimension.getDragHandle()
                    val content2 = StudyPlanCalloutKt.stringResource(R.string.accessibility_drag_handle, arrayOf<Any?>(cardTitle), `$composer`)
                    // With no drag state, an empty replace group keeps the group structure
                    // matching across passes and the plain modifier is used.
                    val content3 = if (listDragDropState == null) {
                        `$composer`.startReplaceGroup(1019886180)
                        `$composer`.end(false)
                        modifier1
                    } else {
                        `$composer`.startReplaceGroup(1019886181)
                        // When a drag state exists, the list item must be non-null. A null item
                        // here throws NullPointerException.
                        val homeScreenItemType = homeScreenListItem!!.homeScreenItemType
                        val changed = `$composer`.changed(onBlurOverlay)
                        var content4 = `$composer`.rememberedValue()
                        // The blur-overlay wrapper is rebuilt only when onBlurOverlay changes.
                        // That callback may itself be null, and null is passed into the wrapper as
                        // is.
                        if (changed || content4 === policy) {
                            content4 = `HelpTipsScreenKt$$ExternalSyntheticLambda0`(27, onBlurOverlay)
                            `$composer`.updateRememberedValue(content4)
                        }
                        // Adds drag-container behaviour for this item type to the base modifier.
                        // The result becomes the icon's modifier.
                        val content5 = TextKt.`listDragHandleDragContainer$default`(modifier1, listDragDropState, homeScreenItemType, content4 as Function0<Unit>)
                        `$composer`.end(false)
                        content5
                    }
                    IconKt.Icon_ww6aTOc(icon, content2, content3, 0L, `$composer`, 0, 8)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return unit
            }

            // Forwards the navigation controller, task id, an optional destination screen id and
            // the view model to LanguageSelectionScreen.
            18 -> {
                val navController = f0 as NavController
                val taskId = f1 as AndroidTaskId
                val destinationId = f2 as ScreenId?
                val viewModel = f3 as LanguageSelectionViewModel
                val `$composer` = p1 as ComposerImpl
                UStringsKt.LanguageSelectionScreen(navController, taskId, destinationId, viewModel, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Not a composable branch. The two parameters are screen ids, the first optional, and
            // the call starts a coroutine in the captured scope.
            19 -> {
                val appUpdateManager = f0 as zzbx?
                val coroutineScope = f1 as CoroutineScope?
                val updateUiState = f2 as `HomeScreenKt$$ExternalSyntheticLambda8`?
                val updateEventHandler = f3 as `HomeScreenKt$$ExternalSyntheticLambda12`?
                val subOrgTypeId = p1 as ScreenId?
                val selectedScreenId = p2 as ScreenId
                // Starts the job with the library defaults for context and start mode. The
                // coroutine receives both screen ids and the three captured helpers and runs
                // independently of this call, which returns right away.
                JobKt.`launch$default`(
                    coroutineScope,
                    null,
                    null,
                    `GetHomeUiStateUseCase$onSignInClick$1`(subOrgTypeId, selectedScreenId, updateUiState, appUpdateManager, updateEventHandler, null, 16),
                    3
                )
                return unit
            }

            // Forwards the navigation controller, task id and two view models to ScreensScreen.
            20 -> {
                val navController = f0 as NavController
                val taskId = f1 as AndroidTaskId
                val viewModel = f2 as MainViewModel
                val screenViewModel = f3 as ScreensViewModel
                val `$composer` = p1 as ComposerImpl
                ScreensScreenKt.ScreensScreen(navController, taskId, viewModel, screenViewModel, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Forwards the speaker name, a list and a callback. The fourth captured value is
            // passed to SpeakerListItem without a cast.
            21 -> {
                val speakerName = f0 as String
                val modifier8 = f1 as List<*>
                val isCurrentOnlyChanged = f2 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                SpeakerListKt.SpeakerListItem(speakerName, modifier8, isCurrentOnlyChanged, f3, `$composer`, updateChangedFlags)
                return unit
            }

            // Forwards a common search term, an optional text value and the select and remove
            // callbacks to SearchCommonTermListItem.
            22 -> {
                val commonTerm = f0 as SearchViewModel.SearchSuggestionsUiModel.CommonTerm
                val valueText = f1 as String?
                val onSearchSuggestionSelected = f2 as Function1<Any?, Unit>
                val onSearchSuggestionRemove = f3 as Function1<Any?, Unit>
                val `$composer` = p1 as ComposerImpl
                SearchSuggestionsScreenKt.SearchCommonTermListItem(commonTerm, valueText, onSearchSuggestionSelected, onSearchSuggestionRemove, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Floating action button for the lesson view-all screen. Whether it appears depends on
            // the selected sub-organization type.
            23 -> {
                val uiState = f0 as EldersQuorumAndReliefSocietyLessonViewAllUiState
                val selectedSubOrgType = f1 as MutableState<*>
                val showInfoCard = f2 as State<*>
                val showEditNote = f3 as State<*>
                val `$composer` = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (`$composer`.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    val value = selectedSubOrgType.value as UnitProgramSubOrgType
                    val showInfoCardValue = showInfoCard.value as Boolean
                    val shouldShow = showEditNote.value as Boolean
                    // Chooses visibility by the type's ordinal. Ordinals 0 and 1 never show the
                    // button, 2 follows the edit-note flag, 3 follows the info-card flag, and any
                    // higher ordinal throws. For example, ordinal 3 with the info-card flag true
                    // shows it.
                    val shouldShow2 = when (value.ordinal) {
                        0, 1 -> false
                        2 -> shouldShow
                        3 -> showInfoCardValue
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (shouldShow2) {
                        `$composer`.startReplaceGroup(-973971259)
                        // The click action is tied to the ui-state instance and is rebuilt only
                        // when a different instance arrives.
                        val content2 = `$composer`.changedInstance(uiState)
                        var rememberedValue7 = `$composer`.rememberedValue()
                        if (content2 || rememberedValue7 === policy) {
                            rememberedValue7 = `FeedbackUtil$$ExternalSyntheticLambda0`(uiState, 11)
                            `$composer`.updateRememberedValue(rememberedValue7)
                        }
                        val safeDrawing = `Arrangement$End$1`.current(`$composer`).safeDrawing
                        // The button is padded by a limited subset of the safe-drawing insets and
                        // uses fixed content from the screen's lambda.
                        FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                            rememberedValue7 as Function0<Unit>,
                            OffsetKt.windowInsetsPadding(modifier1, LimitInsets(safeDrawing, 15)),
                            null,
                            0L,
                            0L,
                            null,
                            EldersQuorumAndReliefSocietyLessonViewAllScreenKt.`lambda$2030618381`,
                            `$composer`,
                            12582912,
                            124
                        )
                        `$composer`.end(false)
                    } else {
                        // When hidden, an empty group under its own key keeps the slot structure
                        // steady while the flags change.
                        `$composer`.startReplaceGroup(-978626312)
                        `$composer`.end(false)
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return unit
            }

            // Forwards the captured list, the filter flow and its two callbacks to the sacrament
            // meeting music topic list.
            24 -> {
                val contentPadding3 = f0 as List<*>
                val filterStateFlow = f1 as ReadonlyStateFlow<*>
                val onFilterTextChanged = f2 as Function1<Any?, Unit>
                val onFilterComplete = f3 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                SacramentMeetingMusicTopicScreenKt.SacramentMeetingMusicForTopicList(contentPadding3, filterStateFlow, onFilterTextChanged, onFilterComplete, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            // Forwards an icon, a modifier, an optional indication and a click action to
            // ListItemClickableIcon, with its own flags value.
            25 -> {
                val icon = f0 as ImageVector
                val modifier9 = f1 as Modifier
                val indication = f2 as IndicationNodeFactory?
                val onClick = f3 as Function0<Unit>
                val `$composer` = p1 as ComposerImpl
                ListItemClickableIconKt.ListItemClickableIcon(icon, modifier9, indication, onClick, `$composer`, AnchoredGroupPath.updateChangedFlags(49))
                return unit
            }

            // Forwards the selected sleep-timer type, the list of types, a change callback and a
            // modifier to the bottom sheet content.
            26 -> {
                val selectedSleepTimeType = f0 as MediaLibrarySleepTimerType
                val sleepTimerTypes = f1 as ArrayList<*>
                val onSleepTimeTypeChange = f2 as Function1<Any?, Unit>
                val modifier10 = f3 as Modifier
                val `$composer` = p1 as ComposerImpl
                PlayerFullKt.SleepTimerBottomSheetContent(selectedSleepTimeType, sleepTimerTypes, onSleepTimeTypeChange, modifier10, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }

            else -> {
                // Fallback for every selector not matched above. It forwards a language item, its
                // type and two click callbacks to LanguageSelectionItem.
                val item = f0 as LanguageItem
                val itemType = f1 as LanguageItemType
                val onClick2 = f2 as Function1<Any?, Unit>
                val onClickVariant = f3 as Function1<Any?, Unit>
                val `$composer` = p1 as ComposerImpl
                LanguageSelectionContentKt.LanguageSelectionItem(item, itemType, onClick2, onClickVariant, `$composer`, AnchoredGroupPath.updateChangedFlags(1))
                return unit
            }
        }
    }

    /**
     * Secondary constructor that accepts an extra Int, drops it, and keeps the other five
     * arguments in the same order as the primary constructor.
     */
    constructor(
        f0: Any?,
        f1: Any?,
        f2: Any?,
        f3: Any?,
        ignoredFlag: Int,
        classId: Int,
    ) : this(f0, f1, f2, f3, classId)
}
