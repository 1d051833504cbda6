/*
 * Supplies two composable bodies for the player. Variant 0 emits a centered box layout node for a
 * media item, picks one image source from the item's extras, draws the cover art with a vector
 * painter and, when enabled, overlays PlayingAnimation. Variant 1 calls TextSizeButton. The
 * enabled and active flags feed both variants: in variant 0 they control the overlay and its
 * active argument, and in variant 1 they become the button's parameters.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.vector.PathParserKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.media3.common.MediaItem
import coil.decode.DecodeUtils
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.media.ui.CoverArtImageKt
import org.valnoria.media.ui.compose.draggable.DraggableListItemKt
import org.tukaani.xz.common.MediaItemExtras

class PlayerArtworkContent : Function2<Any?, Any?, Any?> {
    // 0 draws the artwork box, 1 draws the text size button
    val variant: Int
    /**
     * Holds either the MediaItem or the click lambda, depending on variant, and invoke casts it
     * back.
     */
    val content: Any?
    val enabled: Boolean
    val active: Boolean

    /**
     * This artwork variant stores the item in content.
     */
    constructor(item: MediaItem, enabled: Boolean, active: Boolean) {
        variant = 0
        content = item
        this.enabled = enabled
        this.active = active
    }

    /**
     * This button variant stores the click callback in content.
     */
    constructor(enabled: Boolean, active: Boolean, onClick: () -> Unit, changed: Int) {
        variant = 1
        this.enabled = enabled
        this.active = active
        content = onClick
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val item = content as MediaItem
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Skips the whole group unless shouldExecute allows it. For example, changed 2
                // makes its first argument false.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHashCode = composer.compositeKeyHashCode
                    // Folds the key hash into an Int by XOR-ing its upper 32 bits into the lower
                    // ones, so 0x100000002 becomes 3.
                    val hash = (keyHashCode xor (keyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val modifierCompanion: Modifier = Modifier
                    val modifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Starts a reusable node. While inserting, a new node is created; otherwise
                    // the existing one is reused. This node must be closed by end(true) below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged hash is not set again.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        Animation.m(hash, composer, hash, setKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)

                    var imageAssetId: ImageAssetId? = MediaItemExtras.getImageAssetId(item)
                    var imageRenditions: ImageRenditions? = MediaItemExtras.getImageRenditions(item)
                    val fallbackAssetId = MediaItemExtras.getImageAssetIdFallback(item)
                    val fallbackRenditions = MediaItemExtras.getImageRenditionsFallback(item)
                    // Use the first present source: asset id, renditions, fallback asset id, fallback renditions
                    if (imageAssetId == null || imageAssetId.value.length <= 0) {
                        // An id or renditions text counts as absent when it is null or has length
                        // 0. After this block at most one of imageAssetId and imageRenditions is
                        // non-null: for example, a null asset id with non-empty renditions text
                        // keeps only the renditions.
                        val renditionsText = imageRenditions?.imageRenditions
                        if (renditionsText == null || renditionsText.length == 0) {
                            if (fallbackAssetId != null && fallbackAssetId.value.length > 0) {
                                imageAssetId = fallbackAssetId
                                imageRenditions = null
                            } else {
                                // When neither primary source nor the fallback asset id is
                                // present, the fallback renditions are used even if they are null
                                // too.
                                imageRenditions = fallbackRenditions
                                imageAssetId = null
                            }
                        } else {
                            imageAssetId = null
                        }
                    } else {
                        imageRenditions = null
                    }

                    // Used to size the animation overlay.
                    val miniArtworkSize = PlayerSizeDefaults.miniArtworkSize
                    CoverArtImageKt.CoverArtImage_RdchTO8(
                        imageAssetId, imageRenditions, null, 1.0f, null,
                        PathParserKt.rememberVectorPainter(DecodeUtils.getMusicNote(), composer),
                        Alignment.TopCenter, null, 0.0f, composer, 939724160
                    )
                    // Each branch opens its own replace group so the composer can tell the two
                    // apart. The overlay is clipped to the small shape and filled with
                    // onSurfaceVariant at 0.7 alpha, and active is passed to PlayingAnimation.
                    if (enabled) {
                        composer.startReplaceGroup(-1165326941)
                        PlayingAnimation(
                            0,
                            composer,
                            ImageKt.background_bw27NRU(
                                ClipKt.clip(
                                    SizeKt.size_3ABfNKs(modifierCompanion, miniArtworkSize),
                                    (composer.consume(ShapesKt.LocalShapes) as Shapes).small
                                ),
                                Color.`copy_wmQWz5c$default`(
                                    0.7f,
                                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant
                                ),
                                ColorKt.RectangleShape
                            ),
                            active
                        )
                    } else {
                        composer.startReplaceGroup(-1199688612)
                    }
                    // Closes the replace group first and then the layout node, the reverse of the
                    // order they were opened.
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val onClick = content as () -> Unit
                val composer = p1 as ComposerImpl
                // The flags passed to the button come from a fixed value, not from p2.
                val changedFlags = AnchoredGroupPath.updateChangedFlags(7)
                DraggableListItemKt.TextSizeButton(enabled, active, onClick, composer, changedFlags)
                return Unit
            }
        }
    }
}
