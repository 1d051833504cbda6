/*
 * Handles a tapped quick link, choosing the behaviour by the integer kind and casting the tapped
 * value to the type that kind expects. Every branch launches in the given scope, logs through the
 * use case's analytics helpers and then hands the value to onOpen. General conference values with
 * no item id show the not-available dialog instead of opening. Unlike the use case's own handlers,
 * this class does no install step and no navigation; it only opens through onOpen.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsHomeCardQuickLinkType
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Click handler for a quick link card.
 * [kind] 0 opens the scriptures collection, 1 the general conference, anything else the music collection.
 */
class QuickLinkClickListener(
    private val kind: Int,
    private val useCase: GetQuickLinksUiStateUseCase,
    private val scope: CoroutineScope,
    private val localeIso3: LocaleIso3,
    private val messageDialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val onOpen: (Any) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value that is not a CollectionInfo here, or not a GeneralConferenceInfo in the
            // next branch, throws ClassCastException before anything is launched.
            0 -> openCollection(value as CollectionInfo, AnalyticsHomeCardQuickLinkType.SCRIPTURES)
            1 -> {
                val generalConferenceInfo = value as GeneralConferenceInfo
                scope.launch {
                    val itemId = generalConferenceInfo.itemId
                    if (itemId == null) {
                        useCase.showContentNotAvailable(localeIso3, messageDialogFlow)
                        return@launch
                    }
                    // The nav collection id is taken straight from the info, with no root
                    // collection lookup.
                    useCase.logAnalyticContentCardClickForItems(itemId, generalConferenceInfo.navCollectionId)
                    onOpen(generalConferenceInfo)
                }
            }
            else -> openCollection(value as CollectionInfo, AnalyticsHomeCardQuickLinkType.MUSIC)
        }
    }

    /**
     * onOpen runs only after the analytics call returns, inside the launched coroutine.
     */
    private fun openCollection(collectionInfo: CollectionInfo, type: AnalyticsHomeCardQuickLinkType) {
        scope.launch {
            useCase.logAnalyticCollectionCardClick(
                localeIso3 = localeIso3,
                collectionId = collectionInfo.collectionId,
                type = type
            )
            onOpen(collectionInfo)
        }
    }
}
