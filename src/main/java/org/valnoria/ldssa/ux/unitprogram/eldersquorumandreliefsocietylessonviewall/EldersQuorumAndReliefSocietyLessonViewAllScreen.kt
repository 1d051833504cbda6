/*
 * Shows the elders quorum or relief society lessons grouped by day, with every value collected
 * from the view model's UI state flows. The title comes from the sub-org type, and the subtitle
 * from the unit name and the sub-org label. Each day is one row: a date header, then one clickable
 * item per chosen lesson. Two effects move the list to a day: the Today action scrolls to the
 * upcoming 2nd or 4th meeting, and an initial-scroll flag keeps the list at the closest meeting
 * date until the unit has loaded. The edit button only appears when the user has write permission
 * for the current sub-org type.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ListAlt
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.datetime.DayOfWeek
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.ImageView
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

@Composable
fun EldersQuorumAndReliefSocietyLessonViewAllScreen(
    controller: NavController,
    model: EldersQuorumAndReliefSocietyLessonViewAllViewModel = hiltViewModel()
) {
    // Every flow below is collected with collectAsStateWithLifecycle, so collection pauses while
    // the screen is below the started state.
    val uiState = model.uiState
    // This value can be null, which is why the code uses orEmpty and the isEmpty() == true test. A
    // null list draws an empty LazyColumn, while an empty list draws the empty state.
    val viewAllItems by uiState.selectedEldersQuorumAndReliefSocietyLessonTopicsFlow.collectAsStateWithLifecycle()
    val userHasEQLessonWritePermissions by uiState.userHasEQLessonWritePermissionsFlow.collectAsStateWithLifecycle()
    val userHasRSLessonWritePermissions by uiState.userHasRSLessonWritePermissionsFlow.collectAsStateWithLifecycle()
    val initialScroll by uiState.initialScrollFlow.collectAsStateWithLifecycle()
    val unitInfo by uiState.unitInfoFlow.collectAsStateWithLifecycle()
    val subOrgType by uiState.subOrgTypeFlow.collectAsStateWithLifecycle()
    val upcoming2ndOr4thMeetingDay by uiState.upcoming2ndOr4thMeetingDayFlow.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()
    // The Today action sets this flag, and the effect below clears it after trying, so each tap
    // gives one scroll.
    var scrollToUpcomingMeeting by remember { mutableStateOf(false) }
    val closestMeetingDate by uiState.closestMeetingDateFlow.collectAsStateWithLifecycle()

    // The Today icon only flips the flag. The scrolling runs inside the LaunchedEffect keyed on
    // that flag.
    val appBarMenuItems = listOf(
        AppBarMenuItem.Icon(Icons.Default.Today, R.string.today) { scrollToUpcomingMeeting = true }
    )

    LaunchedEffect(scrollToUpcomingMeeting) {
        // Scroll to the row of the upcoming 2nd or 4th meeting day when requested from the app bar
        if (scrollToUpcomingMeeting) {
            // The effect is keyed only on the flag, so it uses the list and the target date as
            // they are when it starts. If no row has exactly that LocalDate, nothing scrolls.
            val index = viewAllItems.orEmpty().indexOfFirst { it.startDate == upcoming2ndOr4thMeetingDay }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
            // Clearing the flag restarts the effect with false, which does nothing, and lets the
            // next tap fire again.
            scrollToUpcomingMeeting = false
        }
    }

    // When the sub-org type is null or any other value, both labels fall back to empty strings.
    val lessonTypeTitle = when (subOrgType) {
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society_lessons)
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum_lessons)
        else -> ""
    }
    val unitName = unitInfo?.name
    val subOrgTypeString = when (subOrgType) {
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society)
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum)
        else -> ""
    }
    // Once unitInfo has a name, the name and the label go into unit_name_sub_org_type_title.
    // Before that, the subtitle is the label alone, which may be empty.
    val title = unitName?.let { stringResource(R.string.unit_name_sub_org_type_title, it, subOrgTypeString) } ?: subOrgTypeString

    MainAppScaffoldWithNavBar(
        title = lessonTypeTitle,
        subtitle = title,
        onNavigationClick = { controller.popBackStack() },
        showNavBar = true,
        actions = { AppBarMenu(appBarMenuItems) },
        floatingActionButton = {
            val userHasWritePermissions = when (subOrgType) {
                // Only the permission for the shown sub-org type counts. A user with only elders
                // quorum rights sees no button on the relief society list.
                UnitProgramSubOrgType.RELIEF_SOCIETY -> userHasRSLessonWritePermissions
                UnitProgramSubOrgType.ELDERS_QUORUM -> userHasEQLessonWritePermissions
                else -> false
            }
            if (userHasWritePermissions) {
                // The tap is only forwarded to onSelectTopics on the UI state.
                FloatingActionButton(onClick = { uiState.onSelectTopics() }) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = stringResource(R.string.select_lesson_topics))
                }
            }
        }
    ) {
        // Restore the initial scroll position to the closest meeting date, once its row is listed;
        // it is done once that day is the unit's own (until the unit loads, the Sunday fallback's)
        LaunchedEffect(initialScroll, closestMeetingDate, viewAllItems, unitInfo) {
            if (initialScroll) {
                val index = viewAllItems.orEmpty().indexOfFirst { it.startDate == closestMeetingDate }
                if (index >= 0) {
                    // This jumps without animation, unlike the Today action.
                    listState.scrollToItem(index)
                    // Example: the unit meets on Tuesday. While unitInfo is null the flag stays
                    // on, and the effect reruns as closestMeetingDate, the list or unitInfo
                    // change. Once closestMeetingDate is a Tuesday, the flag is cleared. If the
                    // unit has no meeting day, Sunday is the day expected.
                    if (unitInfo != null && closestMeetingDate.dayOfWeek == (unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY)) uiState.updateInitialScroll(false)
                }
            }
        }

        // With no talk chosen for any day, the empty state (and nothing listed until the days load)
        if (viewAllItems?.isEmpty() == true) {
            EmptyState(
                icon = Icons.AutoMirrored.Default.ListAlt,
                description = stringResource(R.string.lessons_not_yet_entered),
                title = stringResource(R.string.no_talks_selected)
            )
        } else LazyColumn(state = listState) {
            // Each day is a single lazy item even though it draws several composables. That keeps
            // item indexes equal to list indexes, which both indexOfFirst lookups rely on.
            items(viewAllItems.orEmpty()) { viewAllItem ->
                EldersQuorumAndReliefSocietyLessonViewAllRow(
                    item = viewAllItem,
                    state = uiState
                )
            }
        }
    }

    // Navigation events and dialog state from the model are handled outside the scaffold.
    HandleNavigation(model, controller)
    HandleDialogUiState(uiState.dialogUiStateFlow)
}

/**
 * Draws one day: its formatted date as a header, then one entry per chosen lesson, all dimmed when
 * the day is past. A day with no lessons shows only its header.
 */
