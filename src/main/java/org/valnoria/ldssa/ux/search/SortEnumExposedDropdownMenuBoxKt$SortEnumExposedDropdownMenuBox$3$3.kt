/*
 * Renders the item list of an exposed dropdown menu, one item per option, labelled by the supplied
 * composable.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SortEnumExposedDropdownMenuBoxMenuContent(
    private val options: List<Enum<*>>,
    private val optionToText: @Composable (sortBy: Enum<*>) -> Unit,
    private val onOptionSelected: (Enum<*>) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Items follow list order. Each click reports the option and then clears the shared
        // expanded state to close the menu.
        options.forEach { option ->
            DropdownMenuItem(
                text = {
                    optionToText(option)
                },
                onClick = {
                    onOptionSelected(option)
                    expanded.value = false
                }
            )
        }
    }
}
