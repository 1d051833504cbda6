/*
 * Holds the state and actions for the developer annotation settings screen. Three developer flags
 * from the dev settings repository are turned into state flows in viewModelScope, each given a
 * default of true or false. Setters write through that repository, mostly from coroutines in the
 * same scope. The remaining actions schedule an annotation sync, show the sign-in card again or
 * add highlights to a tag.
 */
package org.valnoria.ldssa.ux.settings.dev

import org.valnoria.ldssa.util.stateInDefault
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetForce0TokenAsync
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.work.WorkScheduler

class DevAnnotationSettingsViewModel(
    val application: Application,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val annotationRepository: AnnotationRepository,
    scheduler: WorkScheduler,
) : ViewModel() {
    /**
     * Exposes the constructor's scheduler as a public property so DevAnnotationSettingsLambda4 can
     * reach it.
     */
    val workScheduler: WorkScheduler = scheduler

    /**
     * Defaults to true, while the other two flags default to false.
     */
    val enableAnnotationSyncFlow = devSettingsRepository.annotationSyncEnabledFlow
        .stateInDefault(viewModelScope, true)

    val forceNoRolesFlow = devSettingsRepository.forceNoRolesFlow
        .stateInDefault(viewModelScope, false)

    val force0TokenFlow = devSettingsRepository.force0TokenFlow
        .stateInDefault(viewModelScope, false)

    fun setEnableAnnotationSync(enabled: Boolean) {
        // Wraps the repository and the value in DevSettingsRepositorySetForce0TokenAsync and calls
        // its setter inside viewModelScope.
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setAnnotationSyncEnabled() }
    }

    fun refreshSync() {
        // Delay.NONE schedules the annotation sync without a delay.
        workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE)
    }

    fun setForceNoRoles(enabled: Boolean) {
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setForceNoRoles() }
    }

    fun setForce0SyncToken(enabled: Boolean) {
        // Calls the async setter directly with no coroutine, the same call
        // DevAnnotationSettingsLambda3 makes for case 0.
        devSettingsRepository.setForce0TokenAsync(enabled)
    }

    /**
     * Shows the sign-in card on the home screen again after it was dismissed.
     */
    fun resetShowSignInPrompt() {
        viewModelScope.launch { settingsRepository.devicePreferenceDataSource.accountCardDismissedPref.setValue(false) }
    }

    fun testTagCreation() {
        // Passes the fixed tag name A1.
        viewModelScope.launch { annotationRepository.addAllHighlightsToTag("A1") }
    }
}
