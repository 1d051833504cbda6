/*
 * Shows the Elders Quorum and Relief Society lesson plan for a unit as a scrolling list with one
 * dated section per meeting day, and lets the user pick, open or remove lessons for each date. The
 * screen composable reads flows from the view model's uiState, builds the app bar and subtitle,
 * and passes the lesson list to the content composable. The content composable chooses between a
 * blank background, an empty state and the list, and runs the scrolls to the upcoming meeting day.
 * Each row routes clicks back to uiState by start date or subitem id.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ListAlt
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Entry point: every piece of state and every action goes through model.uiState, and navigation
 * and dialogs are driven from that same model after the scaffold is drawn.
 */
@Composable
internal fun EQRSLessonAdminScreen(
    controller: NavController,
    model: EQRSLessonAdminViewModel = hiltViewModel(),
) {
    val uiState = model.uiState

    // A lesson picked in the browser is handed back through the saved state of this entry
    val selectedSubitemUriState = controller.currentBackStackEntry?.savedStateHandle?.getStateFlow<String?>("selectedSubitemUri", null)?.collectAsStateWithLifecycle()
    // This runs during composition. Clearing the saved-state key before saving means the same pick
    // is stored once, not again on every recomposition.
    if (selectedSubitemUriState != null && !selectedSubitemUriState.value.isNullOrEmpty()) {
        // The check above already ruled out null and empty, so this return is never taken in
        // practice. It only narrows the type to String.
        val selectedSubitemUri = selectedSubitemUriState.value ?: return
        controller.currentBackStackEntry?.savedStateHandle?.set("selectedSubitemUri", null)
        uiState.saveSelectedEldersQuorumAndReliefSocietyLessonTopic(selectedSubitemUri)
    }

    val selectedLessons by uiState.selectedLessonsFlow.collectAsStateWithLifecycle()
    val unitInfo by uiState.unitInfoFlow.collectAsStateWithLifecycle()
    val unitSubOrgType by uiState.subOrgTypeFlow.collectAsStateWithLifecycle()

    val showStudyPlanHelp = remember { mutableStateOf(false) }

    // The icon flips the flag. The content resets it to false after handling it, so each later tap
    // sets it to true again and restarts the scroll.
    val appBarMenuItems = listOf(
        AppBarMenuItem.Icon(
            Icons.Default.Today,
            contentDescription = { stringResource(R.string.scroll_to_today) },
            onClick = {
                showStudyPlanHelp.value = !showStudyPlanHelp.value
            },
        )
    )

    // The subtitle uses plain let, not ?.let, so the block always runs. With no unit name it shows
    // only the sub-org name, which is an empty string for any type other than the two listed.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_eq_rs_lesson_topic_screen_label),
        subtitle = unitInfo?.name.let { unitName ->
            val subOrgName = when (unitSubOrgType) {
                UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society)
                UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum)
                else -> ""
            }
            unitName?.let {
                stringResource(R.string.unit_name_sub_org_type_title, unitName, subOrgName)
            } ?: subOrgName
        },
        actions = { AppBarMenu(appBarMenuItems) },
        onNavigationClick = { controller.popBackStack() },
    ) {
        EldersQuorumAndReliefSocietyLessonTopicSelectionContent(
            uiState = uiState,
            selectedLessons = selectedLessons,
            showStudyPlanHelp = showStudyPlanHelp.value,
            onShowStudyPlanHelpHandled = { showStudyPlanHelp.value = false },
        )
    }

    HandleNavigation(model, controller)
    HandleDialogUiState(uiState.dialogUiStateFlow)
}

/**
 * A null lesson list means the data has not arrived yet, and an empty list means no dates exist.
 * Both scroll effects look for a row whose startDate equals upcoming2ndOr4thMeetingDay.
 */
@Composable
internal fun EldersQuorumAndReliefSocietyLessonTopicSelectionContent(
    uiState: EQRSLessonAdminUiState,
    selectedLessons: List<EldersQuorumAndReliefSocietyLessonSelectionItem>?,
    showStudyPlanHelp: Boolean,
    onShowStudyPlanHelpHandled: () -> Unit,
) {
    val initialScroll by uiState.initialScrollFlow.collectAsStateWithLifecycle()
    val upcoming2ndOr4thMeetingDay by uiState.upcoming2ndOr4thMeetingDayFlow.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()

    // Scrolls to the upcoming meeting day when requested from the app bar
    LaunchedEffect(showStudyPlanHelp) {
        if (showStudyPlanHelp && selectedLessons != null) {
            // This matches on exact date equality. For example, if the upcoming day is the third
            // row's startDate, the index is 2. If no row matches, the result is -1 and the list
            // does not move.
            val index = selectedLessons.indexOfFirst { item -> item.startDate == upcoming2ndOr4thMeetingDay }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
            // The flag is reset even when nothing matched, so a failed lookup does not leave the
            // request pending.
            onShowStudyPlanHelpHandled()
        }
    }

    // While the list is null, a plain box filled with the theme background stands in for the
    // content.
    selectedLessons?.let {
        if (it.isEmpty()) {
            EmptyState(
                icon = Icons.AutoMirrored.Default.ListAlt,
                description = stringResource(R.string.lessons_not_yet_entered),
                title = stringResource(R.string.no_talks_selected)
            )
        } else {
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize()
            ) {
                eldersQuorumAndReliefSocietyLessonTopicSelectionRowList(
                    selectedLessons = it,
                    uiState = uiState,
                )
            }
            // Scrolls to the upcoming meeting day the first time the list shows its row (until the
            // unit loads, the rows are those of the Sunday fallback, without it)
            LaunchedEffect(initialScroll, it) {
                // The effect restarts whenever the list instance changes. It reports the first
                // visible index rather than the target, because a short list may not scroll far
                // enough to bring the target to the top.
                if (initialScroll) {
                    val index = it.indexOfFirst { item -> item.startDate == upcoming2ndOr4thMeetingDay }
                    if (index >= 0) {
                        listState.scrollToItem(index)
                        uiState.onInitialScrollAnimated(listState.firstVisibleItemIndex)
                    }
                }
            }
        }
    } ?: Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    )
}

