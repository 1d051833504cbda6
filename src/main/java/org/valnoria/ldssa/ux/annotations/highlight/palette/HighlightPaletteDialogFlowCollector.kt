/*
 * Paints a HighlightColorAndStyle value onto the dialog's bound views each time a flow emits, with
 * the integer kind choosing which views are updated. Kind 0 redraws the three style indicators and
 * the ten color checks. Kinds 1 to 4 each redraw a single recent indicator, and any other kind
 * redraws slot 5. Every branch reads dialog._binding with !!, so emissions must arrive only while
 * the binding is set; otherwise a NullPointerException ends the collection.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HighlightStyleType

class HighlightPaletteDialogFlowCollector(
    private val dialog: HighlightPaletteDialog,
    private val kind: Int
) : FlowCollector<HighlightColorAndStyle> {

    override suspend fun emit(value: HighlightColorAndStyle) {
        when (kind) {
            0 -> with(dialog._binding!!) {
                // Each style indicator is drawn in the current color with its own fixed style, but
                // only the one matching value.style is shown as selected. For example,
                // BLUE/UNDERLINE shows only the underline indicator and checks only
                // blueColorIndicator.
                fillIndicator.setIndicatorVisible(value.style == HighlightStyleType.FILL)
                fillIndicator.setColorStyle(value.color, HighlightStyleType.FILL)
                underlineIndicator.setIndicatorVisible(value.style == HighlightStyleType.UNDERLINE)
                underlineIndicator.setColorStyle(value.color, HighlightStyleType.UNDERLINE)
                clearIndicator.setIndicatorVisible(value.style == HighlightStyleType.CLEAR)
                clearIndicator.setColorStyle(value.color, HighlightStyleType.CLEAR)
                // A CLEAR color matches none of these ten checks, so all of them end up unchecked.
                redColorIndicator.setChecked(HighlightColorType.RED == value.color)
                orangeColorIndicator.setChecked(HighlightColorType.ORANGE == value.color)
                yellowColorIndicator.setChecked(HighlightColorType.YELLOW == value.color)
                greenColorIndicator.setChecked(HighlightColorType.GREEN == value.color)
                blueColorIndicator.setChecked(HighlightColorType.BLUE == value.color)
                darkBlueColorIndicator.setChecked(HighlightColorType.DARK_BLUE == value.color)
                purpleColorIndicator.setChecked(HighlightColorType.PURPLE == value.color)
                pinkColorIndicator.setChecked(HighlightColorType.PINK == value.color)
                brownColorIndicator.setChecked(HighlightColorType.BROWN == value.color)
                grayColorIndicator.setChecked(HighlightColorType.GRAY == value.color)
            }
            1 -> with(dialog._binding!!) {
                recent1ColorIndicator.setColorStyle(value)
            }
            2 -> with(dialog._binding!!) {
                recent2ColorIndicator.setColorStyle(value)
            }
            3 -> with(dialog._binding!!) {
                recent3ColorIndicator.setColorStyle(value)
            }
            4 -> with(dialog._binding!!) {
                recent4ColorIndicator.setColorStyle(value)
            }
            else -> with(dialog._binding!!) {
                recent5ColorIndicator.setColorStyle(value)
            }
        }
    }
}
