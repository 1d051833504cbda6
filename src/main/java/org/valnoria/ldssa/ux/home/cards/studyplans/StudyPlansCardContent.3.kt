package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString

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
        // The button column is declared after this one inside the Box, so it draws over the image
        // rather than pushing the content down.
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(83.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A non-empty list wins over the single image id. With 9 ids the first 6 are
                // shown, and with 3 ids all 3 are.
                if (featuredImageAssetIds.isNotEmpty()) {
                    // at most 6 images are shown in the grid
                    GridItemImageGrid(
                        Modifier.fillMaxSize(),
                        featuredImageAssetIds.subList(0, minOf(featuredImageAssetIds.size, 6)),
                    )
                } else {
                    // Fallback when the list is empty; the single id may itself be null.
                    GridItemImage(featuredImageAssetId, null, false)
                }
            }

            // -1 means no progress to show. The spacer keeps the same 6dp height so the text and
            // the button line up either way. Progress is a percent: 40 becomes 0.4.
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
                Text(
                    text = title.htmlToAnnotatedString(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium,
                    ),
                )
                // A null subtitle adds no child, so spacedBy adds no extra gap below the title.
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

        // 83dp image minus 16dp, half of the 32dp button, centers the button on the image's bottom
        // edge. The offset lambda needs pixels, hence the passed-in density.
        Column(
            modifier = Modifier
                .offset { IntOffset(x = 0, y = with(density) { (83.dp - 16.dp).roundToPx() }) }
                .padding(end = 8.dp)
                .align(Alignment.TopEnd),
        ) {
            FloatingActionButton(
                onClick = onNotificationsClick,
                modifier = Modifier.size(32.dp),
                shape = CircleShape,
                content = {
                    Icon(
                        imageVector = Icons.Outlined.Notifications,
                        contentDescription = title,
                        modifier = Modifier.padding(4.dp).size(20.dp),
                    )
                }
            )
        }
    }
}
