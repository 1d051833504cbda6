/*
 * Binds one selected lesson row's display values and its click and long-click handlers into an
 * object, so the row can be passed wherever a @Composable () -> Unit is expected.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection

import androidx.compose.runtime.Composable
import org.valnoria.mobile.ext.SelectedEldersQuorumAndReliefSocietyLessonSelectionListItem
import org.valnoria.mobile.image.ImageRenditions

internal class SelectedLessonListItemComposable(
    private val title: String,
    private val imageRenditions: ImageRenditions,
    private val subtitle: String,
    private val dateText: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are passed by position in the declared order. title, subtitle and dateText are
        // all Strings, so reordering them would still compile but would hand them to the wrong
        // parameters.
        SelectedEldersQuorumAndReliefSocietyLessonSelectionListItem(
            title,
            imageRenditions,
            subtitle,
            dateText,
            selected,
            onClick,
            onLongClick,
        )
    }
}
