/*
 * Captures every argument of a CoverArtImage call so the composer can replay that call with the
 * same values. invoke ignores its own changed value and rebuilds the flags from the stored ones.
 */
package org.valnoria.ldssa.ui.compose

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

class CoverArtImageLambda2(
    @JvmField val imageAssetId: ImageAssetId,
    @JvmField val renditions: ImageRenditions,
    @JvmField val contentDescription: String,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val aspectRatio: Float,
    @JvmField val shape: Shape,
    @JvmField val backgroundColor: Long,
    @JvmField val placeholder: Painter,
    @JvmField val contentScale: ContentScale,
    @JvmField val alpha: Float,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags1: Int,
    @JvmField val defaultFlags: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val impl = composer as ComposerImpl
        changed as Int
        // Bit 0 is forced into the first flags word before updateChangedFlags. The second word
        // passes through as stored, and defaultFlags is passed raw, so the defaults the caller
        // used stay in effect.
        HtmlTextKt.CoverArtImage_Fgv66IU(imageAssetId, renditions, contentDescription, width, height, aspectRatio, shape, backgroundColor, placeholder, contentScale, alpha, impl, AnchoredGroupPath.updateChangedFlags(changedFlags or 1), AnchoredGroupPath.updateChangedFlags(changedFlags1), defaultFlags)
        return Unit
    }
}
