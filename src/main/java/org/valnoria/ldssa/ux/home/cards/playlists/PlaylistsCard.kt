/*
 * Draws the home screen's playlists card from a PlaylistsCardUiState, in a compact and a medium
 * layout. PlaylistsCard wraps the content in HomeScreenCard and gives the window size and state to
 * the content lambda. CompactCard and MediumCard each collect the same three flows into State
 * objects: playlist cards, create-new data and create-new image ids. Each then branches on how
 * many playlists there are. The compact path shows either an image-grid zero state or a LazyRow.
 * The medium path picks one of seven layouts; counts two and up go through MediumGrid, which
 * slices the list into rows by SubList ranges and always ends with a flat create-new card. Each
 * composable first builds per-parameter change bits and skips its body when every slot reports no
 * change. Otherwise it emits layout nodes, caches click handlers in remembered slots that are
 * rebuilt only when their inputs change, and registers a restart block that re-invokes it with the
 * same arguments.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import android.content.res.Configuration

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.CardLambda3
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ContentColorKt
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipLambda3
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.adaptive.layout.PaneLambda0
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.unit.Dp
import androidx.glance.ImageKt

import coil3.compose.AsyncImageKt
import coil3.decode.DecodeUtils
import coil3.request.ImageRequest
import coil3.request.ImageRequestsKt

import io.ktor.util.date.GMTDateLambda0

import kotlin.text.UStringsKt
import kotlin.time.InstantJvmKt

import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.auth.AccountUtilLambda0
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.playlist.PlaylistItem
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType
import org.valnoria.ldssa.ui.compose.ChipTextFieldLambda3
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ui.compose.card.SubList
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBarLambda2
import org.valnoria.ldssa.ux.helptips.HelpTipsScreenLambda0
import org.valnoria.ldssa.ux.home.HomeScreenKt
import org.valnoria.ldssa.ux.home.HomeScreenLambda14
import org.valnoria.ldssa.ux.home.HomeScreenLambda7
import org.valnoria.ldssa.ux.home.cards.patriarchalblessing.PatriarchalBlessingCardLambda12
import org.valnoria.ldssa.ux.image.ImageViewerFragmentLambda0
import org.valnoria.ldssa.ux.image.ImageViewerScreenLambda0
import org.valnoria.ldssa.ux.locations.screens.ScreensGridItemLambda4
import org.valnoria.ldssa.ux.search.SearchMainScreenLambda23
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.ext.ContextExtKt
import org.tukaani.xz.common.ByteArrayViewStatics

import unnamed.StudyPlanCalloutKt

/**
 * Button content for CompactZeroPlaylists; it is a top-level value, so every composition reuses
 * the same lambda instance instead of allocating a new one.
 */
public val compactZeroButtonLabel: ComposableLambdaImpl = ComposableLambdaImpl(-640131398, false, ImageViewerScreenLambda0(3))
/**
 * Button content for MediumZeroPlaylists, shared across compositions in the same way as
 * compactZeroButtonLabel.
 */
public val mediumZeroButtonLabel: ComposableLambdaImpl = ComposableLambdaImpl(-1079778214, false, ImageViewerScreenLambda0(4))
public val lambda2018989766: ComposableLambdaImpl = ComposableLambdaImpl(-2018989766, false, PatriarchalBlessingCardLambda12(13))
private val lambda6982261: ComposableLambdaImpl = ComposableLambdaImpl(6982261, false, PatriarchalBlessingCardLambda12(14))
public val lambda1261434922: ComposableLambdaImpl = ComposableLambdaImpl(1261434922, false, PatriarchalBlessingCardLambda12(15))
private val lambda1694599515: ComposableLambdaImpl = ComposableLambdaImpl(-1694599515, false, PatriarchalBlessingCardLambda12(16))
public val lambda1538305295: ComposableLambdaImpl = ComposableLambdaImpl(-1538305295, false, PatriarchalBlessingCardLambda12(7))
private val lambda1400118252: ComposableLambdaImpl = ComposableLambdaImpl(1400118252, false, PatriarchalBlessingCardLambda12(8))
public val lambda1147804124: ComposableLambdaImpl = ComposableLambdaImpl(-1147804124, false, PatriarchalBlessingCardLambda12(9))
private val lambda878167903: ComposableLambdaImpl = ComposableLambdaImpl(878167903, false, PatriarchalBlessingCardLambda12(10))
public val lambda1992170806: ComposableLambdaImpl = ComposableLambdaImpl(1992170806, false, PatriarchalBlessingCardLambda12(11))
private val lambda1544705893: ComposableLambdaImpl = ComposableLambdaImpl(-1544705893, false, PatriarchalBlessingCardLambda12(12))

/**
 * Compact layout: an empty playlist list selects CompactZeroPlaylists and a non-empty one selects
 * CompactPlaylists, and both receive the view-all and hide callbacks from state. The branch reads
 * playlistCards.value inside this scope, so a new emission that crosses between empty and
 * non-empty swaps the layout on the next recomposition.
 */
fun CompactCard(state: PlaylistsCardUiState, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(19525574)
    // The state slot uses the low bits: 4 when changedInstance sees a different instance, 2 when
    // it is the same; the caller's changed bits are then ORed in.
    val dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
    // Worked case: changed is 0 and state is unchanged, so dirty is 2 and (2 and 3) equals 2,
    // which reports no parameter change. A new state gives dirty 4, and 4 and 3 is 0, so the body
    // runs. Bit 0 is handed to shouldExecute separately.
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Collecting inside the composition ties each flow to this scope; a new value marks the
        // scope invalid and re-runs this body.
        val playlistCards = ImageKt.collectAsStateWithLifecycle(state.playlistCardListFlow, composer)
        val createNewPlaylists = ImageKt.collectAsStateWithLifecycle(state.createNewPlaylistsFlow, composer, 0)
        val createNewPlaylistImageAssetIds = ImageKt.collectAsStateWithLifecycle(state.createNewPlaylistImageAssetIdsFlow, composer, 0)
        val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        // The 64-bit composite key is folded into an Int by XOR-ing its upper half onto its lower
        // half; for example 0x0000000100000002 becomes 3.
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
        ComposeUiNode.Companion_2.javaClass
        // A new layout node is created only on first insertion; on later compositions the existing
        // node is reused, and the setters below update it in place.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        // The hash setter runs only on insertion or when the stored hash differs, so steady
        // recompositions do no work here.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
        // The two replace-group keys differ, so switching between empty and non-empty discards the
        // old subtree instead of matching slots from the other branch.
        if (playlistCards.value.isEmpty()) {
            composer.startReplaceGroup(1065056262)
            CompactZeroPlaylists(createNewPlaylists.value, createNewPlaylistImageAssetIds.value, state.onViewAllPlaylistsClick, state.onHideClick, composer, 0)
        } else {
            composer.startReplaceGroup(1065430122)
            CompactPlaylists(playlistCards.value, state.onPlaylistItemClick, createNewPlaylists.value, createNewPlaylistImageAssetIds.value, state.onViewAllPlaylistsClick, state.onHideClick, composer, 0)
        }
        // end(false) closes the replace group opened in either branch and end(true) closes the
        // column node; they must stay in this order because groups nest.
        composer.end(false)
        composer.end(true)
    } else composer.skipToGroupEnd()
    // A non-null scope means this function can be re-run by itself; its block replays the same
    // state and caller bits.
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = PlaylistsCardLambda3(state, changed, 1)
}

/**
 * Fixed-size elevated card whose body is a ScreensGridItemLambda4 built from density, both image
 * lists, title, subtitle and onClick. Bit 4 of defaults means defaultImageAssetIds was omitted and
 * is replaced by an empty list.
 */
fun CompactCustomGridItem(
    modifier: Modifier, imageAssetIds: List<ImageAssetId>,
    defaultImageAssetIds: List<ImageAssetId>, title: String, subtitle: String,
    onClick: () -> Unit, composer: ComposerImpl, changed: Int, defaults: Int,
) {
    composer.startRestartGroup(803368809)
    // Six ORed into the first slot sets its "same" bit, so the modifier never causes re-execution;
    // imageAssetIds takes 32 when changed and 16 when not.
    val dirty = changed or 6 or (if (composer.changedInstance(imageAssetIds)) 32 else 16)
    val defaultsMask = defaults and 4
    val dirty1: Int
    val list2: List<ImageAssetId>
    // 0x180 sets both bits of the defaultImageAssetIds slot (256 plus 128), so an omitted argument
    // counts as unchanged.
    if (defaultsMask != 0) { dirty1 = dirty or 0x180; list2 = defaultImageAssetIds }
    else {
        list2 = defaultImageAssetIds
        dirty1 = dirty or (if (composer.changedInstance(defaultImageAssetIds)) 256 else 128)
    }
    // Title uses bits 10 to 12 (2048 or 1024) and subtitle bits 13 to 15 (16384 or 8192); both are
    // compared with changed, which uses equality rather than identity.
    val dirty2 = dirty1 or (if (composer.changed(title)) 2048 else 1024) or
        (if (composer.changed(subtitle)) 16384 else 8192)
    // onClick is compared only when the caller left its slot (mask 0x30000) empty; otherwise the
    // caller's own bits are trusted.
    val dirty3 = if ((changed and 0x30000) == 0) dirty2 or
        (if (composer.changedInstance(onClick)) 131072 else 65536) else dirty2
    val list3: List<ImageAssetId>; val modifier1: Modifier
    // 0x12493 selects bit 0 plus the "same" bit of six three-bit slots (bits 1, 4, 7, 10, 13, 16).
    // The sum 2+16+128+1024+8192+65536 is 74898, so the body is skipped only when all six slots
    // say "same"; a 4 in any slot breaks the equality.
    if (composer.shouldExecute((0x12493 and dirty3) != 74898, dirty3 and 1)) {
        // The default is resolved only when the body runs; list3 carries the resolved list into
        // the restart block.
        val list4 = if (defaultsMask != 0) emptyList<ImageAssetId>() else list2
        val density = composer.consume(CompositionLocalsKt.LocalDensity)
        val companion = Modifier
        // The card is fixed at 214 by 177 dp regardless of its content.
        val modifier2 = SizeKt.height(SizeKt.width(companion, 214), 177)
        // The container colour is the surface colour at elevation 0, read from the current colour
        // scheme.
        val colors = CardKt.elevatedCardColors(
            ColorSchemeKt.surfaceColorAtElevation(composer.consume(ColorSchemeKt.LocalColorScheme), 0), 0L, composer, 0, 14)
        val f = 2f
        list3 = list4
        // ((dirty3 shr 15) and 0xe) moves onClick's slot (bits 16 to 18) into the card's first
        // slot, so 131072 becomes 4 and 65536 becomes 2, and the card learns whether its click
        // handler changed.
        CardKt.ElevatedCard(onClick, modifier2, false, null, colors,
            CardKt.elevatedCardElevation(f, f, f, 3, f, 16),
            Expect_jvmKt.rememberComposableLambda(-1896541913,
                ScreensGridItemLambda4(density, list3, imageAssetIds, title, onClick, subtitle, 1), composer),
            composer, ((dirty3 shr 15) and 0xe) or 0xc00000, 76)
        modifier1 = companion
    } else { composer.skipToGroupEnd(); list3 = list2; modifier1 = modifier }
    val scope = composer.endRestartGroup()
    // The restart block receives the resolved list and modifier together with the original changed
    // and defaults bits.
    if (scope != null) scope.block = PaneLambda0(modifier1, imageAssetIds, list3, title, subtitle, onClick, changed, defaults)
}

