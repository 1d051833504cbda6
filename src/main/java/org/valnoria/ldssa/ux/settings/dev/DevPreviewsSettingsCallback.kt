/*
 * Implements one (Any) -> Unit callback in which classId picks one of four actions on the dev
 * previews settings view model. Two of the actions are toggles that launch a step in
 * viewModelScope. The other two handle a status choice and a test type choice: each launches a
 * ServerTypeUpdateAction in the repository's appScope and then dismisses the dialog. The test type
 * branch also runs blocking steps on the calling thread, both before and after that launch.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.valnoria.ldssa.shared.model.domain.type.dev.PatriarchalBlessingTestType
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType
import org.valnoria.ldssa.shared.model.repository.ServerTypeUpdateAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class DevPreviewsSettingsCallback(
    private val model: DevPreviewsSettingsViewModel,
    private val classId: Int
) : (Any) -> Unit {
    /**
     * Each branch casts p1 to the type it expects, so passing the wrong type for a classId throws
     * ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (classId) {
            0 -> {
                val it = p1 as Boolean
                // classId 0 and 1 pass the same Boolean to the same step class, but with trailing
                // arguments 1 and 0 respectively.
                model.viewModelScope.launch(block = VerticalRelatedContentClickStep(model, it, null, 1))
            }
            1 -> {
                val it = p1 as Boolean
                model.viewModelScope.launch(block = VerticalRelatedContentClickStep(model, it, null, 0))
            }
            2 -> {
                val it = p1 as PatriarchalBlessingStatusType
                val devSettingsRepository = model.devSettingsRepository
                // The update runs in appScope, not viewModelScope, and is not awaited before the
                // dialog is dismissed.
                devSettingsRepository.appScope.launch(block = ServerTypeUpdateAction(5, devSettingsRepository, it, null))
                model.dialogUiStateFlow.dismissDialog()
            }
            else -> {
                val it = p1 as PatriarchalBlessingTestType
                // runBlocking holds the calling thread until this step returns, so it finishes
                // before the update is launched.
                runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 2))
                val devSettingsRepository = model.devSettingsRepository
                devSettingsRepository.appScope.launch(block = ServerTypeUpdateAction(6, devSettingsRepository, it, null))
                // Each test type runs its own setup step
                when (it.ordinal) {
                    // Branches key on the declaration ordinal, so reordering the
                    // PatriarchalBlessingTestType constants changes which step runs; ordinal 0
                    // runs no extra step.
                    0 -> Unit
                    1, 2 -> {
                        runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 3))
                        // Ordinals 1 and 2 share one step and also schedule a sync once it
                        // returns.
                        model.workScheduler.schedulePatriarchalBlessingSync()
                    }
                    3 -> runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 6))
                    4 -> runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 4))
                    5 -> runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 5))
                    6 -> runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 7))
                    7 -> runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 8))
                    8 -> runBlocking(block = PatriarchalBlessingTestTypeClickStep(model, null, 9))
                    else -> throw NoWhenBranchMatchedException()
                }
                // This line is reached only after every blocking step has returned, but the
                // launched update may still be running.
                model.dialogUiStateFlow.dismissDialog()
            }
        }
    }
}
