package org.valnoria.mobile.about.data

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.ldssa.ux.settings.notifications.ListItem
import org.valnoria.ldssa.ux.settings.notifications.NotificationsUiState
import org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminBrowserOtherItemsScreenViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminOtherItemsUiState
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.ExtraAdminListItem
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.ExtraAdminMediaListItem
import org.valnoria.mobile.navigation.ViewModelNavBar
import org.valnoria.mobile.ui.compose.material3.setting.Setting
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AdditionalItems(
    state: EQRSLessonAdminOtherItemsUiState,
) {
    LazyColumn {
        // A section is emitted only when it has items, so an empty list never leaves a lone
        // header. The sections always appear in the order latest, back, then media.
        if (state.latestItems.isNotEmpty()) {
            // Sticky headers stay pinned at the top while their own section's items scroll beneath
            // them, until the next header pushes them off.
            stickyHeader { Setting.Header("Latest Items") }
            // No key is passed, so each item's state follows its position, not its identity.
            // Reordering the list moves that state to a different item.
            items(state.latestItems) { uiItem ->
                ExtraAdminListItem(uiState = uiItem)
            }
        }
        if (state.backItems.isNotEmpty()) {
            stickyHeader { Setting.Header("Back Items") }
            items(state.backItems) { uiItem ->
                ExtraAdminListItem(uiState = uiItem)
            }
        }
        if (state.mediaItems.isNotEmpty()) {
            stickyHeader { Setting.Header("Media Items") }
            items(state.mediaItems) { uiItem ->
                ExtraAdminMediaListItem(uiItem)
            }
        }
    }
}

@Composable
fun DevAnnotationSettingsContent(
    model: DevAnnotationSettingsViewModel,
) {
    // Remembered so the scroll position survives recomposition. It is not saved across
    // configuration changes or process death.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Setting.Header(title = "Annotations")
        Setting.Switch(
            title = "Enable Annotation Sync",
            onSwitchChange = { model.setEnableAnnotationSync(it) },
            enabledState = model.enableAnnotationSyncFlow
        )
        Setting.Clickable(title = "Sync Now", onClick = { model.refreshSync() })
        Setting.Switch(
            title = "Force No Roles",
            subTitle = "When syncing role based content",
            onSwitchChange = { model.setForceNoRoles(it) },
            enabledState = model.forceNoRolesFlow
        )
        Setting.Switch(
            title = "Force 0 Sync Token",
            subTitle = "Causes the sync server to ALWAYS fetch ALL data",
            onSwitchChange = { model.setForce0SyncToken(it) },
            enabledState = model.force0TokenFlow
        )
        Setting.Clickable(
            title = "Reset Signin Prompt",
            subTitle = "Normally only shows once a day",
            onClick = { model.resetShowSignInPrompt() })
        Setting.Clickable(
            title = "Tag Test",
            subTitle = "Assign ALL highlights to a new A1 tag",
            onClick = { model.testTagCreation() })
    }
}

@Composable
fun DevAnnotationSettingsScreen(
    controller: NavController,
    model: DevAnnotationSettingsViewModel = hiltViewModel(),
) {
    // Back always pops this screen from the controller. Nothing else runs first.
    MainAppScaffoldWithNavBar(
        title = "Annotations",
        onBack = controller::popBackStack,
        hideNavBarOnScroll = true,
    ) {
        DevAnnotationSettingsContent(model)
    }
}

@Composable
fun EQRSLessonAdminBrowserOtherItemsScreen(
    navController: NavController,
    viewModel: EQRSLessonAdminBrowserOtherItemsScreenViewModel = hiltViewModel(),
) {
    // The list and the navigation handler are both emitted at this level. Navigation events are
    // still handled while the list is showing.
    AdditionalItems(viewModel.uiState)

    HandleNavigation(viewModel, navController)
}

