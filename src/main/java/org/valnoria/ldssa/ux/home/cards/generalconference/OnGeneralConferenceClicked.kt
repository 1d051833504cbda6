/*
 * Handles a tap on the general conference card. Missing info or a blank item id shows the
 * not-available dialog. Otherwise the full item is installed or updated, and on success the tap is
 * logged and the app navigates to the item's root nav collection. On install failure the dialog
 * shows the item's title instead. The null check runs in the caller's coroutine, but the rest runs
 * in a coroutine launched on the given scope, so invoke returns before installation finishes.
 */
package org.valnoria.ldssa.ux.home.cards.generalconference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.repository.ItemInfo
import org.valnoria.ldssa.util.GeneralConferenceInfo
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class OnGeneralConferenceClicked(
    private val generalConferenceInfo: GeneralConferenceInfo?,
    private val useCase: GetGeneralConferenceCardUiStateUseCase,
    private val locale: String,
    private val dialogUiStateFlow: MutableStateFlow<DialogUiState>,
    private val coroutineScope: CoroutineScope,
    private val navigate: (NavAction) -> Unit,
) {
    suspend operator fun invoke() {
        // Only the id, title and image renditions are copied, and null info yields null.
        val generalConferenceItemInfo = generalConferenceInfo?.run {
            ItemInfo(
                itemId = itemId,
                itemTitle = itemTitle,
                imageRenditions = imageRenditions,
            )
        }
        if (generalConferenceItemInfo == null) {
            useCase.showContentNotAvailable(locale, dialogUiStateFlow)
            return
        }
        coroutineScope.launch {
            val itemId = generalConferenceItemInfo.itemId
            // The item id can be null or blank even when the info exists, so it is checked again
            // inside the launched coroutine.
            if (itemId.isNullOrBlank()) {
                useCase.showContentNotAvailable(locale, dialogUiStateFlow)
                return@launch
            }
            val success = useCase.catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(locale, itemId))
            if (success) {
                // Root nav collection of the item (the one without a nav section)
                val currentCollectionItem = useCase.contentRepository.navCollectionDao(itemId)?.findRootNavCollectionId()
                // If no root collection is found, nothing is logged, no dialog is shown and no
                // navigation happens.
                if (currentCollectionItem != null) {
                    useCase.logAnalyticContentCardClickedForItems(itemId, currentCollectionItem)
                    navigate(
                        NavAction.Navigate(
                            ContentDirectoryRoute.createRoute(locale, itemId, currentCollectionItem),
                        ),
                    )
                }
            } else {
                val contentTitle = useCase.catalogRepository.itemDao(locale)?.findTitleById(itemId)
                // If there is no item dao for the locale or no title for the id, the message is
                // built with an empty string.
                dialogUiStateFlow.showMessageDialog(contentNotAvailableMessage(contentTitle ?: ""))
            }
        }
    }
}