/**
 * Compact layout for one or more playlists. A padded title row with a view-all and hide overflow
 * menu sits above a full-width LazyRow, whose content lambda is remembered and rebuilt only when
 * one of its inputs changes.
 */
fun CompactPlaylists(
    playlists: List<PlaylistCardData>, onPlaylistItemClick: (PlaylistCardData) -> Unit,
    data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>,
    onViewAllClick: () -> Unit, onHideClick: () -> Unit, composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(-194520481)
    // Six slots, three bits each: playlists 4/2, item click 32/16, data 256/128, image ids
    // 2048/1024, view-all 16384/8192, hide 131072/65536.
    val dirty = changed or (if (composer.changedInstance(playlists)) 4 else 2) or
        (if (composer.changedInstance(onPlaylistItemClick)) 32 else 16) or
        (if (composer.changedInstance(data)) 256 else 128) or
        (if (composer.changedInstance(imageAssetIds)) 2048 else 1024) or
        (if (composer.changedInstance(onViewAllClick)) 16384 else 8192) or
        (if (composer.changedInstance(onHideClick)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val companion = Modifier
        val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
        // Title and menu are laid out before the row, so they appear above it in the column.
        val title = StudyPlanCalloutKt.stringResource(R.string.playlists, composer)
        val f = 16f
        val modifier2 = OffsetKt.padding(companion, f)
        // Masking with 0xe000 isolates the view-all slot; it equals 16384 exactly when
        // onViewAllClick changed.
        val dirty1 = 0xe000 and dirty
        val dirty1Changed = dirty1 == 16384
        // Remembered slots are matched by position, so these reads must occur in the same order on
        // every composition. An empty slot (Composer.Empty) on first composition also triggers
        // creation.
        var onViewAllMenuClick = composer.rememberedValue()
        if (dirty1Changed || onViewAllMenuClick == Composer.Empty) {
            onViewAllMenuClick = HelpTipsScreenLambda0(24, onViewAllClick)
            composer.updateRememberedValue(onViewAllMenuClick)
        }
        val viewAllFunction = onViewAllMenuClick as () -> Unit
        val item = OverflowMenuItem.MenuItem(R.string.view_all, null, null, viewAllFunction, 6)
        // 0x70000 isolates the hide slot; 131072 means onHideClick changed, and the hide menu
        // handler is rebuilt in that case.
        val dirty2Changed = (0x70000 and dirty) == 131072
        var onHideMenuClick = composer.rememberedValue()
        if (dirty2Changed || onHideMenuClick == Composer.Empty) {
            onHideMenuClick = HelpTipsScreenLambda0(25, onHideClick)
            composer.updateRememberedValue(onHideMenuClick)
        }
        val hideFunction = onHideMenuClick as () -> Unit
        HomeScreenKt.CardTitleAndOverflowMenu(title, modifier2, 0L, null, 0L, null,
            listOf(item, OverflowMenuItem.MenuItem(R.string.hide_home_card, null, null, hideFunction, 6)),
            0L, composer, 48, 0, 1532)
        // The size is passed to the content lambda and also checked with changed, so a list whose
        // size changes always rebuilds the content.
        val size = playlists.size
        val modifier3 = SizeKt.fillMaxWidth(companion, 1.0f)
        val paddingValues = OffsetKt.PaddingValues(f, 0.0f, f, f)
        val aligned = Arrangement.spacedBy(f)
        // The LazyRow content is rebuilt when the list instance, the item-click slot ((dirty and
        // 0x70) equal to 32), the size, the view-all slot, data or image ids change. Otherwise the
        // same lambda is reused, so the LazyRow sees no new content.
        val changedAny = composer.changedInstance(playlists) or ((dirty and 0x70) == 32) or
            composer.changed(size) or dirty1Changed or composer.changedInstance(data) or
            composer.changedInstance(imageAssetIds)
        var lazyContent = composer.rememberedValue()
        if (changedAny || lazyContent == Composer.Empty) {
            lazyContent = PlaylistsCardLambda26(playlists, size, onPlaylistItemClick, onViewAllClick, data, imageAssetIds, 0)
            composer.updateRememberedValue(lazyContent)
        }
        // The row has 16 dp start, end and bottom padding, no top padding, and 16 dp between
        // items.
        DecodeUtils.LazyRow(modifier3, null, paddingValues, aligned, null, null, false, null,
            lazyContent as (LazyListScope) -> Unit, composer, 24966, 490)
        // Closes the column opened at the top; the title row and the LazyRow are its two children.
        composer.end(true)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    // The restart replays all six inputs with the caller's bits.
    if (scope != null) scope.block = TooltipLambda3(playlists, onPlaylistItemClick, data, imageAssetIds, onViewAllClick, onHideClick, changed, 6)
}

/**
 * Zero state for the compact card. The whole column is clickable and holds a box of up to four
 * images with a scrimmed title and overflow menu, then a padded description and a button that
 * calls data.onClick.
 */
fun CompactZeroPlaylists(
    data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>,
    onViewAllClick: () -> Unit, onHideClick: () -> Unit, composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(-1259431714)
    val dirty = changed or (if (composer.changedInstance(data)) 4 else 2) or
        (if (composer.changedInstance(imageAssetIds)) 32 else 16) or
        (if (composer.changedInstance(onViewAllClick)) 256 else 128) or
        (if (composer.changedInstance(onHideClick)) 2048 else 1024)
    // 0x493 selects bit 0 and the "same" bits of four slots (bits 1, 4, 7, 10); 2+16+128+1024
    // equals 1170, so the body is skipped only when all four are unchanged.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val configuration = composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)
        // The image box keeps width divided by height equal to this ratio; on a 360 dp wide card
        // that is 90 dp high in landscape and 144 dp in portrait.
        val f = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 4.0f else 2.5f
        // data is compared again here because the column's click handler depends only on data, not
        // on the other parameters.
        val dataChanged = composer.changedInstance(data)
        var clickFunction = composer.rememberedValue()
        if (dataChanged || clickFunction == Composer.Empty) {
            clickFunction = PlaylistsCardLambda17(data, 2); composer.updateRememberedValue(clickFunction)
        }
        val companion = Modifier
        val modifier = androidx.compose.foundation.ImageKt.clickable(companion, false, null, null, clickFunction as () -> Unit)
        val horizontal = Alignment.Start
        val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 0)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
        // The box fills the width, and the aspect ratio derives its height from that width.
        val modifier2 = OffsetKt.aspectRatio(SizeKt.fillMaxWidth(companion, 1.0f), f, false)
        val policy2 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHashCode1 = composer.compositeKeyHashCode
        val compositeKeyHash1 = (compositeKeyHashCode1 xor (compositeKeyHashCode1 ushr 32)).toInt()
        val map1 = composer.currentCompositionLocalScope()
        val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy2, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map1, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash1) {
            Animation.m(compositeKeyHash1, composer, compositeKeyHash1, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier3, ComposeUiNode.Companion.SetModifier)
        // Only the first four ids are shown; six ids become subList(0, 4), and two ids stay as
        // both. GridItemImageGrid therefore only ever sees its one-row or two-by-two layouts from
        // here.
        val size = imageAssetIds.size
        val count = if (size > 4) 4 else size
        val list = imageAssetIds.subList(0, count)
        // Changed bits 6 mark the modifier as unchanged, and defaults 4 leaves onPositioned at its
        // null default.
        GridItemImageGrid(SizeKt.FillWholeMaxSize, list, null, composer, 6, 4)
        val title = StudyPlanCalloutKt.stringResource(R.string.playlists, composer)
        val white = Color.White
        // 0x380 isolates the onViewAllClick slot; 256 means it changed and the menu handler must
        // be rebuilt.
        val dirty1Changed = (dirty and 0x380) == 256
        var viewAllMenuClick = composer.rememberedValue()
        if (dirty1Changed || viewAllMenuClick == Composer.Empty) {
            viewAllMenuClick = HelpTipsScreenLambda0(22, onViewAllClick); composer.updateRememberedValue(viewAllMenuClick)
        }
        val viewAllFunction = viewAllMenuClick as () -> Unit
        val item = OverflowMenuItem.MenuItem(R.string.view_all, null, null, viewAllFunction, 6)
        // 0x1c00 isolates the onHideClick slot; 2048 means it changed.
        val dirty2Changed = (dirty and 0x1c00) == 2048
        var hideMenuClick = composer.rememberedValue()
        if (dirty2Changed || hideMenuClick == Composer.Empty) {
            hideMenuClick = HelpTipsScreenLambda0(23, onHideClick); composer.updateRememberedValue(hideMenuClick)
        }
        val hideFunction = hideMenuClick as () -> Unit
        // The scrim variant draws white title and menu colours over the images, so they stay
        // readable on any artwork.
        HomeScreenKt.CardTitleAndOverflowMenuWithScrim(title, null, white, null, 0L, null,
            listOf(item, OverflowMenuItem.MenuItem(R.string.hide_home_card, null, null, hideFunction, 6)),
            white, null, composer, 384, 6, 2554)
        // Closes the image box, so the description column below becomes the box's sibling in the
        // outer column rather than being drawn over the images.
        composer.end(true)
        val modifier4 = OffsetKt.padding(companion, 16)
        // The description text and the button are stacked 8 dp apart inside 16 dp padding.
        val policy3 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8), horizontal, composer, 6)
        val compositeKeyHashCode2 = composer.compositeKeyHashCode
        val compositeKeyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
        val map2 = composer.currentCompositionLocalScope()
        val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy3, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
            Animation.m(compositeKeyHash2, composer, compositeKeyHash2, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier5, ComposeUiNode.Companion.SetModifier)
        TextKt.Text(StudyPlanCalloutKt.stringResource(R.string.playlist_add_description, composer),
            null, composer.consume(ColorSchemeKt.LocalColorScheme).onSurfaceVariant, 0L, null, null, 0L,
            null, 0L, 0, false, 0, 0, null, composer.consume(TypographyKt.LocalTypography).bodyMedium,
            composer, 0, 0, 131066)
        // The button calls data.onClick directly; the surrounding clickable column uses its own
        // remembered handler.
        val onClick = data.onClick
        val smallStartPadding = ButtonDefaults.SmallStartPadding
        // The button uses the Blue30 theme colour for its container and white for its content.
        CardKt.Button(onClick, null, false, null, ButtonDefaults.buttonColors(ChurchColor.Blue30, white, 0L, 0L, composer, 12),
            null, null, null, compactZeroButtonLabel, composer, 805306368, 494)
        // Closes the description column and then the outer clickable column.
        composer.end(true)
        composer.end(true)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = AccountUtilLambda0(data, imageAssetIds, onViewAllClick, onHideClick, changed, 16)
}

