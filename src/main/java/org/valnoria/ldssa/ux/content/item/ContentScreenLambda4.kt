/*
 * Maps each `$id` to one no-argument action on the shared ContentUiState, for use as click or
 * close handlers. Ids 2, 4 and 5 all run onMediaFabClick, and any id of 11 or above, or below 0,
 * toggles fullscreen.
 */
package org.valnoria.ldssa.ux.content.item

class ContentScreenLambda4(
  val state: ContentUiState,
  val `$id`: Int,
) : Function0<Unit> {
  override fun invoke(): Unit = when (`$id`) {
    0 -> state.onSheetMusicTabSelected()
    1 -> state.onAccompanistModeClick()
    2 -> state.onMediaFabClick()
    3 -> state.onSearchAssistantFabClick()
    4 -> state.onMediaFabClick()
    5 -> state.onMediaFabClick()
    6 -> state.onSidebarClosed()
    7 -> state.closeDisplayOptions()
    8 -> state.onLyricsTabSelected()
    9 -> state.onNavigateBack()
    // Id 10 sets text options to medium size, light background, system background on, and serif
    // font.
    10 -> state.onContentDisplayOptionChanged(org.valnoria.ldssa.shared.model.domain.content.ContentTextDisplayOptionsData(org.valnoria.ldssa.shared.model.domain.type.content.ContentTextSizePrefType.M, org.valnoria.ldssa.shared.model.domain.type.ContentBackgroundType.LIGHT, true, org.valnoria.ldssa.shared.model.domain.type.content.FontStylePrefType.SERIF))
    else -> state.toggleFullscreen()
  }
}
