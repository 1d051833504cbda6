/*
 * Shows a study-plan prompt as an elevated card with one list row: the range as headline, the
 * message as supporting text, a checkbox at the start and a close icon at the end. The caller
 * holds all state. The checkbox shows showStudyPlanSkipButton, sends toggles to
 * onStudyPlanOverlaySkip, and changes only when the caller passes a new value. Tapping the close
 * icon calls onStudyPlanOverlayStart.
 */
package org.valnoria.ldssa.ui.web

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ui.compose.ClickableIcon

/**
 * A null range or message becomes an empty Text, not a hidden slot, and the close icon has no
 * content description.
 */
@Composable
fun StudyPlanOverlayCard(
    studyPlanOverlayRange: String?,
    studyPlanOverlayMessage: String?,
    showStudyPlanSkipButton: Boolean,
    onStudyPlanOverlaySkip: (Boolean) -> Unit,
    onStudyPlanOverlayStart: () -> Unit,
) {
    // Padding comes before clip, so the medium-shape clip applies inside the 16 dp horizontal
    // margin.
    ElevatedCard(
        modifier =
        Modifier
            .padding(horizontal = 16.dp)
            .clip(MaterialTheme.shapes.medium),
        content = {
            ListItem(
                headlineContent = {
                    Text(
                        text = studyPlanOverlayRange.orEmpty(),
                    )
                },
                supportingContent = {
                    Text(
                        text = studyPlanOverlayMessage.orEmpty(),
                    )
                },
                leadingContent = {
                    Checkbox(
                        checked = showStudyPlanSkipButton,
                        onCheckedChange = onStudyPlanOverlaySkip,
                    )
                },
                trailingContent = {
                    ClickableIcon(
                        vector = Icons.Default.Close,
                        contentDescription = null,
                        onClick = onStudyPlanOverlayStart,
                    )
                },
            )
        },
    )
}
