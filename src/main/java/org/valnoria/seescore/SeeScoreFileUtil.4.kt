/*
 * Builds three Compose screens and one dropdown for this app's UI, each reading its data from a
 * Hilt-provided view model or from flows passed in and handing it to shared scaffold, menu and
 * list components. The downloaded media screen passes its view model's UI state straight through.
 * The lesson list screen collects several state flows, derives its title and subtitle from the
 * sub-organization type, and scrolls to the upcoming meeting day on request. The lesson row and
 * the feedback dropdown are smaller pieces rendered inside other screens.
 */
package org.valnoria.seescore

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaContent
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel
import org.valnoria.ldssa.ux.main.MainAppScaffoldWithNavBar
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllContent
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllFab
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllItem
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllUiState
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllViewModel
import org.valnoria.mobile.about.ux.feedback.FeedbackDropDownMenuContent
import org.valnoria.mobile.about.ux.feedback.HelpRequestCategory
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.list.ListItemTextHeader
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Shows downloaded media inside the main scaffold; dialogs and navigation events from the view
 * model are handled after the scaffold is laid out.
 */
@Composable
fun DownloadedMediaScreen(
    controller: NavHostController,
    vm: DownloadedMediaViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val uiState = vm.uiState
    
    // A missing navigation bar title becomes an empty string rather than null.
    MainAppScaffoldWithNavBar(
        title = uiState.navBarInfo.title ?: "",
        onBack = { if (!controller.popBackStack()) (context as? Activity)?.finish() },
        
        actions = { AppBarMenu(uiState.appBarMenuItems) },
        
        content = { DownloadedMediaContent(uiState) },
    )
    
    HandleDialogUiState(uiState.dialogUiStateFlow)
    HandleNavigation(vm, controller)
}

/**
 * Draws one date header followed by one list item per selected lesson; an item with no selected
 * lessons shows only its header.
 */
@Composable
fun EldersQuorumAndReliefSocietyLessonViewAllRow(
    item: EldersQuorumAndReliefSocietyLessonViewAllItem,
    state: EldersQuorumAndReliefSocietyLessonViewAllUiState,
) {
    ListItemTextHeader(
        headerText = item.formattedStartDate,
    )
    
    // Every lesson under this header gets the same pastDate flag, and its click is passed to the
    // UI state with that specific lesson.
    item.selectedLessonItems.forEach { selectedLessonItem ->
        SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
            imageAssetId = selectedLessonItem.imageAssetId,
            imageRenditions = selectedLessonItem.imageRenditions,
            title = selectedLessonItem.title,
            description = selectedLessonItem.description,
            pastDate = item.pastDate,
            onClick = { state.openSelectedSubitem(selectedLessonItem) },
        )
    }
}

/**
 * Collects every flow it needs with lifecycle awareness, so values stop updating while the screen
 * is not at least started.
 */
@Composable
fun EldersQuorumAndReliefSocietyLessonViewAllScreen(
    controller: NavHostController,
    vm: EldersQuorumAndReliefSocietyLessonViewAllViewModel = hiltViewModel(),
) {
    val uiState = vm.uiState
    
    val eqAndRsLessons: List<EldersQuorumAndReliefSocietyLessonViewAllItem> by uiState.selectedEldersQuorumAndReliefSocietyLessonTopicsFlow.collectAsStateWithLifecycle()
    val userHasEQLessonWritePermissions by uiState.userHasEQLessonWritePermissionsFlow.collectAsStateWithLifecycle()
    val userHasRSLessonWritePermissions by uiState.userHasRSLessonWritePermissionsFlow.collectAsStateWithLifecycle()
    val initialScroll by uiState.initialScrollFlow.collectAsStateWithLifecycle()
    val unitInfo by uiState.unitInfoFlow.collectAsStateWithLifecycle()
    val subOrgType by uiState.subOrgTypeFlow.collectAsStateWithLifecycle()
    val upcoming2ndOr4thMeetingDay by uiState.upcoming2ndOr4thMeetingDayFlow.collectAsStateWithLifecycle()
    // Held here and passed to the content so the "today" effect below can scroll the same list the
    // content draws.
    val listState = rememberLazyListState()
    // Set by the "today" action; the effect below scrolls to the upcoming meeting day
    val scrollToToday = remember { mutableStateOf(false) }
    val closestMeetingDate by uiState.closestMeetingDateFlow.collectAsStateWithLifecycle()

    val appBarMenuItems = listOf(
        AppBarMenuItem.Icon(
            Icons.Filled.Today,
            { scrollToToday.value = true },
        ) {
            Text(stringResource(R.string.today))
        },
    )

    // Keyed on the flag: setting it to true restarts this effect, and resetting it to false
    // restarts it again with nothing to do.
    LaunchedEffect(scrollToToday.value) {
        if (scrollToToday.value) {
            // Searches the list as it stood when the effect started. If the third entry's start
            // date equals the upcoming meeting day, index is 2; with no match it is -1.
            val index = eqAndRsLessons.indexOfFirst { it.startDate == upcoming2ndOr4thMeetingDay }
            // A -1 index skips scrolling, so the button does nothing when no entry falls on the
            // upcoming meeting day.
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
            // Resetting the flag lets a later tap trigger the scroll again, even when the list has
            // not moved.
            scrollToToday.value = false
        }
    }

    // Any sub-organization type other than these two, including null before the flow emits, gives
    // an empty title.
    val title = when (subOrgType) {
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society_lessons)
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum_lessons)
        else -> ""
    }

    val unitName = unitInfo?.name
    val subOrgTitle = when (subOrgType) {
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society)
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum)
        else -> ""
    }
    // With a unit name the subtitle combines it with the sub-organization name through a formatted
    // string; otherwise only the sub-organization name is shown, which may be empty.
    val subtitle = if (unitName != null) {
        stringResource(R.string.unit_name_sub_org_type_title, unitName, subOrgTitle)
    } else {
        subOrgTitle
    }
    
    MainAppScaffoldWithNavBar(
        title = title,
        subtitle = subtitle,
        
        onBack = { controller.popBackStack() },
        useSubtitle = true,
        actions = { AppBarMenu(appBarMenuItems) },
        floatingActionButton = {
            EldersQuorumAndReliefSocietyLessonViewAllFab(
                uiState,
                subOrgType,
                userHasEQLessonWritePermissions,
                userHasRSLessonWritePermissions,
            )
        },
        
        content = {
            EldersQuorumAndReliefSocietyLessonViewAllContent(
                eqAndRsLessons,
                listState,
                uiState,
                initialScroll,
                closestMeetingDate,
            )
        },
    )
    
    HandleNavigation(vm, controller)
    HandleDialogUiState(uiState.dialogUiStateFlow)
}

/**
 * Wraps a Material 3 exposed dropdown whose open or closed state is kept in this composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackDropDownMenu(
    label: String,
    selectedItemFlow: StateFlow<HelpRequestCategory?>,
    onValueChange: (HelpRequestCategory) -> Unit,
    categories: List<HelpRequestCategory>,
    enabled: StateFlow<Boolean>,
) {
    // Starts closed and is remembered across recompositions, but not across a configuration
    // change.
    val expanded = remember { mutableStateOf(false) }
    
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Receives the same expanded holder, so the content reads and changes the open state this
        // box shows.
        FeedbackDropDownMenuContent(
            label,
            selectedItemFlow,
            onValueChange,
            enabled,
            expanded,
            categories,
        )
    }
}
