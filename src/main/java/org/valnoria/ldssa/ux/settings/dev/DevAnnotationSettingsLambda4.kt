/*
 * Runs one developer action chosen by classId: 0 clears and resets the annotation database, 1
 * clears all settings, and any other value enqueues the annotation sync worker.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DevAnnotationSettingsLambda4(
    private val model: DevAnnotationSettingsViewModel,
    private val classId: Int,
) : () -> Unit {

    override operator fun invoke() {
        when (classId) {
            0 -> {
                model.viewModelScope.launch {
                    model.annotationRepository.clearAndResetDatabaseAsync()
                }
            }
            1 -> {
                // Called directly rather than inside a launched coroutine, unlike the other two
                // branches.
                model.settingsRepository.clearAllAsync()
            }
            else -> {
                model.viewModelScope.launch {
                    model.workScheduler.enqueueAnnotationSyncWorker()
                }
            }
        }
    }
}
