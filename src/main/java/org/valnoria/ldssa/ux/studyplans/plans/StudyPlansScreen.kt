/*
 * Renders the study plans screen as an app bar scaffold whose body is a tab row above either the
 * active-plans or the completed-plans child screen. Menu items, dialog state and tab state come
 * from StudyPlansViewModel's uiState. The mini player's visibility and height come from the
 * activity-scoped MainViewModel. The selected index flows from selectedTabFlow down to the tab
 * row, and clicks go back up through uiState.setSelectedTab.
 */
package org.valnoria.ldssa.ux.studyplans.plans

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ux.HandleCaptureScreenState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildScreen
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildScreen
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.ui.ext.requireActivity

@Composable
fun StudyPlansScreen(
    controller: NavController,
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    viewModel: StudyPlansViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState

    val details: @Composable RowScope.() -> Unit = @Composable {
        AppBarMenu(uiState.appBarMenuItems)
    }

    // The mini player state is read from the view model owned by the activity, not this
    // destination.
    val mediaPlayerInfo by mainViewModel.mainUiState.mediaPlayerInfoFlow.collectAsStateWithLifecycle()
    // leave room for the mini player only while it is shown
    val playerMiniHeight = if (mediaPlayerInfo?.mediaPlayerVisible == true) {
        mediaPlayerInfo?.playerMiniHeight ?: 0.dp
    } else {
        0.dp
    }
    // Keyed on controller and context so the same lambda is reused until either changes; if
    // popBackStack returns false because nothing is left to pop, the hosting activity is finished
    // instead.
    val lambdaBack = remember<() -> Unit>(controller, context) {
        val lambda = {
            if (!controller.popBackStack()) {
                context.requireActivity().finish()
            }
        }
        lambda
    }
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.study_plans),
        onNavigationClick = lambdaBack,
        actions = details,
        content = @Composable {
            // The scaffold's inner padding is applied first, then the mini player height is added
            // at the bottom, so a 64.dp visible player leaves 64.dp below the content.
            Box(Modifier.padding(it).padding(bottom = playerMiniHeight)) { StudyPlansContent(controller, uiState) }
        }
    )

    uiState.dialogUiStateFlow.HandleDialogUiState()

    HandleNavigation(viewModel, controller)
    val lambdaSaveScreenState = remember<(ScreenId) -> Unit>(viewModel) {
        val lambda = fun(screenId: ScreenId) {
            viewModel.saveScreenState(screenId)
        }
        lambda
    }
    HandleCaptureScreenState(lambdaSaveScreenState)
}

@Composable
fun StudyPlansContent(controller: NavController, uiState: StudyPlansUiState) {
    val selectedTab by uiState.selectedTabFlow.collectAsStateWithLifecycle()

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        StudyPlansTabRow(
            selectedTab = selectedTab,
            onTabClick = uiState.setSelectedTab
        )
        // Index 0 is the active plans and 1 the completed plans; any other value renders the tab
        // row with no child screen under it.
        when (selectedTab) {
            0 -> {
                MyStudyPlansChildScreen(controller)
            }

            1 -> {
                MyCompletedPlansChildScreen(controller)
            }
        }
    }
}

@Composable
fun StudyPlansTabRow(
    selectedTab: Int,
    onTabClick: (Int) -> Unit,
) {
    PrimaryTabRow(selectedTabIndex = selectedTab) {
        StudyPlansTabs(
            selectedTab = selectedTab,
            onTabClick = onTabClick
        )
    }
}

@Composable
fun StudyPlansTabs(
    selectedTab: Int,
    onTabClick: (Int) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Tabs follow StudyPlansTabType's declaration order, so each index here is the same number
    // selectedTab is compared with and that StudyPlansContent maps to a child screen.
    StudyPlansTabType.entries.forEachIndexed { index, tab ->
        Tab(
            selected = selectedTab == index,
            onClick = {
                focusManager.clearFocus()
                onTabClick(index)
            },
            text = { Text(stringResource(tab.titleResId)) }
        )
    }
}
