/*
 * Runs two developer actions for the view model: an undelayed help-tips sync, and turning the
 * search-assistant help tip back on with a toast.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.launch
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.ext.toastLong

class DevOtherSettingsUpdateHelpTips(private val model: DevOtherSettingsViewModel) {
    fun onUpdateHelpTips() {
        model.workScheduler.scheduleHelpTipsSync(WorkScheduler.Delay.NONE)
    }

    fun resetAllToolTips() {
        // The toast shows at once, without waiting for this write to finish.
        model.settingsRepository.appScope.launch {
            model.settingsRepository.userPreferenceDataSource.showSearchAssistantHelpTipPref.setValue(true)
        }
        model.application.toastLong("Reset ALL ToolTips")
    }
}
