/*
 * Renders one week's elders quorum or Relief Society lessons. The screen composable collects the
 * view model's flows and turns the meeting day into the title and the unit and sub-org into the
 * subtitle. Once the lessons have loaded, it hands them to the row composable, where each list
 * item's click passes that lesson's uri to the state's onSelectedLessonTopicClick callback.
 * Navigation and dialogs from the view model are wired after the scaffold.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ui.compose.ImageAssetImage
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions

/**
 * Stacks one list item per selected lesson, in the order of item.selectedLessonItems. A lesson
 * without a description gets an empty supporting line rather than none, and an empty list leaves
 * the column empty.
 */
@Composable
fun EldersQuorumAndReliefSocietyLessonViewSingleWeekRow(
    item: EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem,
    state: EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        item.selectedLessonItems.forEach { subitem ->
            SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
                id = subitem.imageAssetId,
                renditions = subitem.imageRenditions,
                title = subitem.title,
                supporting = subitem.description.orEmpty(),
                onClick = { subitemClick(state, subitem) },
            )
        }
    }
}

@Composable
fun EldersQuorumAndReliefSocietyLessonViewSingleWeekScreen(
    controller: NavController,
    model: EldersQuorumAndReliefSocietyLessonViewSingleViewModel = hiltViewModel(),
) {
    // Each value is read through collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below started, and each new value recomposes the screen.
    val state = model.uiState

    val topicsUiState by state.selectedEldersQuorumAndReliefSocietyLessonTopicsFlow.collectAsStateWithLifecycle()
    val unitInfo by state.unitInfoFlow.collectAsStateWithLifecycle()
    val subOrgType by state.subOrgTypeFlow.collectAsStateWithLifecycle()
    val upcoming2nd4thDay by state.upcoming2ndOr4thMeetingDayFlow.collectAsStateWithLifecycle()
    // The meeting day becomes midnight in the device's current time zone. Those epoch milliseconds
    // are formatted as a date without the year, so the title shows only month and day in the
    // device's locale.
    val nextLessonDate = DateUtils.formatDateTime(
        LocalContext.current,
        upcoming2nd4thDay.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR,
    )
    val unitName = unitInfo?.name
    // Only the two known sub-org types get a label; any other type yields an empty string, which
    // can leave the subtitle blank.
    val subTypeEnglish = when (subOrgType) {
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(id = R.string.elders_quorum)
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(id = R.string.relief_society)
        else -> ""
    }
    // With a unit name, the format resource merges name and label. Before the unit info loads,
    // unitName is null and the subtitle is the label alone.
    val subType = if (unitName != null) {
        stringResource(id = R.string.unit_name_sub_org_type_title, unitName, subTypeEnglish)
    } else subTypeEnglish

    // The content lambda ignores the scaffold's padding, and back navigation only pops the
    // controller's back stack.
    MainAppScaffoldWithNavBar(
        title = nextLessonDate,
        subtitle = subType,
        onNavigationClick = { controller.popBackStack() },
    ) { _: PaddingValues ->
        screenContent(topicsUiState, state)
    }

    HandleNavigation(model, controller)

    HandleDialogUiState(state.dialogUiStateFlow)
}

@Composable
fun SelectedEldersQuorumAndReliefSocietyLessonViewAllListItem(
    id: ImageAssetId?,
    renditions: ImageRenditions?,
    title: String,
    supporting: String,
    onClick: () -> Unit,
) {
    // Keyed on onClick, so the same callback instance is kept across recompositions until a
    // different onClick is passed.
    val clickCallback = remember(onClick) { onClick }
    ListItem(
        modifier = Modifier.clickable(onClick = clickCallback),
        headlineContent = { headline(title) },
        supportingContent = { supporting(supporting) },
        leadingContent = { leading(id, renditions) },
    )
}

/**
 * The week's lessons, or nothing while they load.
 */
@Composable
private fun screenContent(
    item: EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem?,
    state: EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState,
) {
    // A null item means the week's lessons have not loaded yet, so nothing is drawn until the flow
    // emits them.
    if (item != null) {
        EldersQuorumAndReliefSocietyLessonViewSingleWeekRow(item, state)
    }
}

/**
 * Opens the lesson by its uri.
 */
private fun subitemClick(
    state: EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState,
    subitem: SelectedUnitProgramSubitem,
) {
    // Only the lesson's uri reaches the state; title and image play no part in opening it.
    state.onSelectedLessonTopicClick(subitem.uri)
}

@Composable
private fun headline(title: String) {
    // Titles are capped at two lines and cut with an ellipsis, like the supporting text.
    Text(text = title, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

@Composable
private fun supporting(supporting: String) {
    Text(text = supporting, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

@Composable
private fun leading(id: ImageAssetId?, renditions: ImageRenditions?) {
    ImageAssetImage(imageAssetId = id, imageRenditions = renditions)
}
