/*
 * Three composable screens for help-tip search and language selection, each wrapped in a scaffold
 * whose navigation bar is hidden and whose back action pops the navigation back stack.
 * HelpTipSearchContent reads the search text and tip results from the flows in HelpSearchUiState
 * and passes user actions back through that state's callbacks. Each screen composes its content
 * first, then hands the navController to its view model's HandleNavigation.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchUiState
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel
import org.valnoria.ldssa.ux.search.SearchBarUiState

@Composable
public fun HelpTipSearchContent(state: HelpSearchUiState) {
  // Both flows are collected with collectAsStateWithLifecycle, so each new emission recomposes
  // this content while the lifecycle is at least started.
  val tipResults by state.tipSearchResultsFlow.collectAsStateWithLifecycle()
  val searchText by state.searchTextFlow.collectAsStateWithLifecycle()

  Column {
    // The text flow and callbacks come from state, while a fixed MutableStateFlow(false) and two
    // empty lambdas fill the remaining SearchBarUiState slots.
    SearchBarTextField(
      SearchBarUiState(
        state.searchTextFlow,
        MutableStateFlow(false),
        state.onValueChange,
        state.onBackClick,
        {},
        state.onClearClick,
        {},
      ),
      stringResource(R.string.search_tips),
    )
    // Results are shown only once some search text has been entered
    if (searchText.isNotEmpty()) {
      // Once text is entered, an empty result list shows the no-results placeholder rather than
      // nothing.
      if (tipResults.isEmpty()) {
        EmptyState(
          text = stringResource(R.string.no_results),
          imageVector = Icons.Default.Search,
        )
      } else {
        TipSearchResultList(
          tipResults = tipResults,
          onTipClick = { state.onTipClick(it) },
        )
      }
    }
  }
}

@Composable
public fun HelpTipSearchScreen(
  navController: NavHostController,
  viewModel: HelpSearchViewModel = hiltViewModel(),
) {
  // Keying remember on navController keeps the same lambda across recompositions until the
  // controller changes.
  val onBackClick: () -> Unit = remember(navController) {
    {
      navController.popBackStack()
    }
  }
  MainAppScaffoldWithNavBar(
    title = "",
    onBackClick = onBackClick,
    showProgressInTopAppBar = true,
    hideNavigationBar = true,
  ) {
    HelpTipSearchContent(viewModel.uiState)
  }

  // The navigation handler is composed after the scaffold and gets the same controller the back
  // action uses.
  viewModel.HandleNavigation(navController)
}

@Composable
public fun LanguageSelectionScreen(
  navController: NavHostController,
  languageType: Int,
  currentLocale: String,
  viewModel: LanguageSelectionViewModel = hiltViewModel(),
) {
  val uiState = viewModel.uiState
  val onBackClick: () -> Unit = remember(navController) {
    {
      navController.popBackStack()
    }
  }
  MainAppScaffoldWithNavBar(
    title = stringResource(R.string.language),
    onBackClick = onBackClick,
    hideNavigationBar = true,
  ) {
    LanguageSelectionContent(uiState, languageType, currentLocale)
  }

  // Dialogs come from the same uiState passed to the content and are composed after the scaffold.
  uiState.dialogUiStateFlow.HandleDialogUiState()
  viewModel.HandleNavigation(navController)
}
