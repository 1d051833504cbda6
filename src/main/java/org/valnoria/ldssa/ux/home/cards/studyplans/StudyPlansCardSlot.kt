/*
 * Renders a compact study plan item as a Material 3 ElevatedCard whose body comes from
 * StudyPlansCardContent, with the caller's modifier and data passed through.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * A compact study plan item shown as an elevated card.
 */
@Composable
fun CompactCustomGridItem(
    modifier: Modifier = Modifier,
    featuredImageAssetId: ImageAssetId?,
    featuredImageAssetIds: List<ImageAssetId>,
    progress: Int,
    title: String,
    subtitle: String?,
    onClick: () -> Unit,
) {
    // StudyPlansCardContent runs during composition with the current LocalDensity, and its return
    // value becomes the card's content; onClick reaches it as onNotificationsClick.
    ElevatedCard(
        modifier = modifier,
        content = StudyPlansCardContent(
            density = LocalDensity.current,
            progress = progress,
            featuredImageAssetIds = featuredImageAssetIds,
            featuredImageAssetId = featuredImageAssetId,
            title = title,
            subtitle = subtitle,
            onNotificationsClick = onClick,
        ),
    )
}
