package org.valnoria.ldssa.ux.comefollowmeitems

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTip

/**
 * A null item list means not loaded yet. A null onCreateStudyPlanClick hides the study plan
 * callout.
 */
data class ComeFollowMeItemsUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val appBarTitle: String?,
    val appBarMenuItems: List<AppBarMenuItem>,
    val comeFollowMeItemsFlow: StateFlow<List<HelpTip>?>,
    val onItemClick: (helpTip: HelpTip) -> Unit,
    val onCompleteClick: ((helpTip: HelpTip) -> Unit)? = null,
    val onCreateStudyPlanClick: (() -> Unit)? = null,
)
