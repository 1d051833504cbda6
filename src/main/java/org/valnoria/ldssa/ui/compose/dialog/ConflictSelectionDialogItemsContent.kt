/*
 * Draws the row at a given index of a lazy list and picks the row type from kind: 0 shows a
 * conflict selection item, and any other value builds a week row from a sacrament meeting music
 * item.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.MusicUnitProgramItem
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingSelectionWeekRow

internal class ConflictSelectionDialogItemsContent(
    // 0: conflict selection items, otherwise: sacrament meeting music items
    private val kind: Int,
    private val items: List<*>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                // The index must lie in 0 until items.size, and the element there must match kind,
                // or the cast throws ClassCastException.
                val item = items[index] as ConflictSelectionListItem
                ConflictSelectionDialogItem(item)
            }
            else -> {
                val item = items[index] as SacramentMeetingMusicItem
                // The subitems are copied into a new ArrayList before the week row model is built.
                val musicUnitProgramItem = MusicUnitProgramItem(
                    item.startDate,
                    item.formattedStartDateText,
                    ArrayList(item.selectedUnitProgramSubitems as List<SelectedUnitProgramSubitem>),
                    item.pastDate,
                )
                // The second argument is an empty lambda, so this row adds no action of its own.
                SacramentMeetingSelectionWeekRow(musicUnitProgramItem, {})
            }
        }
    }
}
