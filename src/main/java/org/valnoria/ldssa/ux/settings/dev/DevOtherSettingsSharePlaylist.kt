package org.valnoria.ldssa.ux.settings.dev

import co.touchlab.kermit.Logger
import java.io.IOException
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.ext.toastLong

class DevOtherSettingsSharePlaylist(private val model: DevOtherSettingsViewModel) {
    suspend fun sharePlaylist() {
        model.sharedWithMeRepository.createPlaylistShareKey(DevOtherSettingsViewModel.PLAYLIST_ID)
    }

    suspend fun showPrototypePicker() {
        // The current value is read once to preselect it in the picker.
        val prototypeType = model.devSettingsRepository.prototypeTypeFlow.first()
        model.dialogUiStateFlow.value = RadioDialogUiState(
            RadioDialogDataItems(
                items = PrototypeType.entries.map { type -> RadioDialogDataItem(type) { type.name } },
                selectedItem = prototypeType
            ),
            { "Prototype" },
            // the dialog closes once the value is set, so its OK cannot set the old value back
            { result -> model.devSettingsRepository.setPrototypeType(result); model.dialogUiStateFlow.value = null },
            // both dismiss paths close the dialog
            { model.dialogUiStateFlow.value = null },
            { model.dialogUiStateFlow.value = null },
        )
    }

    suspend fun resetStreak() {
        // Success is judged from the raw HTTP response. On success, a streak sync is scheduled so
        // local data picks up the reset. On failure, the toast shows the status code, or the
        // error message when the request itself fails.
        try {
            model.dailyStudyStreakService.resetAll(true).run {
                if (raw().isSuccessful) {
                    model.application.toastLong("Reset Streak SUCCESS")
                    model.workScheduler.scheduleDailyStudyStreakSync()
                } else {
                    model.application.toastLong("Reset Streak FAILED (${raw().code}")
                }
            }
        } catch (e: IOException) {
            Logger.e(e) { "resetStreak failed" }
            model.application.toastLong("Reset Streak FAILED (${e.message})")
        }
    }

    suspend fun previewSharedPlaylist() {
        // The preview is only logged, not shown in the UI.
        model.sharedWithMeRepository.getSharedPlaylistPreview(DevOtherSettingsViewModel.TEST_SHARE_KEY).let { data ->
            Logger.i("previewSharedPlaylist: $data")
        }
    }

    suspend fun subscribeToPlaylist() {
        // This uses the fixed TEST_SHARE_KEY, not a key returned by sharePlaylist, whose result is
        // discarded.
        model.sharedWithMeRepository.subscribeToPlaylist(DevOtherSettingsViewModel.TEST_SHARE_KEY)
    }

    suspend fun unsubscribeToPlaylist() {
        model.sharedWithMeRepository.unsubscribeToPlaylist(DevOtherSettingsViewModel.TEST_SHARE_KEY)
    }
}
