/*
 * Lays out one banner as a padded row: the banner's text and buttons take the remaining width and
 * an image loaded from an ImageAssetId sits on the right at a fixed width. The button area comes
 * from BannerCardLambda16 with class 0, which forwards the banner, its UiDataForBanner and the
 * click handler to ButtonFlowRow. The image size is set by the captured width and aspect ratio,
 * and its shape and backdrop come from the current Material theme.
 */
package org.valnoria.ldssa.ux.home.cards.banner

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import coil3.compose.AsyncImageKt
import coil3.request.ImageRequest
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.util.BannerUtil.BannerClickInfo

/**
 * Composable content with no arguments of its own; it is skipped when its flags say nothing
 * changed and the run is not forced.
 */
class BannerCardLambda14(
    @JvmField val `$banner`: Banner,
    @JvmField val `$uiData`: UiDataForBanner,
    @JvmField val `$imageId`: ImageAssetId,
    @JvmField val `$width`: Float,
    @JvmField val `$aspectRatio`: Float,
    @JvmField val `$onClick`: (BannerClickInfo) -> Unit,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, `$changed`: Int) {
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(`$changed` and 0x3 != 0x2, `$changed` and 0x1)) {
            // 16 dp padding around the whole row; children are spaced 8 dp and centred vertically.
            val modifier = OffsetKt.padding_3ABfNKs(Modifier.Companion, 16f)
            val policy = RowKt.rowMeasurePolicy(
                Arrangement.spacedBy_0680j_4(8f),
                Alignment.Companion.CenterVertically,
                impl,
                54,
            )
            val compositeKeyHashCode = impl.compositeKeyHashCode
            val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
            val localMap = impl.currentCompositionLocalScope()
            val materializedModifier = ZIndexModifierKt.materializeModifier(impl, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.Companion.SetMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // Pushes the folded key hash to the node only on insert or when it differs from the
            // remembered value.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                impl.updateRememberedValue(keyHash)
                impl.apply(keyHash, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.Companion.SetModifier)
            val weight = 1.0f
            // A weight must be positive; with the fixed 1.0 the check passes and never throws.
            if (!(weight > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true makes the text column take all width the image leaves, so
            // long text wraps instead of pushing the image out.
            val element = LayoutWeightElement(weight, true)
            BannerCardKt.BannerTextAndButtons(
                `$banner`,
                `$uiData`,
                element,
                0,
                Expect_jvmKt.rememberComposableLambda(
                    -618637082,
                    BannerCardLambda16(`$banner`, `$uiData`, `$onClick`, 0),
                    impl,
                ),
                impl,
                24576,
            )
            // The image request needs the Android Context from the composition; its data is the
            // ImageAssetId, so its loader decides how that id is fetched.
            val context = impl.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
            val builder = ImageRequest.Builder(context)
            builder.data = `$imageId`
            val request = builder.build()
            val vertical = Alignment.Companion.Top
            // The image has no content description, is aligned to the top of the row rather than
            // its centre, is width wide and width / aspectRatio tall (for example 120 wide at 1.5
            // gives 80), is cropped to fill that box from the top centre and is clipped to the
            // theme's medium shape with surfaceVariant behind it.
            AsyncImageKt.AsyncImage_10Xjiaw(
                request,
                null,
                ImageKt.background_bw27NRU(
                    ClipKt.clip(
                        OffsetKt.aspectRatio(
                            SizeKt.width_3ABfNKs(VerticalAlignElement(vertical), `$width`),
                            `$aspectRatio`,
                            false,
                        ),
                        (impl.consume(ShapesKt.LocalShapes) as Shapes).medium,
                    ),
                    (impl.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                    ColorKt.RectangleShape,
                ),
                Alignment.Companion.TopCenter,
                ContentScale.Companion.Crop,
                impl,
                1769520,
                1944,
            )
            // Ends the row node opened by startReusableNode.
            impl.end(true)
            return
        }
        impl.skipToGroupEnd()
    }
}
