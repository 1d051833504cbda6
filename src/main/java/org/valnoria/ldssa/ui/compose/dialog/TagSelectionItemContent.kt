/*
 * Draws one part of a tag row from a TagViewItem, choosing by classId. 0 draws the create-new-tag
 * prompt, 1 the plain name, 2 the item count, and any other value a selection checkbox.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem

class TagSelectionItemContent(val item: TagViewItem, val classId: Int) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // The tag name fills the format argument of the create_new_tag string.
                Text(
                    text = stringResource(R.string.create_new_tag, this.item.name),
                )
            }
            1 -> {
                Text(
                    text = this.item.name,
                )
            }
            2 -> {
                // count is passed twice: first to pick the plural form, then as the number shown.
                // For example, a count of 3 selects the plural form and prints 3.
                Text(
                    text = pluralStringResource(R.plurals.num_items, this.item.count, this.item.count),
                )
            }
            else -> {
                // Reading selected once keeps the icon and its tint in agreement.
                val selected: Boolean = item.selected
                val selectedIcon = if (selected) {
                    Icons.Filled.CheckBox
                } else {
                    Icons.Filled.CheckBoxOutlineBlank
                }
                Icon(
                    imageVector = selectedIcon,
                    contentDescription = null,
                    tint = if (selected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        LocalContentColor.current
                    },
                )
            }
        }
    }
}
