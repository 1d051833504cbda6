package org.valnoria.ldssa.ux.imageoftheweek.recentimages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The images of the week that have already been shown, newest first; a click opens the image's
 * details.
 */
class GetRecentImagesUiStateUseCase(
    val imageOfTheWeekRepository: ImageOfTheWeekRepository,
) {
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * Re-queried whenever the ImageOfTheWeek table changes. Dates are stored as ISO text, so text
     * order is date order.
     */
    fun getRecentImagesFlow(): Flow<List<RecentImagesItemUiData>> =
        imageOfTheWeekRepository.imageOfTheWeekDatabase.observeList(
            arrayOf("ImageOfTheWeek"),
            "SELECT imageAssetId, title FROM ImageOfTheWeek WHERE startDate <= ? ORDER BY startDate DESC",
            { it.bindText(1, Clock.System.todayIn(TimeZone.currentSystemDefault()).toString()) },
        ) { RecentImagesItemUiData(ImageAssetId(it.getText(0)), it.getText(1)) }

    fun onImageClick(imageAssetId: ImageAssetId, navigate: (NavAction) -> Unit) {
        navigate(NavAction.Navigate(NavRoute("imageOfTheWeekDetails/${imageAssetId.value}")))
    }
}