/**
 * Each date gets one item keyed by its day count. LazyColumn requires unique keys, so two sections
 * with the same startDate are not allowed.
 */
private fun LazyListScope.eldersQuorumAndReliefSocietyLessonTopicSelectionRowList(
    selectedLessons: List<EldersQuorumAndReliefSocietyLessonSelectionItem>,
    uiState: EQRSLessonAdminUiState,
) {
    items(selectedLessons, key = { it.startDate.toEpochDays() }) {
        it.EldersQuorumAndReliefSocietyLessonTopicSelectionRow(uiState)
    }
}

@Composable
private fun EldersQuorumAndReliefSocietyLessonSelectionItem.EldersQuorumAndReliefSocietyLessonTopicSelectionRow(
    uiState: EQRSLessonAdminUiState,
) {
    // The row is a date header, then either a single "select lesson" row or one row per chosen
    // lesson, and always an "add lesson" row at the end. Both the select and add rows open the
    // picker for this startDate.
    ListItemTextHeader(formattedStartDate)
    if (selectedLessonItems.isEmpty()) {
        UnselectedLessonListItem(
            onClick = {
                uiState.onSelectLessonItemClick(startDate)
            }
        )
    } else {
        selectedLessonItems.forEach {
            // Inside this scope, title, id and the image values come from the subitem. The
            // labelled receiver makes pastDate come from the date row instead.
            with(it.unitProgramSubitem) {
                SelectedEldersQuorumAndReliefSocietyLessonSelectionListItem(
                    imageAssetId = imageAssetId,
                    imageRenditions = imageRenditions,
                    title = title,
                    description = description,
                    pastDate = this@EldersQuorumAndReliefSocietyLessonTopicSelectionRow.pastDate,
                    onClick = {
                        uiState.onSelectedLessonTopicClick(startDate, id)
                    },
                    onRemoveClick = {
                        uiState.onRemoveLessonItemClick(id)
                    }
                )
            }
        }
    }
    AddLessonItemListItem(
        onClick = {
            uiState.onSelectLessonItemClick(startDate)
        }
    )
}

@Composable
private fun SelectedEldersQuorumAndReliefSocietyLessonSelectionListItem(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    title: String,
    description: String?,
    pastDate: Boolean,
    onClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    // Past dates are drawn at half opacity but stay clickable, so old lessons can still be opened.
    ListItem(
        modifier = if (pastDate) Modifier
            .alpha(.5f)
            .clickable { onClick() } else Modifier.clickable { onClick() },
        headlineContent = { ListItemHeadline(title) },
        supportingContent = {
            description?.let {
                // This is only reached when description is non-null, so a lesson without one shows
                // just its headline.
                ListItemSupportingText(
                    supportingText = description
                )
            }
        },
        leadingContent = {
            imageAssetId?.let {
                // If the subitem has no image asset id, the grey placeholder fills the leading
                // slot and any renditions are ignored.
                ListItemImage(
                    imageAssetId = imageAssetId,
                    imageRenditions = imageRenditions
                )
            } ?: SelectEldersQuorumAndReliefSocietyLessonTopicPlaceholder()
        },
        trailingContent = { ListItemTrailingIcon(icon = Icons.Default.Close, onClick = onRemoveClick) }
    )
}

@Composable
private fun UnselectedLessonListItem(
    onClick: () -> Unit,
) {
    ListItem(
        modifier = Modifier.clickable { onClick() },
        headlineContent = { ListItemHeadline(stringResource(R.string.select_lesson)) },
        leadingContent = {
            SelectEldersQuorumAndReliefSocietyLessonTopicPlaceholder()
        }
    )
}

@Composable
private fun SelectEldersQuorumAndReliefSocietyLessonTopicPlaceholder() {
    // This is a grey 35 by 50 dp tile with a centred plus sign. The surface colour tint makes the
    // sign stand out against the grey.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .size(width = 35.dp, height = 50.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(Color.Gray)
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            modifier = Modifier.align(Alignment.Center),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.surface
        )
    }
}

@Composable
private fun AddLessonItemListItem(
    onClick: () -> Unit,
) {
    ListItem(
        modifier = Modifier.clickable { onClick() },
        headlineContent = { ListItemHeadline(stringResource(R.string.add_lesson)) },
        leadingContent = {
            AddUnselectedLessonIcon()
        }
    )
}

@Composable
private fun AddUnselectedLessonIcon() {
    // This uses the same 35 by 50 dp box as the placeholder but with no background, so the add
    // row's plus sign lines up with the rows above it. The onSurface tint keeps it visible on the
    // list background.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.size(width = 35.dp, height = 50.dp)
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            modifier = Modifier.align(Alignment.Center),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
