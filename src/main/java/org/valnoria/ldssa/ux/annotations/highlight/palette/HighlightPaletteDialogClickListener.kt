/*
 * Turns a click in the highlight palette dialog into an action on the dialog's view model. The
 * integer kind fixed at construction picks the action. Kind 0 saves and closes the dialog, and
 * kinds 1 to 3 rewrite the selected color-and-style state directly. Kinds 4 to 13 pick one of ten
 * colors, and any higher or other kind replays one of five recent entries. Style and clear clicks
 * log a STYLE analytic here, while color and recent clicks leave any logging to the view model.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import android.view.View
import kotlinx.coroutines.launch
import org.valnoria.ldssa.analytics.Analytic.Annotation.HighlightPaletteSelection.HighlightItemType
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HighlightStyleType

/**
 * The kind alone decides the behavior, and the clicked view passed to onClick is never read.
 */
class HighlightPaletteDialogClickListener(
    private val dialog: HighlightPaletteDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(dialog.viewModel) {
                // The save runs in a coroutine launched on appScope with ioDispatcher, so the
                // dismiss on the next line does not wait for it to finish.
                appScope.launch(ioDispatcher) { saveSelectedColorAndStyle() }
                dialog.dismiss()
            }
            1 -> with(dialog.viewModel) {
                // Choosing fill over a CLEAR selection substitutes DEFAULT_COLOR so the result is
                // visible. For example, CLEAR/CLEAR becomes DEFAULT_COLOR/FILL, while
                // RED/UNDERLINE becomes RED/FILL.
                if (_selectedColorAndStyleStateFlow.value.color == HighlightColorType.CLEAR) {
                    _selectedColorAndStyleStateFlow.value =
                        HighlightColorAndStyle(
                            HighlightPaletteViewModel.DEFAULT_COLOR,
                            HighlightStyleType.FILL
                        )
                } else {
                    _selectedColorAndStyleStateFlow.value =
                        HighlightColorAndStyle(
                            _selectedColorAndStyleStateFlow.value.color,
                            HighlightStyleType.FILL
                        )
                }
                logChangedAnalytic(HighlightItemType.STYLE)
            }
            2 -> with(dialog.viewModel) {
                // Underline follows the same rule as fill: a CLEAR color is replaced by
                // DEFAULT_COLOR, and any other color is kept with UNDERLINE.
                if (_selectedColorAndStyleStateFlow.value.color == HighlightColorType.CLEAR) {
                    _selectedColorAndStyleStateFlow.value =
                        HighlightColorAndStyle(
                            HighlightPaletteViewModel.DEFAULT_COLOR,
                            HighlightStyleType.UNDERLINE
                        )
                } else {
                    _selectedColorAndStyleStateFlow.value =
                        HighlightColorAndStyle(
                            _selectedColorAndStyleStateFlow.value.color,
                            HighlightStyleType.UNDERLINE
                        )
                }
                logChangedAnalytic(HighlightItemType.STYLE)
            }
            3 -> with(dialog.viewModel) {
                // Clear resets both color and style to CLEAR, whatever was selected before.
                _selectedColorAndStyleStateFlow.value =
                    HighlightColorAndStyle(
                        HighlightColorType.CLEAR,
                        HighlightStyleType.CLEAR
                    )
                logChangedAnalytic(HighlightItemType.STYLE)
            }
            // Kinds 4 to 13 map in order from red through gray.
            4 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.RED)
            5 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.ORANGE)
            6 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.YELLOW)
            7 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.GREEN)
            8 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.BLUE)
            9 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.DARK_BLUE)
            10 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.PURPLE)
            11 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.PINK)
            12 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.BROWN)
            13 -> dialog.viewModel.setColorFromColorClick(HighlightColorType.GRAY)
            // Kinds 14 to 17 pass the current value of recent slots 1 to 4. Any other kind,
            // including 18, negatives or larger values, falls through to slot 5.
            14 -> dialog.viewModel.onRecentClicked(dialog.viewModel._recent1StateFlow.value)
            15 -> dialog.viewModel.onRecentClicked(dialog.viewModel._recent2StateFlow.value)
            16 -> dialog.viewModel.onRecentClicked(dialog.viewModel._recent3StateFlow.value)
            17 -> dialog.viewModel.onRecentClicked(dialog.viewModel._recent4StateFlow.value)
            else -> dialog.viewModel.onRecentClicked(dialog.viewModel._recent5StateFlow.value)
        }
    }
}
