/*
 * Builds the segmented toggle rows for the share image options: layout, quote type, quote position
 * and export size. Each public composable hands its enum's entries and label to one private
 * generic row, so all four look and behave alike. The row holds no state: the caller must pass the
 * new choice back as selectedItem for the check to move.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekExportSizeType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuotePositionType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekQuoteType

/**
 * The toggle groups of the share image controls: one connected button per option, in the enum's
 * declaration order, with the selected one checked.
 */
object ImageOfTheWeekUtil {
    @Composable
    fun LayoutTypeToggleGroup(
        selectedItem: ImageOfTheWeekLayoutType,
        onSelectedItemChange: (ImageOfTheWeekLayoutType) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Each button's text is the entry's label.
        SingleSelectToggleGroup(ImageOfTheWeekLayoutType.entries, selectedItem, { it.label }, onSelectedItemChange, modifier)
    }

    @Composable
    fun QuoteTypeToggleGroup(
        selectedItem: ImageOfTheWeekQuoteType,
        onSelectedItemChange: (ImageOfTheWeekQuoteType) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        SingleSelectToggleGroup(ImageOfTheWeekQuoteType.entries, selectedItem, { it.label }, onSelectedItemChange, modifier)
    }

    @Composable
    fun QuotePositionTypeToggleGroup(
        selectedItem: ImageOfTheWeekQuotePositionType,
        onSelectedItemChange: (ImageOfTheWeekQuotePositionType) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        SingleSelectToggleGroup(ImageOfTheWeekQuotePositionType.entries, selectedItem, { it.label }, onSelectedItemChange, modifier)
    }

    @Composable
    fun ExportSizeTypeToggleGroup(
        selectedItem: ImageOfTheWeekExportSizeType,
        onSelectedItemChange: (ImageOfTheWeekExportSizeType) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        SingleSelectToggleGroup(ImageOfTheWeekExportSizeType.entries, selectedItem, { it.label }, onSelectedItemChange, modifier)
    }

    /**
     * Selection is by equality, so a selectedItem that is not in items leaves no button checked.
     */
    @Composable
    private fun <T> SingleSelectToggleGroup(
        items: List<T>,
        selectedItem: T,
        label: (T) -> String,
        onSelectedItemChange: (T) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        SingleChoiceSegmentedButtonRow(modifier = modifier.fillMaxWidth()) {
            // itemShape rounds only the outer corners: with three entries, index 0 is rounded on
            // the left, 1 is square and 2 is rounded on the right.
            items.forEachIndexed { index, item ->
                SegmentedButton(
                    selected = item == selectedItem,
                    onClick = { onSelectedItemChange(item) },
                    shape = SegmentedButtonDefaults.itemShape(index, items.size),
                ) {
                    Text(text = label(item))
                }
            }
        }
    }
}
