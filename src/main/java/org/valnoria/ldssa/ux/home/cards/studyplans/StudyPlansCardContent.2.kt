package org.valnoria.ldssa.ux.home.cards.studyplans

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
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center
        ) {
            GridItemImage(id, renditions, true)
        }

        // -1 means there is no progress to show. Any other index is read as a percentage, so 45
        // fills 0.45 of the bar.
        if (index != -1) {
            // Butt caps, a zero gap and an empty stop indicator draw one flat, unbroken bar.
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
            // Takes the same 8.dp as the bar, so cards with and without progress line up.
            Spacer(modifier = Modifier.height(8.dp))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Setting both minLines and maxLines to 4 gives every title the same height, which
            // keeps cards in a row equal.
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
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(83.dp),
            contentAlignment = Alignment.Center
        ) {
            GridItemImage(id, renditions, false)
        }

        // The -1 rule is the same as on the profile card, but the bar and spacer here are 6.dp
        // tall.
        if (index != -1) {
            LinearProgressIndicator(
                progress = { index.toFloat() / 100f },
                modifier = Modifier
                    .height(6.dp),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        } else {
            // Matches the 6.dp bar height so grid items stay aligned.
            Spacer(modifier = Modifier.height(6.dp))
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Without minLines, a short title makes a shorter item.
            Text(
                text = text.htmlToAnnotatedString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
