/*
 * Builds the bottom-sheet data for picking either a background color (classId 0) or a font color
 * (any other classId) and publishes it into uiState. Both branches first re-derive the color group
 * from the current church color. They then hand out read-only views of the two shared flows, plus
 * callbacks that write straight back into those same MutableStateFlows. Picks made in the sheet
 * therefore update the state this object was built with, and the caller sees them without any
 * copying.
 */
package org.valnoria.ldssa.ux.imageoftheweek.shareimage

import android.app.Application

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.color.ChurchColorsType
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekColorGroupType

/**
 * Holds references to caller-owned flows; invoking it mutates colorGroupTypeState and uiState, so
 * it must run after churchColorsState holds the color the sheet should start from.
 */
class GetShareImageUiStateUseCaseLambda10(
    private val colorGroupTypeState: MutableStateFlow<ImageOfTheWeekColorGroupType?>,
    private val churchColorsState: MutableStateFlow<ChurchColorsType>,
    private val context: Application,
    private val uiState: MutableStateFlow<ShareImageBottomSheetUiData?>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when(classId) {
            0 -> {
                // Overwrites any group left from an earlier sheet, so the picker opens on the
                // group derived from the selected color.
                colorGroupTypeState.value = ImageOfTheWeekColorGroupType.getColorGroupType(churchColorsState.value)
                val title = context.getString(R.string.image_of_the_week_select_background_color)
                // asStateFlow exposes the flows read-only, so the sheet can change this state only
                // through the two callbacks below.
                val colorGroupTypeFlow = colorGroupTypeState.asStateFlow()
                val churchColorsFlow = churchColorsState.asStateFlow()
                val onColorGroupTypeChange: (ImageOfTheWeekColorGroupType) -> Unit = { colorGroupTypeState.value = it }
                val onChurchColorSelect: (ChurchColorsType) -> Unit = { churchColorsState.value = it }
                // Each call replaces the previous sheet data; earlier callbacks still write to the
                // same flows.
                uiState.value = ShareImageBottomSheetUiData(
                    title,
                    colorGroupTypeFlow,
                    churchColorsFlow,
                    onColorGroupTypeChange,
                    onChurchColorSelect
                )
            }
            else -> {
                colorGroupTypeState.value = ImageOfTheWeekColorGroupType.getColorGroupType(churchColorsState.value)
                val title = context.getString(R.string.image_of_the_week_select_font_color)
                val colorGroupTypeFlow = colorGroupTypeState.asStateFlow()
                val churchColorsFlow = churchColorsState.asStateFlow()
                // Built the same way as the background branch. Only the title differs.
                val onColorGroupTypeChange: (ImageOfTheWeekColorGroupType) -> Unit = { colorGroupTypeState.value = it }
                val onChurchColorSelect: (ChurchColorsType) -> Unit = { churchColorsState.value = it }
                uiState.value = ShareImageBottomSheetUiData(
                    title,
                    colorGroupTypeFlow,
                    churchColorsFlow,
                    onColorGroupTypeChange,
                    onChurchColorSelect
                )
            }
        }
    }

}
