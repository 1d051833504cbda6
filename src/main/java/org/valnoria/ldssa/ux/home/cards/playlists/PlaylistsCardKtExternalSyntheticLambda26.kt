/*
 * Fills a lazy list with up to six cards, then an optional "view all" entry, then a create-new
 * entry. classId 0 builds playlist cards from PlaylistCardData. Any other classId builds study
 * plan cards from StudyPlanListItem and CustomStudyPlanItemData. The untyped fields are cast to
 * match the branch.
 */
package org.valnoria.ldssa.ux.home.cards.playlists

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.ux.home.HomeScreenKtExternalSyntheticLambda5
import org.valnoria.ldssa.ux.home.cards.studyplans.CustomStudyPlanItemData
import org.valnoria.ldssa.ux.home.cards.studyplans.StudyPlansCardKtExternalSyntheticLambda40
import org.valnoria.seescore.SeeScorePageKtExternalSyntheticLambda6

/**
 * totalCount is kept apart from cardItems, so the "view all" test follows the count the caller
 * reports, not the size of the list.
 */
class PlaylistsCardKtExternalSyntheticLambda26(val cardItems: List<*>, val totalCount: Int, val onItemClick: Function1<*, *>, val onViewAllClick: Function0<Unit>, val createData: Any, val createNewItems: List<*>, val classId: Int) : Function1<LazyListIntervalContent, Unit> {

    override fun invoke(content: LazyListIntervalContent) {
        when (classId) {
            0 -> {
                // The cast throws ClassCastException if createData is not CreateNewPlaylistsData,
                // so callers must pair classId 0 with playlist data.
                val data = createData as CreateNewPlaylistsData
                // take(6) keeps every item when there are fewer than six, and an empty list adds
                // no cards. Each element must be a PlaylistCardData, or the cast inside fails.
                for (item in cardItems.take(6)) {
                    val cardData = item as PlaylistCardData
                    val lambda = SeeScorePageKtExternalSyntheticLambda6(2, cardData, onItemClick)
                    `LazyItemScope$_CC`.`item$default`(content, ComposableLambdaImpl(-798332235, true, lambda), 3)
                }
                // Add a "view all" entry when there are more items than shown
                if (totalCount > 6) {
                    val lambda = HomeScreenKtExternalSyntheticLambda5(2, onViewAllClick)
                    `LazyItemScope$_CC`.`item$default`(content, ComposableLambdaImpl(167000295, true, lambda), 3)
                }
                // The create-new entry is added after the cards and any "view all" entry, so it is
                // always last, even when cardItems is empty.
                val lambda = PlaylistsCardKtExternalSyntheticLambda42(data, createNewItems)
                `LazyItemScope$_CC`.`item$default`(content, ComposableLambdaImpl(-1280050932, true, lambda), 3)
            }
            else -> {
                // Same three-part layout as branch 0, but it needs CustomStudyPlanItemData here
                // and StudyPlanListItem elements below.
                val data = createData as CustomStudyPlanItemData
                for (item in cardItems.take(6)) {
                    val studyPlanItem = item as StudyPlanListItem
                    val lambda = SeeScorePageKtExternalSyntheticLambda6(4, studyPlanItem, onItemClick)
                    `LazyItemScope$_CC`.`item$default`(content, ComposableLambdaImpl(-25117933, true, lambda), 3)
                }
                // Add a "view all" entry when there are more items than shown
                if (totalCount > 6) {
                    val lambda = HomeScreenKtExternalSyntheticLambda5(3, onViewAllClick)
                    `LazyItemScope$_CC`.`item$default`(content, ComposableLambdaImpl(718606404, true, lambda), 3)
                }
                val lambda = StudyPlansCardKtExternalSyntheticLambda40(data, createNewItems)
                `LazyItemScope$_CC`.`item$default`(content, ComposableLambdaImpl(-373241281, true, lambda), 3)
            }
        }
    }
}
