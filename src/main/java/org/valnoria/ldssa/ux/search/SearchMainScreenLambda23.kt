/*
 * Composable body that calls one of nine screens or items, chosen by variant, casting first,
 * second and third to the argument types that callee expects. Most branches pass flags or 1 as the
 * changed value, e.g. flags 6 becomes 7. Branches 3 and 4 instead pass 1 and forward flags
 * unchanged as a separate final argument. The secondary constructors place their arguments into
 * the field order these casts expect.
 */
package org.valnoria.ldssa.ux.search

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenViewData
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.type.imageoftheweek.ImageOfTheWeekLayoutType
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoScreen
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoUiState
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentScreen
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentUiState
import org.valnoria.ldssa.ux.home.cards.playlists.CreateNewPlaylistsData
import org.valnoria.ldssa.ux.home.cards.playlists.MediumEmptyPlaylistItem
import org.valnoria.ldssa.ux.home.cards.studyplans.CustomStudyPlanItemData
import org.valnoria.ldssa.ux.home.cards.studyplans.MediumCustomStudyPlanItem
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ImageOnlyContent
import org.valnoria.ldssa.ux.locations.screens.ScreensGridItemHeader
import org.valnoria.mobile.about.ui.compose.AboutTopAppBar
import org.valnoria.mobile.about.ux.about.InformationDialog

// Several merged composable lambda bodies share this class; [variant] selects which one runs.
class SearchMainScreenLambda23(
    val first: Any?,
    val flags: Int,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * Puts the list in third, because branches 3 and 4 cast third to List and the modifier in
     * first to Modifier.
     */
    constructor(modifier: Modifier, second: Any?, list: List<*>, changed: Int, flags: Int, variant: Int) :
        this(modifier, flags, second, list, variant)

    /**
     * Stores function1 in second and function in third, and selects variant 7. Branch 7 casts
     * second to Function3 and third to Function0, then passes them to AboutTopAppBar in the
     * opposite order, which restores the order they were given here.
     */
    constructor(text: String, function: Function0<*>, function1: Function3<*, *, *, *>, flags: Int) :
        this(text, flags, function1, function, 7)

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                val function = third as Function0<*>
                // The changed value passed in is ignored, and only the stored flags are used.
                val changedFlags = updateChangedFlags(flags or 1)
                SearchNetworkNotAvailable(first as StateFlow<*>, second as StateFlow<*>, function, composer, changedFlags)
            }
            1 -> {
                SidebarAssociatedVideoScreen(first as SidebarAssociatedVideoUiState, second as ContentSidebarUiState, third as Modifier, composer, updateChangedFlags(flags or 1))
            }
            2 -> {
                SidebarUriContentScreen(first as SidebarUriContentUiState, second as ContentSidebarUiState, third as Modifier, composer, updateChangedFlags(flags or 1))
            }
            3 -> {
                // The lowest bit is set in the value passed as changed, while flags goes through
                // unchanged as the last argument.
                MediumEmptyPlaylistItem(first as Modifier, second as CreateNewPlaylistsData, third as List<*>, composer, updateChangedFlags(1), flags)
            }
            4 -> {
                MediumCustomStudyPlanItem(first as Modifier, second as CustomStudyPlanItemData, third as List<*>, composer, updateChangedFlags(1), flags)
            }
            5 -> {
                ImageOnlyContent(first as ImageAssetId, second as ImageOfTheWeekLayoutType, third as Modifier, composer, updateChangedFlags(flags or 1))
            }
            6 -> {
                // Needs first to be a ScreenId and second to be ScreenViewData, or the cast
                // throws.
                ScreensGridItemHeader(first as ScreenId, second as ScreenViewData, third as Function0<*>, composer, updateChangedFlags(flags or 1))
            }
            7 -> {
                AboutTopAppBar(first as String, third as Function0<*>, second as Function3<*, *, *, *>, composer, updateChangedFlags(flags or 1))
            }
            else -> {
                // Handles variant 8 and any other value not matched above. It needs first to be a
                // MutableState and second to be a String.
                InformationDialog(first as MutableState<*>, second as String, third as Function0<*>, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}
