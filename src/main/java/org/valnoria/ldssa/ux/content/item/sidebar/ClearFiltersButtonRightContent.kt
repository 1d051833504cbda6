package org.valnoria.ldssa.ux.content.item.sidebar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState

/**
 * Shown at the right of the related content bar while some of its filters are off: it opens the
 * filters, where they are turned back on.
 */
@Composable
fun ClearFiltersButtonRightContent(
    sidebarState: ContentSidebarUiState,
    containerColor: Color,
    contentColor: Color,
) {
    TextButton(
        onClick = sidebarState.onRelatedContentFiltersClick,
        colors = ButtonDefaults.textButtonColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        Icon(imageVector = Icons.Default.FilterList, contentDescription = null)
        Text(text = stringResource(R.string.rca_filters))
    }
}
