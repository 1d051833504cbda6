/*
 * Compose UI for a compact home-screen card and for a music directory screen that switches between
 * a list and a grid. CompactCard collects a UI model from a state flow held by its PdfUtil
 * argument. It emits a full-width column containing a title row with an overflow menu, then
 * branches on the model; the card variant is drawn by CompactCardContent as an image above stacked
 * texts. ContentDirectoryMusicAbcContent collects a nullable list-mode flag and hands its two
 * arguments to a list or grid composable. All three functions skip when their inputs are unchanged
 * and register a lambda that re-runs them with the same arguments on recomposition.
 */
package org.valnoria.mobile.ui.ext

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.`ColumnScope$_CC`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.glance.appwidget.protobuf.Utf8
import androidx.media3.extractor.`TrackOutput$_CC`
import coil.compose.AsyncImageKt
import coil.request.ImageRequest
import io.ktor.websocket.Frame
import kotlinx.coroutines.flow.ReadonlyStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.ux.content.directory.music.`ContentDirectoryMusicGridKt$$ExternalSyntheticLambda6`
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicUiState
import org.valnoria.ldssa.ux.home.HomeScreenKt
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfo
import org.valnoria.ldssa.ux.home.cards.comefollowme.ComeFollowMeCardInfoUiModel
import org.valnoria.ldssa.ux.home.cards.comefollowme.`ComeFollowMeCardKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.home.cards.comefollowme.`ComeFollowMeCardKt$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ux.home.cards.comefollowme.`ComeFollowMeCardKt$$ExternalSyntheticLambda2`
import org.valnoria.ldssa.ux.home.cards.comefollowme.`ComeFollowMeCardKt$$ExternalSyntheticLambda8`
import org.valnoria.ldssa.ux.home.cards.comefollowme.`ComeFollowMeCardKt$CompactCard$2$1$2`
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.pdf.PdfPageKt
import org.valnoria.seescore.SeeScoreFileUtil
import org.slf4j.Logger

/**
 * Renders the card shell; it is clickable only when the collected model is a ComeFollowMeCard with
 * a non-null itemId.
 */
