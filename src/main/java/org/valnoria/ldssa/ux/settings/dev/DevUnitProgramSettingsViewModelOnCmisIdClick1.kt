/*
 * Performs the longer dev-settings actions for DevUnitProgramSettingsViewModel, reading and
 * writing its repositories, scopes and dialog state through the model reference. The dialog
 * methods read the current value once and publish a dialog into model.dialogUiStateFlow. On
 * confirm they launch the preference write in model.appScope on model.ioDispatcher, then close the
 * dialog. The view model creates a new instance for each call, so no state is kept between calls.
 */
package org.valnoria.ldssa.ux.settings.dev

import co.touchlab.kermit.Logger

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.shared.model.domain.type.service.UnitProgramServerType
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState
import org.valnoria.mobile.ui.ext.toastLong

internal class DevUnitProgramSettingsViewModelOnCmisIdClick1(
    private val model: DevUnitProgramSettingsViewModel,
) {
    internal suspend fun showCmisIdInputDialog() {
        val currentCmisId = model.devSettingsRepository.upsTestCmisIdFlow.first()
        model.dialogUiStateFlow.value = InputDialogUiState(
            title = { "CMIS ID" },
            initialValue = { currentCmisId },
            onConfirm = { newValue ->
                model.appScope.launch(model.ioDispatcher) {
                    model.devSettingsRepository.setUpsTestCmisId(newValue)
                }
                model.cancelDialog()
            },
            onDismiss = model::cancelDialog,
            onDismissRequest = model::cancelDialog,
        )
    }

    internal suspend fun resetUnitProgramSyncToken() {
        // The token is reset to "0" and the info hash to 0 in that order, and the toast shows only
        // after both writes return.
        model.settingsRepository.setUnitProgramSyncDataToken("0")
        model.settingsRepository.setLastUnitProgramInfoHash(0)
        model.application.toastLong("Token reset")
    }

    internal suspend fun logFirestoreSnapshot() {
        // A successful session response leads to a Firebase custom-token sign-in and then a read
        // of one fixed document, whose data is logged at debug level; a failed response is logged
        // as an error with its response code and message.
        model.environmentProvider.getUnitProgramService()
            .sessionToken()
            .apply {
                if (isSuccessful) {
                    val sessionToken = body()?.firebaseToken

                    // A null body or a null or blank firebaseToken throws before any sign-in is
                    // attempted.
                    if (sessionToken.isNullOrBlank()) {
                        throw IllegalStateException("Invalid Firestore session token (cannot be null or blank)")
                    }

                    // Sign-in is awaited first so the document read runs with the signed-in user.
                    model.firebaseAuth.signInWithCustomToken(sessionToken).await()

                    val documentReference = model.firestore.document("UPS/stage/unitData/-311000000")

                    documentReference
                        .get()
                        .await()
                        .apply {
                            Logger.d { getData().toString() }
                        }
                } else {
                    Logger.e(CrashLogException()) { "Failed to get Firestore session token.  code: [${code()}] message: [${message()}]" }
                }
            }
    }

    internal suspend fun showUnitProgramServerTypeDialog() {
        // Lists every UnitProgramServerType entry by name, with the stored type preselected.
        val currentUnitProgramServerType = model.devSettingsRepository.unitProgramServerTypeFlow.first()
        model.dialogUiStateFlow.value = RadioDialogUiState(
            RadioDialogDataItems(
                items = UnitProgramServerType.entries.map { unitProgramServerType ->
                    RadioDialogDataItem(
                        unitProgramServerType
                    ) {
                        unitProgramServerType.name
                    }
                },
                selectedItem = currentUnitProgramServerType,
            ),
            title = { "Unit Program Server Environment" },
            onConfirm = { selectedType ->
                model.appScope.launch(model.ioDispatcher) {
                    model.devSettingsRepository.devPreferenceDataSource.unitProgramServerTypePref.setValue(selectedType)
                }
                model.cancelDialog()
            },
            onDismiss = model::cancelDialog,
            onDismissRequest = model::cancelDialog,
        )
    }
}
