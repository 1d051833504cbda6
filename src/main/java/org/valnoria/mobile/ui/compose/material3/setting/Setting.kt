/*
 * Builds Material 3 list rows for a settings screen: clickable text rows, switch rows and section
 * headers. The StateFlow overloads collect their flow with lifecycle awareness and pass the
 * current value into the row layout, so the row recomposes whenever the flow emits. The
 * flow-backed Clickable delegates to the subtitle-based Clickable, while the flow-backed Switch
 * repeats the ListItem layout itself instead of calling the plain Switch. Toggling does not change
 * any local state: onCheckedChange must update the source, either the flow or the caller's checked
 * value, for the switch to move.
 */
package org.valnoria.mobile.ui.compose.material3.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

object Setting {

    /**
     * Text: Clickable
     */
    @Composable
    fun Clickable(
        text: String,
        subtitle: String? = null,
        onClick: () -> Unit,
    ) {
        // A null or blank subtitle gives null supportingContent, so ListItem draws a one-line row
        // with no empty second line.
        ListItem(
            headlineContent = { Text(text, modifier = Modifier.padding(4.dp)) },
            modifier = Modifier.clickable { onClick() },
            supportingContent = subtitle?.takeIf { it.isNotBlank() }?.let {
                { Text(it) }
            },
        )
    }

    /**
     * Switch: Text + Toggle Switch + (Optional Subtitle)
     */
    @Composable
    fun Switch(
        text: String,
        modifier: Modifier,
        checked: Boolean,
        subtitle: String?,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // The whole row is toggleable with Role.Switch, and the trailing Switch shares the same
        // callback, so tapping either one reports the negated checked value.
        ListItem(
            leadingContent = null,
            headlineContent = { Text(text) },
            modifier = modifier.toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
            supportingContent = subtitle?.takeIf { it.isNotBlank() }?.let {
                { Text(it) }
            },
            trailingContent = { Switch(checked = checked, onCheckedChange = onCheckedChange) },
        )
    }

    /**
     * Text: Clickable (when currentValueFlow updates, update subtitle)
     */
    @Composable
    fun Clickable(
        text: String,
        currentValueFlow: StateFlow<String>,
        onClick: () -> Unit,
    ) {
        // Each new flow value recomposes this row with the updated subtitle, and an empty string
        // hides the subtitle.
        Clickable(
            text = text,
            subtitle = currentValueFlow.collectAsStateWithLifecycle().value,
            onClick = onClick,
        )
    }

    /**
     * Switch: Text + Toggle Switch + (Optional Subtitle) (when currentCheckedValueFlow updates, update checked state)
     */
    @Composable
    fun Switch(
        text: String,
        currentCheckedValueFlow: StateFlow<Boolean>,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // One collected state feeds both toggleable and the trailing Switch, so the row and the
        // switch always show the same checked value.
        val checkedState = currentCheckedValueFlow.collectAsStateWithLifecycle()
        ListItem(
            leadingContent = null,
            headlineContent = { Text(text) },
            modifier = modifier.toggleable(
                value = checkedState.value,
                role = Role.Switch,
                onValueChange = onCheckedChange
            ),
            supportingContent = subtitle?.takeIf { it.isNotBlank() }?.let {
                { Text(it) }
            },
            trailingContent = { Switch(checked = checkedState.value, onCheckedChange = onCheckedChange) },
        )
    }

    @Composable
    fun Header(
        text: String,
    ) {
        // Secondary color and titleSmall style set section titles apart from the rows beneath
        // them.
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
