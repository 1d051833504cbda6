package org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic

import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogDataItems
import org.valnoria.mobile.ui.compose.material3.dialog.RadioDialogUiState

/**
 * Builds the "select unit" dialog of the unit program cards (sacrament meeting, callings, elders
 * quorum and relief society lesson topics). Confirming a unit saves it as the preferred unit, logs
 * the change and closes the dialog.
 */
class UnitSelectDialogUtil @Inject constructor(
    private val analytics: Analytics,
    private val settingsRepository: SettingsRepository,
    private val unitProgramRepository: UnitProgramRepository,
) {
    /**
     * [units] holds the UnitInfo rows to choose from, as the callers read them untyped; the one with [selectedUnitNumber] starts
     * selected. [dialogUiStateFlow] is the flow the dialog is shown in, and is cleared on confirm
     * and on dismiss.
     */
    fun createUnitSelectDialogState(
        selectedUnitNumber: UnitNumber?,
        units: List<*>,
        dialogUiStateFlow: MutableStateFlow<Any?>,
    ): RadioDialogUiState<UnitInfo?> {
        val unitInfos = units.map { it as UnitInfo? }
        return RadioDialogUiState(
            items = RadioDialogDataItems(
                unitInfos.map { unitInfo -> RadioDialogDataItem(unitInfo) { unitInfo?.name.orEmpty() } },
                unitInfos.firstOrNull { it?.unitNumber == selectedUnitNumber },
            ),
            title = { stringResource(R.string.select_unit) },
            onConfirm = { unitInfo ->
                // A confirm with no unit selected only closes the dialog.
                unitInfo?.let { settingsRepository.setPreferredUnitNumberAsync(it.unitNumber) }
                analytics.logAnalytic(AnalyticEvent("Home Card Unit Changed", AnalyticsScopeLevel.BUSINESS))
                dialogUiStateFlow.value = null
            },
            onDismiss = { dialogUiStateFlow.value = null },
        )
    }
}