fun CompactCard(util: PdfUtil, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(-1914249638)
    // Bits 1–2 of changed describe util; if the caller left them 0, the composer is asked, giving
    // 4 for a new instance or 2 for the same one, e.g. changed=0 with the same util gives dirty=2.
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(util)) 4 else 2) or changed else changed
    // A low pair equal to 2 means util is unchanged and no recomposition is forced, so the body
    // can be skipped when the composer allows it.
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The flow is cast and collected as lifecycle-aware state, so every read of state.value
        // below sees the latest emitted model.
        val state = Utf8.SafeProcessor.collectAsStateWithLifecycle(util.application as ReadonlyStateFlow<*>, composer, 0)
        val comeFollowMeCardInfoUiModelValue = state.value as ComeFollowMeCardInfoUiModel?
        val itemIdValue = if (comeFollowMeCardInfoUiModelValue != null) {
            val itemId = if (comeFollowMeCardInfoUiModelValue is ComeFollowMeCardInfoUiModel.ComeFollowMeCard) {
                comeFollowMeCardInfoUiModelValue.comeFollowMeCardInfo.itemId
            } else {
                null
            }
            val id = if (itemId != null) ItemId(itemId) else null
            id?.value
        } else {
            null
        }
        val companion = Modifier.Companion
        val fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f)
        composer.startReplaceGroup(-1664241133)
        val policy = Composer.Companion.Empty
        val clickModifier: Modifier
        if (itemIdValue != null) {
            composer.startReplaceGroup(-1664239938)
            // The remembered click lambda is rebuilt when util is a different instance or the item
            // id changed, so it never captures a stale id.
            val invalid = composer.changedInstance(util) or composer.changed(ItemId(itemIdValue))
            var onClick = composer.rememberedValue()
            // rememberedValue returns the Empty sentinel on first composition, which also forces
            // creation here.
            if (invalid || onClick === policy) {
                onClick = `ComeFollowMeCardKt$$ExternalSyntheticLambda1`(util, itemIdValue, 0)
                composer.updateRememberedValue(onClick)
            }
            val function = onClick as () -> Unit
            composer.end(false)
            // Modifier.Companion is used as the base so only the click behaviour is added; it is
            // chained after fillMaxWidth at the cardModifier line.
            clickModifier = ImageKt.`clickable_XHw0xAI$default`(companion, false, null, function, 7)
        } else {
            clickModifier = companion
        }
        composer.end(false)
        val cardModifier = fillMaxWidth.then(clickModifier)
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalScope()
        val materialized = Actual_jvmKt.materializeModifier(composer, cardModifier)
        val constructor = ComposeUiNode.Companion.Constructor
        // Reuses the existing layout node on recomposition and creates one only while inserting;
        // the setters below then push the current policy, locals and modifier into it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is written only on insertion or when the stored value differs, avoiding a
        // redundant node update.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            `ColumnScope$_CC`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
        val title = androidx.glance.text.TextKt.stringResource(R.string.come_follow_me, composer)
        val padding = 16f
        val titleModifier = OffsetKt.padding_3ABfNKs(companion, padding)
        // Overflow menu: "hide card", plus an extra item in dev mode.
        composer.startReplaceGroup(-1338734194)
        // Menu items are collected into a list that is finished by Frame.build and passed whole to
        // the title row.
        val builder = Frame.createListBuilder()
        composer.startReplaceGroup(-785120806)
        val hideChanged = composer.changedInstance(util)
        var hideCard = composer.rememberedValue()
        // The hide action is remembered per util instance, so an unchanged util keeps the same
        // lambda and the menu list stays stable.
        if (hideChanged || hideCard === policy) {
            hideCard = `ComeFollowMeCardKt$$ExternalSyntheticLambda2`(util, 0)
            composer.updateRememberedValue(hideCard)
        }
        val hideAction = hideCard as () -> Unit
        composer.end(false)
        builder.add(OverflowMenuItem.MenuItem(R.string.hide_home_card, null, null, hideAction, 6))
        composer.startReplaceGroup(-1338730302)
        // The second item exists only while GLConfig.devMode is true; its action is the same
        // lambda class as the hide action, built with a final argument of 1 instead of 0.
        if (GLConfig.devMode) {
            val devText = `ComeFollowMeCardKt$CompactCard$2$1$2`.INSTANCE
            composer.startReplaceGroup(-785115935)
            val devChanged = composer.changedInstance(util)
            var devItem = composer.rememberedValue()
            if (devChanged || devItem === policy) {
                devItem = `ComeFollowMeCardKt$$ExternalSyntheticLambda2`(util, 1)
                composer.updateRememberedValue(devItem)
            }
            val devAction = devItem as () -> Unit
            composer.end(false)
            builder.add(OverflowMenuItem.MenuItem(devText, null, devAction, 6))
        }
        composer.end(false)
        val menuItems = Frame.build(builder)
        composer.end(false)
        HomeScreenKt.CardTitleAndOverflowMenu_I9zbKq8(
            title, titleModifier, 0L, null, 0L, null, null, false, null, menuItems,
            0L, composer, 48, 0, 1532,
        )
        // Three model shapes are handled: null shows a 16-unit spacer, NotAvailable shows its item
        // title, and ComeFollowMeCard shows the full content; any other type falls through to the
        // throw.
        val uiModel = state.value as ComeFollowMeCardInfoUiModel?
        if (uiModel == null) {
            composer.startReplaceGroup(1449279833)
            OffsetKt.Spacer(composer, SizeKt.size_3ABfNKs(companion, padding))
            composer.end(false)
        } else if (uiModel is ComeFollowMeCardInfoUiModel.NotAvailable) {
            composer.startReplaceGroup(1449418961)
            val available = state.value as ComeFollowMeCardInfoUiModel.NotAvailable
            val textModifier = OffsetKt.padding_3ABfNKs(companion, padding)
            // Takes the theme's titleMedium and overrides only the font weight to Normal.
            val style = TextStyle.`copy_p1EtxEg$default`(
                (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                0L, 0L, FontWeight.Normal, null, null, 0L, 0, 0L, null, null, 16777211,
            )
            TextKt.Text__4IGK_g(
                available.itemTitle, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, style, composer, 48, 0, 65532,
            )
            composer.end(false)
        } else {
            if (uiModel !is ComeFollowMeCardInfoUiModel.ComeFollowMeCard) {
                throw Logger.m_2(-1338723388, composer, false)
            }
            composer.startReplaceGroup(1449842483)
            val card = state.value as ComeFollowMeCardInfoUiModel.ComeFollowMeCard
            // Only the info object is passed down, so CompactCardContent can skip on its own when
            // that info is unchanged.
            CompactCardContent(card.comeFollowMeCardInfo, composer, 0)
            composer.end(false)
        }
        // Passing true closes the column node started by startReusableNode.
        composer.end(true)
    }
    val scope = composer.endRestartGroup()
    // The stored lambda receives the original changed value, not dirty, so a restarted call
    // recomputes its own change bits.
    scope?.block = `ComeFollowMeCardKt$$ExternalSyntheticLambda0`(util, changed, 1)
}