/**
 * Tiles up to six images by count. Three or fewer go in one row, four become two rows of two, five
 * become two then three, and six or more become three plus three; any ids past the sixth are never
 * shown. Every branch fills the available size and reports its coordinates through a remembered
 * onGloballyPositioned handler built from onPositioned and density.
 */
fun GridItemImageGrid(
    modifier: Modifier, imageAssetIds: List<ImageAssetId>,
    onPositioned: ((LayoutCoordinates) -> Unit)?, composer: ComposerImpl, changed: Int, defaults: Int,
) {
    val horizontal = Alignment.Start
    composer.startRestartGroup(526189667)
    // Bit 1 of defaults means the modifier was omitted; if the caller already filled the modifier
    // slot in changed, those bits are kept without comparing.
    val defaultsMask = defaults and 1
    val dirty: Int; var modifier1: Modifier
    if (defaultsMask != 0) { dirty = changed or 6; modifier1 = modifier }
    else if ((changed and 6) == 0) {
        modifier1 = modifier; dirty = (if (composer.changed(modifier1)) 4 else 2) or changed
    } else { modifier1 = modifier; dirty = changed }
    // imageAssetIds is always compared by instance, filling bits 4 to 6.
    val dirty1 = dirty or (if (composer.changedInstance(imageAssetIds)) 32 else 16)
    // Bit 4 of defaults means onPositioned was omitted; its slot is then forced to 0x180, which
    // counts as unchanged.
    val onPositionedMask = defaults and 4
    val dirty2: Int; var onPositioned1: ((LayoutCoordinates) -> Unit)?
    if (onPositionedMask != 0) { dirty2 = dirty1 or 0x180; onPositioned1 = onPositioned }
    else if ((changed and 0x180) == 0) {
        onPositioned1 = onPositioned; dirty2 = dirty1 or (if (composer.changedInstance(onPositioned1)) 256 else 128)
    } else { onPositioned1 = onPositioned; dirty2 = dirty1 }
    // 0x93 selects bit 0 and the "same" bits of three slots; 2+16+128 equals 146, the
    // all-unchanged value.
    if (composer.shouldExecute((dirty2 and 0x93) != 146, dirty2 and 1)) {
        val modifier2 = Modifier
        // The defaults are resolved only when the body runs: an omitted modifier becomes Modifier
        // and an omitted callback becomes null.
        if (defaultsMask != 0) modifier1 = modifier2
        if (onPositionedMask != 0) onPositioned1 = null
        val density = composer.consume(CompositionLocalsKt.LocalDensity)
        val size = imageAssetIds.size
        // Despite its name, this only holds the Composer.Empty sentinel that marks a remembered
        // slot as never written.
        val policy = Composer.Empty
        // Up to three images share one row; four or five are split over two rows, otherwise two rows of three.
        if (size <= 3) {
            composer.startReplaceGroup(-914009360)
            val modifier3 = modifier1.then(SizeKt.FillWholeMaxSize)
            // The positioning handler is rebuilt when the onPositioned slot reads 256 or density
            // changes; the last argument of PlaylistsCardLambda31 differs in each branch.
            val changedFlag = ((dirty2 and 0x380) == 256) or composer.changed(density)
            var o = composer.rememberedValue()
            if (changedFlag || o == policy) {
                o = PlaylistsCardLambda31(onPositioned1, density, 0)
                composer.updateRememberedValue(o)
            }
            val modifier4 = RulerKt.onGloballyPositioned(modifier3, o as (LayoutCoordinates) -> Unit)
            val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 0)
            val compositeKeyHashCode = composer.compositeKeyHashCode
            val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val map = composer.currentCompositionLocalScope()
            val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
            ComposeUiNode.Companion_2.javaClass
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
            else composer.useNode()
            AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier5, ComposeUiNode.Companion.SetModifier)
            // (dirty2 shr 3) and 0xe moves the imageAssetIds slot into ImageRow's first slot (32
            // becomes 4, 16 becomes 2); defaults 2 leaves the row's modifier at its default.
            ImageRow(imageAssetIds, null, composer, (dirty2 shr 3) and 0xe, 2)
            // end(true) closes the column node and end(false) closes the replace group; every
            // branch ends with the same pair.
            composer.end(true)
            composer.end(false)
        } else {
            val instance = ColumnScopeInstance
            // Reaching here means size is at least 4, so the later branches can slice without
            // going out of range.
            if (size == 4) {
                composer.startReplaceGroup(-913559798)
                val modifier3 = modifier1.then(SizeKt.FillWholeMaxSize)
                val changedFlag = ((dirty2 and 0x380) == 256) or composer.changed(density)
                var o = composer.rememberedValue()
                if (changedFlag || o == policy) {
                    o = PlaylistsCardLambda31(onPositioned1, density, 1); composer.updateRememberedValue(o)
                }
                val modifier4 = RulerKt.onGloballyPositioned(modifier3, o as (LayoutCoordinates) -> Unit)
                // The two rows of the four-image grid are 2 dp apart; the five- and six-image
                // grids use 1 dp.
                val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(2), horizontal, composer, 6)
                val compositeKeyHashCode = composer.compositeKeyHashCode
                val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val map = composer.currentCompositionLocalScope()
                val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
                ComposeUiNode.Companion_2.javaClass
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
                else composer.useNode()
                AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier5, ComposeUiNode.Companion.SetModifier)
                // Each row has weight 1 with fill, so the two rows split the height equally.
                ImageRow(imageAssetIds.subList(0, 2), instance.weight(modifier2, 1.0f, true), composer, 0, 0)
                ImageRow(imageAssetIds.subList(2, 4), instance.weight(modifier2, 1.0f, true), composer, 0, 0)
                composer.end(true)
                composer.end(false)
            } else if (size == 5) {
                composer.startReplaceGroup(-912890198)
                val modifier3 = modifier1.then(SizeKt.FillWholeMaxSize)
                val changedFlag = ((dirty2 and 0x380) == 256) or composer.changed(density)
                var o = composer.rememberedValue()
                if (changedFlag || o == policy) {
                    o = PlaylistsCardLambda31(onPositioned1, density, 2); composer.updateRememberedValue(o)
                }
                val modifier4 = RulerKt.onGloballyPositioned(modifier3, o as (LayoutCoordinates) -> Unit)
                val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(1), horizontal, composer, 6)
                val compositeKeyHashCode = composer.compositeKeyHashCode
                val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val map = composer.currentCompositionLocalScope()
                val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
                ComposeUiNode.Companion_2.javaClass
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
                else composer.useNode()
                AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier5, ComposeUiNode.Companion.SetModifier)
                // Five ids a to e split into [a, b] above and [c, d, e] below, so the top images
                // are wider than the bottom ones.
                ImageRow(imageAssetIds.subList(0, 2), instance.weight(modifier2, 1.0f, true), composer, 0, 0)
                ImageRow(imageAssetIds.subList(2, 5), instance.weight(modifier2, 1.0f, true), composer, 0, 0)
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-912249366)
                val modifier3 = modifier1.then(SizeKt.FillWholeMaxSize)
                val changedFlag = ((dirty2 and 0x380) == 256) or composer.changed(density)
                var o = composer.rememberedValue()
                if (changedFlag || o == policy) {
                    o = PlaylistsCardLambda31(onPositioned1, density, 3); composer.updateRememberedValue(o)
                }
                val modifier4 = RulerKt.onGloballyPositioned(modifier3, o as (LayoutCoordinates) -> Unit)
                val policy1 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(1), horizontal, composer, 6)
                val compositeKeyHashCode = composer.compositeKeyHashCode
                val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val map = composer.currentCompositionLocalScope()
                val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
                ComposeUiNode.Companion_2.javaClass
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
                else composer.useNode()
                AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier5, ComposeUiNode.Companion.SetModifier)
                ImageRow(imageAssetIds.subList(0, 3), instance.weight(modifier2, 1.0f, true), composer, 0, 0)
                // The second row of the six-image grid holds indices 3, 4 and 5.
                ImageRow(imageAssetIds.subList(3, 6), instance.weight(modifier2, 1.0f, true), composer, 0, 0)
                composer.end(true)
                composer.end(false)
            }
        }
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    // The restart block carries the resolved modifier and callback so a restart sees the same
    // values.
    if (scope != null) scope.block = PlaylistsCardLambda35(modifier1, imageAssetIds, onPositioned1, changed, defaults, 0)
}

