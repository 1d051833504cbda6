/*
 * Bundles twenty-two Compose content bodies behind one three-argument function object. classId
 * selects the body, and the captured values first and second are cast to different types in each
 * body. Every body casts its second argument to ComposerImpl. Most bodies read an Int of changed
 * flags from the third argument, and only the body that turns a Dp into pixels reads the first
 * argument. Most bodies check the flags, then either emit UI into the composer or skip to the end
 * of the current group. Layout nodes are opened, configured and closed by hand in a fixed order,
 * and callbacks are cached in remembered slots so children get the same instance until a key
 * changes.
 */
package org.valnoria.seescore

import android.content.Context
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.DatePickerFormatterImpl
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DatePickerStateImpl
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.`DateRangePickerKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.DateRangePickerStateImpl
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import coil.util.DrawableUtils
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import io.ktor.http.URLUtilsKt
import kotlin.ResultKt
import kotlin.UnsignedKt
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.ui.compose.EmptyStateButtonType
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistCardData
import org.valnoria.ldssa.ux.home.cards.playlists.`PlaylistsCardKt$$ExternalSyntheticLambda29`
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKt
import org.valnoria.ldssa.ux.home.cards.studyplans.`StudyPlansCardKt$$ExternalSyntheticLambda21`
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageScreenKt
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageUiState
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerScreenKt
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerUiState
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenKt
import org.valnoria.ldssa.ux.playlist.playlist.`PlaylistScreenKt$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistUiState
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewScreenKt
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewUiState
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsGridKt
import org.valnoria.ldssa.ux.playlist.playlists.`PlaylistsScreenKt$$ExternalSyntheticLambda7`
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsUiState
import org.valnoria.ldssa.ux.search.SearchMainScreenKt
import org.valnoria.ldssa.ux.search.`SearchMainScreenKt$$ExternalSyntheticLambda17`
import org.valnoria.ldssa.ux.search.`SearchMainScreenKt$$ExternalSyntheticLambda5`
import org.valnoria.ldssa.ux.search.SearchUiState
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.search.`SearchViewModel$$ExternalSyntheticLambda38`
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.`SpeakerDialogKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerDialogUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers.SpeakerListKt
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.`TopicDialogKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicDialogUiState
import org.valnoria.ldssa.ux.search.advancedsearchfilters.topics.TopicListKt
import org.valnoria.ldssa.ux.studyplans.items.`StudyPlanItemsScreenKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsUiState
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel.StudyPlanItemsUiModel.StudyPlanItem
import org.valnoria.ldssa.ux.studyplans.plans.`StudyPlansFragment$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansScreenKt
import org.valnoria.ldssa.ux.studyplans.plans.`StudyPlansScreenKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansUiState
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionScreenType
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicTopicsScreenKt
import org.valnoria.media.common.MediaLibraryDragAnchor
import org.valnoria.media.ui.mediaplayer.MediaButtonKt
import org.valnoria.media.ui.mediaplayer.`MediaButtonKt$$ExternalSyntheticLambda1`
import org.valnoria.media.ux.mediaplayer.AnchoredMediaPlayerUiState
import org.valnoria.media.ux.mediaplayer.PlayerFullKt
import org.valnoria.media.ux.mediaplayer.`PlayerFullKt$$ExternalSyntheticLambda39`
import org.valnoria.media.ux.mediaplayer.`PlayerFullKt$$ExternalSyntheticLambda41`
import org.valnoria.media.ux.mediaplayer.`PlayerMiniKt$$ExternalSyntheticLambda10`
import org.valnoria.mobile.about.util.`FeedbackUtil$$ExternalSyntheticLambda0`
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt
import unnamed.StudyPlanCalloutKt

/**
 * Holds the body selector and the two captured values. classId picks the branch in invoke: 0
 * through 20 map to explicit branches, and any other value, negative ones included, falls into the
 * date range picker branch. first and second are untyped, and each branch casts them to the types
 * it expects. Pairing a classId with values of other types therefore fails with ClassCastException
 * on the first call. Cases 17 and 19 delegate to the two private methods, which read first and
 * second the same way.
 */
class SeeScorePageLambda6(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds the music source selection screen: a column holding a tab row and, below it, the
     * content for the selected tab. first must be the SacramentMeetingMusicSourceSelectionUiState
     * and second the State<Int> holding the selected tab index; arg1 is not read. The tab row sits
     * in its own box node. That box must be closed with end(true) before the tab content is
     * emitted, so the content becomes a sibling of the box inside the column rather than its
     * child.
     */
    private fun invokeSacramentMeetingMusicSourceSelection(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val uiState = first as SacramentMeetingMusicSourceSelectionUiState
        val selectedTab = second as State<Int>
        val `$composer` = arg2 as ComposerImpl
        val `$changed` = arg3 as Int
        // The body runs only when shouldExecute agrees. Its first argument is false just when bits
        // 0 and 4 of the flags read exactly 16: flags of 16 give false, while 0 or 17 give true.
        // When the body does not run, skipToGroupEnd keeps what this group emitted on its previous
        // pass.
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            // Top arrangement with Start alignment stacks the children from the top, aligned to
            // the leading edge.
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
            val columnHash = `$composer`.compositeKeyHashCode
            // Folds the 64-bit composite key hash into an Int by xor-ing its upper 32 bits into
            // the lower 32. For example, a hash of 0x1_00000002 shifts to 1, the xor gives
            // 0x1_00000003, and toInt keeps 3.
            val columnKeyHash = (columnHash xor (columnHash ushr 32)).toInt()
            val columnLocals = `$composer`.currentCompositionLocalScope()
            // Resolves the plain Modifier against the composer before the node is opened, so the
            // result can be written to the node with the other setters below.
            val columnModifier = ZIndexModifierKt.materializeModifier(`$composer`, Modifier)
            val nodeFactory = ComposeUiNode.Constructor
            // Opens the column node. While inserting, a new node is built from the ComposeUiNode
            // constructor; on later passes the existing node is reused through useNode. Each
            // startReusableNode must be matched by an end(true) later, or the group structure no
            // longer lines up.
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Each set_impl call pairs a value with the setter for its slot on the current node:
            // measure policy, resolved composition locals, and later the modifier.
            AnchoredGroupPath.set_impl(`$composer`, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(`$composer`, columnLocals, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash goes through Animation.m only while inserting or when the remembered
            // value differs from the new hash, so an unchanged node is not rewritten on
            // recomposition.
            if (`$composer`.inserting || `$composer`.rememberedValue() != columnKeyHash) {
                Animation.m(columnKeyHash, `$composer`, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            AnchoredGroupPath.set_impl(`$composer`, columnModifier, setModifier)

            // Tab row box drawn above the list content
            val boxModifier = ZIndexModifierKt.zIndex(Modifier, 3.0f)
            // Same TopStart, false box policy that every other box node in this file uses.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = `$composer`.compositeKeyHashCode
            val boxKeyHash = (boxHash xor (boxHash ushr 32)).toInt()
            val boxLocals = `$composer`.currentCompositionLocalScope()
            val materializedBoxModifier = ZIndexModifierKt.materializeModifier(`$composer`, boxModifier)
            // The box node is nested in the column, and its start/end pair sits entirely inside
            // the column's pair.
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(nodeFactory)
            } else {
                `$composer`.useNode()
            }
            AnchoredGroupPath.set_impl(`$composer`, boxPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(`$composer`, boxLocals, setLocals)
            if (`$composer`.inserting || `$composer`.rememberedValue() != boxKeyHash) {
                Animation.m(boxKeyHash, `$composer`, boxKeyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(`$composer`, materializedBoxModifier, setModifier)
            // Reading selectedTab here and again below ties both the tab row and the tab content
            // to the state, so a new index recomposes this body.
            val selectedTabIndex = selectedTab.value
            // Every enum entry becomes a tab in declaration order, so tab index 0 is the first
            // declared entry.
            val tabs = SacramentMeetingMusicSourceSelectionScreenType.entries
            // The tab-selected handler is cached in a remembered slot. It is rebuilt only when a
            // different uiState instance arrives, or on the first pass while the slot still holds
            // Composer.Empty.
            val changedInstance = `$composer`.changedInstance(uiState)
            var onTabSelected = `$composer`.rememberedValue()
            if (changedInstance || onTabSelected === Composer.Empty) {
                onTabSelected = `SearchViewModel$$ExternalSyntheticLambda38`(uiState, 23)
                `$composer`.updateRememberedValue(onTabSelected)
            }
            SacramentMeetingMusicTopicsScreenKt.SacramentMusicSourceSelectionTabRow(
                selectedTabIndex,
                0,
                `$composer`,
                tabs,
                onTabSelected as (Any?) -> Unit
            )
            // Closes the box node, so the tab content below is laid out as the column's next
            // child.
            `$composer`.end(true)

            // Chooses the tab body from the current value: 0 shows the source list, 1 shows the
            // topic list, and any other index opens an empty group. Each outcome has its own
            // replace-group key, so switching tabs replaces the previous content instead of
            // reusing its slots.
            val currentTab = selectedTab.value
            if (currentTab != 0) {
                if (currentTab != 1) {
                    `$composer`.startReplaceGroup(1805836329)
                } else {
                    `$composer`.startReplaceGroup(1809070652)
                    // The topic list gets null as its first argument and is not given uiState.
                    SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicSelectionTopicList(null, `$composer`, 0)
                }
                // Closes the group opened for index 1 or any other non-zero index; index 0 closes
                // its own group in the other branch.
                `$composer`.end(false)
            } else {
                `$composer`.startReplaceGroup(1809001181)
                SacramentMeetingMusicTopicsScreenKt.SacramentMeetingMusicSourceList(uiState, `$composer`, 0)
                `$composer`.end(false)
            }
            // Closes the column node opened at the top of the body.
            `$composer`.end(true)
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits one dropdown menu item whose label is PlayerFullKt.`lambda$2113920370`. first must be
     * a () -> Unit and second a MutableState. Both are handed to the click handler, which is
     * cached and rebuilt only when onHide changes, not when a different isRepeatEnabled instance
     * is passed.
     */
    private fun invokePlayerFull(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val onHide = first as () -> Unit
        val isRepeatEnabled = second as MutableState<*>
        val `$composer` = arg2 as ComposerImpl
        val `$changed` = arg3 as Int
        // Same flag rule as the other bodies: only the exact pattern 16 in bits 0 and 4 makes the
        // first argument false.
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            val text = PlayerFullKt.`lambda$2113920370`
            // changed compares onHide by equality with the value stored on the previous pass.
            val changed = `$composer`.changed(onHide)
            var onClick = `$composer`.rememberedValue()
            if (changed || onClick === Composer.Empty) {
                onClick = `PlayerFullKt$$ExternalSyntheticLambda41`(onHide, isRepeatEnabled, 0)
                `$composer`.updateRememberedValue(onClick)
            }
            // Only the label and the click handler are supplied; every other optional argument is
            // null or false.
            AndroidMenu_androidKt.DropdownMenuItem(
                text,
                onClick as () -> Unit,
                null,
                null,
                null,
                false,
                null,
                null,
                `$composer`,
                6,
                508
            )
        } else {
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on classId. Every branch casts p2 to ComposerImpl, and every branch except 18
     * reads p3 as the Int of changed flags. Every branch returns Unit, apart from case 18 throwing
     * for an unexpected anchor.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                // Writes a Dp, converted to pixels, into a float state. first is the target
                // ParcelableSnapshotMutableFloatState, second is the Density, and p1 is the Dp;
                // this is the only branch that reads p1.
                val state = first as ParcelableSnapshotMutableFloatState
                val density = second as Density
                val dp = p1 as Dp
                val `$composer` = p2 as ComposerImpl
                var `$dirty` = p3 as Int
                // When the caller left the low three flag bits empty, this branch works out the
                // Dp's change itself. It adds 4 when changed reports a new dp.value and 2 when the
                // value matches the stored one. Example: flags of 16 with an unchanged Dp become
                // 18.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(dp.value)) 4 else 2
                }
                // Mask 0x13 keeps bits 0, 1 and 4, so only the exact pattern 18 makes the first
                // argument false. Continuing the example, 18 masked stays 18, so the first
                // argument is false. A changed Dp gives 20, which masks to 16, so the first
                // argument is true.
                if (`$composer`.shouldExecute((`$dirty` and 0x13) != 18, `$dirty` and 1)) {
                    // A Dp of 10 at density 2.5 stores 25f. The write happens on every executed
                    // pass, even when the result equals the stored value.
                    state.floatValue = with(density) { dp.toPx() }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // Shows a help tip's thumbnail, centered horizontally in a column padded by
                // contentPadding. first is the PaddingValuesImpl and second is the
                // HelpTipSearchResult.
                val contentPadding = first as PaddingValuesImpl
                val result = second as HelpTipSearchResult
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val modifier = OffsetKt.padding(Modifier, contentPadding)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        `$composer`,
                        48
                    )
                    val hash = `$composer`.compositeKeyHashCode
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = `$composer`.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(`$composer`, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    AnchoredGroupPath.set_impl(`$composer`, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        Animation.m(keyHash, `$composer`, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(`$composer`, materialized, ComposeUiNode.SetModifier)
                    // The request is built with the Context read from LocalContext, so this body
                    // must compose where that local is provided.
                    val builder = ImageRequest.Builder(
                        `$composer`.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    )
                    // The thumbnail asset id is the request data. The size chain below clips the
                    // image to the theme's medium shape, sets its width to 95, and sets its height
                    // to 102 for STANDARD tips or 118 for any other type.
                    builder.data = result.thumbnailImageAssetId
                    // Standard tips get a shorter thumbnail
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        builder.build(),
                        null,
                        SizeKt.height_3ABfNKs(
                            SizeKt.width_3ABfNKs(
                                ClipKt.clip(Modifier, (`$composer`.consume(ShapesKt.LocalShapes) as Shapes).medium),
                                95f
                            ),
                            118 - (if (result.type == HelpTipCollectionType.STANDARD) 16f else 0f)
                        ),
                        null,
                        ContentScale.FillHeight,
                        `$composer`,
                        1572912,
                        1976
                    )
                    // Closes the column node opened above.
                    `$composer`.end(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Renders one playlist grid cell from a PlaylistCardData; second is the click
                // callback that takes one argument.
                val data = first as PlaylistCardData
                val onPlaylistClick = second as (Any?) -> Unit
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val imageAssetIds = data.imageAssetIds
                    val viewListItem = data.viewListItem
                    val itemCount = viewListItem.itemCount
                    val title = viewListItem.title
                    val shareType = viewListItem.shareType
                    // Uses `or` rather than `||` so both change checks run on every pass. Each
                    // check compares against its own remembered slot, and short-circuiting would
                    // skip one and misalign the slots read after it. The handler is rebuilt when
                    // either the callback or the data instance changes.
                    val changed = `$composer`.changed(onPlaylistClick) or `$composer`.changedInstance(data)
                    var onClick = `$composer`.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = `PlaylistsCardKt$$ExternalSyntheticLambda29`(onPlaylistClick, data, 2)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    // imageAssetIds, itemCount, title and shareType are unpacked from the card
                    // data and its viewListItem before the call, and the click handler is passed
                    // last before the composer.
                    ResultKt.PlaylistsGridItem_PfoAEA0(
                        null,
                        imageAssetIds,
                        itemCount,
                        title,
                        shareType,
                        0.0f,
                        onClick as () -> Unit,
                        `$composer`,
                        0,
                        33
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Displays an image that fills the available space, cropped and anchored to the
                // top center, over the theme's surfaceVariant color. first is a nullable
                // ImageAssetId and second is a nullable ImageRenditions.
                val imageAssetId = first as ImageAssetId?
                val renditions = second as ImageRenditions?
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val builder = ImageRequest.Builder(
                        `$composer`.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    )
                    // Prefers the asset id and uses the renditions only when the id is null. When
                    // both are null, the request carries null data.
                    builder.data = if (imageAssetId == null) renditions else imageAssetId
                    // The background modifier paints surfaceVariant in a rectangle behind the
                    // image, so any area the image leaves uncovered shows that color.
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        builder.build(),
                        null,
                        ImageKt.background_bw27NRU(
                            SizeKt.FillWholeMaxSize,
                            (`$composer`.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                            ColorKt.RectangleShape
                        ),
                        Alignment.TopCenter,
                        ContentScale.Crop,
                        `$composer`,
                        1769520,
                        1944
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Renders one compact study plan grid cell from a StudyPlanListItem, forwarding
                // its image id, renditions, progress and name.
                val item = first as StudyPlanListItem
                val onStudyPlanClick = second as (Any?) -> Unit
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val imageAssetId = item.imageAssetId
                    val imageRenditions = item.imageRenditions
                    val progress = item.progress
                    val name = item.name
                    // Same rebuild rule as the playlist cell: the click handler is recreated when
                    // the callback or the item instance changes, and both checks are always
                    // evaluated.
                    val changed = `$composer`.changed(onStudyPlanClick) or `$composer`.changedInstance(item)
                    var onClick = `$composer`.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = `StudyPlansCardKt$$ExternalSyntheticLambda21`(onStudyPlanClick, item, 2)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    StudyPlansCardKt.CompactGridItem(
                        null,
                        imageAssetId,
                        imageRenditions,
                        progress,
                        name,
                        onClick as () -> Unit,
                        `$composer`,
                        0
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Passes the share-image state and the GraphicsLayer unchanged to
                // ShareImageContent; this branch reads neither value itself.
                val uiState = first as ShareImageUiState
                val graphicsLayer = second as androidx.compose.ui.graphics.layer.GraphicsLayer
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    ShareImageScreenKt.ShareImageContent(uiState, graphicsLayer, `$composer`, 0)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Shows the PDF viewer content. The drawer click handler is cached and rebuilt
                // when either the viewer state or the MainViewModel is a different instance.
                val state = first as PatriarchalBlessingPdfViewerUiState
                val mainViewModel = second as MainViewModel
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val changed = `$composer`.changedInstance(state) or `$composer`.changedInstance(mainViewModel)
                    var mainDrawerClick = `$composer`.rememberedValue()
                    if (changed || mainDrawerClick === Composer.Empty) {
                        mainDrawerClick = `SearchMainScreenKt$$ExternalSyntheticLambda5`(13, state, mainViewModel)
                        `$composer`.updateRememberedValue(mainDrawerClick)
                    }
                    PatriarchalBlessingPdfViewerScreenKt.PatriarchalBlessingViewerContent(
                        state,
                        mainDrawerClick as () -> Unit,
                        `$composer`,
                        0
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                // Shows the app bar menu only for playlists whose shareType is PERSONAL. first
                // holds the nullable PlaylistScreenUiData and second holds the list of menu items.
                val uiData = first as MutableState<*>
                val appBarMenuItems = second as State<*>
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val value = uiData.value as PlaylistScreenUiData?
                    if (value?.shareType == ShareType.PERSONAL) {
                        `$composer`.startReplaceGroup(1136875706)
                        // The menu list is read from its State here, so a new list recomposes this
                        // body.
                        AppBarMenuKt.AppBarMenu(appBarMenuItems.value as List<*>, `$composer`, 0)
                    } else {
                        `$composer`.startReplaceGroup(879400003)
                    }
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Wraps the playlist content in a pull-to-refresh box. The refreshing flow drives
                // the indicator, and pulling calls the cached onRefresh handler. second holds the
                // nullable MediaPlayerInfo.
                val uiState = first as PlaylistUiState
                val mediaPlayerInfo = second as MutableState<*>
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    // The refreshing flag comes from a State built from uiState.refreshingFlow.
                    // Its value is cast to Boolean, so the flow must supply non-null Booleans.
                    val refreshing = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                        uiState.refreshingFlow,
                        `$composer`,
                        0
                    )
                    val isRefreshing = refreshing.value as Boolean
                    val changedInstance = `$composer`.changedInstance(uiState)
                    var onRefresh = `$composer`.rememberedValue()
                    // onRefresh is rebuilt only for a new uiState instance, so the pull-refresh
                    // state keeps the same handler across recompositions.
                    if (changedInstance || onRefresh === Composer.Empty) {
                        onRefresh = `PlaylistScreenKt$$ExternalSyntheticLambda7`(uiState, 1)
                        `$composer`.updateRememberedValue(onRefresh)
                    }
                    val pullRefreshState = androidx.glance.layout.BoxKt.rememberPullRefreshState_UuyPYSY(
                        isRefreshing,
                        onRefresh as () -> Unit,
                        `$composer`,
                        0
                    )
                    // The pull-refresh modifier is placed on the box itself, so a pull gesture
                    // anywhere over the content reaches it.
                    val modifier = StudyPlanCalloutKt.`pullRefresh$default`(pullRefreshState)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = `$composer`.compositeKeyHashCode
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = `$composer`.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(`$composer`, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    AnchoredGroupPath.set_impl(`$composer`, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        Animation.m(keyHash, `$composer`, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(`$composer`, materialized, ComposeUiNode.SetModifier)
                    // The content is emitted before the indicator. Later children of a box draw on
                    // top, so the indicator appears over the playlist.
                    PlaylistScreenKt.PlaylistContent(uiState, mediaPlayerInfo.value as MediaPlayerInfo?, `$composer`, 0)
                    // The same State is read again for the indicator.
                    val isRefreshingNow = refreshing.value as Boolean
                    val alignment = Alignment.TopCenter
                    // The indicator is aligned to the top center of the box through
                    // BoxScopeInstance.
                    PullRefreshIndicatorKt.PullRefreshIndicator_jB83MbM(
                        isRefreshingNow,
                        pullRefreshState,
                        with(BoxScopeInstance) { Modifier.align(alignment) },
                        0L,
                        0L,
                        `$composer`,
                        64
                    )
                    // Closes the box node opened for the pull-to-refresh wrapper.
                    `$composer`.end(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                // Shows the preview's playlist content with the nullable MediaPlayerInfo from
                // second. Unlike case 8, no pull-to-refresh box surrounds it.
                val uiState = first as PlaylistPreviewUiState
                val mediaPlayerInfo = second as State<*>
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    PlaylistPreviewScreenKt.PlaylistContent(
                        uiState,
                        mediaPlayerInfo.value as MediaPlayerInfo?,
                        `$composer`,
                        0
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                // Chooses the app bar action for the playlists screen. While editing, it shows a
                // text button whose content is PlaylistsGridKt.`_lambda$_216744531`; otherwise it
                // shows the app bar menu built from uiState.appBarMenuItems.
                val uiState = first as PlaylistsUiState
                val isEditing = second as MutableState<*>
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    // isEditing must hold a non-null Boolean, or the cast fails. Each branch opens
                    // and closes its own keyed group.
                    if (isEditing.value as Boolean) {
                        `$composer`.startReplaceGroup(1122011771)
                        val changedInstance = `$composer`.changedInstance(uiState)
                        var onClick = `$composer`.rememberedValue()
                        if (changedInstance || onClick === Composer.Empty) {
                            // The button's handler is cached per uiState instance.
                            onClick = `PlaylistsScreenKt$$ExternalSyntheticLambda7`(uiState, 3)
                            `$composer`.updateRememberedValue(onClick)
                        }
                        CardKt.TextButton(
                            onClick as () -> Unit,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            PlaylistsGridKt.`_lambda$_216744531`,
                            `$composer`,
                            805306368,
                            510
                        )
                        `$composer`.end(false)
                    } else {
                        `$composer`.startReplaceGroup(1122190858)
                        AppBarMenuKt.AppBarMenu(uiState.appBarMenuItems, `$composer`, 0)
                        `$composer`.end(false)
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                // Builds the main search column. first is the SearchUiState and second is the
                // SearchViewModel. The results, filters and search bar states are read from the
                // view model before the skip check, so they are fetched even on passes that skip.
                val uiState = first as SearchUiState
                val viewModel = second as SearchViewModel
                val searchResultsUiState = viewModel.searchResultsUiState
                val searchFiltersUiState = viewModel.searchFiltersUiState
                val searchBarUiState = viewModel.searchBarUiState
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
                    val hash = `$composer`.compositeKeyHashCode
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = `$composer`.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(`$composer`, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    AnchoredGroupPath.set_impl(`$composer`, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        Animation.m(keyHash, `$composer`, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(`$composer`, materialized, ComposeUiNode.SetModifier)
                    // The three flows are collected before branching on network state, so their
                    // remembered slots sit at the same position whichever branch runs.
                    val networkUsableFlow = uiState.networkUsableFlow
                    val userHasOfflineSearchEnabledFlow = uiState.userHasOfflineSearchEnabledFlow
                    val searchInProgressFlow = uiState.searchInProgressFlow
                    val networkUsable = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                        networkUsableFlow,
                        `$composer`,
                        0
                    )
                    val maintenanceStatus = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                        uiState.searchServiceMaintenanceStatusFlow,
                        `$composer`,
                        0
                    )
                    val offlineSearchEnabled = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                        userHasOfflineSearchEnabledFlow,
                        `$composer`,
                        0
                    )
                    // Without a usable network, this branch builds the offline layout; a usable
                    // network takes the else branch, which adds the maintenance notice and the
                    // sort menu.
                    if (!(networkUsable.value as Boolean)) {
                        `$composer`.startReplaceGroup(-417524410)
                        // The search text is collected only in the offline branch, where it
                        // decides between the empty state and the regular offline layout.
                        val searchText = androidx.glance.ImageKt.collectAsStateWithLifecycle(
                            searchBarUiState.searchTextFlow as StateFlow<*>,
                            `$composer`,
                            0
                        )
                        HtmlTextKt.SearchBarTextField(
                            searchBarUiState,
                            StudyPlanCalloutKt.stringResource(R.string.search, `$composer`),
                            `$composer`,
                            0
                        )
                        // Both conditions must hold to show the empty state. For example, with
                        // offline search disabled and a query of "abc", the length is 3, so the
                        // else branch below runs instead.
                        if (!(offlineSearchEnabled.value as Boolean) && (searchText.value as String).length == 0) {
                            // Offline with no offline index and nothing typed: offer to enable offline search
                            `$composer`.startReplaceGroup(-417261220)
                            // Builds the empty state from a wifi-off icon, three string resources
                            // and an outlined button labeled with the enable string.
                            val wifiOff = DrawableUtils.getWifiOff()
                            val title = StudyPlanCalloutKt.stringResource(R.string.search_offline, `$composer`)
                            val secondaryText = StudyPlanCalloutKt.stringResource(
                                R.string.search_offline_fts_disabled_secondary_text,
                                `$composer`
                            )
                            val buttonText = StudyPlanCalloutKt.stringResource(R.string.enable, `$composer`)
                            val buttonType = EmptyStateButtonType.OUTLINED
                            // This path caches its own enable handler per uiState instance, while
                            // the other offline path passes
                            // uiState.onOfflineSearchEnableButtonClick as it is.
                            val changedInstance = `$composer`.changedInstance(uiState)
                            var onEnableClick = `$composer`.rememberedValue()
                            if (changedInstance || onEnableClick === Composer.Empty) {
                                onEnableClick = `SearchMainScreenKt$$ExternalSyntheticLambda17`(uiState, 1)
                                `$composer`.updateRememberedValue(onEnableClick)
                            }
                            HtmlTextKt.EmptyState_Ic2awPA(
                                title,
                                null,
                                wifiOff,
                                secondaryText,
                                buttonText,
                                null,
                                null,
                                0L,
                                buttonType,
                                onEnableClick as () -> Unit,
                                `$composer`,
                                100663296,
                                226
                            )
                            `$composer`.end(false)
                        } else {
                            // With a query typed or offline search enabled, this layout shows
                            // progress, the network notice, filters, subfilters and results,
                            // without a sort menu. SearchNetworkNotAvailable receives the flows
                            // themselves rather than their current values.
                            `$composer`.startReplaceGroup(-416720487)
                            SearchMainScreenKt.SearchProgressIndicator(searchInProgressFlow, `$composer`, 0)
                            SearchMainScreenKt.SearchNetworkNotAvailable(
                                userHasOfflineSearchEnabledFlow,
                                uiState.ftsIndexingInProgressFlow,
                                uiState.onOfflineSearchEnableButtonClick,
                                `$composer`,
                                0
                            )
                            UnsignedKt.AdvancedSearchFilters(searchFiltersUiState, `$composer`, 0)
                            URLUtilsKt.AdvancedSearchSubfilters(searchFiltersUiState, `$composer`, 0)
                            SearchMainScreenKt.SearchSuggestionsAndResults(searchResultsUiState, `$composer`, 0)
                            `$composer`.end(false)
                        }
                        `$composer`.end(false)
                    } else {
                        // The online layout, in order: search bar, progress, an optional
                        // maintenance notice, filters, subfilters, the sort menu and the results.
                        `$composer`.startReplaceGroup(-416119831)
                        HtmlTextKt.SearchBarTextField(
                            searchBarUiState,
                            StudyPlanCalloutKt.stringResource(R.string.search, `$composer`),
                            `$composer`,
                            0
                        )
                        SearchMainScreenKt.SearchProgressIndicator(searchInProgressFlow, `$composer`, 0)
                        // The maintenance notice appears only while the maintenance flow's value
                        // is true. The else group is empty, and both cases are closed by the
                        // shared end that follows.
                        if (maintenanceStatus.value as Boolean) {
                            `$composer`.startReplaceGroup(-415918083)
                            SearchMainScreenKt.SearchServiceMaintenanceMode(0, `$composer`)
                        } else {
                            `$composer`.startReplaceGroup(-422251197)
                        }
                        `$composer`.end(false)
                        UnsignedKt.AdvancedSearchFilters(searchFiltersUiState, `$composer`, 0)
                        URLUtilsKt.AdvancedSearchSubfilters(searchFiltersUiState, `$composer`, 0)
                        SearchMainScreenKt.SortByDropdownMenu(uiState, `$composer`, 0)
                        SearchMainScreenKt.SearchSuggestionsAndResults(searchResultsUiState, `$composer`, 0)
                        `$composer`.end(false)
                    }
                    // Closes the column node; every replace group opened inside it is already
                    // closed at this point.
                    `$composer`.end(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                // Speaker filter dialog body. first is a State<Boolean> telling whether the list
                // is empty, and second is the SpeakerDialogUiState. When empty, an empty state
                // with a search icon is shown; otherwise a column with the filter field above the
                // speaker list.
                val isEmpty = first as State<*>
                val dialogUiState = second as SpeakerDialogUiState
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isEmpty.value as Boolean) {
                        `$composer`.startReplaceGroup(-1363279572)
                        val search = StudyPlanCalloutKt.getSearch()
                        HtmlTextKt.EmptyState_Ic2awPA(
                            StudyPlanCalloutKt.stringResource(R.string.search_advanced_filter_no_speakers, `$composer`),
                            null,
                            search,
                            StudyPlanCalloutKt.stringResource(
                                R.string.search_advanced_filter_speakers_empty_state,
                                `$composer`
                            ),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            `$composer`,
                            0,
                            1010
                        )
                        `$composer`.end(false)
                    } else {
                        `$composer`.startReplaceGroup(-1362946694)
                        // The non-empty branch opens a column node inside its replace group, so
                        // the node must be closed with end(true) before the group is closed with
                        // end(false).
                        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
                        val hash = `$composer`.compositeKeyHashCode
                        val keyHash = (hash xor (hash ushr 32)).toInt()
                        val localMap = `$composer`.currentCompositionLocalScope()
                        val materialized = ZIndexModifierKt.materializeModifier(`$composer`, Modifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        `$composer`.startReusableNode()
                        if (`$composer`.inserting) {
                            `$composer`.createNode(nodeFactory)
                        } else {
                            `$composer`.useNode()
                        }
                        AnchoredGroupPath.set_impl(`$composer`, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                            Animation.m(keyHash, `$composer`, keyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(`$composer`, materialized, ComposeUiNode.SetModifier)
                        val selectedSpeakersFlow = dialogUiState.selectedSpeakersFlow
                        val filterTextFlow = dialogUiState.filterTextFlow
                        // Each of the five handlers below has its own remembered slot keyed on the
                        // dialogUiState instance, and all five are rebuilt together when a new
                        // instance arrives. The slots are read in a fixed order, so reordering
                        // them or making one conditional would hand cached handlers to the wrong
                        // parameters.
                        val changedInstance = `$composer`.changedInstance(dialogUiState)
                        var onFilterTextChange = `$composer`.rememberedValue()
                        if (changedInstance || onFilterTextChange === Composer.Empty) {
                            onFilterTextChange = `SpeakerDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 0)
                            `$composer`.updateRememberedValue(onFilterTextChange)
                        }
                        val filterTextChange = onFilterTextChange as (Any?) -> Unit
                        val changedInstance1 = `$composer`.changedInstance(dialogUiState)
                        var onClear = `$composer`.rememberedValue()
                        if (changedInstance1 || onClear === Composer.Empty) {
                            onClear = `FeedbackUtil$$ExternalSyntheticLambda0`(dialogUiState, 6)
                            `$composer`.updateRememberedValue(onClear)
                        }
                        val clear = onClear as () -> Unit
                        val changedInstance2 = `$composer`.changedInstance(dialogUiState)
                        var onSelectedSpeakerClick = `$composer`.rememberedValue()
                        if (changedInstance2 || onSelectedSpeakerClick === Composer.Empty) {
                            onSelectedSpeakerClick = `SpeakerDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 1)
                            `$composer`.updateRememberedValue(onSelectedSpeakerClick)
                        }
                        // The field receives the selected speakers and the filter text as flows,
                        // plus the text-change, clear and selected-speaker handlers.
                        SpeakerListKt.SpeakerSelectionFilterTextField(
                            selectedSpeakersFlow,
                            filterTextFlow,
                            filterTextChange,
                            clear,
                            onSelectedSpeakerClick as (Any?) -> Unit,
                            `$composer`,
                            0
                        )
                        // The flows are read from dialogUiState again for the list, which also
                        // gets the image-URL flows and click handlers for the living apostles and
                        // church presidents entries.
                        val filterTextFlow1 = dialogUiState.filterTextFlow
                        val speakersListFlow = dialogUiState.speakersListFlow
                        val selectedSpeakersFlow1 = dialogUiState.selectedSpeakersFlow
                        val livingApostlesImageUrlFlow = dialogUiState.livingApostlesImageUrlFlow
                        val changedInstance3 = `$composer`.changedInstance(dialogUiState)
                        var onLivingApostlesClick = `$composer`.rememberedValue()
                        if (changedInstance3 || onLivingApostlesClick === Composer.Empty) {
                            onLivingApostlesClick = `SpeakerDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 2)
                            `$composer`.updateRememberedValue(onLivingApostlesClick)
                        }
                        val livingApostlesClick = onLivingApostlesClick as (Any?) -> Unit
                        val churchPresidentsImageUrlFlow = dialogUiState.churchPresidentsImageUrlFlow
                        val changedInstance4 = `$composer`.changedInstance(dialogUiState)
                        var onChurchPresidentsClick = `$composer`.rememberedValue()
                        if (changedInstance4 || onChurchPresidentsClick === Composer.Empty) {
                            onChurchPresidentsClick = `SpeakerDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 3)
                            `$composer`.updateRememberedValue(onChurchPresidentsClick)
                        }
                        val churchPresidentsClick = onChurchPresidentsClick as (Any?) -> Unit
                        val changedInstance5 = `$composer`.changedInstance(dialogUiState)
                        var onSpeakerClick = `$composer`.rememberedValue()
                        if (changedInstance5 || onSpeakerClick === Composer.Empty) {
                            onSpeakerClick = `SpeakerDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 4)
                            `$composer`.updateRememberedValue(onSpeakerClick)
                        }
                        SpeakerListKt.SpeakerList(
                            filterTextFlow1,
                            speakersListFlow,
                            selectedSpeakersFlow1,
                            livingApostlesImageUrlFlow,
                            livingApostlesClick,
                            churchPresidentsImageUrlFlow,
                            churchPresidentsClick,
                            onSpeakerClick as (Any?) -> Unit,
                            `$composer`,
                            0
                        )
                        // Closes the column node first and then the replace group; the reverse
                        // order would leave the groups unbalanced.
                        `$composer`.end(true)
                        `$composer`.end(false)
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                // Topic filter dialog body, built like the speaker dialog. It shows an empty state
                // when first's Boolean is true; otherwise a filter field above a paged topic list,
                // both driven by the TopicDialogUiState in second.
                val isEmpty = first as State<*>
                val dialogUiState = second as TopicDialogUiState
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isEmpty.value as Boolean) {
                        `$composer`.startReplaceGroup(1219890864)
                        val search = StudyPlanCalloutKt.getSearch()
                        HtmlTextKt.EmptyState_Ic2awPA(
                            StudyPlanCalloutKt.stringResource(R.string.search_advanced_filter_no_topics, `$composer`),
                            null,
                            search,
                            StudyPlanCalloutKt.stringResource(
                                R.string.search_advanced_filter_topics_empty_state,
                                `$composer`
                            ),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            `$composer`,
                            0,
                            1010
                        )
                        `$composer`.end(false)
                    } else {
                        `$composer`.startReplaceGroup(1220203933)
                        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, `$composer`, 0)
                        val hash = `$composer`.compositeKeyHashCode
                        val keyHash = (hash xor (hash ushr 32)).toInt()
                        val localMap = `$composer`.currentCompositionLocalScope()
                        val materialized = ZIndexModifierKt.materializeModifier(`$composer`, Modifier)
                        val nodeFactory = ComposeUiNode.Constructor
                        `$composer`.startReusableNode()
                        if (`$composer`.inserting) {
                            `$composer`.createNode(nodeFactory)
                        } else {
                            `$composer`.useNode()
                        }
                        AnchoredGroupPath.set_impl(`$composer`, columnPolicy, ComposeUiNode.SetMeasurePolicy)
                        AnchoredGroupPath.set_impl(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                            Animation.m(keyHash, `$composer`, keyHash, setCompositeKeyHash)
                        }
                        AnchoredGroupPath.set_impl(`$composer`, materialized, ComposeUiNode.SetModifier)
                        val selectedTopicsFlow = dialogUiState.selectedTopicsFlow
                        val filterTextFlow = dialogUiState.filterTextFlow
                        // Four handlers follow, each cached in its own slot keyed on dialogUiState
                        // and read in a fixed order, as in the speaker dialog.
                        val changedInstance = `$composer`.changedInstance(dialogUiState)
                        var onFilterTextChange = `$composer`.rememberedValue()
                        if (changedInstance || onFilterTextChange === Composer.Empty) {
                            onFilterTextChange = `TopicDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 0)
                            `$composer`.updateRememberedValue(onFilterTextChange)
                        }
                        val filterTextChange = onFilterTextChange as (Any?) -> Unit
                        val changedInstance1 = `$composer`.changedInstance(dialogUiState)
                        var onClear = `$composer`.rememberedValue()
                        if (changedInstance1 || onClear === Composer.Empty) {
                            onClear = `FeedbackUtil$$ExternalSyntheticLambda0`(dialogUiState, 7)
                            `$composer`.updateRememberedValue(onClear)
                        }
                        val clear = onClear as () -> Unit
                        val changedInstance2 = `$composer`.changedInstance(dialogUiState)
                        var onSelectedTopicClick = `$composer`.rememberedValue()
                        if (changedInstance2 || onSelectedTopicClick === Composer.Empty) {
                            onSelectedTopicClick = `TopicDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 1)
                            `$composer`.updateRememberedValue(onSelectedTopicClick)
                        }
                        TopicListKt.TopicSelectionFilterTextField(
                            selectedTopicsFlow,
                            filterTextFlow,
                            filterTextChange,
                            clear,
                            onSelectedTopicClick as (Any?) -> Unit,
                            `$composer`,
                            0
                        )
                        val topicsPagingDataFlow = dialogUiState.topicsPagingDataFlow
                        val selectedTopicsFlow1 = dialogUiState.selectedTopicsFlow
                        val changedInstance3 = `$composer`.changedInstance(dialogUiState)
                        var onTopicClick = `$composer`.rememberedValue()
                        if (changedInstance3 || onTopicClick === Composer.Empty) {
                            onTopicClick = `TopicDialogKt$$ExternalSyntheticLambda1`(dialogUiState, 2)
                            `$composer`.updateRememberedValue(onTopicClick)
                        }
                        // The topic list takes the paging-data flow rather than a plain list,
                        // together with the selected topics and the topic click handler.
                        TopicListKt.TopicList(
                            topicsPagingDataFlow,
                            selectedTopicsFlow1,
                            onTopicClick as (Any?) -> Unit,
                            `$composer`,
                            0
                        )
                        // Closes the column node and then the replace group, in the same order as
                        // the speaker branch.
                        `$composer`.end(true)
                        `$composer`.end(false)
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                // Renders one study plan item row with a long-press menu. first is the
                // StudyPlanItemsUiState and second is the StudyPlanItem. The menu's expanded flag
                // lives in a MutableState remembered by this body.
                val uiState = first as StudyPlanItemsUiState
                val item = second as StudyPlanItem
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    // The menu flag is created once, starting at false. It is not keyed on the
                    // item, so it keeps its value across recompositions of this row.
                    var rememberedMenuState = `$composer`.rememberedValue()
                    if (rememberedMenuState === Composer.Empty) {
                        rememberedMenuState = AnchoredGroupPath.`mutableStateOf$default`(false)
                        `$composer`.updateRememberedValue(rememberedMenuState)
                    }
                    val menuExpanded = rememberedMenuState as MutableState<*>
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hash = `$composer`.compositeKeyHashCode
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    val localMap = `$composer`.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(`$composer`, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(nodeFactory)
                    } else {
                        `$composer`.useNode()
                    }
                    AnchoredGroupPath.set_impl(`$composer`, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                        Animation.m(keyHash, `$composer`, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(`$composer`, materialized, ComposeUiNode.SetModifier)
                    // The headline lambda is kept across recompositions under its own key and
                    // captures the item, uiState and the menu flag.
                    val headlineContent = Expect_jvmKt.rememberComposableLambda(
                        558695696,
                        `MainScreenKt$$ExternalSyntheticLambda1`(item, uiState, menuExpanded, 17),
                        `$composer`
                    )
                    // The long-click handler uses only the menu flag, whose instance never changes
                    // after creation, so it is cached once without a key.
                    var onLongClick = `$composer`.rememberedValue()
                    if (onLongClick === Composer.Empty) {
                        onLongClick = `PlayerFullKt$$ExternalSyntheticLambda39`(menuExpanded, 10)
                        `$composer`.updateRememberedValue(onLongClick)
                    }
                    val longClick = onLongClick as () -> Unit
                    // The click handler is rebuilt when uiState is a different instance or the
                    // item compares unequal: changed compares by equality, while changedInstance
                    // compares by identity.
                    val changed = `$composer`.changedInstance(uiState) or `$composer`.changed(item)
                    var onClick = `$composer`.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = `StudyPlanItemsScreenKt$$ExternalSyntheticLambda2`(uiState, item, 0)
                        `$composer`.updateRememberedValue(onClick)
                    }
                    // The combined clickable wraps the bare Modifier with both handlers. Two
                    // further content lambdas, each kept under a fixed key, are built from the
                    // item alone and from the item with uiState.
                    ListItemKt.ListItem_HXNGIdc(
                        headlineContent,
                        ImageKt.`combinedClickable_hoGz1lA$default`(Modifier, longClick, onClick as () -> Unit, 239),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            379944915,
                            `StudyPlansScreenKt$$ExternalSyntheticLambda1`(item, 28),
                            `$composer`
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            -1111294444,
                            `StudyPlansFragment$$ExternalSyntheticLambda0`(21, item, uiState),
                            `$composer`
                        ),
                        null,
                        null,
                        0.0f,
                        0.0f,
                        `$composer`,
                        27654,
                        484
                    )
                    // Closes the box node that holds the list item.
                    `$composer`.end(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                // Passes the NavController and StudyPlansUiState unchanged to StudyPlansContent.
                val navController = first as NavController
                val uiState = second as StudyPlansUiState
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    StudyPlansScreenKt.StudyPlansContent(navController, uiState, `$composer`, 0)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                // Renders a week row only when the State holds an item; a null value opens an
                // empty group. The two group keys differ by one, so showing and hiding the row use
                // different groups.
                val lessonsItem = first as State<*>
                val uiState = second as EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    val value = lessonsItem.value as EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem?
                    if (value == null) {
                        `$composer`.startReplaceGroup(-157268632)
                    } else {
                        `$composer`.startReplaceGroup(-157268631)
                        MediaButtonKt.EldersQuorumAndReliefSocietyLessonViewSingleWeekRow(value, uiState, `$composer`, 0)
                    }
                    `$composer`.end(false)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                return invokeSacramentMeetingMusicSourceSelection(p1, p2, p3)
            }

            18 -> {
                // Switches between the mini and full player inside a full-width box that handles
                // anchored dragging. This branch does not read p3 and runs its body on every call,
                // with no skip check.
                val draggableState = first as AnchoredDraggableState<*>
                val playerUiState = second as AnchoredMediaPlayerUiState
                val `$composer` = p2 as ComposerImpl
                val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                // The drag modifier is applied to the box, so drags over either player move
                // draggableState between its anchors.
                val draggableModifier = ScrollableKt.`anchoredDraggable$default`(modifier, draggableState)
                val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hash = `$composer`.compositeKeyHashCode
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val localMap = `$composer`.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(`$composer`, draggableModifier)
                val nodeFactory = ComposeUiNode.Constructor
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(nodeFactory)
                } else {
                    `$composer`.useNode()
                }
                AnchoredGroupPath.set_impl(`$composer`, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(`$composer`, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (`$composer`.inserting || `$composer`.rememberedValue() != keyHash) {
                    Animation.m(keyHash, `$composer`, keyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(`$composer`, materialized, ComposeUiNode.SetModifier)
                // Chooses by the ordinal of the settled anchor: 0 shows the mini player and 1
                // shows the full player. Because settledValue is used, the choice follows the
                // anchor the state has settled at, not the position during a drag.
                val ordinal = (draggableState.settledValue as MediaLibraryDragAnchor).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any other ordinal throws the value returned by `ColumnScope$_CC`.m. A
                        // MediaLibraryDragAnchor entry without a branch here makes this body throw
                        // once the state settles on it.
                        throw `ColumnScope$_CC`.m(-873649257, `$composer`, false)
                    }
                    `$composer`.startReplaceGroup(-1313045305)
                    // Both players get the same draggableState and playerUiState; only the
                    // composable called differs.
                    PlayerFullKt.PlayerFull(draggableState, playerUiState, `$composer`, 0)
                    `$composer`.end(false)
                } else {
                    `$composer`.startReplaceGroup(-1313229817)
                    PlayerFullKt.PlayerMini(draggableState, playerUiState, `$composer`, 0)
                    `$composer`.end(false)
                }
                // Closes the draggable box node.
                `$composer`.end(true)
                return Unit
            }

            19 -> {
                return invokePlayerFull(p1, p2, p3)
            }

            20 -> {
                // Date picker with a custom title; only second, the DatePickerStateImpl, is read.
                // The title lambda is built inside its own replace group and kept under a fixed
                // key, so it survives recomposition along with the state it captured.
                val datePickerState = second as DatePickerStateImpl
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    `$composer`.startReplaceGroup(1288001135)
                    val title = Expect_jvmKt.rememberComposableLambda(
                        -880562005,
                        `MediaButtonKt$$ExternalSyntheticLambda1`(datePickerState, 23),
                        `$composer`
                    )
                    `$composer`.end(false)
                    // The title goes in the fifth position; every other optional argument is null
                    // or false.
                    DatePickerKt.DatePicker(datePickerState, null, null, null, title, null, false, null, `$composer`, 0)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Date range picker for every classId not listed above. One formatter is shared by
                // the picker and its headline lambda, so both format dates the same way.
                val dateRangePickerState = second as DateRangePickerStateImpl
                val `$composer` = p2 as ComposerImpl
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    // Remembered without a key, so a single DatePickerFormatterImpl lives as long
                    // as this group does.
                    var rememberedFormatter = `$composer`.rememberedValue()
                    if (rememberedFormatter === Composer.Empty) {
                        rememberedFormatter = DatePickerFormatterImpl()
                        `$composer`.updateRememberedValue(rememberedFormatter)
                    }
                    val dateFormatter = rememberedFormatter as DatePickerFormatterImpl
                    `$composer`.startReplaceGroup(-618805021)
                    val title = Expect_jvmKt.rememberComposableLambda(
                        -637059936,
                        `DateRangePickerKt$$ExternalSyntheticLambda4`(dateRangePickerState, 1),
                        `$composer`
                    )
                    `$composer`.end(false)
                    // heightIn sets no minimum and caps the picker's height at 400. The headline
                    // lambda captures both the range state and the shared formatter.
                    DateRangePickerKt.DateRangePicker(
                        dateRangePickerState,
                        SizeKt.heightIn_VpY3zN4(Modifier, 0f, 400f),
                        dateFormatter,
                        null,
                        title,
                        Expect_jvmKt.rememberComposableLambda(
                            -1955410661,
                            `PlayerMiniKt$$ExternalSyntheticLambda10`(27, dateRangePickerState, dateFormatter),
                            `$composer`
                        ),
                        null,
                        `$composer`,
                        196656
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
