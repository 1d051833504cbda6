/*
 * Builds a developer settings screen for the image-of-the-week feature, plus a helper that
 * forwards lifecycle events to a composable. The screen wraps its content in a scaffold with no
 * nav bar, where back navigation pops the back stack, and shows dialogs that the view model emits.
 * The content collects the custom-date toggle as state, so turning the switch on reveals a row
 * that asks the view model to open the date dialog. HandleLifecycle adds an observer to the
 * current owner's lifecycle and removes it when the owner changes or the composable leaves
 * composition.
 */
package org.valnoria.mobile.ui.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevImageOfTheWeekSettingsScreen(
    navController: NavController,
    viewModel: DevImageOfTheWeekSettingsViewModel = hiltViewModel(),
) {
    MainAppScaffoldWithNavBar(
        title = "Image of the Week",
        onNavigationClick = { navController.popBackStack() },
        showNavBar = false,
    ) {
        DevImageOfTheWeekSettingsContent(viewModel)
    }

    HandleDialogUiState(viewModel.dialogUiStateFlow)
}

@Composable
fun DevImageOfTheWeekSettingsContent(viewModel: DevImageOfTheWeekSettingsViewModel) {
    val scrollState = rememberScrollState()
    // The same flow feeds the switch below; collecting it here as state makes this composable
    // recompose and show or hide the override row.
    val enableCustomDate by viewModel.currentImageOfTheWeekEnableCustomDateFlow.collectAsStateWithLifecycle()

    Column(modifier = Modifier.verticalScroll(scrollState)) {
        Setting.Switch(
            "Enable Custom Date",
            viewModel.currentImageOfTheWeekEnableCustomDateFlow,
            onCheckedChange = { viewModel.setImageOfTheWeekEnableCustomDate(it) },
        )

        // the date override is only offered while a custom date is enabled
        if (enableCustomDate) {
            Setting.Clickable("Override Card date", viewModel.currentImageOfTheWeekCustomDateTextFlow) {
                viewModel.showCustomDateDialog()
            }
        }
    }
}

@Composable
fun HandleLifecycle(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // The observer calls the latest onEvent, so a recomposition's new lambda is used at once.
    val currentOnEvent = rememberUpdatedState(onEvent)

    // Keyed on the owner, so a new LifecycleOwner disposes the old observer and registers a fresh
    // one on the new lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent.value(owner, event)
        }

        // A newly added observer receives the catch-up events up to the lifecycle's current state,
        // so onEvent may see several events at once.
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