/**
 * Draws a full-width column: an image sized 16:9 on top, then a padded column holding an inner
 * column with the optional subtitle and title.
 */
fun CompactCardContent(info: ComeFollowMeCardInfo, composer: ComposerImpl, changed: Int) {
    composer.startRestartGroup(1042784280)
    // Same skip test as CompactCard, but comparing info by equality with changed instead of by
    // instance.
    val dirty = if ((changed and 6) == 0) (if (composer.changed(info)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val companion = Modifier.Companion
        val fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f)
        val top = Arrangement.Top
        val horizontal = Alignment.Companion.Start
        val measurePolicy = ColumnKt.columnMeasurePolicy(top, horizontal, composer, 0)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalScope()
        val materialized = Actual_jvmKt.materializeModifier(composer, fillMaxWidth)
        val constructor = ComposeUiNode.Companion.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        AnchoredGroupPath.set_impl(composer, measurePolicy, setMeasurePolicy)
        val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        AnchoredGroupPath.set_impl(composer, localMap, setResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            `ColumnScope$_CC`.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.Companion.SetModifier
        AnchoredGroupPath.set_impl(composer, materialized, setModifier)
        // The image request is built from the Android context supplied by LocalContext.
        val builder = ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context)
        val imageAssetId = info.imageAssetId
        // With no imageAssetId the request data is null, so only the surfaceVariant background
        // painted behind the image shows.
        builder.data = if (imageAssetId != null) ImageAssetId(imageAssetId) else null
        builder.crossfade()
        val request = builder.build()
        // 1.7777778 is 16/9: at full width W the image height is W·9/16, e.g. 360 wide gives 202.5
        // high.
        val modifier2 = OffsetKt.aspectRatio(SizeKt.fillMaxWidth(companion, 1.0f), 1.7777778f, false)
        val localColorScheme = ColorSchemeKt.LocalColorScheme
        // The image is cropped to fill that box and aligned top-centre, so any overflow is trimmed
        // from the bottom and both sides.
        AsyncImageKt.AsyncImage_gl8XCv8(
            request, null,
            ImageKt.background_bw27NRU(
                modifier2, (composer.consume(localColorScheme) as ColorScheme).surfaceVariant,
                ColorKt.RectangleShape,
            ),
            Alignment.Companion.TopCenter, ContentScale.Companion.Crop, composer, 1769520,
            3992,
        )
        val padding = 16f
        val textColumnModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), padding)
        // The text column adds 16 of padding and 16 of spacing between its children; its only
        // child is the inner column below.
        val measurePolicy1 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(padding), horizontal, composer, 6)
        val compoundKeyHash1 = composer.compoundKeyHash
        val localMap1 = composer.currentCompositionLocalScope()
        val materialized1 = Actual_jvmKt.materializeModifier(composer, textColumnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, measurePolicy1, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap1, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash1) {
            `ColumnScope$_CC`.m(compoundKeyHash1, composer, compoundKeyHash1, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materialized1, setModifier)
        // The inner column spaces subtitle and title 4 apart, and it has no modifier of its own.
        val measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(4f), horizontal, composer, 6)
        val compoundKeyHash2 = composer.compoundKeyHash
        val localMap2 = composer.currentCompositionLocalScope()
        val materialized2 = Actual_jvmKt.materializeModifier(composer, companion)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, measurePolicy2, setMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap2, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash2) {
            `ColumnScope$_CC`.m(compoundKeyHash2, composer, compoundKeyHash2, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, materialized2, setModifier)
        // Each text sits in its own replace group, so a null subtitle or title emits nothing and
        // the other keeps its group.
        composer.startReplaceGroup(-1778105489)
        val subtitle = info.subtitle
        // The subtitle uses the primary colour and headlineSmall made ExtraBold; the title below
        // uses onSurfaceVariant with plain bodyMedium.
        if (subtitle != null) {
            TextKt.Text__4IGK_g(
                subtitle, null, (composer.consume(localColorScheme) as ColorScheme).primary, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.`copy_p1EtxEg$default`(
                    (composer.consume(TypographyKt.LocalTypography) as Typography).headlineSmall,
                    0L, 0L, FontWeight.ExtraBold, null, null, 0L, 0, 0L, null, null, 16777211,
                ),
                composer, 0, 0, 65530,
            )
        }
        composer.end(false)
        composer.startReplaceGroup(-1778094995)
        val title = info.title
        if (title != null) {
            TextKt.Text__4IGK_g(
                title, null, (composer.consume(localColorScheme) as ColorScheme).onSurfaceVariant, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium, composer, 0, 0, 65530,
            )
        }
        // Closes the title group and the three column nodes.
        `TrackOutput$_CC`.m(composer, false, true, true, true)
    }
    val scope = composer.endRestartGroup()
    scope?.block = `ComeFollowMeCardKt$$ExternalSyntheticLambda8`(info, changed, 0)
}

