/*
 * Holds three composable lambda bodies behind one Function3, chosen by classId. Variant 0 is the
 * body of a screen card: a full-size column with the header and an uncached thumbnail, followed by
 * a dropdown popup whose dismiss and select handlers are remembered. Variant 1 lays out a playlist
 * tile: a box holding a column with an image area and title text, plus a small floating button
 * pinned to the top end. Variant 2 puts a feedback text field inside an exposed dropdown menu box
 * and lists options under it. Each layout node is emitted by hand and closed by a matching
 * end(true), so the start and end calls must stay balanced.
 */
package org.valnoria.ldssa.ux.locations.screens

import android.content.Context
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.`DateInputKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.`ContentScale$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import coil3.compose.AsyncImageKt
import coil3.request.CachePolicy
import coil3.request.`ImageRequest$Builder`
import java.util.ArrayList
import kotlin.ResultKt
import kotlin.Unit
import kotlin.collections.CollectionsKt__IteratorsJVMKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.compose.HtmlTextKt
import org.valnoria.ldssa.ui.compose.draggable.GridDragDropState
import org.valnoria.ldssa.util.ext.GlStringExtKt
import org.valnoria.ldssa.ux.content.item.`ContentViewModel$1$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.home.cards.playlists.PlaylistsCardKt
import org.valnoria.ldssa.ux.home.cards.playlists.`PlaylistsCardKt$$ExternalSyntheticLambda56`
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.ux.main.`MainScreenKt$$ExternalSyntheticLambda2`
import org.valnoria.media.ux.mediaplayer.`PlayerFullKt$$ExternalSyntheticLambda39`
import org.valnoria.mobile.about.ui.compose.AboutScaffoldKt
import org.valnoria.mobile.about.ux.feedback.`FeedbackViewModel$$ExternalSyntheticLambda4`

/**
 * Untyped fields let the three variants share one class; invoke casts each field back to what its
 * own variant stored.
 */
class ScreensGridItemLambda4 private constructor(
    val classId: Int,
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val f4: Any?,
    val f5: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The general constructor keeps argument order and takes classId last; ScreensGridItemLambda0
     * builds variant 0 this way.
     */
    constructor(
        f0: Any?,
        f1: Any?,
        f2: Any?,
        f3: Any?,
        f4: Function0<*>,
        f5: Any?,
        classId: Int,
    ) : this(classId, f0, f1, f2, f3, f4, f5)
    /**
     * Variant 2 swaps two slots: options goes to f4 and expanded goes to f5, and the else branch
     * reads them back to match.
     */
    constructor(
        text: String,
        stateFlow: MutableStateFlow<*>,
        onSelect: `FeedbackViewModel$$ExternalSyntheticLambda4`,
        otherStateFlow: MutableStateFlow<*>,
        expanded: MutableState<*>,
        options: ArrayList<*>,
    ) : this(2, text, stateFlow, onSelect, otherStateFlow, options, expanded)

    // classId selects which captured lambda body runs
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (classId) {
            0 -> {
                val state = f0 as GridDragDropState
                // f1 is whatever the caller passed second; from ScreensGridItemLambda0 that is the
                // callback it kept in f6, and here it becomes the menu selection handler.
                val onNavigateToScreen = f1 as Function1<*, *>
                val id = f2 as ScreenId
                val data = f3 as ScreenViewData
                val onUserPreferencesClick = f4 as Function0<*>
                @Suppress("UNCHECKED_CAST")
                val expanded = f5 as MutableState<Boolean>
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // Skips only when the bits under 0x11 equal 16, so changed 16 may skip while
                // changed 17 runs; p1 is not read by this variant.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val fillModifier = SizeKt.FillWholeMaxSize
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, `Alignment$Companion`.Start, composer, 0)
                    // For a key hash of 0x0000000100000002, the fold below xors in the high word
                    // 1, leaving 3 in the low 32 bits.
                    val keyHash = composer.compositeKeyHashCode
                    // Fold the long composite key hash into an Int
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val modifier = ZIndexModifierKt.materializeModifier(composer, fillModifier)
                    val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                    // The layout node is reused when recomposing and created only while inserting;
                    // the setters below then push the measure policy, locals, key hash and
                    // modifier into it, and end(true) after the thumbnail finishes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The key hash is written only for a new node or when the stored value differs
                    // from hash, so an unchanged position does no extra write.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        Animation.m(hash, composer, hash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, `ComposeUiNode$Companion`.SetModifier)
                    // The column's children come in order: the header first, then the thumbnail.
                    ScreensScreenKt.ScreensGridItemHeader(id, data, onUserPreferencesClick, composer, 0)
                    // The Context comes from LocalContext, so building the request needs an
                    // Android composition.
                    val builder = `ImageRequest$Builder`(composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context)
                    builder.data = data.thumbnailFile
                    // With memory and disk caching disabled, coil loads thumbnailFile each time
                    // instead of serving an earlier result for the same path.
                    builder.memoryCachePolicy = CachePolicy.DISABLED
                    builder.diskCachePolicy = CachePolicy.DISABLED
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        builder.build(),
                        null,
                        ImageKt.background_bw27NRU(
                            OffsetKt.aspectRatio(`Modifier$Companion`.`$$INSTANCE`, 1.05f, false),
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                            ColorKt.RectangleShape,
                        ),
                        null,
                        `ContentScale$Companion`.FillWidth,
                        composer,
                        1572912,
                        1976,
                    )
                    // Closes the column node; the dropdown below is emitted after it, as the next
                    // child of the card body.
                    composer.end(true)
                    // Reading expanded.value during composition ties this body to that state, so a
                    // change to it recomposes the popup.
                    val isExpanded = expanded.value as Boolean
                    val entries = ScreensDropdownMenuItemType.`$ENTRIES`
                    // Menu ids follow the declaration order of ScreensDropdownMenuItemType; the
                    // list is presized to the entry count, or to 10 when entries is not a
                    // Collection.
                    val menuItemIds = ArrayList<Int>(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(entries, 10))
                    @Suppress("UNCHECKED_CAST")
                    for (type in entries as Iterable<ScreensDropdownMenuItemType>) {
                        menuItemIds.add(type.menuItemId)
                    }
                    // The dismiss handler is keyed only on the state instance;
                    // ScreensGridItemLambda5 sets both expanded and state.expandedMenu to false.
                    val changedState = composer.changedInstance(state)
                    var rememberedDismiss = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    if (changedState || rememberedDismiss === empty) {
                        rememberedDismiss = ScreensGridItemLambda5(state, expanded, 0)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as Function0<*>
                    // The select handler wraps onNavigateToScreen and is rebuilt only when that
                    // callback changes.
                    val changedNavigate = composer.changed(onNavigateToScreen)
                    var rememberedSelect = composer.rememberedValue()
                    if (changedNavigate || rememberedSelect === empty) {
                        rememberedSelect = `MainScreenKt$$ExternalSyntheticLambda2`(onNavigateToScreen, 19)
                        composer.updateRememberedValue(rememberedSelect)
                    }
                    HtmlTextKt.DropdownMenuPopup(isExpanded, menuItemIds, onDismiss, rememberedSelect as Function1<*, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                // Variant 1 reads density, the image list, items, title, onClick and an optional
                // subtitle; p1 is unused.
                val density = f0 as Density
                val images = f1 as List<*>
                val items = f2 as List<*>
                val title = f3 as String
                val onClick = f4 as Function0<*>
                val subtitle = f5 as String?
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The outer box aligns its children to the top start; the floating button
                    // later overrides this with its own TopEnd alignment.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalScope()
                    val companion = `Modifier$Companion`.`$$INSTANCE`
                    val boxModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    AnchoredGroupPath.set_impl(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    AnchoredGroupPath.set_impl(composer, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        Animation.m(hash, composer, hash, setKeyHash)
                    }
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    AnchoredGroupPath.set_impl(composer, boxModifier, setModifier)

                    val top = Arrangement.Top
                    val start = `Alignment$Companion`.Start
                    // Inside the box, a column holds the image area and then the text area.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocalMap = composer.currentCompositionLocalScope()
                    val columnModifier = ZIndexModifierKt.materializeModifier(composer, companion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, columnPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, columnLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        Animation.m(columnHash, composer, columnHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, columnModifier, setModifier)

                    // The image area fills the width, is 83 high and centers its content.
                    val imageAreaModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 83f)
                    val centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                    val imageKeyHash = composer.compositeKeyHashCode
                    val imageHash = (imageKeyHash xor (imageKeyHash ushr 32)).toInt()
                    val imageLocalMap = composer.currentCompositionLocalScope()
                    val imageModifier = ZIndexModifierKt.materializeModifier(composer, imageAreaModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, centerPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, imageLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != imageHash) {
                        Animation.m(imageHash, composer, imageHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, imageModifier, setModifier)
                    // When images are present, the grid shows them; when there are none,
                    // PlaylistsGridItem_PfoAEA0 draws the tile from items, title and onClick
                    // instead.
                    if (!images.isEmpty()) {
                        composer.startReplaceGroup(1139418409)
                        val size = images.size
                        // Show at most six images in the grid
                        val count = if (size > 6) 6 else size
                        // subList(0, count) stays in range: 9 images give a count of 6 and indexes
                        // 0 to 5, while 4 images are all shown.
                        PlaylistsCardKt.GridItemImageGrid(SizeKt.FillWholeMaxSize, images.subList(0, count), null, composer, 6, 4)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1139817255)
                        ResultKt.PlaylistsGridItem_PfoAEA0(null, items, 0, title, null, 0.0f, onClick, composer, 24960, 33)
                        composer.end(false)
                    }
                    // Closes the image area box before the text area starts.
                    composer.end(true)

                    val fullWidth = SizeKt.fillMaxWidth(companion, 1.0f)
                    val padding = 8f
                    val textAreaModifier = OffsetKt.padding_3ABfNKs(fullWidth, padding)
                    // The text column places title and subtitle 4 apart, inside a padding of 8 on
                    // every side.
                    val textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(4f), start, composer, 6)
                    val textKeyHash = composer.compositeKeyHashCode
                    val textHash = (textKeyHash xor (textKeyHash ushr 32)).toInt()
                    val textLocalMap = composer.currentCompositionLocalScope()
                    val textModifier = ZIndexModifierKt.materializeModifier(composer, textAreaModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, textPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, textLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textHash) {
                        Animation.m(textHash, composer, textHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, textModifier, setModifier)
                    // The title goes through htmlToAnnotatedString so that markup in it is
                    // rendered, and it is styled as bodyMedium with Medium weight.
                    val titleText = GlStringExtKt.`htmlToAnnotatedString_BEcO0OE$default`(title, null, null, null, 15)
                    val localTypography = TypographyKt.LocalTypography
                    TextKt.Text_Z58ophY(
                        titleText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, null,
                        TextStyle.`copy_p1EtxEg$default`(
                            (composer.consume(localTypography) as Typography).bodyMedium,
                            0L, 0L, FontWeight.Medium, null, null, 0L, 0L, null, null, 16777211,
                        ),
                        composer, 0, 24960, 241662,
                    )
                    // Both branches open a group with its own key, and the single end(false) after
                    // them closes whichever one was opened, so a null subtitle still leaves the
                    // groups balanced.
                    if (subtitle == null) {
                        composer.startReplaceGroup(1356388471)
                    } else {
                        composer.startReplaceGroup(1356388472)
                        TextKt.Text_Z58ophY(
                            GlStringExtKt.`htmlToAnnotatedString_BEcO0OE$default`(subtitle, null, null, null, 15),
                            null,
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                            0L, null, 0L, null, 0L, 2, false, 2, 0, null, null,
                            (composer.consume(localTypography) as Typography).bodySmall,
                            composer, 0, 24960, 241658,
                        )
                    }
                    composer.end(false)
                    // These two end(true) calls close the text column and then the inner column,
                    // in that order.
                    composer.end(true)
                    composer.end(true)

                    // The offset function captures density, so it is rebuilt only when density
                    // changes.
                    val changedDensity = composer.changed(density)
                    var rememberedOffset = composer.rememberedValue()
                    if (changedDensity || rememberedOffset === `Composer$Companion`.Empty) {
                        rememberedOffset = `PlaylistsCardKt$$ExternalSyntheticLambda56`(0, density)
                        composer.updateRememberedValue(rememberedOffset)
                    }
                    // Offsets the button and adds end padding equal to the 8 used for the text
                    // area.
                    val offsetModifier = OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.offset(companion, rememberedOffset as Function1<*, *>),
                        0.0f,
                        0.0f,
                        padding,
                        0.0f,
                        11,
                    )
                    val topEnd = `Alignment$Companion`.TopEnd
                    // Pins the button's column to the top end of the outer box; align comes from
                    // BoxScopeInstance, so this modifier applies as a direct child of that box.
                    val alignedModifier = BoxScopeInstance.INSTANCE.align(offsetModifier, topEnd)
                    val buttonPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val buttonKeyHash = composer.compositeKeyHashCode
                    val buttonHash = (buttonKeyHash xor (buttonKeyHash ushr 32)).toInt()
                    val buttonLocalMap = composer.currentCompositionLocalScope()
                    val buttonModifier = ZIndexModifierKt.materializeModifier(composer, alignedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, buttonPolicy, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, buttonLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != buttonHash) {
                        Animation.m(buttonHash, composer, buttonHash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, buttonModifier, setModifier)
                    // The button is 32 across and circular, and it calls onClick, the same
                    // callback the empty-images fallback receives; its content lambda captures
                    // title.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(
                        onClick,
                        SizeKt.size_3ABfNKs(companion, 32f),
                        RoundedCornerShapeKt.CircleShape,
                        0L,
                        0L,
                        null,
                        Expect_jvmKt.rememberComposableLambda(42702172, `ContentViewModel$1$$ExternalSyntheticLambda0`(title, 14), composer),
                        composer,
                        12582960,
                        120,
                    )
                    // The two end(true) calls close the button column and then the outer box.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Variant 2 reads options from f4 and expanded from f5, matching the swap in its
                // constructor.
                val text = f0 as String
                val stateFlow = f1 as MutableStateFlow<*>
                val onSelect = f2 as `FeedbackViewModel$$ExternalSyntheticLambda4`
                val otherStateFlow = f3 as MutableStateFlow<*>
                val expanded = f5 as MutableState<*>
                val options = f4 as ArrayList<*>
                // p1 is the exposed dropdown menu box scope; it supplies menuAnchor and
                // ExposedDropdownMenu.
                val scope = p1 as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // When bits 1 and 2 of changed are clear, the scope is compared, by equality if
                // bit 3 is clear or by instance if it is set, and 4 is added when it changed or 2
                // when it did not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                } else {
                    changed
                }
                // With changed 16 and an unchanged scope, dirty is 18 and the body may skip; with
                // changed 0 it is 2, and 2 and 0x13 is 2, not 18, so the body runs.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // menuAnchor marks the full-width text field as the anchor the menu is placed
                    // against.
                    AboutScaffoldKt.FeedbackTextField(
                        text,
                        stateFlow,
                        onSelect,
                        SizeKt.fillMaxWidth(`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.`menuAnchor_2Hz36ac$default`(scope), 1.0f),
                        otherStateFlow,
                        false,
                        null,
                        0,
                        Expect_jvmKt.rememberComposableLambda(1080365335, `DateInputKt$$ExternalSyntheticLambda7`(expanded, 21), composer),
                        composer,
                        100663296,
                        224,
                    )
                    // Reading expanded.value makes this body recompose when the menu opens or
                    // closes.
                    val isExpanded = expanded.value as Boolean
                    var rememberedDismiss = composer.rememberedValue()
                    // The dismiss handler has no keys, so it is built once and keeps the expanded
                    // state seen in the first composition.
                    if (rememberedDismiss === `Composer$Companion`.Empty) {
                        rememberedDismiss = `PlayerFullKt$$ExternalSyntheticLambda39`(expanded, 24)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    // The menu content lists options and receives onSelect and expanded. The last
                    // flag word passes the scope's change bits on: shifting dirty left by 3 moves
                    // bits 1 to 3 up to bits 4 to 6, so dirty 4 gives 32, and 6 or 32 is 38.
                    scope.ExposedDropdownMenu_vNxi1II(
                        isExpanded,
                        rememberedDismiss as Function0<*>,
                        null,
                        null,
                        false,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        Expect_jvmKt.rememberComposableLambda(51756558, `MainScreenKt$$ExternalSyntheticLambda0`(options, onSelect, expanded, 27), composer),
                        composer,
                        48,
                        6 or ((dirty shl 3) and 0x70),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
