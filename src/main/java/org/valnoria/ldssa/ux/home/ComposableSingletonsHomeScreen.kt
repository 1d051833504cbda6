/*
 * Holds the fixed composable lambdas used as home screen button content. Each is created once
 * through composableLambdaInstance under its own key, so the same instance is reused across
 * recompositions instead of being rebuilt.
 */
package org.valnoria.ldssa.ux.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R

// Content of the "edit home" filled tonal button: an edit icon followed by a bold label.
internal val lambda74911577: ComposableLambda = composableLambdaInstance(74911577, false) @Composable { _: RowScope ->
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so the label beside it is the only text read
            // out for the button.
            Icon(Icons.Filled.Edit, contentDescription = null)
            // The label reuses the theme's titleSmall style and changes only the weight to bold,
            // so its size and other settings still follow the theme.
            Text(text = stringResource(R.string.edit_home), style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold))
        }
    }

// Content of the outlined button that shows all hymns.
internal val lambda_1642049805: ComposableLambda = composableLambdaInstance(-1642049805, false) @Composable { _: RowScope ->
        Text(text = "View All Hymns")
    }
