/*
 * Composable lambdas for reuse as slot content. The play and shuffle lambdas each lay out an icon
 * beside a localized label, spaced 8 dp apart and centered vertically. The album-art lambda calls
 * AlbumArt with no image URL and no-op callbacks, and AlbumArtPreviewLambdas wraps it in a
 * Surface.
 */
package org.valnoria.ldssa.ux.content.directory.music

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tracing.Trace
import androidx.work.OperationKt
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.widget.AlbumArt

internal val playButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description makes accessibility services treat the icon as decorative, so
        // the Text beside it carries the label.
        Icon(Trace.getPlayArrow(), null)
        Text(stringResource(R.string.play))
    }
}

internal val shuffleButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(OperationKt.getShuffle(), null)
        Text(stringResource(R.string.shuffle))
    }
}

internal val albumArtContent: @Composable () -> Unit = {
    val handleError = remember { {} }
    val onUpdate = remember { {} }
    AlbumArt(
        imageUrl = null,
        bookId = "ab7069b002aec9343af5c2d6c0bf3284e9f8fa1e",
        onUpdate = handleError,
        handleError = onUpdate
    )
}

@Composable
fun AlbumArtPreviewLambdas() {
    Surface(content = albumArtContent)
}
