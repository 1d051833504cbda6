/*
 * Builds sample sacramentmeeting card state from fixed in-memory flows and renders it once in the
 * medium layout and once in the compact layout. Both functions build identical state, so the only
 * difference between them is the layout.
 */
package org.valnoria.ldssa.ux.home.cards.sacramentmeeting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.toKotlinLocalDate
import org.valnoria.ldssa.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.pdf.CompactCard
import org.valnoria.pdf.MediumCard

@Composable
@Suppress("TestFunctionName")
private fun SacramentMeetingMediumCardPreview() {
    // Converts today's java.time date to kotlinx-datetime, so the selected date changes daily
    // while the formatted label string below stays fixed and need not match it.
    val selectedDate = LocalDate.now().toKotlinLocalDate()
    // Each MutableStateFlow holds a single value, so the card sees an empty hymn list and no
    // instructions. The callbacks are remembered no-ops, so recomposition keeps the same lambda
    // instances.
    val uiState = SacramentMeetingCardUiState(
        selectedHymnsForUnitDataFlow = MutableStateFlow(
            SelectedHymnsForUnitData(
                listOf(),
                selectedDate,
                "Jan 11, 2022",
                unitInfo = UnitInfo()
            )
        ),
        buttonsDataFlow = MutableStateFlow(
            EditButtonData(
                onEdit = remember { { } }
            )
        ),
        instructionsFlow = MutableStateFlow(listOf()),
        onHymnSelected = remember { { _ -> } },
        onViewAll = remember { { } }
    )
    MediumCard(
        uiState = uiState
    )
}

@Composable
@Suppress("TestFunctionName")
private fun SacramentMeetingCompactCardPreview() {
    val selectedDate = LocalDate.now().toKotlinLocalDate()
    val uiState = SacramentMeetingCardUiState(
        selectedHymnsForUnitDataFlow = MutableStateFlow(
            SelectedHymnsForUnitData(
                listOf(),
                selectedDate,
                "Jan 11, 2022",
                unitInfo = UnitInfo()
            )
        ),
        buttonsDataFlow = MutableStateFlow(
            EditButtonData(
                onEdit = remember { { } }
            )
        ),
        instructionsFlow = MutableStateFlow(listOf()),
        onHymnSelected = remember { { _ -> } },
        onViewAll = remember { { } }
    )
    // Uses the same state as the medium preview, so a change to the state type must be made in
    // both functions.
    CompactCard(
        uiState = uiState
    )
}
