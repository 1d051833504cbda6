/*
 * Writes a SheetMusicDisplayType to one of two device preferences, picked by classId, and returns
 * once that write call finishes.
 */
package org.valnoria.ldssa.shared.model.repository

import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

/**
 * Stores [value] as the content or accompanist sheet music display type, chosen by [classId].
 */
class `SettingsRepository$setContentSheetMusicDisplayTypeAsync$1`(
    private val repository: SettingsRepository,
    private val value: SheetMusicDisplayType,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only classId 0 selects contentSheetMusicDisplayTypePref; every other value, for example
        // 1 or -1, writes accompanistSheetMusicDisplayTypePref instead.
        when (classId) {
            0 -> repository.devicePreferenceDataSource.contentSheetMusicDisplayTypePref.setValue(value)
            else -> repository.devicePreferenceDataSource.accompanistSheetMusicDisplayTypePref.setValue(value)
        }
    }
}