/**
 * Chooses the music directory layout from the list-mode flag exposed by viewModelStateProvider.
 */
fun ContentDirectoryMusicAbcContent(
    state: ReadonlyStateFlow<*>,
    viewModelStateProvider: ContentDirectoryMusicUiState,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(-1277697144)
    var dirty = changed
    // Bits 1–2 track state and bits 4–5 track viewModelStateProvider; each pair is filled in only
    // when the caller left it 0.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(state)) 4 else 2) or changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composer.changedInstance(viewModelStateProvider)) 32 else 16)
    }
    // Mask 19 keeps bit 0 and both low pair bits; 18 means both arguments are unchanged and
    // nothing is forced, e.g. dirty=2|16=18 allows a skip.
    if ((dirty and 19) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The flag is nullable, giving three states: null before a mode is known, true for the
        // list and false for the grid.
        val listMode = Utf8.SafeProcessor.collectAsStateWithLifecycle(viewModelStateProvider.listModeFlow, composer, 0)
            .value as Boolean?
        if (listMode == null) {
            composer.startReplaceGroup(984876675)
            // While the mode is null, a full-size box in the background colour fills the space so
            // nothing else is drawn yet.
            BoxKt.Box(
                ImageKt.background_bw27NRU(
                    SizeKt.FillWholeMaxSize,
                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background, ColorKt.RectangleShape,
                ),
                composer, 0,
            )
            composer.end(false)
        } else if (listMode == true) {
            composer.startReplaceGroup(985081957)
            // dirty and 126 forwards bits 1–6, which hold both argument slots, and drops the force
            // bit 0, so the child can skip by the same rules.
            SeeScoreFileUtil.ContentDirectoryMusicList(state, viewModelStateProvider, composer, dirty and 126)
            composer.end(false)
        } else {
            composer.startReplaceGroup(985254565)
            PdfPageKt.ContentDirectoryMusicGrid(state, viewModelStateProvider, composer, dirty and 126)
            composer.end(false)
        }
    }
    val scope = composer.endRestartGroup()
    // On recomposition the same state, provider and original changed bits are replayed into this
    // function.
    scope?.block = `ContentDirectoryMusicGridKt$$ExternalSyntheticLambda6`(state, viewModelStateProvider, changed, 2)
}
