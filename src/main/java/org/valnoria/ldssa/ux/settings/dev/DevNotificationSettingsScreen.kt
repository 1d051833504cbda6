/*
 * Developer screen of thirteen clickable rows under a Notifications header, placed below
 * NotificationsDisabledMessage. Each row's click is a DevNotificationSettingsCallback built from
 * the view model and a fixed id. The screen composable keeps the bottom nav bar visible, unlike
 * the other developer screens here, and sets up no dialog handler.
 */
package org.valnoria.ldssa.ux.settings.dev

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.ui.notification.ui.NotificationsDisabledMessage
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevNotificationSettingsContent(
  viewModel: DevNotificationSettingsViewModel,
) {
  // Thirteen rows plus a message and a header can be taller than the screen, so the column
  // scrolls.
  Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
    NotificationsDisabledMessage()
    Setting.Header("Notifications")
    // Each row runs the view model action that DevNotificationSettingsCallback selects by its id.
    Setting.Clickable("Elders Quorum Admin Notifications", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 0) })
    // Ids run from 0 to 12 in display order, and no two rows share one. Each remembered callback
    // is rebuilt only if the view model changes. Changing a row's id while keeping its label gives
    // that label a different action.
    Setting.Clickable("Prayer and Study Notification", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 1) })
    Setting.Clickable("Example Content Annotated Category Notification", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 2) })
    Setting.Clickable("Cleanup Notifications", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 3) })
    Setting.Clickable("Banner Event Notification", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 4) })
    Setting.Clickable("Old Note Migration Notification", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 5) })
    Setting.Clickable("Old Custom Link Migration Notification", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 6) })
    Setting.Clickable("Hymns Admin Notifications", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 7) })
    Setting.Clickable("Relief Society Admin Notifications", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 8) })
    Setting.Clickable("Elders Quorum Member Notifications", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 9) })
    Setting.Clickable("Relief Society Member Notifications", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 10) })
    Setting.Clickable("Quote of the Day Notification", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 11) })
    Setting.Clickable("Verse of the Day Notification", onClick = remember(viewModel) { DevNotificationSettingsCallback(viewModel, 12) })
  }
}

@Composable
fun DevNotificationSettingsScreen(
  navController: NavController,
  viewModel: DevNotificationSettingsViewModel = hiltViewModel(),
) {
  // popBackStack is remembered per controller so one lambda survives recompositions, and
  // showNavBar = true keeps the bottom bar visible on this screen.
  MainAppScaffoldWithNavBar(
    title = "Notifications",
    onNavigationClick = remember(navController) { { navController.popBackStack() } },
    showNavBar = true,
  ) { DevNotificationSettingsContent(viewModel = viewModel) }
}
