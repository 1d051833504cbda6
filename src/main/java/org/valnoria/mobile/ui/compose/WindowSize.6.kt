/*
 * Draws a fixed-height bar for paged content: a back arrow on the left, one dot per page in the
 * middle, and on the right either a forward arrow or, on the final page when a next tip collection
 * exists, a rounded button naming it. The caller holds the page state and decides what each tap
 * does; the bar only reports taps through onPrevious, onNext and onTip.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowLeft
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.helptips.HelpTipCollection

/**
 * selectedPage is treated as zero-based, since it is compared with pageCount - 1 and with the
 * repeat indices. The back arrow is shown on every page, including the first, so any bounds check
 * belongs to onPrevious.
 */
@Composable
fun PagerIndicator(
    pageCount: Int,
    selectedPage: Int,
    nextTipCollection: HelpTipCollection?,
    previousTipCollection: HelpTipCollection?,
    modifier: Modifier,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onTip: (HelpTipCollection) -> Unit
) {
    // SpaceBetween pushes the first child to the start and the last to the end. On the last page
    // the dots are hidden, leaving only the two arrows or the arrow and the button at the edges.
    Row(
        modifier = modifier
            .height(55.dp)
            .fillMaxWidth(1f)
            .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        ClickableIcon(
            imageVector = Icons.AutoMirrored.Filled.ArrowLeft,
            contentDescription = stringResource(id = R.string.accessibility_previous),
            modifier = Modifier.size(36.dp),
            onClick = onPrevious,
        )

        // The page dots are hidden on the last page
        if (pageCount - 1 != selectedPage) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // For example, pageCount 4 and selectedPage 1 draw four dots with the second dark
                // gray. pageCount 0 draws no dots.
                repeat(pageCount) { iteration ->
                    val color = if (selectedPage == iteration) Color.DarkGray else Color.LightGray
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(color),
                    )
                }
            }
        }

        // On the last page, offer the next tip collection instead of the next arrow
        if (pageCount - 1 == selectedPage && nextTipCollection != null) {
            // clip comes before background and clickable so that both the fill and the tap area
            // follow the circle shape. nextTipCollection is smart-cast to non-null here, which
            // allows the title lookup and the onTip call.
            Row(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable { onTip(nextTipCollection) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.next_tip_collection_button_text, nextTipCollection.title),
                    modifier = Modifier.padding(start = 16.dp),
                )
                // No content description, because the Text beside it already labels the button.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                )
            }
        } else {
            // Also reached on the last page when nextTipCollection is null, so the forward arrow
            // still calls onNext there.
            ClickableIcon(
                imageVector = Icons.AutoMirrored.Filled.ArrowRight,
                contentDescription = stringResource(id = R.string.accessibility_next),
                modifier = Modifier.size(36.dp),
                onClick = onNext,
            )
        }
    }
}
