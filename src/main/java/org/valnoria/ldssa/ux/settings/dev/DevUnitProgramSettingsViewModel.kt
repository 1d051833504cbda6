/*
 * Backs a developer settings screen for the unit program proxy. Each setting from the dev and main
 * settings repositories is exposed as a StateFlow bound to viewModelScope. Each UI action writes a
 * setting, schedules sync work or publishes a dialog. Only one dialog state is held at a time, and
 * every confirm and dismiss handler clears it through cancelDialog. Some actions go to small
 * helper classes built per call around this view model, which use its internal members directly.
 */
package org.valnoria.ldssa.ux.settings.dev

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldssa.util.stateInDefault

import org.valnoria.ldssa.inject.EnvironmentProvider
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.datastore.UpsProxyCalling
import org.valnoria.ldssa.shared.model.datastore.UpsTestUnit
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepositorySetForce0TokenAsync
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

@OptIn(ExperimentalCoroutinesApi::class)
internal class DevUnitProgramSettingsViewModel @Inject constructor(
    internal val application: Application,
    scheduler: WorkScheduler,
    internal val devSettingsRepository: DevSettingsRepository,
    internal val settingsRepository: SettingsRepository,
    internal val unitProgramRepository: UnitProgramRepository,
    internal val environmentProvider: EnvironmentProvider,
    internal val firestore: FirebaseFirestore,
    internal val firebaseAuth: FirebaseAuth,
    internal val ioDispatcher: CoroutineDispatcher,
    externalScope: CoroutineScope,
) : ViewModel() {
    /**
     * Kept as properties so the helper classes can reach the scheduler and the outer scope; work
     * started in appScope is not cancelled when viewModelScope is cleared with this view model.
     */
    internal val workScheduler: WorkScheduler = scheduler
    internal val appScope: CoroutineScope = externalScope

    /**
     * Null means no dialog is shown, and publishing a new dialog replaces any current one because
     * only the latest value is held.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Each flow below pairs a repository flow with the value passed to stateInDefault for
     * viewModelScope; here the server type is reduced to its enum name, with an empty string
     * passed.
     */
    internal val currentUnitProgramEnvTextFlow = devSettingsRepository.unitProgramServerTypeFlow
        .map { it.name }
        .stateInDefault(viewModelScope, "")
    internal val enableUpsProxyFlow = devSettingsRepository.enableUpsProxyFlow
        .stateInDefault(viewModelScope, false)
    internal val upsUseCmisIdForProxyFlow = devSettingsRepository.upsUseCmisIdForProxyFlow
        .stateInDefault(viewModelScope, false)
    internal val upsUseFakeUnitNameFlow = devSettingsRepository.upsUseFakeUnitNameFlow
        .stateInDefault(viewModelScope, false)
    internal val selectedCmisIdFlow = devSettingsRepository.upsTestCmisIdFlow
        .stateInDefault(viewModelScope, "")
    /**
     * map { it } leaves the unit unchanged; this unit, null included, feeds
     * selectedUnitChangeMsTextFlow.
     */
    internal val selectedUnitFlow = devSettingsRepository.upsTestUnitFlow
        .map { it }
        .stateInDefault(viewModelScope, null)
    internal val selectedCallingFlow = devSettingsRepository.upsTestCallingFlow
        .map { it.name }
        .stateInDefault(viewModelScope, UpsProxyCalling.BISHOP.name)
    internal val enableHomeScreenCardsAlwaysFlow = devSettingsRepository.enableHomeScreenCardsAlwaysFlow
        .stateInDefault(viewModelScope, false)
    /**
     * mapLatest cancels a still-running getSelectedUnitChangeMs lookup when another unit arrives,
     * so only the newest unit's result is shown; toString turns a null result into the text
     * "null", matching the value passed to stateInDefault.
     */
    internal val selectedUnitChangeMsTextFlow = selectedUnitFlow.mapLatest { unit ->
        unitProgramRepository.getSelectedUnitChangeMs(unit)
    }
        .map { it.toString() }
        .stateInDefault(viewModelScope, "null")
    internal val currentPreferredUnitNumberTextFlow = settingsRepository.preferredUnitNumberFlow
        .map { it.toString() }
        .stateInDefault(viewModelScope, "")
    internal val fakeFirestoreSyncEnabledFlow = devSettingsRepository.fakeFirestoreSyncEnabledFlow
        .stateInDefault(viewModelScope, true)

    internal fun cancelDialog() {
        dialogUiStateFlow.value = null
    }

    internal fun forceUpsRelatedDataSync() {
        workScheduler.scheduleUnitProgramSync(WorkScheduler.Delay.NONE)
    }

    internal fun resetUpsDelta() {
        // The helper is created for this one call and holds only a reference to this view model;
        // the reset runs in viewModelScope.
        viewModelScope.launch { DevUnitProgramSettingsViewModelOnCmisIdClick1(this@DevUnitProgramSettingsViewModel).resetUnitProgramSyncToken() }
    }

    internal fun selectUnitProgramEnv() {
        viewModelScope.launch { DevUnitProgramSettingsViewModelOnCmisIdClick1(this@DevUnitProgramSettingsViewModel).showUnitProgramServerTypeDialog() }
    }

    internal fun selectCmisId() {
        viewModelScope.launch { DevUnitProgramSettingsViewModelOnCmisIdClick1(this@DevUnitProgramSettingsViewModel).showCmisIdInputDialog() }
    }

    internal fun updateUserInfoTimestampAsync() {
        // The Firestore sign-in and document read run on ioDispatcher in appScope, so leaving the
        // screen does not cancel them.
        appScope.launch(ioDispatcher) { DevUnitProgramSettingsViewModelOnCmisIdClick1(this@DevUnitProgramSettingsViewModel).logFirestoreSnapshot() }
    }

    internal fun onEnableUpsCheckedChange(enabled: Boolean) {
        // Each toggle wraps the repository and the new value in
        // DevSettingsRepositorySetForce0TokenAsync and calls the matching setter inside
        // viewModelScope.
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setEnableUpsProxy() }
    }

    internal fun onUpsUseCmisIdForProxyFlowChecked(enabled: Boolean) {
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setUpsUseCmisIdForProxy() }
    }

    internal fun onUseFakeUnitNameCheckedChange(enabled: Boolean) {
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setUpsUseFakeUnitName() }
    }

    internal fun onHomeScreenCardsCheckedChange(enabled: Boolean) {
        viewModelScope.launch { DevSettingsRepositorySetForce0TokenAsync(devSettingsRepository, enabled).setEnableHomeScreenCardsAlways() }
    }

    internal fun onFakeFirestoreSyncEnabledChecked(enabled: Boolean) {
        // No coroutine is started here; the helper launches the write itself.
        DevUnitProgramSettingsViewModelSetFakeFirestoreSyncEnabled1(this).setFakeFirestoreSyncEnabled(enabled)
    }

    internal fun selectUnit() {
        viewModelScope.launch {
            // first() reads the unit once so the dialog opens with it preselected; later
            // repository changes do not update an open dialog.
            val currentUnit = devSettingsRepository.upsTestUnitFlow.first()
            dialogUiStateFlow.value = RadioDialogUiState(
                RadioDialogDataItems(
                    items = UpsTestUnit.entries.map { unit -> RadioDialogDataItem(unit) { unit.name } },
                    selectedItem = currentUnit,
                ),
                title = { "Proxy Unit" },
                onConfirm = { selectedUnit ->
                    appScope.launch(ioDispatcher) {
                        // The test unit is written in appScope on ioDispatcher while the preferred
                        // unit is set through the async call, and the dialog closes without
                        // waiting for either; for example, unitNumber 12 gives UnitNumber("-12").
                        devSettingsRepository.devPreferenceDataSource.upsTestUnitIdPref.setValue(selectedUnit)
                    }
                    // The preferred unit is the negated test unit number.
                    settingsRepository.setPreferredUnitNumberAsync(UnitNumber("${selectedUnit.unitNumber * -1}"))
                    cancelDialog()
                },
                onDismiss = ::cancelDialog,
                onDismissRequest = ::cancelDialog,
            )
        }
    }

    internal fun selectCalling() {
        viewModelScope.launch {
            // Same pattern as selectUnit, but confirming writes only the calling preference and
            // leaves the preferred unit unchanged.
            val currentCalling = devSettingsRepository.upsTestCallingFlow.first()
            dialogUiStateFlow.value = RadioDialogUiState(
                RadioDialogDataItems(
                    items = UpsProxyCalling.entries.map { calling -> RadioDialogDataItem(calling) { calling.name } },
                    selectedItem = currentCalling,
                ),
                title = { "Proxy Calling" },
                onConfirm = { selectedCalling ->
                    appScope.launch(ioDispatcher) {
                        devSettingsRepository.devPreferenceDataSource.upsTestCallingPref.setValue(selectedCalling)
                    }
                    cancelDialog()
                },
                onDismiss = ::cancelDialog,
                onDismissRequest = ::cancelDialog,
            )
        }
    }
}
