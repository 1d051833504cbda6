package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valnoria.ldssa.R

/**
 * The end-of-life notice of EndOfLifeScreen: an error icon above the centered message. In previews
 * (inspectionMode) a fixed English text stands in for the string resource and the icon has no
 * description.
 */
@Composable
fun EndOfLifeContent(inspectionMode: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = Icons.Filled.ErrorOutline,
            contentDescription = if (!inspectionMode) stringResource(R.string.end_of_life_message) else null,
            modifier = Modifier.size(64.dp),
        )
        Text(
            text = if (!inspectionMode) stringResource(R.string.end_of_life_message) else "This application is no longer supported.",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}
