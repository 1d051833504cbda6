/*
 * Renders three Compose views, each reading StateFlows through collectAsStateWithLifecycle, so
 * collection pauses while the lifecycle is below STARTED. The single-week lesson screen gathers
 * the selected lesson topics, the unit info, the sub-organization type and the upcoming meeting
 * day from the view model's ui state. It turns these into a date title and a unit subtitle for the
 * scaffold, then attaches navigation and dialog handling. The lesson card and the study plan
 * details draw nothing until their data flow emits a non-null value.
 */
package org.valnoria.mobile.network

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import java.time.ZoneId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.home.HandleDialogUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsUiState
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleViewModel
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.ext.HandleNavigation
import org.valnoria.mobile.ext.requireActivity
import org.valnoria.mobile.ui.compose.rememberWindowSize

@Composable
fun EldersQuorumAndReliefSocietyLessonViewSingleWeekScreen(
    controller: NavHostController,
    model: EldersQuorumAndReliefSocietyLessonViewSingleViewModel = hiltViewModel<EldersQuorumAndReliefSocietyLessonViewSingleViewModel>(),
) {
    val uiState = model.uiState
    // Each delegated value re-reads its flow's current state, so any emission recomposes the whole
    // screen and rebuilds the date and title below.
    val lessonTopicsSelected by uiState.selectedEldersQuorumAndReliefSocietyLessonTopicsFlow.collectAsStateWithLifecycle()
    val unitInfo by uiState.unitInfoFlow.collectAsStateWithLifecycle()
    val subOrgType by uiState.subOrgTypeFlow.collectAsStateWithLifecycle()
    val upcoming2ndOr4thMeetingDay by uiState.upcoming2ndOr4thMeetingDayFlow.collectAsStateWithLifecycle()

    // The meeting day is taken at local midnight in the system zone and turned into epoch millis
    // for DateUtils. FORMAT_SHOW_DATE with FORMAT_NO_YEAR shows the day and month but never the
    // year.
    val date =
        DateUtils.formatDateTime(
            LocalContext.current,
            upcoming2ndOr4thMeetingDay.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR,
        )
    val unitName = unitInfo?.name
    // Only the Relief Society and Elders Quorum types map to a string resource. Any other value
    // yields an empty label.
    val subOrgTypeLabel = when (subOrgType) {
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society)
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum)
        else -> ""
    }
    // With a known unit name, the subtitle formats the unit name and the label into one resource
    // string. Without one, the subtitle falls back to the bare label, which may be empty.
    val title = if (unitName != null) {
        stringResource(
            id = R.string.unit_name_sub_org_type_title,
            unitName,
            subOrgTypeLabel,
        )
    } else {
        subOrgTypeLabel
    }

    // The formatted date becomes the main title and the unit line the subtitle. Back navigation
    // simply pops the controller's back stack.
    MainAppScaffoldWithNavBar(
        title = date,
        subtitle = title,
        onBack = { controller.popBackStack() },
        navigationIconVisible = true,
        content = { EldersQuorumAndReliefSocietyLessonViewSingleWeekContent(uiState, lessonTopicsSelected) },
    )

    // Navigation and dialog handlers are composed after the scaffold on every recomposition,
    // driven by the view model and the ui state's dialog flow.
    model.HandleNavigation(controller)

    HandleDialogUiState(uiState.dialogUiStateFlow)
}

@Composable
fun EldersQuorumReliefSocietyLessonCard(cardUiState: EldersQuorumLessonTopicCardUiState) {
    val eldersQuorumLessonData by cardUiState.eldersQuorumLessonDataFlow.collectAsStateWithLifecycle()
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    // An early return before the card emits no UI while the lesson data is null. The window size
    // is still computed first on each pass.
    val eldersQuorumLessonData1 = eldersQuorumLessonData ?: return

    // The padded card receives the window size with the non-null data, so its content can adapt
    // its layout to the screen width.
    HomeScreenCard(modifier = Modifier.padding(horizontal = 16.dp)) {
        EldersQuorumReliefSocietyLessonCardContent(
            windowSize = windowSize,
            cardUiState = cardUiState,
            eldersQuorumLessonData = eldersQuorumLessonData1,
        )
    }
}

@Composable
fun FeaturedStudyPlanDetailsContent(
    uiState: FeaturedStudyPlanDetailsUiState,
) {
    val featuredStudyPlan by uiState.featuredStudyPlanFlow.collectAsStateWithLifecycle()

    // Nothing is drawn until the featured plan flow holds a plan. After that, item is the non-null
    // snapshot used for the title, the description and the play action.
    val item = featuredStudyPlan ?: return
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AsyncImage(
            model =
                ImageRequest.Builder(LocalContext.current)
                    .data(featuredStudyPlan?.imageAssetId?.let { ImageAssetId(it) })
                    .build(),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        shape = RectangleShape,
                    ),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Title and description are stored as HTML text and turned into annotated strings
            // before display.
            Text(
                text = item.title.htmlToAnnotatedString(),
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                text = item.description.htmlToAnnotatedString(),
            )
            // The whole plan item is passed to onPlay. The button sits at the end edge with bottom
            // padding, so the scroll area ends with a gap.
            Button(
                onClick = {
                    uiState.onPlay(item)
                },
                modifier =
                    Modifier
                        .align(Alignment.End)
                        .padding(bottom = 16.dp),
            ) {
                Row {
                    Icon(
                        painter = painterResource(id = R.drawable.gl_ic_play_arrow),
                        contentDescription = null,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(stringResource(id = R.string.play_all))
                }
            }
        }
    }
}
