/*
 * Draws one carousel banner as a 144dp-tall clickable row, with a text column on the left and a
 * square cropped image on the right. Every value it uses, including colours, text styles, show
 * flags and callbacks, is fixed when it is constructed, and invoke() only lays them out. The whole
 * row and the optional outlined button both get handlers built from the banner and its
 * carouselPosition. Custom accessibility actions let a service step to the next or previous
 * banner. Each text block appears only when its flag is set, and its top padding depends on which
 * blocks above it are shown.
 */
package org.valnoria.ldssa.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.mobile.data.ImageAssetId

/**
 * Implements a composable function type, so an instance can be handed on wherever composable
 * content is expected.
 */
internal class BannerContent(
    private val backgroundColor: Color,
    private val accessibilityNextString: String,
    private val onAccessibilityNextAction: () -> Unit,
    private val accessibilityPreviousString: String,
    private val onAccessibilityPreviousAction: () -> Unit,
    private val showActionButton: Boolean,
    private val onClicked: (BannerUtil.Banner) -> Unit,
    private val banner: BannerUtil.Banner,
    private val carouselPosition: Int,
    private val showSecondaryText: Boolean,
    private val locale: String,
    private val edgePadding: Dp,
    private val secondaryTextColor: Color,
    private val bannerSecondaryTextStyle: TextStyle,
    private val showPrimaryText: Boolean,
    private val showCountdownText: Boolean,
    private val spacingPadding: Dp,
    private val primaryTextColor: Color,
    private val bannerPrimaryTextStyle: TextStyle,
    private val countdownText: String?,
    private val bannerCountdownTextStyle: TextStyle,
    private val buttonColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The image below uses fillMaxHeight with aspectRatio(1f), so this fixed height also makes
        // the image a 144dp by 144dp square.
        val bannerModifier = Modifier
            .fillMaxWidth()
            .height(144.dp)

        val shape = RectangleShape
        // Background comes before clickable in the chain, so the click indication is drawn over
        // the filled colour. The handler itself comes from bannerClickAction, given
        // showActionButton, the banner and its carouselPosition.
        val bannerClickModifier = bannerModifier
            .background(backgroundColor, shape)
            .clickable(
                onClick = bannerClickAction(
                    showActionButton = showActionButton,
                    onClicked = onClicked,
                    banner = banner,
                    carouselPosition = carouselPosition,
                ),
            )

        // Lets accessibility services move to the next or previous banner
        val bannerAccessibilityAction: SemanticsPropertyReceiver.() -> Unit = remember(
            accessibilityNextString,
            onAccessibilityNextAction,
            accessibilityPreviousString,
            onAccessibilityPreviousAction,
        ) {
            {
                // Both actions are rebuilt only when one of the remember keys above changes.
                customActions = listOf(
                    CustomAccessibilityAction(accessibilityNextString) {
                        onAccessibilityNextAction()
                        // Returning true reports the action as handled to the accessibility
                        // service.
                        true
                    },
                    CustomAccessibilityAction(accessibilityPreviousString) {
                        onAccessibilityPreviousAction()
                        true
                    },
                )
            }
        }

        // mergeDescendants = false keeps the children as separate semantics nodes, so the button
        // is not folded into the row's node.
        Row(
            modifier = bannerClickModifier
                .semantics(mergeDescendants = false, properties = bannerAccessibilityAction),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weighted children are measured after unweighted ones, so the fixed 144dp image is
            // sized first and this column takes the rest of the width.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The column is vertically centred, so this first line gets extra top space only
                // when the button also needs room at the bottom.
                if (showSecondaryText) {
                    // A null text from getSecondaryText becomes an empty string, so the Text is
                    // still composed when the flag is set.
                    val secondaryText = banner.getSecondaryText(locale).orEmpty()
                    Text(
                        modifier = Modifier
                            .padding(
                                start = edgePadding,
                                top = if (showActionButton) edgePadding else 0.dp,
                            ),
                        text = secondaryText,
                        color = secondaryTextColor,
                        style = bannerSecondaryTextStyle,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }

                // With no secondary line above, this becomes the first item and takes edgePadding
                // as its top padding instead of spacingPadding.
                if (showPrimaryText) {
                    val primaryText = banner.getPrimaryText(locale).orEmpty()
                    // For example, when countdown and button are both shown it allows 1 line. In
                    // every other case it allows 2, with overflow ending in an ellipsis.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = edgePadding,
                                top = if (showSecondaryText) spacingPadding else edgePadding,
                            ),
                        text = primaryText,
                        color = primaryTextColor,
                        style = bannerPrimaryTextStyle,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = if (showCountdownText && showActionButton) {
                            // If showing the countdown text and button, show max 1 line
                            1
                        } else 2,
                    )
                }

                // This line is shown whenever the flag is set, even when countdownText is null. In
                // that case it renders an empty string.
                if (showCountdownText) {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = spacingPadding,
                                start = edgePadding,
                            ),
                        text = countdownText.orEmpty(),
                        color = primaryTextColor,
                        style = bannerCountdownTextStyle,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }

                // The button's top gap is a fixed 8.dp, and its bottom edgePadding keeps it off
                // the banner's lower edge.
                if (showActionButton) {
                    // Container colours are transparent, so the banner background shows through.
                    // The label and the 1dp border share buttonColor.
                    OutlinedButton(
                        modifier = Modifier
                            .padding(
                                start = edgePadding,
                                top = 8.dp,
                                bottom = edgePadding,
                            )
                            .background(Color.Transparent, shape),
                        onClick = bannerButtonAction(onClicked, banner, carouselPosition),
                        colors = ButtonDefaults.outlinedButtonColors().copy(
                            containerColor = Color.Transparent,
                            contentColor = buttonColor,
                            disabledContainerColor = Color.Unspecified,
                            disabledContentColor = Color.Unspecified,
                        ),
                        border = BorderStroke(1.dp, buttonColor),
                        content = bannerButtonContent(banner, locale, bannerCountdownTextStyle),
                    )
                }
            }

            // These colours run from the banner's own background to transparent. They are passed
            // to bannerGradientDraw, which the image runs through drawWithContent.
            val gradientColors = listOf(
                backgroundColor,
                Color.Transparent,
            )
            // A null imageAssetId passes null as the request data instead of wrapping it in
            // ImageAssetId. With Crop and TopCenter, an image that does not fit the square keeps
            // its top part.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(banner.imageAssetId?.let { ImageAssetId(it) })
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .drawWithContent(bannerGradientDraw(colors = gradientColors)),
                alignment = Alignment.TopCenter,
            )
        }
    }
}
