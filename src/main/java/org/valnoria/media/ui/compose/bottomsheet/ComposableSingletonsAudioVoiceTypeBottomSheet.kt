/*
 * Composable lambdas kept as values for the audio voice-type bottom sheet: a text-to-speech item
 * and a settings label for a row.
 */
package org.valnoria.media.ui.compose.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R

/**
 * Both callbacks are empty lambdas held in remember, so recomposition reuses the same instances.
 */
private val lambda1150915029: @Composable () -> Unit = {
    BottomSheetTextToSpeechItem(
        stringResource(id = R.string.text_to_speech),
        true,
        Modifier,
        remember { { } },
        remember { { } },
    )
}

internal val lambda1430713773: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.settings),
    )
}
