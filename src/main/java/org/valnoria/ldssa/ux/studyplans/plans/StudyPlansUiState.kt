/*
 * Bundles what the study plans screen observes and calls: mutable flows for the dialog and tab,
 * the menu items, and callbacks that StudyPlansViewModel wires to navigation.
 */
package org.valnoria.ldssa.ux.studyplans.plans

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class StudyPlansUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val selectedTabFlow: MutableStateFlow<Int>,
    val onNewStudyPlanClick: () -> Unit,
    val setSelectedTab: (Int) -> Unit,
)
