package org.valnoria.ldssa.ux.home.cards.studyplans

import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId

/**
 * Every flow is a StateFlow, so the card always has a current value to render.
 */
data class StudyPlansCardUiState(
    val studyPlansRecentFlow: StateFlow<UiSortedCustomTimelines>,
    val studyPlansCountFlow: StateFlow<Pair<Int, Int>>,
    val customStudyPlanFlow: StateFlow<SelectItemsUiState>,
    val featuredStudyPlansImageAssetIdsFlow: StateFlow<List<ImageAssetId>>,
    val onItemClick: (itemId: String) -> Unit,
    val onManagePlansClick: (Long?) -> Unit,
    val onNotificationsClick: () -> Unit,
    val onHideClick: () -> Unit,
)
