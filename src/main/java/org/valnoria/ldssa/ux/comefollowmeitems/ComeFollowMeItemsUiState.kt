/*
 * Holds what ComeFollowMeItemsScreen reads: dialog and item flows, app bar title and menu, and
 * item callbacks; onCompleteClick and onCreateStudyPlanClick default to null, and a null
 * study-plan callback hides its callout.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.shared.model.domain.ComeFollowMeItem

data class ComeFollowMeItemsUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val appBarTitle: String?,
    val appBarMenuItems: List<AppBarMenuItem>,
    val comeFollowMeItemsFlow: StateFlow<List<ComeFollowMeItem>?>,
    val onItemClick: (item: ComeFollowMeItem) -> Unit,
    val onCompleteClick: ((item: ComeFollowMeItem) -> Unit)? = null,
    val onCreateStudyPlanClick: (() -> Unit)? = null,
)
