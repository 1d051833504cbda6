/*
 * Shows an empty state for a help search with no matches: a centered magnifying-glass image above
 * the no-results message.
 */
package org.valnoria.ldssa.ux.help.helpsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun NoResults() {
    // Padding is applied first, then the column fills the rest, and wrapContentSize centers the
    // content within that space.
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // LocalIsDarkTheme picks the light or dark image variant, and the no-results string also
        // serves as the image's content description.
        Image(
            painterResource(if (!LocalIsDarkTheme.current) Res.raw.image_magnifying_glass_light else Res.raw.image_magnifying_glass_dark),
            stringResource(Res.string.help_no_results),
            modifier = Modifier.size(72.dp),
        )

        // Keeps a fixed 24dp gap between the image and the message.
        Spacer(modifier = Modifier.height(24.dp))

        Text(stringResource(Res.string.help_no_results))
    }
}