@Composable
fun HandleSendEmailUiState(
    intentFlow: StateFlow<Intent?>,
    resetState: () -> Unit,
) {
    // Collects with plain collectAsState, so a value emitted while the screen is stopped is still
    // picked up and launched once the composable runs.
    val intentState by intentFlow.collectAsState()
    // The intent is started straight from composition, so resetState must bring the flow back to
    // null. If it stayed non-null, every recomposition would start the same activity again.
    intentState?.let {
        val context = LocalContext.current
        context.startActivity(it)
        resetState()
    }
}

@Composable
fun NotificationsContent(
    state: NotificationsUiState,
) {
    val scrollState = rememberScrollState()
    // Each flow is collected only while the lifecycle is at least STARTED. While stopped, the last
    // value is kept and shown on return.
    val quoteOfTheDayEnabled by state.quoteOfTheDayEnabledFlow.collectAsStateWithLifecycle()
    val quoteOfTheDayLocalTimeString by state.quoteOfTheDayLocalTimeStringFlow.collectAsStateWithLifecycle()
    val verseOfTheDayEnabled by state.verseOfTheDayEnabledFlow.collectAsStateWithLifecycle()
    val verseOfTheDayLocalTimeString by state.verseOfTheDayLocalTimeStringFlow.collectAsStateWithLifecycle()
    val dailyPrayerAndStudyEnabled by state.dailyPrayerAndStudyEnabledFlow.collectAsStateWithLifecycle()
    val dailyPrayerAndStudyLocalTimeString by state.dailyPrayerAndStudyLocalTimeStringFlow.collectAsStateWithLifecycle()
    val isEldersQuorumMember by state.isEldersQuorumMemberFlow.collectAsStateWithLifecycle()
    val eldersQuorumLessonEnabled by state.eldersQuorumLessonEnabledFlow.collectAsStateWithLifecycle()
    val eldersQuorumLessonSelectedDaysString by state.eldersQuorumLessonSelectedDaysStringFlow.collectAsStateWithLifecycle()
    val eldersQuorumLessonNotificationTimeString by state.eldersQuorumLessonNotificationTimeStringFlow.collectAsStateWithLifecycle()
    val isReliefSocietyMember by state.isReliefSocietyMemberFlow.collectAsStateWithLifecycle()
    val reliefSocietyLessonEnabled by state.reliefSocietyLessonEnabledFlow.collectAsStateWithLifecycle()
    val reliefSocietyLessonSelectedDaysString by state.reliefSocietyLessonSelectedDaysStringFlow.collectAsStateWithLifecycle()
    val reliefSocietyLessonNotificationTimeString by state.reliefSocietyLessonNotificationTimeStringFlow.collectAsStateWithLifecycle()
    val liveEventsEnabled by state.liveEventsEnabledFlow.collectAsStateWithLifecycle()
    val featuredMessagesEnabled by state.featuredMessagesEnabledFlow.collectAsStateWithLifecycle()
    val hasHymnsWritePermissions by state.hasHymnsWritePermissionsFlow.collectAsStateWithLifecycle()
    val selectHymnsForSacramentMeetingsEnabled by state.selectHymnsForSacramentMeetingsEnabledFlow.collectAsStateWithLifecycle()
    val selectHymnsForSacramentMeetingsSelectedDaysString by state.selectHymnsForSacramentMeetingsSelectedDaysStringFlow.collectAsStateWithLifecycle()
    val selectHymnsForSacramentMeetingsNotificationTimeString by state.selectHymnsForSacramentMeetingsNotificationTimeStringFlow.collectAsStateWithLifecycle()
    val hasEldersQuorumWritePermissions by state.hasEldersQuorumWritePermissionsFlow.collectAsStateWithLifecycle()
    val selectEldersQuorumLessonsEnabled by state.selectEldersQuorumLessonsEnabledFlow.collectAsStateWithLifecycle()
    val selectEldersQuorumLessonsSelectedDaysString by state.selectEldersQuorumLessonsSelectedDaysStringFlow.collectAsStateWithLifecycle()
    val selectEldersQuorumLessonsNotificationTimeString by state.selectEldersQuorumLessonsNotificationTimeStringFlow.collectAsStateWithLifecycle()
    val hasReliefSocietyWritePermissions by state.hasReliefSocietyWritePermissionsFlow.collectAsStateWithLifecycle()
    val selectReliefSocietyLessonsEnabled by state.selectReliefSocietyLessonsEnabledFlow.collectAsStateWithLifecycle()
    val selectReliefSocietyLessonsSelectedDaysString by state.selectReliefSocietyLessonsSelectedDaysStringFlow.collectAsStateWithLifecycle()
    val selectReliefSocietyLessonsNotificationTimeString by state.selectReliefSocietyLessonsNotificationTimeStringFlow.collectAsStateWithLifecycle()
    val tipOfTheWeekEnabled by state.tipOfTheWeekEnabledFlow.collectAsStateWithLifecycle()
    // The whole list is one scrolling Column, not a lazy list, so every row is composed even when
    // it is off screen.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AlarmsDisabledMessage()
        NotificationsDisabledMessage(true)

        Setting.Header(title = stringResource(R.string.daily_inspiration))
        ListItem.SwitchWithTwoButtons(
            title = stringResource(R.string.quote_of_the_day),
            subTitle = stringResource(R.string.from_latest_general_conference),
            enabled = quoteOfTheDayEnabled,
            enabledSupportingText = quoteOfTheDayLocalTimeString,
            supportingText = null,
            onSwitchChange = { state.toggleQuoteOfTheDay(it) },
            onClick = state.onSetQuoteOfTheDayTime
        )
        ListItem.SwitchWithTwoButtons(
            title = stringResource(R.string.verse_of_the_day),
            subTitle = stringResource(R.string.from_come_follow_me),
            enabled = verseOfTheDayEnabled,
            enabledSupportingText = verseOfTheDayLocalTimeString,
            supportingText = null,
            onSwitchChange = { state.toggleVerseOfTheDay(it) },
            onClick = state.onSetVerseOfTheDayTime
        )

        Setting.Header(title = stringResource(R.string.reminders))
        ListItem.SwitchWithTwoButtons(
            title = stringResource(R.string.prayer_and_gospel_study),
            subTitle = stringResource(R.string.scheduled_by_you),
            enabled = dailyPrayerAndStudyEnabled,
            enabledSupportingText = dailyPrayerAndStudyLocalTimeString,
            supportingText = null,
            onSwitchChange = { state.toggleDailyPrayerAndStudy(it) },
            onClick = state.onSetDailyPrayerAndStudyTime
        )

        // Shown only to quorum members. The flows behind it are still collected for everyone,
        // since the collection happens above this check.
        if (isEldersQuorumMember) {
            ListItem.SwitchWithTwoButtons(
                title = stringResource(R.string.elders_quorum_lessons),
                subTitle = stringResource(R.string.scheduled_by_you),
                enabled = eldersQuorumLessonEnabled,
                enabledSupportingText = eldersQuorumLessonNotificationTimeString,
                supportingText = eldersQuorumLessonSelectedDaysString,
                onSwitchChange = { state.toggleEldersQuorumLesson(it) },
                onClick = state.onSetEldersQuorumLessonNotificationTime,
                onClick2 = state.onSetEldersQuorumLessonSelectedDays
            )
        }
        if (isReliefSocietyMember) {
            ListItem.SwitchWithTwoButtons(
                title = stringResource(R.string.relief_society_lessons),
                subTitle = stringResource(R.string.scheduled_by_you),
                enabled = reliefSocietyLessonEnabled,
                enabledSupportingText = reliefSocietyLessonNotificationTimeString,
                supportingText = reliefSocietyLessonSelectedDaysString,
                onSwitchChange = { state.toggleReliefSocietyLesson(it) },
                onClick = state.onSetReliefSocietyLessonNotificationTime,
                onClick2 = state.onSetReliefSocietyLessonSelectedDays
            )
        }
        Setting.Clickable(
            title = stringResource(R.string.study_plans),
            subTitle = stringResource(R.string.scheduled_by_you),
            onClick = state.onStudyPlansClick
        )
        Setting.Switch(
            title = stringResource(R.string.live_events),
            subTitle = stringResource(R.string.churchwide_broadcast_events),
            enabled = liveEventsEnabled,
            onSwitchChange = { state.toggleLiveEvents(it) },
        )

        Setting.Header(title = stringResource(R.string.updates))
        Setting.Switch(
            title = stringResource(R.string.featured_messages),
            subTitle = stringResource(R.string.prophetic_and_key_messages),
            enabled = featuredMessagesEnabled,
            onSwitchChange = { state.toggleFeaturedMessages(it) },
        )
        Setting.Clickable(
            title = stringResource(R.string.new_content),
            subTitle = stringResource(R.string.all_or_magazine_specific),
            onClick = state.onNewContentClick
        )
        Setting.Switch(
            title = stringResource(R.string.tip_of_the_week),
            subTitle = stringResource(R.string.tip_of_the_week_description),
            enabled = tipOfTheWeekEnabled,
            onSwitchChange = { state.toggleTipOfTheWeek(it) },
        )

        // The Callings header appears only when at least one write permission is held. Each row
        // below is still checked on its own, so a user with only one permission sees only that
        // row.
        if (hasHymnsWritePermissions || hasEldersQuorumWritePermissions || hasReliefSocietyWritePermissions) {
            Setting.Header(
                title = stringResource(R.string.callings),
            )
            if (hasHymnsWritePermissions) {
                ListItem.SwitchWithTwoButtons(
                    title = stringResource(R.string.select_hymns_for_sacrament_meeting),
                    enabled = selectHymnsForSacramentMeetingsEnabled,
                    enabledSupportingText = selectHymnsForSacramentMeetingsNotificationTimeString,
                    supportingText = selectHymnsForSacramentMeetingsSelectedDaysString,
                    onSwitchChange = { state.toggleSelectHymnsForSacramentMeetings(it) },
                    onClick = state.onSetSelectHymnsForSacramentMeetingsTime,
                    onClick2 = state.onSetSelectHymnsForSacramentMeetingsSelectedDays,
                )
            }
            if (hasEldersQuorumWritePermissions) {
                ListItem.SwitchWithTwoButtons(
                    title = stringResource(R.string.select_talks_for_elders_quorum_lessons),
                    enabled = selectEldersQuorumLessonsEnabled,
                    enabledSupportingText = selectEldersQuorumLessonsNotificationTimeString,
                    supportingText = selectEldersQuorumLessonsSelectedDaysString,
                    onSwitchChange = { state.toggleSelectEldersQuorumLessons(it) },
                    onClick = state.onSetSelectEldersQuorumLessonsTime,
                    onClick2 = state.onSetSelectEldersQuorumLessonsSelectedDays,
                )
            }
            if (hasReliefSocietyWritePermissions) {
                ListItem.SwitchWithTwoButtons(
                    title = stringResource(R.string.select_talks_for_relief_society_lessons),
                    enabled = selectReliefSocietyLessonsEnabled,
                    enabledSupportingText = selectReliefSocietyLessonsNotificationTimeString,
                    supportingText = selectReliefSocietyLessonsSelectedDaysString,
                    onSwitchChange = { state.toggleSelectReliefSocietyLessons(it) },
                    onClick = state.onSetSelectReliefSocietyLessonsTime,
                    onClick2 = state.onSetSelectReliefSocietyLessonsSelectedDays,
                )
            }
        }

        Setting.Header(title = stringResource(R.string.system_settings))
        Setting.Clickable(
            title = stringResource(R.string.manage_notifications),
            onClick = state.onManageAppNotificationClick
        )
    }
}

@Composable
fun NotificationsScreen(
    navController: NavController,
    viewModel: NotificationsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Read once per composition. The nested flows are what change over time, not this reference.
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = { Text(stringResource(R.string.notifications)) },
        onBack = {
            if (!navController.popBackStack()) {
                (context as? Activity)?.finish()
            }
        },
        hideNavBarOnScroll = true,
    ) {
        NotificationsContent(uiState)
    }

    // Dialogs are driven by their own flow, separate from the content. They can therefore show
    // over any state of the list.
    HandleGLDialogUiState(navController, uiState.dialogUiStateFlow)

    HandleNavigation(viewModel, navController)
}