/**
 * Lays images out side by side with 1 dp gaps. Every image has weight 1 with fill and full height,
 * so the images share the width equally, and an empty list gives an empty row. The modifier may be
 * null only when bit 2 of defaults is set; a null passed without that bit fails at the !! below.
 */
fun ImageRow(imageAssetIds: List<ImageAssetId>, modifier: Modifier?, composer: ComposerImpl, changed: Int, defaults: Int) {
    composer.startRestartGroup(408409291)
    // The ids are compared only when the caller left bits 1 to 3 of changed empty.
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(imageAssetIds)) 4 else 2) or changed else changed
    val defaultsMask = defaults and 2
    // An omitted modifier gets 0x30 in its slot, which counts as unchanged.
    val dirty1 = if (defaultsMask != 0) dirty or 0x30
    else if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty
    val modifier1: Modifier?
    if (composer.shouldExecute((dirty1 and 0x13) != 18, dirty1 and 1)) {
        // The modifier default is applied here, before the !!, so the default path can never hit a
        // null.
        modifier1 = if (defaultsMask != 0) Modifier else modifier
        val modifier2 = modifier1!!.then(SizeKt.FillWholeMaxSize)
        // The row uses 1 dp spacing and aligns children to the top.
        val policy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(1), Alignment.Top, composer, 6)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier3, ComposeUiNode.Companion.SetModifier)
        composer.startReplaceGroup(-180144266)
        // The images are emitted in list order, left to right, without keys, so they are matched
        // to slots by position.
        for (id in imageAssetIds) {
            // The context is read from the composition for each request builder.
            val builder = ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.LocalContext))
            // The request's data is the ImageAssetId object itself.
            builder.data = id
            // crossfade is enabled on each request, so a loaded image fades in.
            ImageRequestsKt.crossfade(builder)
            val request = builder.build()
            if (!(1.0f > 0.0)) InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            val element = LayoutWeightElement(1.0f, true)
            // The surfaceVariant rectangle is drawn behind the image and shows until the image
            // arrives. Crop fills each cell and trims the overflow rather than letterboxing.
            AsyncImageKt.AsyncImage(request, null,
                androidx.compose.foundation.ImageKt.background(SizeKt.fillMaxHeight(element, 1.0f),
                    composer.consume(ColorSchemeKt.LocalColorScheme).surfaceVariant, ColorKt.RectangleShape),
                null, ContentScale.Crop, composer, 1572912, 1976)
        }
        // Closes the loop's replace group and then the row node.
        composer.end(false)
        composer.end(true)
    } else { composer.skipToGroupEnd(); modifier1 = modifier }
    // When the body is skipped, the original modifier (possibly null) is kept for the restart
    // block.
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = PlaylistsCardLambda53(imageAssetIds, modifier1, changed, defaults, 0)
}

/**
 * Medium layout: a title row whose overflow menu holds view-all and hide, then a padded column
 * whose content depends on the playlist count. The view-all and hide handlers are remembered
 * PlaylistsCardLambda2 instances built from state and rebuilt whenever the state instance changes.
 */
fun MediumCard(state: PlaylistsCardUiState, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(-1694641612)
    // Unlike PlaylistsCard, this always compares state, even when the caller already supplied bits
    // for it.
    val dirty = changed or (if (composer.changedInstance(state)) 4 else 2)
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // This collects the image ids before the create-new data; these are separate remembered
        // calls, so their order only has to stay fixed between compositions.
        val playlistCards = ImageKt.collectAsStateWithLifecycle(state.playlistCardListFlow, composer)
        val createNewPlaylistImageAssetIds = ImageKt.collectAsStateWithLifecycle(state.createNewPlaylistImageAssetIdsFlow, composer, 0)
        val createNewPlaylists = ImageKt.collectAsStateWithLifecycle(state.createNewPlaylistsFlow, composer, 0)
        val companion = Modifier
        val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
        val horizontal = Alignment.Start
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 0)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
        val title = StudyPlanCalloutKt.stringResource(R.string.playlists, composer)
        val f = 16f
        // The title row has 16 dp padding on every side.
        val modifier2 = OffsetKt.padding(companion, f)
        // changedInstance is called separately for each remembered handler because each call uses
        // its own comparison slot; merging them would shift the later remembered slots.
        val changedState = composer.changedInstance(state)
        var onViewAllMenuClick = composer.rememberedValue()
        if (changedState || onViewAllMenuClick == Composer.Empty) {
            onViewAllMenuClick = PlaylistsCardLambda2(state, 1); composer.updateRememberedValue(onViewAllMenuClick)
        }
        val viewAllFunction = onViewAllMenuClick as () -> Unit
        val item = OverflowMenuItem.MenuItem(R.string.view_all, null, null, viewAllFunction, 6)
        val changedState1 = composer.changedInstance(state)
        var onHideMenuClick = composer.rememberedValue()
        if (changedState1 || onHideMenuClick == Composer.Empty) {
            onHideMenuClick = PlaylistsCardLambda2(state, 2); composer.updateRememberedValue(onHideMenuClick)
        }
        val hideFunction = onHideMenuClick as () -> Unit
        HomeScreenKt.CardTitleAndOverflowMenu(title, modifier2, 0L, null, 0L, null,
            listOf(item, OverflowMenuItem.MenuItem(R.string.hide_home_card, null, null, hideFunction, 6)),
            0L, composer, 48, 0, 1532)
        // The content column has 16 dp start, end and bottom padding and no top padding, because
        // the title row's padding already separates them.
        val modifier3 = OffsetKt.padding(companion, f, 0.0f, f, f)
        // The children of the content column are 16 dp apart.
        val policy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(f), horizontal, composer, 6)
        val compositeKeyHashCode1 = composer.compositeKeyHashCode
        val compositeKeyHash1 = (compositeKeyHashCode1 xor (compositeKeyHashCode1 ushr 32)).toInt()
        val map1 = composer.currentCompositionLocalScope()
        val modifier4 = ZIndexModifierKt.materializeModifier(composer, modifier3)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy2, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map1, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash1) {
            Animation.m(compositeKeyHash1, composer, compositeKeyHash1, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier4, ComposeUiNode.Companion.SetModifier)
        // The layout depends on how many playlists there are; six or more use the six-item grid.
        val size = playlistCards.value.size
        // Each count branch has its own replace-group key, so a change of count replaces the
        // subtree rather than reusing another layout's slots.
        if (size == 0) {
            composer.startReplaceGroup(-1707639251)
            MediumZeroPlaylists(createNewPlaylists.value, createNewPlaylistImageAssetIds.value, composer, 0)
            composer.end(false)
        } else if (size == 1) {
            composer.startReplaceGroup(-1707376340)
            val value = playlistCards.value; val value1 = createNewPlaylists.value; val value2 = createNewPlaylistImageAssetIds.value
            val changedState2 = composer.changedInstance(state)
            var o8 = composer.rememberedValue()
            if (changedState2 || o8 == Composer.Empty) {
                o8 = PlaylistsCardLambda6(state, 0); composer.updateRememberedValue(o8)
            }
            // MediumOnePlaylists reads index 0 only, which this branch guarantees exists.
            MediumOnePlaylists(value, value1, value2, o8 as (PlaylistCardData) -> Unit, composer, 0)
            composer.end(false)
        } else if (size == 2) {
            composer.startReplaceGroup(-1706958708)
            val value = playlistCards.value; val value1 = createNewPlaylists.value; val value2 = createNewPlaylistImageAssetIds.value
            val changedState2 = composer.changedInstance(state)
            var o8 = composer.rememberedValue()
            if (changedState2 || o8 == Composer.Empty) {
                o8 = PlaylistsCardLambda6(state, 3); composer.updateRememberedValue(o8)
            }
            MediumTwoPlaylists(value, value1, value2, o8 as (PlaylistCardData) -> Unit, composer, 0)
            composer.end(false)
        } else if (size == 3) {
            composer.startReplaceGroup(-1706541014)
            val value = playlistCards.value; val value1 = createNewPlaylists.value; val value2 = createNewPlaylistImageAssetIds.value
            val changedState2 = composer.changedInstance(state)
            var o8 = composer.rememberedValue()
            if (changedState2 || o8 == Composer.Empty) {
                o8 = PlaylistsCardLambda6(state, 4); composer.updateRememberedValue(o8)
            }
            MediumThreePlaylists(value, value1, value2, o8 as (PlaylistCardData) -> Unit, composer, 0)
            composer.end(false)
        } else if (size == 4) {
            composer.startReplaceGroup(-1706121429)
            val value = playlistCards.value; val value1 = createNewPlaylists.value; val value2 = createNewPlaylistImageAssetIds.value
            val changedState2 = composer.changedInstance(state)
            var o8 = composer.rememberedValue()
            if (changedState2 || o8 == Composer.Empty) {
                o8 = PlaylistsCardLambda6(state, 5); composer.updateRememberedValue(o8)
            }
            MediumFourPlaylists(value, value1, value2, o8 as (PlaylistCardData) -> Unit, composer, 0)
            composer.end(false)
        } else if (size == 5) {
            composer.startReplaceGroup(-1705702805)
            val value = playlistCards.value; val value1 = createNewPlaylists.value; val value2 = createNewPlaylistImageAssetIds.value
            val changedState2 = composer.changedInstance(state)
            var o8 = composer.rememberedValue()
            if (changedState2 || o8 == Composer.Empty) {
                o8 = PlaylistsCardLambda6(state, 1); composer.updateRememberedValue(o8)
            }
            MediumFivePlaylists(value, value1, value2, o8 as (PlaylistCardData) -> Unit, composer, 0)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1705255723)
            val value = playlistCards.value; val value1 = createNewPlaylists.value; val value2 = createNewPlaylistImageAssetIds.value
            // The view-all card appears only above six: six playlists give false because all are
            // visible, and nine give true.
            val showViewAll = playlistCards.value.size > 6
            val changedState2 = composer.changedInstance(state)
            var o8 = composer.rememberedValue()
            if (changedState2 || o8 == Composer.Empty) {
                o8 = PlaylistsCardLambda6(state, 2); composer.updateRememberedValue(o8)
            }
            val changedState3 = composer.changedInstance(state)
            var o9 = composer.rememberedValue()
            if (changedState3 || o9 == Composer.Empty) {
                // A separate remembered handler for the view-all card, rebuilt whenever the state
                // instance changes.
                o9 = PlaylistsCardLambda2(state, 0); composer.updateRememberedValue(o9)
            }
            MediumSixPlaylists(value, value1, value2, showViewAll, o8 as (PlaylistCardData) -> Unit,
                o9 as () -> Unit, composer, 0)
            composer.end(false)
        }
        // Closes the content column and then the outer column.
        composer.end(true)
        composer.end(true)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    // The restart block replays the same state and caller bits.
    if (scope != null) scope.block = PlaylistsCardLambda3(state, changed, 0)
}

