/*
 * Compose building blocks for medium-sized home-screen cards: an empty state that offers to
 * download conference talks, a fixed-width lesson card, a two-card row whose cards share one
 * height, and a wide single-lesson card. Images are loaded by Coil's AsyncImage from an
 * ImageAssetId. Lesson cards take a nullable uri and become clickable only when it is present,
 * handing that uri to the caller's callback. The two-card row builds its cards twice: once with
 * natural heights and no-op clicks, then again with the measured height and the real callback.
 */
package org.valnoria.mobile.network

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.ux.home.MeasureViewHeight
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.mobile.data.ImageAssetId

/**
 * When conferenceInfo is null, the cover art gets null for its asset id, renditions and
 * description, while the message text and download button still show.
 */
@Composable
fun MediumEmptyState(
    conferenceInfo: GeneralConferenceInfo?,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        CoverArtImage(
            imageAssetId = conferenceInfo?.imageAssetId,
            imageRenditions = conferenceInfo?.imageRenditions,
            contentDescription = conferenceInfo?.title,
            size = 64.dp,
            shape = MaterialTheme.shapes.small,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(R.string.general_conference_talks_not_available),
            )
            // The button forwards to the caller's handler with no arguments; the conference data
            // plays no part in the click.
            Button(
                onClick = { onClick() },
            ) {
                Text(stringResource(R.string.download_talks))
            }
        }
    }
}

/**
 * The width is always 274dp, but the height is fixed only when height is non-null; with null the
 * modifier chain starts from a bare Modifier and the card wraps its content. The subtitle is drawn
 * only when showSubtitle is true, which is false by default.
 */
@Composable
fun MediumMultipleLessonsCard(
    uri: String?,
    imageAssetId: ImageAssetId?,
    title: String,
    subtitle: String?,
    showSubtitle: Boolean = false,
    height: Dp? = null,
    onClick: (String) -> Unit,
) {
    ElevatedCard(
        modifier = (if (height != null) Modifier.height(height) else Modifier)
            .width(274.dp)
            .then(
                if (uri != null) {
                    Modifier.clickable { onClick(uri) }
                } else {
                    Modifier
                },
            ),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            draggedElevation = 2.dp,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The image fills the card width at 16:9, so on the 274dp card it is about 154dp tall
            // (274 × 9 / 16 = 154.125), and Crop trims whatever doesn't fit that box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageAssetId)
                    .build(),
                contentDescription = title,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16.0f / 9.0f),
            )

            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // The title stops at two lines with an ellipsis, so long titles cannot push the
                // card taller than two title lines allow.
                Text(
                    text = title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )

                // A null subtitle is drawn as an empty string instead of being skipped, so turning
                // on showSubtitle always adds this Text.
                if (showSubtitle) {
                    Text(
                        text = subtitle ?: "",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.Light,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

@Composable
fun MediumMultipleLessonsRow(
    data: EldersQuorumReliefSocietyLessonData,
    onClick: (String) -> Unit,
) {
    // The first view is laid out only to measure its height, which the second view then uses
    MeasureViewHeight(
        view1 = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // In this pass the cards get no height and a no-op click, so each one takes its
                // natural height. A Row is as tall as its tallest child: cards of 240dp and 280dp
                // give a 280dp row.
                MediumMultipleLessonsCard(
                    uri = data.uri1,
                    imageAssetId = data.imageAssetId1,
                    title = data.title1,
                    subtitle = data.contentBlurb1,
                    onClick = {},
                )
                MediumMultipleLessonsCard(
                    uri = data.uri2,
                    imageAssetId = data.imageAssetId2,
                    title = data.title2,
                    subtitle = data.contentBlurb2,
                    onClick = {},
                )
            }
        },
        view2 = { measuredHeight ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Both cards get the same measured height, so a card with a shorter title is
                // stretched to match its neighbour, and clicks now reach the caller with the
                // card's uri. Neither call passes showSubtitle, so no subtitle is drawn.
                MediumMultipleLessonsCard(
                    uri = data.uri1,
                    imageAssetId = data.imageAssetId1,
                    title = data.title1,
                    subtitle = data.contentBlurb1,
                    height = measuredHeight,
                    onClick = onClick,
                )
                MediumMultipleLessonsCard(
                    uri = data.uri2,
                    imageAssetId = data.imageAssetId2,
                    title = data.title2,
                    subtitle = data.contentBlurb2,
                    height = measuredHeight,
                    onClick = onClick,
                )
            }
        },
    )
}

/**
 * Unlike the fixed-width card, this one lays the image and text side by side and makes the whole
 * row the click target when uri is present.
 */
@Composable
fun MediumSingleLessonCard(
    uri: String?,
    imageAssetId: ImageAssetId?,
    title: String,
    subtitle: String?,
    onClick: (String) -> Unit,
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height. The clickable is
    // added after the padding, so the 16dp margins sit outside the click area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .then(
                if (uri != null) {
                    Modifier.clickable { onClick(uri) }
                } else {
                    Modifier
                },
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        val context = LocalContext.current
        // The image is fixed at 340dp wide and 16:9, about 191dp tall (340 × 9 / 16 = 191.25).
        // Because the clip comes before the background, the surfaceVariant fill is rounded too and
        // shows through wherever the image doesn't cover.
        AsyncImage(
            contentDescription = title,
            model = ImageRequest.Builder(context)
                .data(imageAssetId)
                .build(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(width = 340.dp)
                .aspectRatio(ratio = 16.0f / 9.0f)
                .clip(MaterialTheme.shapes.medium)
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = RectangleShape,
                ),
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title may take up to three lines, while the subtitle below is held to one line
            // and shows empty text when null.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold),
            )
            Text(
                text = subtitle ?: "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Light),
            )
        }
    }
}
