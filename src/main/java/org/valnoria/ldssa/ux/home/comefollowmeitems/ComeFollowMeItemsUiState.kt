/*
 * Bundles what the come follow me items UI reads: state flows for the dialog and for the item
 * list, the app bar title and menu items, and the click callbacks, of which the complete and
 * create study plan ones may be null. Equality, hashing and the text form are written out by hand
 * over all seven properties, in declaration order.
 */
package org.valnoria.ldssa.ux.home.comefollowmeitems

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.StateFlow

class ComeFollowMeItemsUiState(
    val dialogUiStateFlow: StateFlow<BaseDialogUiState?>,
    val appBarTitle: String?,
    val appBarMenuItems: List<AppBarMenuItem>,
    val comeFollowMeItemsFlow: StateFlow<PersistentList<ComeFollowMeItem>>,
    val onItemClick: (ComeFollowMeItem) -> Unit,
    val onCompleteClick: ((ComeFollowMeItem) -> Unit)?,
    val onCreateStudyPlanClick: (() -> Unit)?,
) {
    /**
     * Each property is compared with ==, so the flows and callbacks count as equal only when their
     * own equals methods accept each other.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else if (other !is ComeFollowMeItemsUiState) {
        false
    } else {
        dialogUiStateFlow == other.dialogUiStateFlow &&
            appBarTitle == other.appBarTitle &&
            appBarMenuItems == other.appBarMenuItems &&
            comeFollowMeItemsFlow == other.comeFollowMeItemsFlow &&
            onItemClick == other.onItemClick &&
            onCompleteClick == other.onCompleteClick &&
            onCreateStudyPlanClick == other.onCreateStudyPlanClick
    }

    /**
     * Folds the properties in with a multiplier of 31, a null title or callback adding 0, so
     * states that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = dialogUiStateFlow.hashCode()
        result = 31 * result + (appBarTitle?.hashCode() ?: 0)
        result = 31 * result + appBarMenuItems.hashCode()
        result = 31 * result + comeFollowMeItemsFlow.hashCode()
        result = 31 * result + onItemClick.hashCode()
        result = 31 * result + (onCompleteClick?.hashCode() ?: 0)
        result = 31 * result + (onCreateStudyPlanClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ComeFollowMeItemsUiState(dialogUiStateFlow=$dialogUiStateFlow, appBarTitle=$appBarTitle" +
            ", appBarMenuItems=$appBarMenuItems, comeFollowMeItemsFlow=$comeFollowMeItemsFlow" +
            ", onItemClick=$onItemClick, onCompleteClick=$onCompleteClick, onCreateStudyPlanClick=" +
            "$onCreateStudyPlanClick)"
}
