/*
 * Compose building blocks for the about and feedback screens: a scaffold with a back-arrow top bar
 * and optional actions, and three feedback inputs. Each input reads its text and error from
 * StateFlows collected as Compose state and reports edits through a callback without storing text
 * itself, so typed text appears only once the caller updates the flow. The text fields use an
 * outlined style in the light theme and a filled TextField in the dark theme. The description
 * field also caps the length, can show a counter and scrolls itself into view, while the dropdown
 * picks from a fixed list.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Wraps a Scaffold whose top bar shows the title, a back arrow that calls onNavigateUp, and any
 * caller-supplied actions.
 */
@Composable
fun AboutScaffold(
    title: String,
    onNavigateUp: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    // Scaffold computes the inner padding and hands it to content, which must apply it to stay
    // clear of the top bar.
    Scaffold(
        topBar = {
            AboutTopAppBar(title = title, onNavigateUp = onNavigateUp, actions)
        },
        content = content,
    )
}

/**
 * Top bar used by AboutScaffold; when actions is null, the action area stays empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutTopAppBar(
    title: String,
    onNavigateUp: () -> Unit,
    actions: (@Composable RowScope.() -> Unit)?
) {
    // The actions lambda is invoked with the app bar's RowScope as receiver, so callers can use
    // row modifiers on their items.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = { onNavigateUp() }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {
            actions?.invoke(this)
        }
    )
}

/**
 * Unlike FeedbackTextField, maxLength has no default and no unlimited value, so every call site
 * must give a real cap.
 */
@Composable
fun FeedbackDescriptionTextField(
    label: String,
    valueFlow: StateFlow<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorFlow: StateFlow<String?>,
    showCount: Boolean,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    maxLength: Int
) {
    // The scope is tied to this composition and is needed because bringIntoView is a suspend
    // function that cannot be called from plain callbacks.
    val coroutineScope = rememberCoroutineScope()
    val value by valueFlow.collectAsState()
    val error by errorFlow.collectAsState()

    // Keeps the text field scrolled into view while it is focused and being edited.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Accepts only text within maxLength and keeps the field in view after each change.
    val onLimitedValueChange: (String) -> Unit = {
        if (it.length <= maxLength) {
            // An edit over the cap is dropped whole, not truncated: with maxLength 200, pasting
            // into 195 characters to make 210 leaves the text at 195.
            onValueChange(it)
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }

    // Both branches are built inside one lambda so the Column below can place whichever field the
    // theme selects.
    val textField = @Composable {
        if (!isSystemInDarkTheme()) {
            OutlinedTextField(
                value = value,
                onValueChange = onLimitedValueChange,
                label = { Text(text = label) },
                supportingText = error?.let {
                    {
                        Text(text = it)
                    }
                },
                isError = !error.isNullOrBlank(),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                modifier = modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged {
                        // Focusing the field, for example after the keyboard opens, also scrolls
                        // it into view, not only edits.
                        if (it.isFocused) {
                            coroutineScope.launch {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    }
            )
        } else {
            TextField(
                value = value,
                onValueChange = onLimitedValueChange,
                label = { Text(text = label) },
                supportingText = error?.let {
                    {
                        Text(text = it)
                    }
                },
                isError = !error.isNullOrBlank(),
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                modifier = modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusChanged {
                        if (it.isFocused) {
                            coroutineScope.launch {
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    }
            )
        }
    }

    // The counter sits below the field and is padded 16dp horizontally.
    Column {
        textField()

        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        ) {
            // The counter counts characters of the current value, so "hello" with maxLength 200
            // reads "5/200".
            if (showCount) {
                Text(
                    text = "${value.count()}/$maxLength",
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.align(Alignment.CenterEnd)
                )
            }
        }
    }
}

/**
 * Single-choice field whose text changes only when an option from the list is chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackDropDownMenu(
    label: String,
    valueFlow: StateFlow<String>,
    onValueChange: (String) -> Unit,
    options: ArrayList<String>,
    secondaryFlow: StateFlow<String?>
) {
    // The open state is local and is not stored in any flow, so the menu starts closed whenever
    // this enters composition.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = Modifier.fillMaxWidth()
    ) {
        val value by valueFlow.collectAsState()
        val secondaryText by secondaryFlow.collectAsState()
        // The field is read-only with a no-op edit handler, so typing never changes it; menuAnchor
        // links it to the menu below for position and open or close toggling.
        OutlinedTextField(
            value = value,
            onValueChange = {},
            readOnly = true,
            label = { Text(text = label) },
            supportingText = if (!secondaryText.isNullOrBlank()) {
                {
                    // orEmpty is needed because a delegated property cannot be smart cast after
                    // the blank check above.
                    Text(text = secondaryText.orEmpty())
                }
            } else {
                null
            },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
        )
        // Tapping outside the menu closes it without changing the value.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Choosing an option sends it to onValueChange and closes the menu; the shown text
            // updates once valueFlow emits it.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        onValueChange(option)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * General single-field input; maxLength -1 means no limit and the default errorFlow never reports
 * an error.
 */
@Composable
fun FeedbackTextField(
    label: String,
    textFlow: StateFlow<String>,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorFlow: StateFlow<String?> = MutableStateFlow(null),
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = -1,
    trailingIcon: (@Composable() () -> Unit)? = null
) {
    val value by textFlow.collectAsState()
    val error by errorFlow.collectAsState()

    // With maxLength -1 every edit is forwarded; with maxLength 10, an 11-character edit is
    // ignored.
    val onValueChange: (String) -> Unit = {
        if (maxLength == -1 || it.length <= maxLength) {
            onChange(it)
        }
    }

    // Same theme split as the description field: outlined in light theme, filled in dark theme.
    if (!isSystemInDarkTheme()) {
        // Giving a trailingIcon makes the field read-only, so its text then changes only through
        // textFlow.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            readOnly = trailingIcon != null,
            label = { Text(text = label) },
            supportingText = error?.let {
                {
                    Text(text = it)
                }
            },
            isError = !error.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            trailingIcon = trailingIcon,
            modifier = modifier.fillMaxWidth()
        )
    } else {
        TextField(
            value = value,
            onValueChange = onValueChange,
            readOnly = trailingIcon != null,
            label = { Text(text = label) },
            supportingText = error?.let {
                {
                    Text(text = it)
                }
            },
            isError = !error.isNullOrBlank(),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            trailingIcon = trailingIcon,
            modifier = modifier.fillMaxWidth()
        )
    }
}
