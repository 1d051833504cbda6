/*
 * Saves the lyrics versus sheet music choice, then reloads the content pager with the current
 * sheet music display type.
 */
package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

// The lyrics tab passes false, the sheet music tab passes true
suspend fun ContentViewModel.onLyricsTabSelected(showAsSheetMusic: Boolean) {
    settingsRepository.devicePreferenceDataSource.showMusicAsSheetMusicPref.setValue(showAsSheetMusic)
    // The display type is the preference flow's first emitted value.
    loadContentPagerData(
        true,
        (settingsRepository.devicePreferenceDataSource.contentSheetMusicDisplayTypePref.flow as Flow<SheetMusicDisplayType>).first(),
    )
}
