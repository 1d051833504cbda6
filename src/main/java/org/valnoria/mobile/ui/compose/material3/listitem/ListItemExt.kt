package org.valnoria.mobile.ui.compose.material3.listitem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldssa.model.domain.type.NotificationSource
import org.valnoria.ldssa.model.webservice.adminnotification.AdminNotificationBody
import org.valnoria.ldssa.ui.notification.ui.NotificationsDisabledMessage
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun DevNotificationSettingsContent(
  viewModel: DevNotificationSettingsViewModel,
) {
  // Scrolls vertically because the full list of rows can be taller than the screen.
  Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
    NotificationsDisabledMessage()
    Setting.Header("Notifications")
    // remember(viewModel) keeps one lambda instance across recompositions, so it is rebuilt only
    // when the view model changes.
    Setting.Clickable(label = "Quote of the Day Notification", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.QUOTE_OF_THE_DAY, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Verse of the Day Notification", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.VERSE_OF_THE_DAY, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Prayer and Study Notification", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.PRAYER_AND_STUDY, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "New Content Notification", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.NEW_CONTENT, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Tip Of The Week Notification", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.TIP_OF_THE_WEEK, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Banner Event Notification", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.BANNER_EVENT, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Banner Feature Notification", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.BANNER_FEATURE, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Reschedule Banner Notifications", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.RESCHEDULE_BANNER, AdminNotificationBody.AdminNotificationBodyDev) } })
    // The admin rows send the dev body; the last two rows reuse the same sources with the member
    // body.
    Setting.Clickable(label = "Hymns Admin Notifications", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.HYMNS, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Elders Quorum Admin Notifications", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.ELDERS_QUORUM, AdminNotificationBody.AdminNotificationBodyDev) } })
    Setting.Clickable(label = "Relief Society Admin Notifications", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.RELIEF_SOCIETY, AdminNotificationBody.AdminNotificationBodyDev) } })
    // Same source as the Elders Quorum admin row, so only the body tells the two apart.
    Setting.Clickable(label = "Elders Quorum Member Notifications", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.ELDERS_QUORUM, AdminNotificationBody.AdminNotificationBodyMember) } })
    Setting.Clickable(label = "Relief Society Member Notifications", onClick = remember(viewModel) { { viewModel.devNotification(NotificationSource.RELIEF_SOCIETY, AdminNotificationBody.AdminNotificationBodyMember) } })
  }
}

/**
 * By default the view model comes from Hilt and is scoped to the current navigation entry.
 */
@Composable
fun DevNotificationSettingsScreen(
  navController: NavController,
  viewModel: DevNotificationSettingsViewModel = hiltViewModel(),
) {
  MainAppScaffoldWithNavBar(
    topBarText = "Notifications",
    onBack = remember(navController) { { navController.popBackStack() } },
    showBottomBar = true,
  ) { DevNotificationSettingsContent(viewModel = viewModel) }
}

// Lazily built and cached icon instance
private var _forward: ImageVector? = null

val TextToSpeechForward: ImageVector
get() {
   // Read once into a local so the null check and the returned value use the same reference.
   val mForward = _forward
   // Built on the first read and stored by also, so later reads return the same ImageVector
   // without rebuilding the path.
   return mForward ?: materialIcon(name = "Outlined.TextToSpeechForward") {
      materialPath {
         moveTo(18.0f, 13.0f)
         curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
         reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f)
         reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
         verticalLineToRelative(4.0f)
         lineToRelative(5.0f, -5.0f)
         lineToRelative(-5.0f, -5.0f)
         verticalLineToRelative(4.0f)
         curveToRelative(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
         curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
         reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f)
         horizontalLineTo(18.0f)
         close()
      }
   }.also { _forward = it }
}

/**
 * Reads the library-internal defaultListItemColors, which is only reachable because of these
 * suppressions, so the defaults match the current theme.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@Composable
fun ListItemDefaults.transparentContainerColors(containerColor: Color = Color.Transparent): ListItemColors {
   val colors = MaterialTheme.colorScheme.defaultListItemColors
   // Only the container color is replaced; the other slots are copied from the theme defaults so
   // rows look like standard list items on a transparent or custom background.
   return ListItemDefaults.colors(containerColor = containerColor, headlineColor = colors.headlineColor, leadingIconColor = colors.leadingIconColor, overlineColor = colors.overlineColor, supportingColor = colors.supportingTextColor, trailingIconColor = colors.trailingIconColor, disabledHeadlineColor = colors.disabledHeadlineColor, disabledLeadingIconColor = colors.disabledLeadingIconColor, disabledTrailingIconColor = colors.disabledTrailingIconColor)
}
