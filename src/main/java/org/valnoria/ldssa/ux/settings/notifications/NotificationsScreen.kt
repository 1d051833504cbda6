/*
 * Builds the notifications settings page from a NotificationsUiState that the view model exposes
 * as a bundle of flows and callbacks. NotificationsScreen takes that state from the Hilt view
 * model, places NotificationsContent in the app scaffold, and adds dialog and navigation handling
 * bound to the same view model. NotificationsContent collects every flow into local values and
 * lays out sections of switches and time or day buttons. Some rows appear only for quorum or
 * society members or for users with write permissions, and each switch change or button tap goes
 * back through the matching callback on the state. No setting is stored here: each change leaves
 * through a callback and returns through a flow.
 */
package org.valnoria.ldssa.ux.settings.notifications

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.compose.dialog.HandleGLDialogUiState
import org.valnoria.ldssa.ui.notification.ui.AlarmsDisabledMessage
import org.valnoria.ldssa.ui.notification.ui.NotificationsDisabledMessage
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Apart from scrolling, every displayed value comes from a flow on state and every interaction
 * calls back into state, so the UI changes only once the view model publishes new values.
 */
@Composable
fun NotificationsContent(
    state: NotificationsUiState,
) {
    val scrollState = rememberScrollState()
    // The StateFlow cast lets collectAsStateWithLifecycle start from the flow's current value
    // without a separate default. Collection pauses while the lifecycle is below STARTED.
    val quoteOfTheDayEnabled by (state.quoteOfTheDayEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val quoteOfTheDayLocalTimeString by (state.quoteOfTheDayLocalTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    val verseOfTheDayEnabled by (state.verseOfTheDayEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val verseOfTheDayLocalTimeString by (state.verseOfTheDayLocalTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    val dailyPrayerAndStudyEnabled by (state.dailyPrayerAndStudyEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val dailyPrayerAndStudyLocalTimeString by (state.dailyPrayerAndStudyLocalTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    // The two membership flags gate whole rows below, but their lesson flows are collected even
    // when the flag is false.
    val isEldersQuorumMember by (state.isEldersQuorumMemberFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val eldersQuorumLessonEnabled by (state.eldersQuorumLessonEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val eldersQuorumLessonSelectedDaysString by (state.eldersQuorumLessonSelectedDaysStringFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val eldersQuorumLessonNotificationTimeString by (state.eldersQuorumLessonNotificationTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    val isReliefSocietyMember by (state.isReliefSocietyMemberFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val reliefSocietyLessonEnabled by (state.reliefSocietyLessonEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val reliefSocietyLessonSelectedDaysString by (state.reliefSocietyLessonSelectedDaysStringFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val reliefSocietyLessonNotificationTimeString by (state.reliefSocietyLessonNotificationTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    val liveEventsEnabled by (state.liveEventsEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val featuredMessagesEnabled by (state.featuredMessagesEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    // Together, the three write-permission flags decide whether the callings section appears; each
    // one separately decides whether its own row does.
    val hasHymnsWritePermissions by (state.hasHymnsWritePermissionsFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val selectHymnsForSacramentMeetingsEnabled by (state.selectHymnsForSacramentMeetingsEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val selectHymnsForSacramentMeetingsSelectedDaysString by (state.selectHymnsForSacramentMeetingsSelectedDaysStringFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val selectHymnsForSacramentMeetingsNotificationTimeString by (state.selectHymnsForSacramentMeetingsNotificationTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    val hasEldersQuorumWritePermissions by (state.hasEldersQuorumWritePermissionsFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val selectEldersQuorumLessonsEnabled by (state.selectEldersQuorumLessonsEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val selectEldersQuorumLessonsSelectedDaysString by (state.selectEldersQuorumLessonsSelectedDaysStringFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val selectEldersQuorumLessonsNotificationTimeString by (state.selectEldersQuorumLessonsNotificationTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    val hasReliefSocietyWritePermissions by (state.hasReliefSocietyWritePermissionsFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val selectReliefSocietyLessonsEnabled by (state.selectReliefSocietyLessonsEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    val selectReliefSocietyLessonsSelectedDaysString by (state.selectReliefSocietyLessonsSelectedDaysStringFlow as StateFlow<String>).collectAsStateWithLifecycle()
    val selectReliefSocietyLessonsNotificationTimeString by (state.selectReliefSocietyLessonsNotificationTimeStringFlow as StateFlow<String?>).collectAsStateWithLifecycle()
    val tipOfTheWeekEnabled by (state.tipOfTheWeekEnabledFlow as StateFlow<Boolean>).collectAsStateWithLifecycle()
    // All rows sit in one scrolling column, so the section order below is the order on screen.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both status messages come first, so they sit above every section.
        AlarmsDisabledMessage()
        NotificationsDisabledMessage(true)

        Setting.Header(stringResource(R.string.daily_inspiration))
        // The daily rows pass a null button2Text and no onButton2Click, so they offer only the
        // time button. A null time string shows as empty text through orEmpty.
        ListItem.SwitchWithTwoButtons(
            text = stringResource(R.string.quote_of_the_day),
            subtitle = stringResource(R.string.from_latest_general_conference),
            checked = quoteOfTheDayEnabled,
            button1Text = quoteOfTheDayLocalTimeString.orEmpty(),
            button2Text = null,
            onCheckedChange = { state.onQuoteOfTheDayChanged(it) },
            onButton1Click = { state.onQuoteOfTheDayTimeClick() }
        )
        // This row has the same shape as the quote row, with its own enabled flag, time string and
        // callbacks.
        ListItem.SwitchWithTwoButtons(
            text = stringResource(R.string.verse_of_the_day),
            subtitle = stringResource(R.string.from_come_follow_me),
            checked = verseOfTheDayEnabled,
            button1Text = verseOfTheDayLocalTimeString.orEmpty(),
            button2Text = null,
            onCheckedChange = { state.onVerseOfTheDayChanged(it) },
            onButton1Click = { state.onVerseOfTheDayTimeClick() }
        )

        Setting.Header(stringResource(R.string.reminders))
        // The prayer and study reminder also has only a time button. Its subtitle marks it as
        // scheduled by the user, like the lesson rows below.
        ListItem.SwitchWithTwoButtons(
            text = stringResource(R.string.prayer_and_gospel_study),
            subtitle = stringResource(R.string.scheduled_by_you),
            checked = dailyPrayerAndStudyEnabled,
            button1Text = dailyPrayerAndStudyLocalTimeString.orEmpty(),
            button2Text = null,
            onCheckedChange = { state.onDailyPrayerAndStudyChanged(it) },
            onButton1Click = { state.onDailyPrayerAndStudyTimeClick() }
        )

        // This row is shown only to elders quorum members. Unlike the rows above, it has a second
        // button carrying the selected days string, which is non-null and passed as is.
        if (isEldersQuorumMember) {
            ListItem.SwitchWithTwoButtons(
                text = stringResource(R.string.elders_quorum_lessons),
                subtitle = stringResource(R.string.scheduled_by_you),
                checked = eldersQuorumLessonEnabled,
                button1Text = eldersQuorumLessonNotificationTimeString.orEmpty(),
                button2Text = eldersQuorumLessonSelectedDaysString,
                onCheckedChange = { state.onEldersQuorumLessonChanged(it) },
                onButton1Click = { state.onEldersQuorumLessonTimeClick() },
                onButton2Click = { state.onEldersQuorumLessonDaysClick() }
            )
        }
        // Relief Society membership gates this row in the same way; a user who is both kinds of
        // member sees both rows.
        if (isReliefSocietyMember) {
            ListItem.SwitchWithTwoButtons(
                text = stringResource(R.string.relief_society_lessons),
                subtitle = stringResource(R.string.scheduled_by_you),
                checked = reliefSocietyLessonEnabled,
                button1Text = reliefSocietyLessonNotificationTimeString.orEmpty(),
                button2Text = reliefSocietyLessonSelectedDaysString,
                onCheckedChange = { state.onReliefSocietyLessonChanged(it) },
                onButton1Click = { state.onReliefSocietyLessonTimeClick() },
                onButton2Click = { state.onReliefSocietyLessonDaysClick() }
            )
        }
        // Study plans has no switch or state on this page; the tap is forwarded to
        // onStudyPlansClick.
        Setting.Clickable(
            text = stringResource(R.string.study_plans),
            subtitle = stringResource(R.string.scheduled_by_you),
            onClick = { state.onStudyPlansClick() }
        )
        // Live events is a plain on/off switch with no time or days; the new checked value goes
        // straight to onLiveEventsChanged.
        Setting.Switch(
            modifier = Modifier,
            text = stringResource(R.string.live_events),
            subtitle = stringResource(R.string.churchwide_broadcast_events),
            checked = liveEventsEnabled,
            onCheckedChange = { state.onLiveEventsChanged(it) },
        )

        Setting.Header(stringResource(R.string.updates))
        Setting.Switch(
            modifier = Modifier,
            text = stringResource(R.string.featured_messages),
            subtitle = stringResource(R.string.prophetic_and_key_messages),
            checked = featuredMessagesEnabled,
            onCheckedChange = { state.onFeaturedMessagesChanged(it) },
        )
        // New content shows no state on this page; the tap is forwarded to onNewContentClick.
        Setting.Clickable(
            text = stringResource(R.string.new_content),
            subtitle = stringResource(R.string.all_or_magazine_specific),
            onClick = { state.onNewContentClick() }
        )
        // onTipOfTheWeekClick is given the switch's new checked value, the same as the other
        // change callbacks.
        Setting.Switch(
            modifier = Modifier,
            text = stringResource(R.string.tip_of_the_week),
            subtitle = stringResource(R.string.tip_of_the_week_description),
            checked = tipOfTheWeekEnabled,
            onCheckedChange = { state.onTipOfTheWeekClick(it) },
        )

        // The callings header appears when at least one write permission is true. For example,
        // hymns false, elders quorum true and relief society false shows the header with only the
        // elders quorum row.
        if (hasHymnsWritePermissions || hasEldersQuorumWritePermissions || hasReliefSocietyWritePermissions) {
            Setting.Header(stringResource(R.string.callings))
            // Calling rows have no subtitle, and each has both a time button and a days button.
            if (hasHymnsWritePermissions) {
                ListItem.SwitchWithTwoButtons(
                    text = stringResource(R.string.select_hymns_for_sacrament_meeting),
                    checked = selectHymnsForSacramentMeetingsEnabled,
                    button1Text = selectHymnsForSacramentMeetingsNotificationTimeString.orEmpty(),
                    button2Text = selectHymnsForSacramentMeetingsSelectedDaysString,
                    onCheckedChange = { state.onSelectHymnsForSacramentMeetingsChanged(it) },
                    onButton1Click = { state.onSelectHymnsForSacramentMeetingsTimeClick() },
                    onButton2Click = { state.onSelectHymnsForSacramentMeetingsDaysClick() },
                )
            }
            if (hasEldersQuorumWritePermissions) {
                ListItem.SwitchWithTwoButtons(
                    text = stringResource(R.string.select_talks_for_elders_quorum_lessons),
                    checked = selectEldersQuorumLessonsEnabled,
                    button1Text = selectEldersQuorumLessonsNotificationTimeString.orEmpty(),
                    button2Text = selectEldersQuorumLessonsSelectedDaysString,
                    onCheckedChange = { state.onSelectEldersQuorumLessonsChanged(it) },
                    onButton1Click = { state.onSelectEldersQuorumLessonsTimeClick() },
                    onButton2Click = { state.onSelectEldersQuorumLessonsDaysClick() },
                )
            }
            if (hasReliefSocietyWritePermissions) {
                ListItem.SwitchWithTwoButtons(
                    text = stringResource(R.string.select_talks_for_relief_society_lessons),
                    checked = selectReliefSocietyLessonsEnabled,
                    button1Text = selectReliefSocietyLessonsNotificationTimeString.orEmpty(),
                    button2Text = selectReliefSocietyLessonsSelectedDaysString,
                    onCheckedChange = { state.onSelectReliefSocietyLessonsChanged(it) },
                    onButton1Click = { state.onSelectReliefSocietyLessonsTimeClick() },
                    onButton2Click = { state.onSelectReliefSocietyLessonsDaysClick() },
                )
            }
        }

        // The system settings section is always shown, last on the page.
        Setting.Header(stringResource(R.string.system_settings))
        // The tap only calls onManageNotificationsClick; this composable opens nothing itself.
        Setting.Clickable(
            text = stringResource(R.string.manage_notifications),
            onClick = { state.onManageNotificationsClick() }
        )
    }
}

/**
 * This is the entry point for the notifications route. It gets the view model from Hilt by
 * default, and a caller may pass its own.
 */
@Composable
fun NotificationsScreen(
    navController: NavController,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The same uiState object feeds both the content and the dialog handler, so both see one set
    // of flows.
    val uiState = viewModel.uiState

    // Back first tries to pop the nav back stack. popBackStack returns false when there is nothing
    // to pop, for example when this screen is the start destination, and then the hosting Activity
    // is finished instead. If the context is not an Activity, the as? cast yields null and the tap
    // does nothing.
    MainAppScaffoldWithNavBar(
        title = { Text(stringResource(R.string.notifications)) },
        onNavigationClick = {
            if (!navController.popBackStack()) {
                (context as? Activity)?.finish()
            }
        },
    ) {
        NotificationsContent(uiState)
    }

    // The dialog handler is composed after the scaffold and bound to the same uiState, with
    // navController passed in as well.
    HandleGLDialogUiState(navController, uiState.dialogUiStateFlow as StateFlow<DialogUiState<*>?>)

    // The view model and navController go to HandleNavigation, outside the scaffold like the
    // dialog handler.
    HandleNavigation(viewModel, navController)
}
