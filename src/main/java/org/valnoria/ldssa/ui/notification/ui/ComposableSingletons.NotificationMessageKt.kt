package org.valnoria.ldssa.ui.notification.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.valnoria.ldssa.R

/**
 * Label of the allow button.
 */
val `_lambda$_1529730923`: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.allow),
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Preview content of the notification message.
 */
private val `lambda$_753741613`: @Composable () -> Unit = {
    NotificationMessage(
        "Permission Required",
        { },
    )
}
