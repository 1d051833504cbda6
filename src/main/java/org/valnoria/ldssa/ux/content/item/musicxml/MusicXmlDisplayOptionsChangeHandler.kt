/*
 * Turns one changed display option into an updated copy of the options snapshot and passes it to
 * onChange. Depending on kind, it reads value as a font style, a Boolean or a background.
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import org.valnoria.ldssa.shared.model.domain.type.toContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

/**
 * Applies a changed display option: kind 0 the font style, kind 1 the switch, any other kind the background.
 */
class MusicXmlDisplayOptionsChangeHandler(
    private val onChange: (ContentMusicXmlDisplayOptionsData) -> Unit,
    private val options: ContentMusicXmlDisplayOptionsData,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Every call copies the options given to the constructor, so repeated calls on one handler do
     * not build on each other's changes.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Maps by enum ordinal, so reordering FontStyleType changes the result; any
                // ordinal beyond 1 throws.
                val fontStyle = when ((value as FontStyleType).ordinal) {
                    0 -> FontStylePrefType.SERIF
                    1 -> FontStylePrefType.SANS_SERIF
                    else -> throw NoWhenBranchMatchedException()
                }
                onChange(options.copy(fontType = fontStyle))
            }
            // value must be a Boolean; null or any other type throws.
            1 -> onChange(options.copy(backgroundUseSystem = value as Boolean))
            else -> {
                val backgroundType = (value as DisplayOptionsBackground).toContentBackgroundType()
                // choosing a background explicitly also turns the switch off
                onChange(options.copy(background = backgroundType, backgroundUseSystem = false))
            }
        }
    }
}
