/*
 * Small slot composables for the lesson rows on the admin screen: two-line clamped headline and
 * supporting text, the lesson image, and a trailing icon button.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.ui.compose.ImageAssetImage

// The slots of the lesson rows on the lesson admin screen.

@Composable
internal fun ListItemHeadline(text: String) {
    // Longer text is cut after two lines with an ellipsis.
    Text(text = text, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

@Composable
internal fun ListItemSupportingText(supportingText: String) {
    Text(text = supportingText, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

@Composable
internal fun ListItemImage(imageAssetId: ImageAssetId?, imageRenditions: ImageRenditions?) {
    // The image id and renditions may be null and are passed through unchanged.
    ImageAssetImage(imageAssetId = imageAssetId, imageRenditions = imageRenditions)
}

@Composable
internal fun ListItemTrailingIcon(icon: ImageVector, onClick: () -> Unit) {
    // The click belongs to the icon button, not to the whole row.
    IconButton(onClick = onClick) {
        Icon(imageVector = icon, contentDescription = null)
    }
}
