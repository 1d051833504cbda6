/*
 * Jetpack Compose UI pieces: a music-directory screen, a content-version label, a date-picker
 * dialog and a developer screen for sending test notifications. The screen takes its media-player
 * flow from an activity-scoped view model and its UI state from a destination-scoped one, passes
 * both to the content composable, then ties the view model's navigation to the given controller.
 * The date dialog turns a LocalDate into UTC epoch millis for the Material 3 picker and turns the
 * picked millis back into a LocalDate through the same UTC zone. The developer screen is a
 * scrolling list of clickable settings, each calling one view model send method with fixed sample
 * values.
 */
package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicAbcViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.compose.material3.dialog.DatePickerDialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting

@Composable
fun ContentDirectoryMusicAbcScreen(
    controller: NavHostController,
    // Scoped to the activity rather than to the current destination
    mainViewModel: MainViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    contentDirectoryMusicAbcViewModel: ContentDirectoryMusicAbcViewModel = hiltViewModel(),
) {
    // The flow and state are handed over as they are, without being collected here, so the content
    // composable decides what to observe.
    ContentDirectoryMusicAbcContent(
        mediaPlayerInfoStateFlow = mainViewModel.mainUiState.mediaPlayerInfoFlow,
        uiState = contentDirectoryMusicAbcViewModel.uiState,
    )

    // Called during composition after the content, so the view model's navigation handling stays
    // active only while this screen is composed.
    contentDirectoryMusicAbcViewModel.HandleNavigation(navController = controller)
}

@Composable
fun ContentVersionInfo(contentVersionStateFlow: StateFlow<String?>) {
    // Collection runs only while the lifecycle is at least STARTED, so off-screen updates are not
    // collected.
    val contentVersion by contentVersionStateFlow.collectAsStateWithLifecycle()
    // A null version draws nothing at all rather than an empty or placeholder Text.
    contentVersion?.let {
        Text(text = it)
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DatePickerDialog(dialogUiState: DatePickerDialogUiState) {
    // The date becomes midnight UTC in millis, for example 2024-03-05 becomes 1709596800000; a
    // null date leaves nothing preselected.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dialogUiState.localDate?.atStartOfDayIn(TimeZone.UTC)?.toEpochMilliseconds(),
        selectableDates = dialogUiState.selectableDates,
    )

    // Confirm reports the selected date if there is one, then always calls onDismissRequest, so
    // the dialog closes even with no selection.
    DatePickerDialog(
        onDismissRequest = dialogUiState.onDismissRequest,
        confirmButton = {
            TextButton(onClick = {
                datePickerState.selectedDateMillis?.let {
                    // Converting back through UTC, the same zone used for the initial value, turns
                    // 1709596800000 into 2024-03-05 again, so the day does not shift with the
                    // device's time zone.
                    dialogUiState.onDatePicked(Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC).date)
                }
                dialogUiState.onDismissRequest()
            }) {
                Text(text = stringResource(R.string.ok))
            }
        },
        dismissButton = dialogUiState.onDismiss?.let {
            { TextButton(onClick = it) { Text(text = stringResource(R.string.dismiss)) } }
        },
    ) {
        // The picker shares datePickerState with the confirm button, which reads its
        // selectedDateMillis on click.
        DatePicker(state = datePickerState)
    }
}

@Composable
fun DevNotificationSettingsContent(model: DevNotificationSettingsViewModel) {
    // The list scrolls vertically, so buttons lower down stay reachable when the entries are
    // taller than the screen.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        NotificationsDisabledMessage()

        Setting.Header("Notifications")

        // Each entry sends one notification straight from its click, using fixed sample text, with
        // no checks before the call.
        Setting.Clickable(
            title = "Quote of the Day Notification",
            onClick = {
                model.sendQuoteOfTheDayNotification(SubjectReference("Quote", "Title Text", "Subject Text"))
            },
        )

        Setting.Clickable(
            title = "Verse of the Day Notification",
            onClick = {
                model.sendVerseOfTheDayNotification(SubjectReference("Verse", "Title Text", "Subject Text"))
            },
        )

        Setting.Clickable(
            title = "Prayer and Study Notification",
            onClick = {
                model.sendPrayerAndStudyNotification()
            },
        )

        Setting.Clickable(
            title = "New Content Notification",
            onClick = {
                model.sendNewContentNotification(
                    title = "New Content!",
                    message = "Content Title",
                    url = "https://www.content.example",
                )
            },
        )

        Setting.Clickable(
            title = "Tip Of The Week Notification",
            onClick = {
                model.sendTipOfTheWeekNotification(
                    title = "Tip For the Day!",
                    key = "https://www.content.example",
                )
            },
        )

        // The event and feature banners share sendBannerNotification and differ only in their
        // title and the isFeature flag.
        Setting.Clickable(
            title = "Banner Event Notification",
            onClick = {
                model.sendBannerNotification(
                    title = "Banner Event!",
                    key = "https://www.content.example",
                    isFeature = false,
                )
            },
        )

        Setting.Clickable(
            title = "Banner Feature Notification",
            onClick = {
                model.sendBannerNotification(
                    title = "Feature Event!",
                    key = "https://www.content.example",
                    isFeature = true,
                )
            },
        )

        // Unlike the send entries above, this one only asks the view model to reschedule and
        // passes no arguments.
        Setting.Clickable(
            title = "Reschedule Banner Notifications",
            onClick = {
                model.rescheduleBannerNotifications()
            },
        )

        Setting.Clickable(
            title = "Hymns Admin Notifications",
            onClick = {
                model.sendHymnsAdminNotification()
            },
        )

        // The two admin entries share one method and differ only in the organization abbreviation
        // they pass.
        Setting.Clickable(
            title = "Elders Quorum Admin Notifications",
            onClick = {
                model.sendAdminOrgDebugNotification(Organization.QOREP_ELDERS.abbr)
            },
        )

        Setting.Clickable(
            title = "Relief Society Admin Notifications",
            onClick = {
                model.sendAdminOrgDebugNotification(Organization.QOREP_RELIEF_SOCIETY.abbr)
            },
        )

        // The member entries mirror the admin entries through a separate member method, using the
        // same two organization abbreviations.
        Setting.Clickable(
            title = "Elders Quorum Member Notifications",
            onClick = {
                model.sendMemberOrgDebugNotification(Organization.QOREP_ELDERS.abbr)
            },
        )

        Setting.Clickable(
            title = "Relief Society Member Notifications",
            onClick = {
                model.sendMemberOrgDebugNotification(Organization.QOREP_RELIEF_SOCIETY.abbr)
            },
        )
    }
}
