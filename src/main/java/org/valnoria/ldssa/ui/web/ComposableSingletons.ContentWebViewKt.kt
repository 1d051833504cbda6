package org.valnoria.ldssa.ui.web

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ui.theme.ChurchColor
import org.valnoria.ldssa.ui.theme.LocalAppColors

/**
 * Bookmark icon.
 */
val `_lambda$_1171741472`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Bookmark,
        contentDescription = null,
        modifier = Modifier.padding(all = 8.dp).requiredSize(size = 16.dp),
        tint = ChurchColor.Gray20,
    )
}

/**
 * Bookmark icon on a transparent web view background.
 */
val `lambda$1316442949`: @Composable () -> Unit = {
    Surface(
        color = LocalAppColors.current.webViewBackground.color.copy(alpha = 0.0f),
        content = `_lambda$_1171741472`,
    )
}

/**
 * Themed bookmark icon.
 */
val `lambda$1279033998`: @Composable () -> Unit = {
    AppTheme(
        content = `lambda$1316442949`,
    )
}
