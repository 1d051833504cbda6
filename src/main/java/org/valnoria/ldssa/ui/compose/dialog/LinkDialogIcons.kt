package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The close (x) icon of the link chips and dialog bars. */
@Composable
fun CloseIcon(modifier: Modifier = Modifier) {
    Icon(Icons.Default.Close, contentDescription = null, modifier = modifier)
}

/** The back arrow of the link dialog's bars. */
@Composable
fun NavigateBackIcon(modifier: Modifier = Modifier) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = modifier)
}

/** An icon button of a dialog bar: [icon] drawn in a button that runs [onClick]. */
@Composable
fun MoreOptionsIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier, content = icon)
}
