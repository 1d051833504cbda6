package org.valnoria.mobile.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SentimentDissatisfied
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The frowning face icon shown beside a notice that a service is unavailable.
 */
@Composable
fun FaceFrown(contentDescription: String?) {
    Icon(imageVector = Icons.Outlined.SentimentDissatisfied, contentDescription = contentDescription)
}
