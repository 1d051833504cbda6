/*
 * Provides one reusable holder whose function plays two roles. It is the click handler for the
 * edit, view-all and music-notice content drawn by invoke, and it is the height source for the
 * layout pass in measure. Callers choose the role through classId. For measuring, the function
 * must return a Dp; for clicks, its return value is ignored.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ux.home.cards.CompactViewAllCard
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.musicTopicButtonContent

/**
 * Several small lambdas sharing one body, picked by [classId]:
 * 0 is the edit-home item, 1 measures with a minimum height from [function],
 * 2 and 3 are view-all cards, any other value is the missing-music notice.
 */
internal class HomeScreenItemLambda(
    private val classId: Int,
    private val function: () -> Any?,
) {
    /**
     * Generic types are erased at runtime, so this cast checks only that function takes no
     * arguments. A function that returns a Dp also passes, and whatever it returns is dropped when
     * it is called as a click handler.
     */
    @Suppress("UNCHECKED_CAST")
    private val onClick: () -> Unit
        get() = function as () -> Unit

    @Composable
    operator fun invoke() {
        // There is no branch for 1, so calling invoke with classId 1 reaches the else branch and
        // draws the music notice.
        when (classId) {
            0 -> {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // Centering inside a full-width Box keeps the button in the middle of the row,
                    // whatever its own width.
                    EditHomeButton(null, onClick)
                }
            }
            2 -> {
                // Branches 2 and 3 differ only in the description string resource; the title and
                // click handling are the same.
                CompactViewAllCard(
                    null,
                    stringResource(R.string.view_all),
                    stringResource(R.string.playlists_view_all_description),
                    onClick,
                )
            }
            3 -> {
                CompactViewAllCard(
                    null,
                    stringResource(R.string.view_all),
                    stringResource(R.string.view_all_study_plans_description),
                    onClick,
                )
            }
            else -> {
                // The first padding sits outside the clip and background, giving a 16dp margin.
                // The second adds 8dp inside the tinted rounded area. Swapping them would move the
                // tint out to the outer edge.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(8.dp)
                        .fillMaxWidth(),
                ) {
                    Text(
                        text = stringResource(R.string.not_all_music_downloaded_for_locale),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // The wrapping lambda reads onClick only when the button is pressed, so
                        // the cast runs at click time rather than during composition.
                        TextButton(onClick = { onClick() }, content = musicTopicButtonContent)
                    }
                }
            }
        }
    }

    // Measures the content with at least the height returned by [function], unless it is unspecified.
    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = with(scope) {
        // This fails at runtime unless function returns a Dp, so only a height-returning function
        // may reach measure.
        val minHeight = function() as Dp
        // constrainHeight clamps the value into the incoming min..max range, which keeps the
        // copied Constraints valid. For example, 48.dp at density 2 is 96px, which becomes 80 when
        // maxHeight is 80. Unspecified becomes 0, which then clamps up to the incoming minHeight.
        val constrainedMinHeight = constraints.constrainHeight(if (minHeight != Dp.Unspecified) minHeight.roundToPx() else 0)
        // Only minHeight changes. Width limits and maxHeight pass through, so the child can still
        // grow up to the parent's limit.
        val placeable = measurable.measure(constraints.copy(minHeight = constrainedMinHeight))
        // The layout takes exactly the child's size, so placing the child at the origin fills it
        // with no offset in either layout direction.
        layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}
