/*
 * Turns single-argument UI events into calls on ContentUiState, chosen by `$id`. Most branches
 * pass the cast argument straight through. Id 1 first converts the generic display-options data
 * from the shared UI library into the app's ContentTextDisplayOptionsData, then hands it to the
 * state's callback. Any id outside 0 to 4 treats the argument as a Boolean for showFab.
 */
package org.valnoria.ldssa.ux.content.item

import kotlin.NoWhenBranchMatchedException
import org.valnoria.ldssa.shared.model.domain.type.toContentBackgroundType
import org.valnoria.ldssa.shared.model.domain.content.ContentTextDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType
import org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType

class ContentScreenLambda50(
  val state: ContentUiState,
  val `$id`: Int,
) : Function1<Any?, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Unit = when (`$id`) {
    0 -> {
        val id = p1 as org.valnoria.ldssa.shared.model.domain.ScreenId
        state.saveScreenState(id)
    }
    1 -> {
        val displayOptions = p1 as org.valnoria.mobile.ui.compose.material3.displayoptions.data.ContentDisplayOptionsData
        val onContentDisplayOptionChanged = state.onContentDisplayOptionChanged
        val textSizeType = displayOptions.textSizeType
        // Sizes are mapped by enum position, so the UI size enum must list its seven sizes in the
        // same order. Ordinal 2 gives M and ordinal 6 gives XXXL; any other ordinal throws
        // NoWhenBranchMatchedException.
        val textSize = when (textSizeType.ordinal) {
          0 -> ContentTextSizePrefType.XS
          1 -> ContentTextSizePrefType.S
          2 -> ContentTextSizePrefType.M
          3 -> ContentTextSizePrefType.L
          4 -> ContentTextSizePrefType.XL
          5 -> ContentTextSizePrefType.XXL
          6 -> ContentTextSizePrefType.XXXL
          else -> throw NoWhenBranchMatchedException()
        }
        val background = displayOptions.background.toContentBackgroundType()
        val backgroundUseSystem = displayOptions.backgroundUseSystem
        // The font uses the same positional mapping: ordinal 0 is serif, 1 is sans serif, and
        // anything else throws.
        val fontStyle = when (displayOptions.fontType.ordinal) {
          0 -> FontStylePrefType.SERIF
          1 -> FontStylePrefType.SANS_SERIF
          else -> throw NoWhenBranchMatchedException()
        }
        // Arguments follow the constructor's order: size, background, whether to follow the system
        // background, and font.
        onContentDisplayOptionChanged(ContentTextDisplayOptionsData(textSize, background, backgroundUseSystem, fontStyle))
    }
    2 -> {
        val style = p1 as org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
        state.onContentSheetMusicDisplayTypeClick(style)
    }
    3 -> {
        val opts = p1 as org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
        state.onMusicXmlContentDisplayOptionChanged(opts)
    }
    4 -> {
        val opts = p1 as org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
        state.onPdfContentDisplayOptionChanged(opts)
    }
    else -> {
        val show = p1 as kotlin.Boolean
        state.showFab(show)
    }
  }
}
