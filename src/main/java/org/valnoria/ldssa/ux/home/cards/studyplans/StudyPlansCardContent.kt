/*
 * Builds the composable content for a study plans card. The StudyPlansCardContent class is a
 * function object that the composer invokes: it composes MediumCard when classId is 0 and
 * CompactCard otherwise, and passes the stored state to either one. The three builder functions do
 * not compose anything themselves. Each returns a ColumnScope lambda for a caller to place inside
 * a card. Each lambda stacks an image area, then a progress line or a spacer of the same height,
 * then text. Progress is a whole-number percentage, and -1 means no bar is drawn.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

/**
 * The changed constructor parameter is not stored. invoke also ignores the changed value it
 * receives and always passes updateChangedFlags(1) to the card it composes.
 */
internal class StudyPlansCardContent(
    val state: StudyPlansCardUiState,
    changed: Int,
    // 0 composes the medium card, anything else the compact one
    val classId: Int
) : (Composer, Int) -> Unit {
    public override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            // The cast to ComposerImpl throws ClassCastException if the runtime hands in any other
            // Composer implementation.
            0 -> org.valnoria.ldssa.ux.home.cards.studyplans.MediumCard(
                state,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )

            else -> org.valnoria.ldssa.ux.home.cards.studyplans.CompactCard(
                state,
                composer as ComposerImpl,
                AnchoredGroupPath.updateChangedFlags(1)
            )
        }
    }
}

/**
 * Card content with a 16:9 image, a progress bar (or a spacer when [index] is -1) and the title.
 */
fun studyPlanProfileCardContent(
    index: Int,
    id: ImageAssetId,
    renditions: ImageRenditions,
    text: String,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 16:9 ratio ties the image height to the card width; for example, a 320dp wide card
        // gives a 180dp tall image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center
        ) {
            // The third argument is true here but false in the two builders below, so this profile
            // card passes a different flag to GridItemImage than the grid and card variants do.
            GridItemImage(id, renditions, true)
        }

        // Only the exact value -1 suppresses the bar. Any other index is divided by 100, so 45
        // becomes 0.45f.
        if (index != -1) {
            // Progress is passed as a lambda, so it is read when the bar draws. Butt caps, zero
            // gap and an empty stop indicator give one plain, continuous bar.
            LinearProgressIndicator(
                progress = { index.toFloat() / 100f },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        } else {
            // The spacer has the same 8dp height as the bar, so the title sits at the same offset
            // whether or not progress is shown.
            Spacer(modifier = Modifier.height(8.dp))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With minLines and maxLines both set to 4, every profile card reserves exactly four
            // title lines. Cards built this way therefore share one height, and longer titles end
            // in an ellipsis.
            Text(
                text = text.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                minLines = 4,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * Grid item content with a fixed-height image, a progress bar (or a spacer when [index] is -1) and the title.
 */
fun studyPlanGridCardContent(
    index: Int,
    id: ImageAssetId,
    renditions: ImageRenditions,
    text: String,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 83dp height, rather than an aspect ratio, gives every grid cell the same image
        // height whatever its width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(83.dp),
            contentAlignment = Alignment.Center
        ) {
            GridItemImage(id, renditions, false)
        }

        if (index != -1) {
            // Unlike the profile card, this bar has no fillMaxWidth. Its width is therefore the
            // indicator's default, not the full cell.
            LinearProgressIndicator(
                progress = { index.toFloat() / 100f },
                modifier = Modifier
                    .height(6.dp),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        } else {
            // This 6dp spacer matches the bar's height, so the text block starts at the same place
            // either way.
            Spacer(modifier = Modifier.height(6.dp))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // There is no minLines here, so grid cells with short titles come out shorter than
            // those with four-line titles.
            Text(
                text = text.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Card content: image area, progress line (or an equally tall spacer), title and subtitle,
 * and a small notifications button at the top end.
 */
fun StudyPlansCardContent(
    density: Density,
    progress: Int,
    featuredImageAssetIds: List<ImageAssetId>,
    featuredImageAssetId: ImageAssetId?,
    title: String,
    subtitle: String?,
    onNotificationsClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Box {
        // In the surrounding Box this column is drawn first, so the notifications button column
        // declared after it is drawn on top of it.
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(83.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A non-empty list always wins over the single featuredImageAssetId. For example,
                // nine ids show the first six, and three ids show all three.
                if (featuredImageAssetIds.isNotEmpty()) {
                    // at most 6 images are shown in the grid
                    GridItemImageGrid(
                        Modifier.fillMaxSize(),
                        featuredImageAssetIds.subList(0, minOf(featuredImageAssetIds.size, 6)),
                    )
                } else {
                    // This fallback is reached only when the list is empty. It passes
                    // featuredImageAssetId, which may be null, together with null renditions.
                    GridItemImage(featuredImageAssetId, null, false)
                }
            }

            // The bar is drawn for any value except -1; for example, 75 gives 75f / 100 = 0.75.
            if (progress != -1) {
                LinearProgressIndicator(
                    progress = { progress.toFloat() / 100 },
                    modifier = Modifier.height(6.dp),
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {},
                )
            } else {
                Spacer(modifier = Modifier.height(6.dp))
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The title is limited to two lines at medium weight, so the text block is shorter
                // than in the profile and grid builders.
                Text(
                    text = title.htmlToAnnotatedString(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
                // A null subtitle skips the second Text entirely. The column then loses that line
                // and the 4dp spacing that would sit above it.
                subtitle?.let {
                    Text(
                        text = it.htmlToAnnotatedString(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        // The offset moves the button down by 83dp − 16dp = 67dp, converted to pixels with the
        // passed density. The 32dp button therefore centres on the bottom edge of the 83dp image
        // area, since 67 + 16 = 83, and sits 8dp in from the end.
        Column(
            modifier = Modifier
                .offset { IntOffset(x = 0, y = with(density) { (83.dp - 16.dp).roundToPx() }) }
                .padding(end = 8.dp)
                .align(Alignment.TopEnd),
        ) {
            // The 20dp icon plus 4dp of padding on each side fills 28dp of the 32dp circle. Its
            // content description comes from a string resource, so screen readers announce it.
            FloatingActionButton(
                onClick = onNotificationsClick,
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                content = {
                    Icon(
                        imageVector = Icons.Outlined.Notifications,
                        contentDescription = stringResource(R.string.notification_settings),
                        modifier = Modifier.padding(4.dp).size(20.dp),
                    )
                }
            )
        }
    }
}
