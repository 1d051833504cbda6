/*
 * Jetpack Compose UI for choosing lesson topics by meeting date, plus a small title header with
 * optional instructions. The content composable collects the initial-scroll and
 * upcoming-meeting-day flows from the screen state and saves any pending scroll-to title as the
 * selected topic. It then starts effects for the date warning and the initial scroll, and picks a
 * blank, empty or list layout. Each row draws a date header, the lessons chosen for that date or a
 * placeholder, and an add entry. Every tap goes back to the screen state's add, open or remove
 * methods.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonSelectionItem
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection.EldersQuorumAndReliefSocietyLessonSelectionUiState
import org.valnoria.mobile.network.ext.ListItemTextHeader

/**
 * Shows the display-options title with an optional instructions line under it, both indented 16dp
 * so they line up.
 */
@Composable
fun DisplayOptionsTitle(
    instructions: String? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.uikit_display_options)
            ,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(start = 16.dp)
        )
        // Only null hides the second line; an empty string still adds an empty Text.
        if (instructions != null) {
            Text(
                text = instructions,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

@Composable
fun EldersQuorumAndReliefSocietyLessonTopicSelectionContent(
    screenState: EldersQuorumAndReliefSocietyLessonSelectionUiState,
    scrollToScreenAftTitleState: State<String?>?,
    markOneTimeEffectConsumed: () -> Unit,
    eldersQuorumAndReliefSocietyLessonsItemList: List<EldersQuorumAndReliefSocietyLessonSelectionItem>?,
    showNoLoDateWarning: Boolean,
    eldersQuorumLessonDateMismatchWarningEventHandler: () -> Unit,
) {
    val initialScrollStateState = screenState.initialScrollFlow.collectAsStateWithLifecycle()
    val upcoming2ndOr4thMeetingDayState = screenState.upcoming2ndOr4thMeetingDayFlow.collectAsStateWithLifecycle()

    val lazyListState = rememberLazyListState()

    // Consume the one-time request and save it as the selected lesson topic
    if (scrollToScreenAftTitleState != null && !scrollToScreenAftTitleState.value.isNullOrEmpty()) {
        // The value was already checked as non-empty, so the elvis only narrows the type; if it
        // ever did hit null, the return would end this whole composable and skip the list.
        val scrollToScreenAftTitle = scrollToScreenAftTitleState.value ?: return

        // This runs during composition, so the block repeats on every recomposition while the
        // state stays non-empty; the callback is what lets the request count as consumed.
        markOneTimeEffectConsumed()

        screenState.saveSelectedEldersQuorumAndReliefSocietyLessonTopic(scrollToScreenAftTitle)
    }

    // Keyed only on the warning flag, so a new list or meeting-day value doesn't restart it; the
    // effect keeps the list it captured at launch.
    LaunchedEffect(showNoLoDateWarning) {
        eldersQuorumTopicSelectionEffect(
            lazyListState,
            upcoming2ndOr4thMeetingDayState,
            eldersQuorumAndReliefSocietyLessonsItemList,
            eldersQuorumLessonDateMismatchWarningEventHandler,
            showNoLoDateWarning,
        )
    }

    // Null means no list yet and gives a plain background, an empty list shows the empty-state
    // message, and anything else shows the lazy list.
    if (eldersQuorumAndReliefSocietyLessonsItemList == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background, shape = RectangleShape)
        )
    } else if (eldersQuorumAndReliefSocietyLessonsItemList.isEmpty()) {
        EmptyState(
            imageVector = ListAltIcon(),
            headerText = stringResource(R.string.no_talks_selected),
            messageText = stringResource(R.string.lessons_not_yet_entered),
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            content = remember(eldersQuorumAndReliefSocietyLessonsItemList, screenState) {
                eldersQuorumLessonListContent(eldersQuorumAndReliefSocietyLessonsItemList, screenState)
            }
        )

        // Reading the value here makes the composable recompose on each initial-scroll emission,
        // and using it as a key restarts the scroll effect; the State itself is passed so the
        // effect reads the latest value.
        val initialScrollTo = initialScrollStateState.value
        LaunchedEffect(initialScrollTo, eldersQuorumAndReliefSocietyLessonsItemList) {
            eldersQuorumTopicSelectionScroll(
                eldersQuorumAndReliefSocietyLessonsItemList,
                screenState,
                initialScrollStateState,
                upcoming2ndOr4thMeetingDayState,
                lazyListState
            )
        }
    }
}

@Composable
fun EldersQuorumAndReliefSocietyLessonTopicSelectionRow(
    eldersQuorumAndReliefSocietyLessonsItem: EldersQuorumAndReliefSocietyLessonSelectionItem,
    screenState: EldersQuorumAndReliefSocietyLessonSelectionUiState,
) {
    // The item's formatted start date becomes the row's section header.
    val poolDate = eldersQuorumAndReliefSocietyLessonsItem.formattedStartDate
    val selectedLessons = eldersQuorumAndReliefSocietyLessonsItem.selectedLessonItems

    ListItemTextHeader(
        text = poolDate,
    )
    // With no lessons chosen, one placeholder is shown that adds a lesson for this date; otherwise
    // each chosen lesson gets its own open and remove actions.
    if (selectedLessons.isEmpty()) {
        UnselectedLessonListItem(
            selectLesson = remember(
                screenState,
                eldersQuorumAndReliefSocietyLessonsItem
            ) {
                {
                    screenState.addEldersQuorumAndReliefSocietyLesson(eldersQuorumAndReliefSocietyLessonsItem)
                }
            }
        )
    } else {
        selectedLessons.forEach { lessonItem ->
            SelectedEldersQuorumAndReliefSocietyLessonSelectionListItem(
                imageAssetId = lessonItem.imageAssetId,
                imageRenditions = lessonItem.imageRenditions,
                title = lessonItem.title,
                description = lessonItem.description,
                pastDate = eldersQuorumAndReliefSocietyLessonsItem.pastDate,
                onClick = remember(screenState, lessonItem) {
                    {
                        screenState.openEldersQuorumAndReliefSocietyLesson(lessonItem)
                    }
                },
                onRemoveClick = remember(screenState, lessonItem) {
                    {
                        screenState.removeEldersQuorumAndReliefSocietyLesson(lessonItem)
                    }
                }
            )
        }
    }
    // The add entry appears even when lessons already exist, so a single date can hold several
    // lessons; it calls the same add method as the placeholder.
    AddLessonItemListItem(
        onClick = remember(
            screenState,
            eldersQuorumAndReliefSocietyLessonsItem
        ) {
            {
                screenState.addEldersQuorumAndReliefSocietyLesson(eldersQuorumAndReliefSocietyLessonsItem)
            }
        }
    )
}
