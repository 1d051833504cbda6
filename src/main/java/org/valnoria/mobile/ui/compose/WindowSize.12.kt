/*
 * Shows the sacrament meeting hymn selection screen and a scrolling list used to lay out filtered
 * music entries. The screen reads the view model's UI state flows for the current selection and
 * unit info. It also checks the current back stack entry for a locale and URI result handed back
 * by another destination, stores that pair through the UI state, and then clears it. Content goes
 * inside the shared scaffold, and navigation and dialog events from the view model are handled
 * after it.
 */
package org.valnoria.mobile.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Today
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminContent
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminViewModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
fun SacramentMeetingHymnsSelectionScreen(
    controller: NavHostController,
    model: SacramentMeetingMusicAdminViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // Each result is read from the current back stack entry's saved state and collected with
    // lifecycle awareness, so a value arriving there recomposes the screen; with no back stack
    // entry the holder itself is null.
    val returnResultUri = controller.currentBackStackEntry?.savedStateHandle?.getStateFlow<String?>(
        "returnResultUri",
        null
    )?.collectAsStateWithLifecycle()
    val returnResultLocale = controller.currentBackStackEntry?.savedStateHandle?.getStateFlow<String?>(
        "returnResultLocale",
        null
    )?.collectAsStateWithLifecycle()
    val selectedMusicSelection by uiState.selectedSacramentMeetingMusicFlow.collectAsStateWithLifecycle()
    val unitInfo by uiState.unitInfoFlow.collectAsStateWithLifecycle()
    // Shared with the content as a state holder, so the app bar icon's toggle and the content read
    // the same flag.
    val isAppBarShown = remember { mutableStateOf(false) }

    val menuItems = listOf(
        AppBarMenuItem.Icon(
            Icons.Outlined.Today,
            { isAppBarShown.value = !isAppBarShown.value },
            { stringResource(R.string.select_hymns) },
        )
    )

    // A result is applied only when both strings are non-null and non-empty; if only one has
    // arrived, neither is consumed and both stay in saved state.
    if (!returnResultUri?.value.isNullOrEmpty() && !returnResultLocale?.value.isNullOrEmpty()) {
        val locale = returnResultLocale?.value ?: return
        val uri = returnResultUri?.value ?: return

        // Clear nav result
        controller.currentBackStackEntry?.savedStateHandle?.set("returnResultLocale", null)
        // Both keys are nulled before saving, so the next recomposition fails the check above and
        // the same selection is not saved twice.
        controller.currentBackStackEntry?.savedStateHandle?.set("returnResultUri", null)

        uiState.saveSelectedMusicSelection(LocaleIso3(locale), uri)
    }

    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_hymns),
        subtitle = stringResource(
            R.string.unit_name_sub_org_type_title,
            stringResource(R.string.sacrament_meeting),
            unitInfo?.name ?: "",
        ),
        onNavigationClick = { controller.popBackStack() },
        navigationIconVisible = true,
        actions = {
            AppBarMenu(menuItems)
        },
    ) { paddingValues ->
        SacramentMeetingMusicAdminContent(
            uiState = uiState,
            unitInfo = unitInfo,
            isAppBarShown = isAppBarShown,
            selectedMusicSelection = selectedMusicSelection,
            contentPadding = paddingValues,
        )
    }

    HandleNavigation(model, controller)
    HandleDialogUiState(uiState.dialogUiStateFlow)
}

@Composable
fun SacramentMeetingMusicFilteredList(
    topPadding: Dp,
    list: List<@Composable () -> Unit>,
) {
    val state = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // Drop the keyboard focus as soon as the list starts scrolling
    val isScrolling = state.isScrollInProgress
    // Keyed on the scrolling flag, so the effect restarts both when scrolling starts and when it
    // stops; re-reading the state means only the start clears focus.
    LaunchedEffect(isScrolling) {
        if (state.isScrollInProgress) {
            focusManager.clearFocus()
        }
    }

    // The top padding is content padding, so the first item starts below it but items can still
    // scroll into that area.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(top = topPadding),
    ) {
        // Each entry is a composable lambda invoked as its own row; no key is given, so rows are
        // identified by position.
        items(list) { item ->
            item()
        }
    }
}
