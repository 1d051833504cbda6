@file:JvmName("VideoControlButtonKt")

package io.ktor.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R

/*
 * The round buttons drawn over the program's inline and sidebar videos, merged by R8 into a ktor
 * class; they stand here under a name of their own.
 */

/**
 * A round, dimmed button over a video with a white icon: play, download or remove.
 */
@Composable
fun VideoControlButton(
    modifier: Modifier = Modifier,
    drawable: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    IconButton(
        modifier = modifier.background(Color.Black.copy(alpha = 0.6f), CircleShape),
        onClick = onClick,
    ) {
        Icon(imageVector = drawable, contentDescription = contentDescription, tint = Color.White)
    }
}

/**
 * The download in progress over a video: the progress ring (0 to 1) around a cancel button.
 */
@Composable
fun CircularProgressButton(
    modifier: Modifier = Modifier,
    progress: Float,
    onClick: () -> Unit,
) {
    Box(modifier = modifier.background(Color.Black.copy(alpha = 0.6f), CircleShape), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { progress }, color = Color.White, modifier = Modifier.padding(2.dp))
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.cancel), tint = Color.White)
        }
    }
}