@Composable
fun EldersQuorumAndReliefSocietyLessonViewAllRow(
    item: EldersQuorumAndReliefSocietyLessonViewAllItem,
    state: EldersQuorumAndReliefSocietyLessonViewAllUiState
) {
    ListItemTextHeader(text = item.formattedStartDate)

    // Each click lambda is remembered per state and lesson, so the same instance is passed down
    // while neither one changes.
    item.selectedLessonItems.forEach { selectedLessonItem ->
        val onClick = remember(state, selectedLessonItem) { { state.onViewEditSelectedLesson(selectedLessonItem) } }
        SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
            imageAssetId = selectedLessonItem.imageAssetId,
            imageRenditions = selectedLessonItem.imageRenditions,
            title = selectedLessonItem.title,
            description = selectedLessonItem.description,
            pastDate = item.pastDate,
            onClick = onClick
        )
    }
}

/**
 * One clickable lesson entry with an image, a title and a description. A null text shows as empty,
 * each text is trimmed, and each is capped at two lines.
 */
@Composable
fun SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    title: String?,
    description: String?,
    pastDate: Boolean,
    onClick: () -> Unit
) {
    // Past days are drawn at half opacity but stay clickable. Both branches end in the same
    // clickable modifier.
    val modifier = if (pastDate) {
        Modifier
            .alpha(0.5f)
            .clickable(onClick = onClick)
    } else Modifier
        .clickable(onClick = onClick)
    ListItem(
        headlineContent = { Text(text = title.orEmpty().trim(), maxLines = 2) },
        modifier = modifier,
        supportingContent = { Text(text = description.orEmpty().trim(), maxLines = 2) },
        leadingContent = {
            ImageView(
                imageAssetId = imageAssetId,
                imageRenditions = imageRenditions
            )
        }
    )
}
