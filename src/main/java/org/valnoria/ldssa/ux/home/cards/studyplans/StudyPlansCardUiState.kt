/*
 * Groups the StateFlows a study plans home card reads with the callbacks for its user actions.
 */
package org.valnoria.ldssa.ux.home.cards.studyplans

import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem

/**
 * The recent plans flow holds a nullable list, so null is a separate state from an empty list, and
 * the count comes from its own flow rather than from that list's size.
 */
data class StudyPlansCardUiState(
    val studyPlansRecentFlow: StateFlow<List<StudyPlanListItem>?>,
    val studyPlansCountFlow: StateFlow<Int>,
    val customStudyPlanFlow: StateFlow<CustomStudyPlanItemData>,
    val featuredStudyPlansImageAssetIdsFlow: StateFlow<List<ImageAssetId>>,
    val onStudyPlanClick: (StudyPlanListItem) -> Unit,
    val onViewAllClick: () -> Unit,
    val onManagePlansClick: () -> Unit,
    val onNotificationSettingsClick: () -> Unit,
    val onHideClick: () -> Unit,
)