/**
 * Elevated card for the create-new tile next to a single playlist. It is clicked through
 * data.onClick, and its body, a HomeScreenLambda14, receives density, the ids, data and a
 * remembered Dp state. The state starts at 0 dp and has no keys, so it lives as long as this call
 * stays in the composition.
 */
fun MediumEmptyPlaylistItem(
    modifier: Modifier, data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>,
    composer: ComposerImpl, changed: Int, defaults: Int,
) {
    composer.startRestartGroup(457358574)
    // Bit 1 of defaults marks the modifier as omitted; it then becomes Modifier when the body
    // runs.
    val defaultsMask = defaults and 1
    val dirty: Int; var modifier1: Modifier
    if (defaultsMask != 0) { dirty = changed or 6; modifier1 = modifier }
    else { modifier1 = modifier; dirty = changed or (if (composer.changed(modifier1)) 4 else 2) }
    val dirty1 = dirty or (if (composer.changedInstance(data)) 32 else 16) or
        (if (composer.changedInstance(imageAssetIds)) 256 else 128)
    // 0x93 checks three slots; 146 is the all-unchanged value, as in GridItemImageGrid.
    if (composer.shouldExecute((dirty1 and 0x93) != 146, dirty1 and 1)) {
        modifier1 = if (defaultsMask != 0) Modifier else modifier1
        val density = composer.consume(CompositionLocalsKt.LocalDensity)
        // The Dp state is created only when the slot is empty and is never reset by later input
        // changes.
        var o = composer.rememberedValue()
        if (o == Composer.Empty) {
            o = AnchoredGroupPath.mutableStateOf(Dp(0f)); composer.updateRememberedValue(o)
        }
        val state = o as MutableState<Dp>
        val onClick = data.onClick
        val colors = CardKt.elevatedCardColors(ColorSchemeKt.surfaceColorAtElevation(composer.consume(ColorSchemeKt.LocalColorScheme), 0), 0L, composer, 0, 14)
        val f = 2f
        // ((dirty1 shl 3) and 0x70) moves the modifier slot from bits 1 to 3 into the card's
        // second slot at bits 4 to 6, so 4 becomes 32 and the card knows whether its modifier
        // changed.
        CardKt.ElevatedCard(onClick, modifier1, false, null, colors,
            CardKt.elevatedCardElevation(f, f, f, 3, f, 16),
            Expect_jvmKt.rememberComposableLambda(771222956,
                HomeScreenLambda14(density, imageAssetIds, data, state, 6), composer),
            composer, ((dirty1 shl 3) and 0x70) or 0xc00000, 76)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    // The restart block carries the resolved modifier with the original bits.
    if (scope != null) scope.block = SearchMainScreenLambda23(modifier1, data, imageAssetIds, changed, defaults, 3)
}

/**
 * Five playlists in two rows: indices 0 and 1 on top and 2 to 4 below, so the top items are wider.
 * The caller must pass at least five items, or subList(2, 5) is out of range.
 */
fun MediumFivePlaylists(
    playlists: List<PlaylistCardData>, data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>, onItemClick: (PlaylistCardData) -> Unit,
    composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(867446135)
    val dirty = changed or (if (composer.changedInstance(playlists)) 4 else 2) or
        (if (composer.changedInstance(data)) 32 else 16) or
        (if (composer.changedInstance(imageAssetIds)) 256 else 128) or
        (if (composer.changedInstance(onItemClick)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Each SubList range is used by MediumGrid as a subList(from, to) on the playlists.
        val subLists = listOf(SubList(0, 2), SubList(2, 5))
        val shifted = dirty shl 3
        // Defaults 80 sets bits 0x10 and 0x40, so MediumGrid treats showViewAll and onViewAllClick
        // as omitted and resolves them to false and null. The flag expression keeps playlists in
        // bits 1 to 3 and shifts data up 3 bits into bits 7 to 9. It shifts image ids up 3 bits
        // into bits 10 to 12 and the click slot up 6 bits into bits 16 to 18, which match
        // MediumGrid's slots. The subLists slot is left 0, so MediumGrid compares it itself.
        MediumGrid(playlists, subLists, data, imageAssetIds, false, onItemClick, null, composer,
            (dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or ((dirty shl 6) and 0x70000), 80)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    // The restart block uses PlaylistsCardLambda13 with its last argument 2; the other count
    // variants pass different integers.
    if (scope != null) scope.block = PlaylistsCardLambda13(playlists, data, imageAssetIds, onItemClick, changed, 2)
}

/**
 * Full-width elevated card that ends every medium grid. Its click goes to data.onClick, and its
 * body is a PlaylistsCardLambda42 built from the ids and data.
 */
fun MediumFlatEmptyPlaylistItem(data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(1642624388)
    // data is compared only when the caller left slot bits 1 to 3 of changed empty; MediumGrid
    // always fills them.
    val dirty = if ((changed and 6) == 0)
        (if (composer.changedInstance(data)) 4 else 2) or changed else changed
    // Image ids are compared only when bits 4 to 6 are empty.
    val dirty1 = if ((changed and 0x30) == 0)
        dirty or (if (composer.changedInstance(imageAssetIds)) 32 else 16) else dirty
    if (composer.shouldExecute((dirty1 and 0x13) != 18, dirty1 and 1)) {
        // The click handler is taken straight from data, so a new data instance brings a new
        // handler with it.
        val onClick = data.onClick
        val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
        val colors = CardKt.elevatedCardColors(ColorSchemeKt.surfaceColorAtElevation(composer.consume(ColorSchemeKt.LocalColorScheme), 0), 0L, composer, 0, 14)
        val f = 2f
        // The card fills the width, unlike the grid items, which share a row by weight.
        CardKt.ElevatedCard(onClick, modifier, false, null, colors,
            CardKt.elevatedCardElevation(f, f, f, 3, f, 16),
            Expect_jvmKt.rememberComposableLambda(172705286, PlaylistsCardLambda42(imageAssetIds, data), composer),
            composer, 12582960, 76)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = HomeScreenLambda7(data, imageAssetIds, changed, 29)
}

/**
 * Four playlists as two rows of two, each item half the row width minus the 16 dp gap. The caller
 * must pass at least four items.
 */
fun MediumFourPlaylists(
    playlists: List<PlaylistCardData>, data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>, onItemClick: (PlaylistCardData) -> Unit,
    composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(687403395)
    val dirty = changed or (if (composer.changedInstance(playlists)) 4 else 2) or
        (if (composer.changedInstance(data)) 32 else 16) or
        (if (composer.changedInstance(imageAssetIds)) 256 else 128) or
        (if (composer.changedInstance(onItemClick)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Rows [0, 2) and [2, 4) cover indices 0 to 3.
        val subLists = listOf(SubList(0, 2), SubList(2, 4))
        val shifted = dirty shl 3
        MediumGrid(playlists, subLists, data, imageAssetIds, false, onItemClick, null, composer,
            (dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or ((dirty shl 6) and 0x70000), 80)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = PlaylistsCardLambda13(playlists, data, imageAssetIds, onItemClick, changed, 0)
}

/**
 * Column of rows, 16 dp apart. Each SubList becomes a full-width row in which every playlist in
 * that range gets weight 1, so items share the row equally. An optional view-all card follows, and
 * the flat create-new card always comes last. Every SubList range must lie within playlists, or
 * subList throws IndexOutOfBoundsException.
 */
fun MediumGrid(
    playlists: List<PlaylistCardData>, subLists: List<SubList>,
    data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>,
    showViewAll: Boolean, onPlaylistItemClick: (PlaylistCardData) -> Unit,
    onViewAllClick: (() -> Unit)?, composer: ComposerImpl, changed: Int, defaults: Int,
) {
    val horizontal = Alignment.Start
    composer.startRestartGroup(-663431716)
    // Seven slots: playlists 4/2, subLists 32/16, data 256/128, image ids 2048/1024, showViewAll
    // 16384/8192, item click 131072/65536 and view-all click 1048576/524288.
    var dirty = (if (composer.changedInstance(playlists)) 4 else 2) or changed or
        (if (composer.changedInstance(subLists)) 32 else 16)
    // data and image ids are compared only when the caller left their slots empty; the count
    // wrappers fill these slots from their own bits.
    if ((changed and 0x180) == 0)
        dirty = dirty or (if (composer.changedInstance(data)) 256 else 128)
    if ((changed and 0xc00) == 0)
        dirty = dirty or (if (composer.changedInstance(imageAssetIds)) 2048 else 1024)
    // Bit 0x10 of defaults marks showViewAll as omitted; its slot gets 0x6000, which counts as
    // unchanged.
    val showMask = defaults and 0x10
    if (showMask != 0) dirty = dirty or 0x6000
    else if ((changed and 0x6000) == 0)
        dirty = dirty or (if (composer.changed(showViewAll)) 16384 else 8192)
    if ((0x30000 and changed) == 0)
        dirty = dirty or (if (composer.changedInstance(onPlaylistItemClick)) 131072 else 65536)
    // Bit 0x40 of defaults marks onViewAllClick as omitted, with 0x180000 in its slot.
    val viewAllMask = defaults and 0x40
    if (viewAllMask != 0) dirty = dirty or 0x180000
    else if ((0x180000 and changed) == 0)
        dirty = dirty or (if (composer.changedInstance(onViewAllClick)) 1048576 else 524288)
    var viewAllVisible = showViewAll
    var viewAllClick = onViewAllClick
    // 0x92493 selects bit 0 and the "same" bits of all seven slots; their sum 599186 means nothing
    // changed and the body is skipped.
    if (!composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        composer.skipToGroupEnd()
    } else {
        // Omitted values resolve to false and null, so without both values the view-all card never
        // appears.
        if (showMask != 0) viewAllVisible = false
        if (viewAllMask != 0) viewAllClick = null
        val companion = Modifier
        // The column fills the width, and its children are spaced 16 dp apart.
        val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
        val f = 16f
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(f), horizontal, composer, 6)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier1, ComposeUiNode.Companion.SetModifier)
        composer.startReplaceGroup(-693005436)
        // Rows are emitted in the order of subLists without keys, so each row is matched to its
        // slots by position.
        for (subList in subLists) {
            val modifier2 = SizeKt.fillMaxWidth(companion, 1.0f)
            val policy1 = RowKt.rowMeasurePolicy(Arrangement.spacedBy(f), Alignment.Top, composer, 6)
            val compositeKeyHashCode1 = composer.compositeKeyHashCode
            val compositeKeyHash1 = (compositeKeyHashCode1 xor (compositeKeyHashCode1 ushr 32)).toInt()
            val map1 = composer.currentCompositionLocalScope()
            val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
            ComposeUiNode.Companion_2.javaClass
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
            else composer.useNode()
            AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, map1, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash1) {
                Animation.m(compositeKeyHash1, composer, compositeKeyHash1, ComposeUiNode.Companion.SetCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier3, ComposeUiNode.Companion.SetModifier)
            composer.startReplaceGroup(-1517221835)
            // subList gives the items of one row; in the six layout, range [3, 6) gives indices 3,
            // 4 and 5.
            for (data1 in playlists.subList(subList.fromIndex, subList.toIndex)) {
                if (!(1.0f > 0.0)) InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                // Weight 1 with fill makes items in the same row equal width. Weights only compare
                // within a row, so a row of two has wider items than a row of three.
                val element = LayoutWeightElement(1.0f, true)
                val policy2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 0)
                val compositeKeyHashCode2 = composer.compositeKeyHashCode
                val compositeKeyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
                val map2 = composer.currentCompositionLocalScope()
                val modifier4 = ZIndexModifierKt.materializeModifier(composer, element)
                ComposeUiNode.Companion_2.javaClass
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
                else composer.useNode()
                AnchoredGroupPath.set_impl(composer, policy2, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                    Animation.m(compositeKeyHash2, composer, compositeKeyHash2, ComposeUiNode.Companion.SetCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier4, ComposeUiNode.Companion.SetModifier)
                // Only the item's images, title and item count reach the grid item; the click
                // handler keeps the whole data1.
                val imageAssetIdsOfItem = data1.imageAssetIds
                val viewListItem = data1.viewListItem
                val title = viewListItem.title
                val itemCount = viewListItem.itemCount
                // The handler is rebuilt when the item-click slot reads 131072 or when this
                // position now holds a different data instance. Because items have no keys,
                // inserting a playlist shifts positions, and the changedInstance check makes the
                // shifted items rebuild their handlers.
                val changedItem = ((0x70000 and dirty) == 131072) or composer.changedInstance(data1)
                var onItemClick = composer.rememberedValue()
                if (changedItem || onItemClick == Composer.Empty) {
                    onItemClick = PlaylistsCardLambda29(onPlaylistItemClick, data1, 1)
                    composer.updateRememberedValue(onItemClick)
                }
                // Defaults 17 sets bit 1 for the modifier (null becomes Modifier) and bit 0x10 for
                // the colour, so the 0L passed is never used as a colour.
                MediumGridItem(null, imageAssetIdsOfItem, itemCount, title, 0L, onItemClick as () -> Unit, composer, 0, 17)
                composer.end(true)
            }
            composer.end(false)
            composer.end(true)
        }
        composer.end(false)
        composer.end(true)
        // The view-all card needs both the flag and a handler; either one missing leaves it out.
        if (viewAllVisible && viewAllClick != null) {
            composer.startReplaceGroup(1146642411)
            // (dirty shr 18) and 0xe moves the view-all slot from bits 19 to 21 to bits 1 to 3, so
            // 1048576 becomes 4 and 524288 becomes 2.
            UStringsKt.MediumViewAllCard(R.string.playlists_view_all_description, (dirty shr 18) and 0xe, composer, viewAllClick)
        } else {
            // The other branch opens an empty group with a different key, so the end(false) below
            // always has a group to close.
            composer.startReplaceGroup(1125079462)
        }
        composer.end(false)
        // (dirty shr 6) and 0x7e moves data from bits 7 to 9 down to 1 to 3 and image ids from
        // bits 10 to 12 down to 4 to 6; for example 256 or 2048 becomes 4 or 32.
        MediumFlatEmptyPlaylistItem(data, imageAssetIds, composer, (dirty shr 6) and 0x7e)
    }
    val endRestartGroup = composer.endRestartGroup()
    // The restart block captures the resolved showViewAll and handler, so a restart without the
    // defaults bits keeps the same values.
    if (endRestartGroup != null) endRestartGroup.block =
        CardLambda3(playlists, subLists, data, imageAssetIds, viewAllVisible, onPlaylistItemClick, viewAllClick, changed, defaults, 4)
}

/**
 * Clickable playlist tile: a square box with the composite images clipped to the large shape, then
 * a padded column with the title and a pluralised track count. Both texts use the colour resolved
 * from LocalContentColor. The modifier may be null only when bit 1 of defaults is set, because the
 * !! below rejects null.
 */
fun MediumGridItem(
    modifier: Modifier?, imageAssetIds: List<ImageAssetId>, itemCount: Int,
    title: String, color: Long, onClick: () -> Unit, composer: ComposerImpl,
    changed: Int, defaults: Int,
) {
    composer.startRestartGroup(1685039167)
    val defaultsMask = defaults and 1
    val dirty: Int; var modifier1: Modifier?
    if (defaultsMask != 0) { dirty = changed or 6; modifier1 = modifier }
    else { modifier1 = modifier; dirty = (if (composer.changed(modifier1)) 4 else 2) or changed }
    // Image ids fill bits 4 to 6; itemCount is compared only when the caller left its slot (0x180)
    // empty.
    val dirty1 = dirty or (if (composer.changedInstance(imageAssetIds)) 32 else 16)
    // The colour slot is always set to 8192 (unchanged), so only modifier, ids, count, title and
    // onClick can trigger the body.
    val dirty2 = ((if ((changed and 0x180) == 0) dirty1 or
        (if (composer.changed(itemCount)) 256 else 128) else dirty1) or
        (if (composer.changed(title)) 2048 else 1024)) or 8192 or
        (if (composer.changedInstance(onClick)) 131072 else 65536)
    var color: Long = color
    // 0x12493 checks six slots; 74898 is the value when all six are unchanged.
    if (composer.shouldExecute((0x12493 and dirty2) != 74898, dirty2 and 1)) {
        // Default values are resolved inside a defaults group so that a restart can skip them.
        composer.startDefaults()
        val companion = Modifier
        val dirty3: Int
        // On a forced restart (bit 0 of changed) with valid defaults, the default expressions are
        // skipped and the values captured by the restart block are kept.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd(); dirty3 = dirty2 and 0xe000.inv()
        } else {
            modifier1 = if (defaultsMask != 0) companion else modifier1
            // The content colour is read from the composition here, so a tile follows the colour
            // of the surface that contains it.
            color = composer.consume(ContentColorKt.LocalContentColor).value.toLong()
            // The colour slot bits are cleared, so later slices of dirty3 never carry the colour's
            // change state.
            dirty3 = dirty2 and 0xe000.inv()
        }
        composer.endDefaults()
        // 0x70000 isolates the onClick slot; 131072 means onClick changed and the remembered
        // handler must be rebuilt.
        val changedClick = (0x70000 and dirty3) == 131072
        var onClickFunction = composer.rememberedValue()
        if (changedClick || onClickFunction == Composer.Empty) {
            onClickFunction = HelpTipsScreenLambda0(26, onClick); composer.updateRememberedValue(onClickFunction)
        }
        // clickable wraps the whole column, so a tap on the images or on the texts triggers the
        // same handler.
        val modifier2 = androidx.compose.foundation.ImageKt.clickable(modifier1!!, false, null, null,
            onClickFunction as () -> Unit)
        val horizontal = Alignment.Start
        val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 0)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier3, ComposeUiNode.Companion.SetModifier)
        // Aspect ratio 1 over the full width gives a square image area as wide as the tile.
        val modifier4 = OffsetKt.aspectRatio(SizeKt.fillMaxWidth(companion, 1.0f), 1.0f, false)
        val policy1 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val compositeKeyHashCode1 = composer.compositeKeyHashCode
        val compositeKeyHash1 = (compositeKeyHashCode1 xor (compositeKeyHashCode1 ushr 32)).toInt()
        val map1 = composer.currentCompositionLocalScope()
        val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map1, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash1) {
            Animation.m(compositeKeyHash1, composer, compositeKeyHash1, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier5, ComposeUiNode.Companion.SetModifier)
        // (dirty3 shr 3) and 0xe moves the ids slot into the first slot of CompositeImages, so the
        // image composable learns whether its list changed.
        HtmlTextKt.CompositeImages(imageAssetIds,
            ClipKt.clip(SizeKt.FillWholeMaxSize, composer.consume(ShapesKt.LocalShapes).large),
            0.0f, null, composer, (dirty3 shr 3) and 0xe, 12)
        composer.end(true)
        // The text column has 8 dp padding on every side below the images.
        val modifier6 = OffsetKt.padding(SizeKt.fillMaxWidth(companion, 1.0f), 8)
        val policy2 = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, composer, 48)
        val compositeKeyHashCode2 = composer.compositeKeyHashCode
        val compositeKeyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
        val map2 = composer.currentCompositionLocalScope()
        val modifier7 = ZIndexModifierKt.materializeModifier(composer, modifier6)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy2, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
            Animation.m(compositeKeyHash2, composer, compositeKeyHash2, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier7, ComposeUiNode.Companion.SetModifier)
        // The typography local is read twice through the same reference, for the title style and
        // the count style.
        val local: StaticProvidableCompositionLocal<Typography> = TypographyKt.LocalTypography
        val body = composer.consume(local).titleSmall
        // dirty3 shr 9 moves the title slot from bits 10 to 12 down to bits 1 to 3, so the Text
        // learns whether the title changed.
        val dirty4 = dirty3 shr 9
        TextKt.Text(title, null, color, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, body, composer, dirty4 and 0xe, 24960, 110586)
        // itemCount both selects the plural form and fills the format argument; 1 and 12 pick
        // different forms and print "1" and "12".
        val display = StudyPlanCalloutKt.pluralStringResource(R.plurals.playlist_tracks, itemCount, arrayOf<Any>(itemCount), composer)
        TextKt.Text(display, null, color, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
            composer.consume(local).bodySmall, composer, 0, 24960, 110586)
        composer.end(true)
        composer.end(true)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = PlaylistsCardLambda37(modifier1, imageAssetIds, itemCount, title, color, onClick, changed, defaults)
}

/**
 * One playlist beside the create-new tile in a row with 16 dp spacing. The playlist has weight 1
 * and the tile weight 2, so on a 344 dp row the 328 dp left after spacing splits into about 109 dp
 * and 219 dp.
 */
fun MediumOnePlaylists(
    playlists: List<PlaylistCardData>, data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>, onItemClick: (PlaylistCardData) -> Unit,
    composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(-1720294807)
    val dirty = changed or (if (composer.changedInstance(playlists)) 4 else 2) or
        (if (composer.changedInstance(data)) 32 else 16) or
        (if (composer.changedInstance(imageAssetIds)) 256 else 128) or
        (if (composer.changedInstance(onItemClick)) 2048 else 1024)
    // 0x493 checks four slots; 1170 is the all-unchanged value.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val companion = Modifier
        val f = 1.0f
        val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
        val size = IntrinsicSize.Min
        // The row fills the width before its height is set.
        val modifier1 = OffsetKt.height(modifier)
        // 16 dp separate the playlist tile from the create-new tile.
        val policy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(16), Alignment.Top, composer, 6)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier2 = ZIndexModifierKt.materializeModifier(composer, modifier1)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier2, ComposeUiNode.Companion.SetModifier)
        composer.startReplaceGroup(-2029804264)
        // Index 0 must exist; MediumCard calls this only when the list has exactly one element.
        val data1 = playlists[0]
        if (!(f > 0.0)) InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
        // The weight is capped at Float.MAX_VALUE before use.
        val element = LayoutWeightElement(if (f > Float.MAX_VALUE) Float.MAX_VALUE else f, true)
        val imageAssetIdsOfItem = data1.imageAssetIds
        val viewListItem = data1.viewListItem
        val title = viewListItem.title
        val itemCount = viewListItem.itemCount
        // 0x1c00 isolates the item-click slot; 2048 means it changed. The handler is also rebuilt
        // when the playlist instance changes.
        val changedItem = ((dirty and 0x1c00) == 2048) or composer.changedInstance(data1)
        var onItemClick1 = composer.rememberedValue()
        if (changedItem || onItemClick1 == Composer.Empty) {
            onItemClick1 = PlaylistsCardLambda29(onItemClick, data1, 0); composer.updateRememberedValue(onItemClick1)
        }
        // Defaults 16 leaves only the colour to its default; the weight modifier is passed as
        // given.
        MediumGridItem(element, imageAssetIdsOfItem, itemCount, title, 0L, onItemClick1 as () -> Unit, composer, 0, 16)
        composer.end(false)
        // The create-new tile gets weight 2, twice the share of the playlist tile.
        if (!(2.0f > 0.0)) InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
        val element1 = LayoutWeightElement(if (2.0f > Float.MAX_VALUE) Float.MAX_VALUE else 2.0f, true)
        // dirty and 0x3f0 passes the data and ids slots (bits 4 to 9) unchanged, because
        // MediumEmptyPlaylistItem uses the same slot positions for them.
        MediumEmptyPlaylistItem(element1, data, imageAssetIds, composer, (dirty and 0x3f0), 0)
        composer.end(true)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = PlaylistsCardLambda13(playlists, data, imageAssetIds, onItemClick, changed, 4)
}

/**
 * The first six playlists in two rows of three, followed by the optional view-all card.
 * showViewAll and onViewAllClick are passed through with defaults 0, so MediumGrid uses them as
 * given.
 */
fun MediumSixPlaylists(
    playlists: List<PlaylistCardData>, data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>, showViewAll: Boolean,
    onItemClick: (PlaylistCardData) -> Unit, onViewAllClick: () -> Unit,
    composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(777207941)
    val dirty = changed or (if (composer.changedInstance(playlists)) 4 else 2) or
        (if (composer.changedInstance(data)) 32 else 16) or
        (if (composer.changedInstance(imageAssetIds)) 256 else 128) or
        (if (composer.changed(showViewAll)) 2048 else 1024) or
        (if (composer.changedInstance(onItemClick)) 16384 else 8192) or
        (if (composer.changedInstance(onViewAllClick)) 131072 else 65536)
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // Rows [0, 3) and [3, 6) need at least six items, which the size-six-or-more branch of
        // MediumCard guarantees.
        val subLists = listOf(SubList(0, 3), SubList(3, 6))
        val shifted = dirty shl 3
        // Every slot after playlists moves up 3 bits, one slot, because MediumGrid inserts
        // subLists second. showViewAll goes from 2048 to 16384, the item click from 16384 to
        // 131072, and the view-all click from 131072 to 1048576.
        MediumGrid(playlists, subLists, data, imageAssetIds, showViewAll, onItemClick, onViewAllClick, composer,
            (shifted and 0x380000) or ((dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or
                (0xe000 and shifted) or (0x70000 and shifted)), 0)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = MainAppScaffoldWithNavBarLambda2(playlists, data, imageAssetIds, showViewAll, onItemClick, onViewAllClick, changed, 3)
}

/**
 * Three playlists in one row, each a third of the width after two 16 dp gaps. The caller must pass
 * at least three items.
 */
fun MediumThreePlaylists(
    playlists: List<PlaylistCardData>, data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>, onItemClick: (PlaylistCardData) -> Unit,
    composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(-318122639)
    val dirty = (if (composer.changedInstance(playlists)) 4 else 2) or changed or
        (if (composer.changedInstance(data)) 32 else 16) or
        (if (composer.changedInstance(imageAssetIds)) 256 else 128) or
        (if (composer.changedInstance(onItemClick)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // A single range [0, 3) makes one row, so the flat create-new card follows it directly.
        val subLists = listOf(SubList(0, 3))
        val shifted = dirty shl 3
        MediumGrid(playlists, subLists, data, imageAssetIds, false, onItemClick, null, composer,
            (dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or ((dirty shl 6) and 0x70000), 80)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = PlaylistsCardLambda13(playlists, data, imageAssetIds, onItemClick, changed, 3)
}

/**
 * Two playlists in one row, each half the width after one 16 dp gap. The caller must pass at least
 * two items.
 */
fun MediumTwoPlaylists(
    playlists: List<PlaylistCardData>, data: CreateNewPlaylistsData,
    imageAssetIds: List<ImageAssetId>, onItemClick: (PlaylistCardData) -> Unit,
    composer: ComposerImpl, changed: Int,
) {
    composer.startRestartGroup(-1431526077)
    val dirty = (if (composer.changedInstance(playlists)) 4 else 2) or changed or
        (if (composer.changedInstance(data)) 32 else 16) or
        (if (composer.changedInstance(imageAssetIds)) 256 else 128) or
        (if (composer.changedInstance(onItemClick)) 2048 else 1024)
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // A single range [0, 2) makes one row.
        val subLists = listOf(SubList(0, 2))
        val shifted = dirty shl 3
        MediumGrid(playlists, subLists, data, imageAssetIds, false, onItemClick, null, composer,
            (dirty and 0xe) or (shifted and 0x380) or (shifted and 0x1c00) or ((dirty shl 6) and 0x70000), 80)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = PlaylistsCardLambda13(playlists, data, imageAssetIds, onItemClick, changed, 1)
}

/**
 * Medium zero state: a full-width clickable row. On the left, a weight-1 column holds the subtitle
 * and a button; on the right, a 16:9 image grid appears only when there are ids. The row and the
 * button each remember their own PlaylistsCardLambda17 built from data, rebuilt when data changes.
 */
fun MediumZeroPlaylists(data: CreateNewPlaylistsData, imageAssetIds: List<ImageAssetId>, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(-1726624540)
    val dirty = changed or (if (composer.changedInstance(data)) 4 else 2) or
        (if (composer.changedInstance(imageAssetIds)) 32 else 16)
    // 0x13 checks two slots; 2+16 equals 18, the all-unchanged value.
    if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val companion = Modifier
        val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
        val changedData = composer.changedInstance(data)
        var clickFunction = composer.rememberedValue()
        // The row's handler and the button's handler occupy separate remembered slots and are
        // compared separately.
        if (changedData || clickFunction == Composer.Empty) {
            clickFunction = PlaylistsCardLambda17(data, 0); composer.updateRememberedValue(clickFunction)
        }
        // The whole row is clickable, not just the button.
        val modifier1 = androidx.compose.foundation.ImageKt.clickable(modifier, false, null, null, clickFunction as () -> Unit)
        val f = 16f
        val policy1 = RowKt.rowMeasurePolicy(Arrangement.spacedBy(f), Alignment.Top, composer, 6)
        val compositeKeyHashCode = composer.compositeKeyHashCode
        val compositeKeyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
        val map = composer.currentCompositionLocalScope()
        val modifier2 = ZIndexModifierKt.materializeModifier(composer, modifier1)
        ComposeUiNode.Companion_2.javaClass
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy1, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            Animation.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier2, ComposeUiNode.Companion.SetModifier)
        // Weight 1 lets the text column take whatever width the fixed-width image box leaves.
        if (!(1.0f > 0.0)) InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
        val element = LayoutWeightElement(1.0f, true)
        val policy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(f), Alignment.Start, composer, 6)
        val compositeKeyHashCode1 = composer.compositeKeyHashCode
        val compositeKeyHash1 = (compositeKeyHashCode1 xor (compositeKeyHashCode1 ushr 32)).toInt()
        val map1 = composer.currentCompositionLocalScope()
        val modifier3 = ZIndexModifierKt.materializeModifier(composer, element)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
        else composer.useNode()
        AnchoredGroupPath.set_impl(composer, policy2, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, map1, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash1) {
            Animation.m(compositeKeyHash1, composer, compositeKeyHash1, ComposeUiNode.Companion.SetCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier3, ComposeUiNode.Companion.SetModifier)
        // The subtitle uses the titleLarge style in the onSurfaceVariant colour.
        TextKt.Text(data.subtitle, null, composer.consume(ColorSchemeKt.LocalColorScheme).onSurfaceVariant,
            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer.consume(TypographyKt.LocalTypography).titleLarge, composer, 0, 0, 131066)
        val changedData1 = composer.changedInstance(data)
        var buttonClick = composer.rememberedValue()
        // The button gets its own remembered handler rather than reusing the row's handler.
        if (changedData1 || buttonClick == Composer.Empty) {
            buttonClick = PlaylistsCardLambda17(data, 1); composer.updateRememberedValue(buttonClick)
        }
        // This button uses default colours, unlike the compact zero state, which sets its own.
        CardKt.Button(buttonClick as () -> Unit, null, false, null, null, null, null, null, mediumZeroButtonLabel, composer, 805306368, 510)
        composer.end(true)
        // With no ids, the image box is left out entirely and the text column takes the full row.
        if (!imageAssetIds.isEmpty()) {
            composer.startReplaceGroup(-881161931)
            // The box is 340 dp wide with ratio 1.7777778 (16:9), so it is about 191 dp tall, and
            // it is clipped to the medium shape.
            val modifier4 = ClipKt.clip(OffsetKt.aspectRatio(SizeKt.width(companion, 340), 1.7777778f, false),
                composer.consume(ShapesKt.LocalShapes).medium)
            val policy3 = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHashCode2 = composer.compositeKeyHashCode
            val compositeKeyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
            val map2 = composer.currentCompositionLocalScope()
            val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeUiNode.Companion.Constructor)
            else composer.useNode()
            AnchoredGroupPath.set_impl(composer, policy3, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(composer, map2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                Animation.m(compositeKeyHash2, composer, compositeKeyHash2, ComposeUiNode.Companion.SetCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(composer, modifier5, ComposeUiNode.Companion.SetModifier)
            // Unlike the compact zero state, the full id list is passed, so six or more ids show
            // as two rows of three. (dirty and 0x70) keeps the ids slot in place, 6 marks the
            // modifier as unchanged, and defaults 4 leaves onPositioned null.
            GridItemImageGrid(SizeKt.FillWholeMaxSize, imageAssetIds, null, composer, (dirty and 0x70) or 6, 4)
            composer.end(true)
        } else composer.startReplaceGroup(-897026398)
        // end(false) closes the branch group and end(true) closes the row.
        composer.end(false)
        composer.end(true)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = ImageViewerFragmentLambda0(data, imageAssetIds, changed, 5)
}

/**
 * Entry point for the card. It reads the activity from the local context, computes a window size
 * from it and hands both the size and state to the content lambda inside HomeScreenCard.
 */
fun PlaylistsCard(state: PlaylistsCardUiState, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(-1538776956)
    // state is compared only when the caller left bits 1 to 3 of changed empty.
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // The activity is taken from the composition's context, so this must run under an activity
        // context.
        val activity = ContextExtKt.requireActivity(composer.consume(AndroidCompositionLocals_androidKt.LocalContext))
        // The size is taken from rememberWindowSize, so it is computed within this composition.
        val size = ByteArrayViewStatics.rememberWindowSize(activity, composer)
        // The modifier adds 16 dp of horizontal padding with no vertical padding and tags the node
        // PLAYLISTS_CARD so UI tests can find it.
        HomeScreenKt.HomeScreenCard(
            TestTagKt.testTag(OffsetKt.padding(Modifier, 16, 0.0f), "PLAYLISTS_CARD"),
            Expect_jvmKt.rememberComposableLambda(1662139118,
                ImageViewerFragmentLambda0(4, size, state), composer),
            composer, 390)
    } else composer.skipToGroupEnd()
    val scope = composer.endRestartGroup()
    if (scope != null) scope.block = ChipTextFieldLambda3(state, changed, 15)
}

/**
 * Builds sample CreateNewPlaylistsData with a fixed image id and a string resource. It reads
 * resources and a remembered slot, so it must be called during composition.
 */
fun getTestEmptyPlaylist(composer: ComposerImpl): CreateNewPlaylistsData {
    val imageAssetId = ImageAssetId("fb40c6fc8907092dc2021c8653bf994c509436fa")
    val title = StudyPlanCalloutKt.stringResource(R.string.playlist_add_button, composer)
    val subtitle = StudyPlanCalloutKt.stringResource(R.string.playlist_add_button, composer)
    // The click lambda is created once, when the slot is empty, and reused on later calls at the
    // same position.
    var onClick = composer.rememberedValue()
    if (onClick == Composer.Empty) {
        onClick = GMTDateLambda0(7); composer.updateRememberedValue(onClick)
    }
    // The image id, title, subtitle and click handler fill the data in that order.
    return CreateNewPlaylistsData(imageAssetId, title, subtitle, onClick as () -> Unit)
}

/**
 * Builds a one-element list of sample playlist items. The playlist id is random and the date is
 * the current time, so two calls never return equal lists.
 */
fun getTestPlaylistItems(): List<PlaylistItem> {
    // The random value from io.ktor.util.TextKt.random is turned into a string and used as the
    // PlaylistId.
    val randomUuid = io.ktor.util.TextKt.random()
    val id = PlaylistId(randomUuid.toString())
    val iso = LocaleIso3("eng")
    val id1 = AudioAssetId("1234")
    // The current instant from the system clock becomes the item's playlist date.
    val instant = InstantJvmKt.systemClock.now()
    val voiceType = AudioPlaybackVoiceType.AUDIO_VOCAL
    val imageAssetId = ImageAssetId("1718a1c76fe011ec9419eeeeac1eed19ef764d7a")
    val sourceType = CatalogItemSourceType.DEFAULT
    // durationSeconds 1057 is 17 minutes 37 seconds, and weightedPosition 0 makes this item the
    // first.
    return listOf(
        PlaylistItem(playlistId = id, weightedPosition = 0, audioAssetId = id1, title = "The Spirit of God",
            image2ReferenceUrl = null, collection = "Hymns", voiceType = voiceType, language = iso,
            imageAssetId = imageAssetId, audioOffset = null, playlistDate = instant,
            catalogItemSourceType = sourceType, durationSeconds = 1057)
    )
}
