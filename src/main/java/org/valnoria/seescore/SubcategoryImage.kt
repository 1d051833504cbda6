/*
 * Draws the leading image of a subcategory chip in one of three ways. If the subcategory has image
 * renditions, they are loaded through Coil 3 into a 24 dp circle. Otherwise, if it has an icon,
 * that vector icon is drawn in white on a circle of the icon's own color. With neither, nothing is
 * drawn.
 */
package org.valnoria.seescore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import org.valnoria.ldssa.R
import org.valnoria.ldssa.search.SearchSubcategory

@Composable
fun SubcategoryImage(searchSubcategory: SearchSubcategory) {
    // The renditions are handed to Coil as request data as they are; their type decides how Coil
    // fetches them.
    val subcategoryImageRendition = searchSubcategory.imageRenditions
    if (subcategoryImageRendition != null) {
        // FillBounds stretches the image to fill the clipped circle. The surfaceVariant background
        // shows behind the image until it loads, or if it never does.
        AsyncImage(
            model = ImageRequest
                .Builder(LocalContext.current)
                .data(subcategoryImageRendition)
                .build(),
            contentDescription = searchSubcategory.title,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .requiredSize(24.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )

    } else {
        // With no rendition and no icon, let skips the block and the chip has no leading image.
        searchSubcategory.iconImageVectorWithColor?.let { icon ->
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .requiredHeight(FilterChipDefaults.Height)
                    .aspectRatio(3f / 4f)
                    .requiredSize(24.dp)
                    .clip(CircleShape)
                    .background(icon.backgroundColor)
            ) {
                // An 18 dp white icon sits inside the 24 dp circle. Its description is the
                // drop-down accessibility string, formatted with the topics string.
                Icon(
                    imageVector = icon.imageVector,
                    contentDescription = stringResource(R.string.accessibility_drop_down, stringResource(R.string.topics)),
                    tint = Color.White,
                    modifier = Modifier
                        .size(18.dp)
                )
            }
        }
    }
}
