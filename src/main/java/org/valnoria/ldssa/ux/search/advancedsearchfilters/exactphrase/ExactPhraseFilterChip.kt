/*
 * Shows a Material 3 filter chip whose selected state follows a Boolean StateFlow. Its click
 * clears keyboard focus, then calls the caller's toggle callback. The chip never changes its own
 * selection; it only redraws when the caller's flow emits a new value.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.exactphrase

import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R

@Composable
fun ExactPhraseFilterChip(
    exactPhraseFlow: StateFlow<Boolean>,
    onExactPhraseFilterChipClick: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value here makes each
    // emission trigger recomposition.
    val isExactPhrase = exactPhraseFlow.collectAsStateWithLifecycle().value
    val focusManager = LocalFocusManager.current

    // Clear focus (e.g. the search field) before toggling the filter
    val onClick = remember(focusManager, onExactPhraseFilterChipClick) {
        {
            // The keyed remember rebuilds this lambda only when the focus manager or callback
            // changes, so recompositions caused by the flow pass FilterChip the same onClick.
            focusManager.clearFocus()
            onExactPhraseFilterChipClick()
        }
    }

    FilterChip(
        selected = isExactPhrase,
        onClick = onClick,
        label = { Text(stringResource(R.string.exact_phrase)) },
        shape = MaterialTheme.shapes.small,
    )
}
