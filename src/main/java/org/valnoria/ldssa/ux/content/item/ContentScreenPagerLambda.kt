/*
 * Renders one page of the content pager by taking the SubitemDisplayData at pageNumber and
 * choosing a viewer from its content type's ordinal. Ordinal 2 gives ContentItemPdf, 3 gives
 * ContentItemMusicXmlScreen, and any other value gives ContentViewer. Each viewer is composed
 * inside its own replace group, with a separate key per branch.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.compose.foundation.pager.PagerScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlin.collections.ContentItemMusicXmlScreen
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.shared.model.domain.content.SubitemDisplayData
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdf
import org.valnoria.ldssa.ux.content.item.web.ContentViewer
import org.valnoria.ldssa.ux.image.ImageViewerScreenSharedLambda
import org.valnoria.ldssa.ux.main.MainUiState

/**
 * The constructor values are shared by every page this lambda renders, and the pager supplies the
 * page number on each call.
 */
class ContentScreenPagerLambda(
    val subitemDisplayDataList: List<SubitemDisplayData>,
    val navController: NavController,
    val contentUiState: ContentUiState,
    val contentPagerData: ContentPagerData,
    val mainUiState: MainUiState,
    val mutableState: MutableState<*>
) : (PagerScopeImpl, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScopeImpl, pageNumber: Int, composer: Composer, index: Int) {
        // pageNumber must be a valid index into subitemDisplayDataList, or the lookup throws
        // IndexOutOfBoundsException.
        val subitemDisplayData = subitemDisplayDataList[pageNumber]
        // The content type's ordinal picks the viewer for the page.
        when (subitemDisplayData.displayContentTypeOptions.type.ordinal) {
            // Ordinal 2 composes the PDF viewer for this subitem, using the pager data's locale
            // and item id.
            2 -> {
                composer.startReplaceGroup(520679769)
                ContentItemPdf(
                    navController,
                    contentUiState,
                    contentPagerData.localeIso3,
                    contentPagerData.itemId,
                    subitemDisplayData.subitemId,
                    null,
                    null,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            // Ordinal 3 composes ContentItemMusicXmlScreen with the same arguments that the PDF
            // branch uses.
            3 -> {
                composer.startReplaceGroup(520266477)
                ContentItemMusicXmlScreen(
                    navController,
                    contentUiState,
                    contentPagerData.localeIso3,
                    contentPagerData.itemId,
                    subitemDisplayData.subitemId,
                    null,
                    null,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            }
            else -> {
                // Each branch opens a group with its own key, so a page whose content type changes
                // swaps its whole subtree instead of reusing the old viewer's slots.
                composer.startReplaceGroup(521061162)
                var onMediaPlaceholderClick = composer.rememberedValue()
                // The click lambda is built only when the slot is still empty, on first
                // composition. Later recompositions reuse that instance even if mutableState is a
                // different object.
                if (onMediaPlaceholderClick === Composer.Empty) {
                    onMediaPlaceholderClick = ImageViewerScreenSharedLambda(mutableState, 8)
                    composer.updateRememberedValue(onMediaPlaceholderClick)
                }
                @Suppress("UNCHECKED_CAST")
                ContentViewer(
                    navController,
                    subitemDisplayData.subitemId,
                    contentUiState.initialSubitemId,
                    onMediaPlaceholderClick as (Any?) -> Unit,
                    mainUiState,
                    null,
                    null,
                    composer,
                    3072,
                )
                // Each endReplaceGroup closes the group its branch opened, and the start and end
                // calls must stay paired.
                composer.endReplaceGroup()
            }
        }
    }
}
