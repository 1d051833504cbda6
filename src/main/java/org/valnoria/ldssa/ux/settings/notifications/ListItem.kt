/*
 * Draws a settings row that works as one large switch, with a title, an optional subtitle, a
 * switch at the end and action buttons below. The caller owns the checked state: tapping anywhere
 * on the row calls onCheckedChange, and the row changes only when the caller passes the new value
 * back. The action buttons appear only while the row is checked.
 */
package org.valnoria.ldssa.ux.settings.notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

object ListItem {
    /**
     * The row can grow past this minimum when its buttons appear, because heightIn sets only a
     * floor on the height.
     */
    val MinHeight = 72.dp
    val ListItemHorizontalPadding = 16.dp
    val TrailingHorizontalPadding = 8.dp

    @Composable
    fun SwitchWithTwoButtons(
        text: String,
        modifier: Modifier = Modifier,
        checked: Boolean,
        subtitle: String? = null,
        button1Text: String,
        button2Text: String? = null,
        onCheckedChange: (Boolean) -> Unit,
        onButton1Click: () -> Unit,
        onButton2Click: (() -> Unit)? = null,
    ) {
        // The toggleable modifier makes the whole column one click target with the Switch role.
        // When unchecked there is no vertical padding, so the 72dp minimum and Center arrangement
        // centre the text. When checked, 12dp of padding is added above and 8dp below, around the
        // title and buttons.
        Column(
            modifier
                .toggleable(
                    value = checked,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
                .padding(
                    start = ListItem.ListItemHorizontalPadding,
                    top = if (checked) 12.dp else 0.dp,
                    end = ListItem.ListItemHorizontalPadding,
                    bottom = if (checked) 8.dp else 0.dp
                )
                .heightIn(min = ListItem.MinHeight),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Giving the text box weight 1f lets it take all the leftover width, which keeps
                // the switch pinned to the end even with long titles.
                Box(
                    modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = text)
                        subtitle?.let {
                            Text(
                                text = subtitle,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(
                            horizontal = ListItem.TrailingHorizontalPadding,
                            vertical = 0.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Passing null for onCheckedChange makes the switch display-only, so a tap on
                    // it goes to the row's toggleable and fires only once.
                    Switch(checked = checked, onCheckedChange = null)
                }
            }

            // The buttons wrap onto a new line when they don't fit side by side, with 8dp between
            // them. The row itself is always drawn but stays empty while unchecked.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (checked) {
                    OutlinedButton(
                        onClick = onButton1Click,
                    ) {
                        Text(text = button1Text)
                    }
                    // The second button needs both text that isn't empty and a click handler. If
                    // either is null, or the text is empty, the button is left out.
                    if (button2Text?.isNotEmpty() == true && onButton2Click != null) {
                        OutlinedButton(
                            onClick = onButton2Click,
                        ) {
                            Text(text = button2Text)
                        }
                    }
                }
            }
        }
    }
}
