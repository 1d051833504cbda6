/*
 * Builds the single UI state object for the text view of one patriarchal blessing, identified by
 * the id read from the saved navigation arguments. Flows and actions come from the injected use
 * case, and each action that needs a coroutine is given viewModelScope. Navigation requests from
 * menu items and item clicks go through the delegated ViewModelNav. The app bar menu list is built
 * once, when the ViewModel is constructed.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.textviewer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.PictureAsPdf
import androidx.compose.material.icons.outlined.Print
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldssa.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.ldssa.ext.requirePatriarchalBlessingId
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerRoute as PatriarchalBlessingPdfRoute

@HiltViewModel
class PatriarchalBlessingTextViewerViewModel @Inject constructor(
    patriarchalBlessingTextViewerUiStateUseCase: GetPatriarchalBlessingTextViewerUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * Read once and reused by the blessing flow, print, PDF route and save-state calls, so they
     * all target the same blessing.
     */
    private val patriarchalBlessingId = savedStateHandle.requirePatriarchalBlessingId()

    /**
     * The blessing flow is turned into a state flow with an initial value of null, so the screen
     * sees null until the repository first emits.
     */
    val uiState = PatriarchalBlessingTextViewerUiState(
        printHtmlStateFlow = patriarchalBlessingTextViewerUiStateUseCase.printHtmlStateFlow,
        appBarMenuItems = patriarchalBlessingTextViewerUiStateUseCase.menu { route -> navigate(route) },
        patriarchalBlessingFlow = patriarchalBlessingTextViewerUiStateUseCase.patriarchalBlessingRepository.getPatriarchalBlessingFlow(patriarchalBlessingId).stateInDefault(viewModelScope, null),
        onItemClick = { uri -> patriarchalBlessingTextViewerUiStateUseCase.onItemClick(uri, viewModelScope) { route -> navigate(route) } },
        fullScreenModeFlow = patriarchalBlessingTextViewerUiStateUseCase.isFullscreenFlow,
        toggleFullScreen = patriarchalBlessingTextViewerUiStateUseCase::toggleFullScreen,
        saveScreenState = { screenId ->
            patriarchalBlessingTextViewerUiStateUseCase.saveScreenState(screenId, patriarchalBlessingId, viewModelScope)
        },
    )

    /**
     * Declared as an extension on the use case so its members, such as printBlessing, learnMore,
     * externalIntents and commonMenu, can be used directly inside buildList.
     */
    private fun GetPatriarchalBlessingTextViewerUiStateUseCase.menu(
        navigate: (NavRoute) -> Unit
    ): List<AppBarMenuItem> = buildList {
        add(AppBarMenuItem.OverflowMenuItem(R.string.print, Icons.Outlined.Print) {
            printBlessing(patriarchalBlessingId, viewModelScope)
        })
        add(AppBarMenuItem.OverflowMenuItem(R.string.view_pdf, Icons.Outlined.PictureAsPdf) {
            navigate(PatriarchalBlessingPdfRoute.createRoute(patriarchalBlessingId))
        })
        add(
            AppBarMenuItem.OverflowMenuItem(
                titleResId = R.string.learn_more,
                icon = Icons.Outlined.Info,
            ) { learnMore(viewModelScope, navigate) }
        )
        add(
            AppBarMenuItem.OverflowMenuItem(
                titleResId = R.string.family_blessings,
                icon = Icons.AutoMirrored.Outlined.OpenInNew,
            ) { this@PatriarchalBlessingTextViewerViewModel.navigate(NavAction.NavigateIntent(externalIntents.familyPatriarchalBlessingIntent(), null)) }
        )
        // List order is display order, so the divider separates the blessing-specific items above
        // from the shared items appended after it.
        add(AppBarMenuItem.OverflowDivider)
        addAll(commonMenu.getAppBarMenuOverflowItems({ navigate(it) }))
    }
}
