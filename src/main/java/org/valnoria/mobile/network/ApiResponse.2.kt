/*
 * Builds Compose pieces for a paged reader and a compact lesson card on the home screen.
 * ClickHandlingOverlay covers its parent and turns Page Up, Page Down and Space key releases, taps
 * on either half, and two accessibility actions into calls to the onPrevious and onNext callbacks.
 * CompactCard collects its menu and conference flows from the card state, picks a title from the
 * sub-organization ordinal, and then shows an empty state, a row of several lessons or a single
 * lesson card, depending on how many lesson subitems the data holds. CompactEmptyState is that
 * empty state: a list item whose row and button both call the same callback.
 */
package org.valnoria.mobile.network

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.transparentContainerColors
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.ldssa.ux.widget.DayNightTextField
import org.valnoria.ldssa.ux.widget.DirectoryImage
import org.valnoria.mobile.data.ImageAssetId

/**
 * Full-size overlay that turns hardware keys, taps and accessibility actions
 * into previous/next page navigation.
 */
@Composable
fun ClickHandlingOverlay(
    modifier: Modifier,
    shouldFocus: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
) {
    // These strings are resolved here because stringResource is composable and cannot be called
    // inside the semantics block below.
    val previousPageText = stringResource(R.string.previous_page)
    val nextPageText = stringResource(R.string.next_page)
    // Accessibility actions need lambdas that return Boolean, and returning true reports the
    // action as handled.
    val previousAction = { onPrevious(); true }
    val nextAction = { onNext(); true }
    // remember keeps one requester across recompositions, so the effect key below stays stable and
    // the modifier keeps pointing at the same focus node.
    val focusRequester = remember { FocusRequester() }

    // Focus lifecycle management
    LaunchedEffect(focusRequester) {
        // The effect is keyed only on the remembered requester, so it runs once when the overlay
        // enters composition and acts on the shouldFocus value seen at that moment.
        if (shouldFocus) {
            // The effect runs after composition, so the focusRequester modifier is already
            // attached when focus is requested.
            focusRequester.requestFocus()
        } else {
            focusRequester.freeFocus()
        }
    }

    // focusRequester comes before focusable so that the requester targets this Box's focus node.
    Box(
        modifier = modifier
            .fillMaxSize()
            // Focus management for hardware keys
                .focusRequester(focusRequester)
                .focusable()
                .onKeyEvent { keyEvent ->
                    when (keyEvent.key) {
                        // Only the key release acts. Pressing and releasing Page Up gives KeyDown,
                        // which returns false and lets the event go on, then KeyUp, which calls
                        // onPrevious once.
                        Key.PageUp -> {
                            if (keyEvent.type == KeyEventType.KeyUp) {
                                onPrevious()
                                true
                            } else {
                                false
                            }
                        }

                        // Space advances like Page Down, and holding either key fires only once,
                        // on release.
                        Key.PageDown, Key.Spacebar -> {
                            if (keyEvent.type == KeyEventType.KeyUp) {
                                onNext()
                                true
                        } else {
                                false
                            }
                        }

                        else -> false
                    }
                }
                // A tap on the left half goes to the previous page, on the right half to the next one
                .pointerInput(Unit) {
                    // Here size is the overlay's size in pixels. With a width of 1080, a tap at x
                    // 539 goes back and a tap at x 540 or more goes forward.
                    detectTapGestures { offset ->
                        if (offset.x < size.width / 2) onPrevious() else onNext()
                    }
                }
                .semantics(mergeDescendants = false) {
                    // Two custom actions let screen-reader users turn pages without tapping a
                    // screen half.
                    customActions = listOf(
                        CustomAccessibilityAction(nextPageText, nextAction),
                        CustomAccessibilityAction(previousPageText, previousAction),
                    )
            },
    )
}

/**
 * Shows a lesson card whose header comes from the card state and whose body depends on the number
 * of lesson subitems.
 */
@Composable
fun CompactCard(
    state: EldersQuorumLessonTopicCardUiState,
    data: EldersQuorumReliefSocietyLessonData,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // recomposes the card when the menu items change.
    val overflowMenu by state.overflowMenuItemsFlow.collectAsStateWithLifecycle()
    val generalConferenceInfo by state.generalConferenceInfoFlow.collectAsStateWithLifecycle()

    // Ordinal 2 is the Relief Society, ordinal 3 the Elders Quorum
    val cardTypeTitle = when (state.unitSubOrgInfo.ordinal) {
        // Any other ordinal, such as 0 or 1, falls back to the Relief Society title.
        2 -> R.string.relief_society_lesson
        3 -> R.string.elders_quorum_lesson
        else -> R.string.relief_society_lesson
    }
        
        Column(
        modifier = Modifier
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Get the card title
        val cardTitle = stringResource(cardTypeTitle)
        val unitInfo = data.unitInfo
        val lessonSubitems = data.unitProgramSubitems
        // The subtitle format is filled with the unit name and the abbreviated upcoming date.
        val cardSubtitle = stringResource(R.string.sacrament_meeting_card_subtitle, unitInfo.name, data.upcomingDateStringAbbreviated)

        // Single header with both title and date
        CardTitleAndOverflowMenu(
            text = cardTitle,
            titleDescription = cardSubtitle,
            iconData = state.editButtonDataFlow,
            menuItems = overflowMenu,
            modifier = Modifier.padding(16.dp)
        )

        // With zero subitems the empty state is shown, with two or more the row is shown, and with
        // exactly one the forEach below runs once.
        if (lessonSubitems.isEmpty()) {
            CompactEmptyState(
                image = generalConferenceInfo?.imageAssetId,
                    onClick = { state.homeScreenAction() }
            )
        } else if (lessonSubitems.size > 1) {
            // The row gets the whole data object and the state's click handler rather than the
            // subitem list.
            CompactMultipleLessonsRow(data, state.onLessonClick)
        } else {
            // Show cards for lesson
            lessonSubitems.forEach { subitem ->
                CompactSingleLessonCard(
                    url = subitem.url,
                    image = subitem.imageAssetId,
                    description = subitem.title,
                    date = subitem.description,
                    onClick = { state.lessonTopicAction(it) }
                )
            }
        }
    }
}

/**
 * Empty-state row with an image of up to 72 dp, a headline and a text button, all on a transparent
 * container.
 */
@Composable
fun CompactEmptyState(
    image: ImageAssetId?,
    onClick: () -> Unit,
) {
    // The whole item is clickable and the TextButton also calls onClick, so either touch target
    // runs the same action.
    androidx.compose.material3.ListItem(
        modifier = Modifier
            .clickable(onClick = { onClick() }),
        headlineContent = {
            Text(stringResource(R.string.view_your_wsp_today))
        },
        leadingContent = {
            DirectoryImage(
                imageAssetId = image,
                modifier = Modifier
                    .size(72.dp),
            )
        },
        supportingContent = {
            TextButton(onClick = onClick) {
                Text(stringResource(R.string.web_study_plan_overlay))
            }
        },
        colors = transparentContainerColors()
    )
}
