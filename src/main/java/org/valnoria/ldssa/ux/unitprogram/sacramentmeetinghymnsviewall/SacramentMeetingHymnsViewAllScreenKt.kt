/*
 * Renders a scrollable list of sacrament meeting weeks, each showing that week's selected hymns,
 * using flows exposed by the view model's uiState. The screen composable collects the selected
 * hymns, write permission and unit info. It also owns a local displayIncludeFuture flag that the
 * app bar menu item toggles. The content composable reacts to that flag by animating to the week
 * whose startDate equals closestMeetingDate, then resets it through a callback. Each week row
 * picks subitems by subtype and emits them in opening, sacrament, additional, closing order,
 * drawing every hymn with one shared list item that dims past weeks.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import coil.util._FileSystems


import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.ui.compose.ImageAssetImage
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

@Composable
fun SacramentMeetingHymnsViewAllScreen(
    controller: NavController,
    viewModel: SacramentMeetingHymnsViewAllViewModel = hiltViewModel(),
) {
    // uiState is read once from the view model rather than collected; its individual flows are
    // collected below with lifecycle awareness.
    val uiState = viewModel.uiState

    // The content treats a null value as not yet loaded (blank background) and an empty list as
    // the empty state, so null and empty must stay distinct.
    val selectedItems by uiState.selectedHymnsFlow.collectAsStateWithLifecycle()
    val userHasWritePermission by uiState.userHasHymnWritePermissionsFlow.collectAsStateWithLifecycle()
    val unitInfo by uiState.unitInfoFlow.collectAsStateWithLifecycle()

    // Acts as a one-shot trigger rather than a lasting toggle, because the content sets it back to
    // false once its scroll finishes.
    var displayIncludeFuture by remember { mutableStateOf(false) }

    // Rebuilt on every recomposition; its single icon item flips displayIncludeFuture. Since the
    // content resets the flag after scrolling, each press normally flips false to true and causes
    // exactly one scroll.
    val menuItems = listOf(
        AppBarMenuItem.Icon(_FileSystems.getToday(), { stringResource(R.string.show_future_button) }) {
            displayIncludeFuture = !displayIncludeFuture
        },
    )

    // The subtitle falls back to an empty unit name while unitInfo is still null, and the
    // navigation icon pops the back stack.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.sacrament_meeting_hymns),
        subtitle = stringResource(R.string.unit_name_sub_org_type_title, stringResource(R.string.sacrament_meeting), unitInfo?.name.orEmpty()),
        onNavigationClick = { controller.popBackStack() },
        actions = {
            AppBarMenu(menuItems)
        },
        floatingActionButton = {
            if (userHasWritePermission) {
                // Composed only while the user has write permission; the click is delegated
                // entirely to uiState.onEditSelectedItems.
                ExtendedFloatingActionButton(
                    onClick = { uiState.onEditSelectedItems() },
                ) {
                    Text(text = stringResource(R.string.edit_selected_hymns))
                }
            }
        },
        content = {
            SacramentMeetingHymnsSelectionContent(
                uiState = uiState,
                selectedHymns = selectedItems,
                displayIncludeFuture = displayIncludeFuture,
                clearScrollToCurrentDate = {
                    displayIncludeFuture = false
                },
            )
        },
    )

    HandleNavigation(
        viewModelNav = viewModel,
        controller = controller,
    )

    uiState.dialogUiStateFlow.HandleDialogUiState()
}

/**
 * Chooses among three states from selectedHymns (null, empty, non-empty) and owns the list's
 * scroll position plus the two effects that move it.
 */
@Composable
fun SacramentMeetingHymnsSelectionContent(
    uiState: SacramentMeetingHymnsViewAllUiState,
    selectedHymns: List<MusicUnitProgramItem>?,
    displayIncludeFuture: Boolean,
    clearScrollToCurrentDate: () -> Unit,
) {
    val initialScroll by uiState.initialScrollFlow.collectAsStateWithLifecycle()
    val closestMeetingDate by uiState.closestMeetingDateFlow.collectAsStateWithLifecycle()

    // Remembered here so the LazyColumn and both effects act on one shared scroll position.
    val listState = rememberLazyListState()

    // Keyed on the flag, so it restarts on every change, but only the true value scrolls. Example:
    // if closestMeetingDate matches the third week, i is 2 and the list animates to item 2; if
    // nothing matches (i is -1) or the list is still null, it animates to item 0.
    LaunchedEffect(displayIncludeFuture) {
        if (displayIncludeFuture) {
            val i = selectedHymns?.indexOfFirst { it.startDate == closestMeetingDate }
            listState.animateScrollToItem(if (i == null || i < 0) 0 else i)
            // Runs only after animateScrollToItem returns, so the flag stays true for the whole
            // animation; if the effect is cancelled first, this reset is not reached.
            clearScrollToCurrentDate()
        }
    }

    if (selectedHymns == null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
        )
    } else if (selectedHymns.isEmpty()) {
        EmptyState(
            title = stringResource(R.string.no_hymns_selected),
            icon = Icons.Filled.MusicNote,
            description = stringResource(R.string.sacrament_meeting_hymns_not_yet_selected),
        )
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
        ) {
            // Each week becomes one lazy item, and the row emits its date header and all of its
            // hymn entries inside that item.
            items(selectedHymns) {
                SacramentMeetingSelectionWeekRow(
                    musicUnitProgramItem = it,
                    onSelectedMusicItemClick = uiState.onSelectedMusicItemClick,
                )
            }
        }

        // Launched only inside the non-empty branch, so the first scroll waits until there are
        // weeks to show; the selectedHymns key reruns it when the list changes, but the
        // initialScroll check keeps it from acting again.
        LaunchedEffect(initialScroll, selectedHymns) {
            // Scroll once to the meeting closest to today when the list first shows
            if (initialScroll) {
                // Jumps without animation; when no week's startDate equals closestMeetingDate the
                // list stays at the top.
                val i = selectedHymns.indexOfFirst { it.startDate == closestMeetingDate }
                if (i >= 0) {
                    listState.scrollToItem(i)
                }
                // Written back to the shared flow even when no match was found, so the first
                // non-empty list uses up the initial scroll and later updates never jump the list.
                uiState.initialScrollFlow.value = false
            }
        }
    }
}


/**
 * Only the first OPENING, SACRAMENT and CLOSING subitem is shown, while every ADDITIONAL one is,
 * placed between sacrament and closing. Subitems with any other subtype are not drawn.
 */
@Composable
fun SacramentMeetingSelectionWeekRow(
    musicUnitProgramItem: MusicUnitProgramItem,
    onSelectedMusicItemClick: (String) -> Unit,
) {
    ListItemTextHeader(text = musicUnitProgramItem.formattedStartDate)

    val selectedHymns = musicUnitProgramItem.selectedUnitProgramSubitems

    // firstOrNull means a second subitem with the same subtype is silently dropped from the row.
    val opening = selectedHymns.firstOrNull { it.subtype == UnitProgramSubitemSubType.OPENING }
    val sacrament = selectedHymns.firstOrNull { it.subtype == UnitProgramSubitemSubType.SACRAMENT }
    val closing = selectedHymns.firstOrNull { it.subtype == UnitProgramSubitemSubType.CLOSING }
    val additionalHymns = selectedHymns.filter { it.subtype == UnitProgramSubitemSubType.ADDITIONAL }

    if (opening != null) {
        val title = opening.title
        val number = opening.number
        ViewAllHymnListItem(
            id = opening.imageAssetId,
            imageRenditions = opening.imageRenditions,
            title = if (number != null) {
                // With a number, the title becomes a two-span string built from the formatted
                // number followed by the HTML-converted title; without one it is only the
                // converted title.
                val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, number)
                val titleText = title.htmlToAnnotatedString()
                // Hymn number in a light weight, followed by the title
                buildAnnotatedString {
                    pushStyle(SpanStyle(fontWeight = FontWeight.Light))
                    append(numberText)
                    pop()
                    append(titleText)
                }
            } else {
                title.htmlToAnnotatedString()
            },
            pastDate = musicUnitProgramItem.pastDate,
            titleResId = R.string.opening_hymn,
            onClick = { onSelectedMusicItemClick(opening.uri) },
        )
    }

    if (sacrament != null) {
        val title = sacrament.title
        val number = sacrament.number
        ViewAllHymnListItem(
            id = sacrament.imageAssetId,
            imageRenditions = sacrament.imageRenditions,
            title = if (number != null) {
                // Same number-plus-title construction as the opening hymn, differing only in the
                // role label and the uri passed on click.
                val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, number)
                val titleText = title.htmlToAnnotatedString()
                buildAnnotatedString {
                    pushStyle(SpanStyle(fontWeight = FontWeight.Light))
                    append(numberText)
                    pop()
                    append(titleText)
                }
            } else {
                title.htmlToAnnotatedString()
            },
            pastDate = musicUnitProgramItem.pastDate,
            titleResId = R.string.sacrament_hymn,
            onClick = { onSelectedMusicItemClick(sacrament.uri) },
        )
    }

    if (additionalHymns.isNotEmpty()) {
        // Keeps the additional hymns in their order within selectedUnitProgramSubitems, and each
        // entry's click passes that entry's own uri.
        additionalHymns.forEach {
            val number = it.number
            val title = it.title
            ViewAllHymnListItem(
                id = it.imageAssetId,
                imageRenditions = it.imageRenditions,
                title = if (number != null) {
                    val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, number)
                    val titleText = title.htmlToAnnotatedString()
                    buildAnnotatedString {
                        pushStyle(SpanStyle(fontWeight = FontWeight.Light))
                        append(numberText)
                        pop()
                        append(titleText)
                    }
                } else {
                    title.htmlToAnnotatedString()
                },
                pastDate = musicUnitProgramItem.pastDate,
                titleResId = R.string.additional_hymn,
                onClick = { onSelectedMusicItemClick(it.uri) },
            )
        }
    }

    // Drawn last, after any additional hymns, even though it is looked up before them.
    if (closing != null) {
        val title = closing.title
        val number = closing.number
        ViewAllHymnListItem(
            id = closing.imageAssetId,
            imageRenditions = closing.imageRenditions,
            title = if (number != null) {
                val numberText = stringResource(R.string.content_music_directory_grid_item_title_number, number)
                val titleText = title.htmlToAnnotatedString()
                buildAnnotatedString {
                    pushStyle(SpanStyle(fontWeight = FontWeight.Light))
                    append(numberText)
                    pop()
                    append(titleText)
                }
            } else {
                title.htmlToAnnotatedString()
            },
            pastDate = musicUnitProgramItem.pastDate,
            titleResId = R.string.closing_hymn,
            onClick = { onSelectedMusicItemClick(closing.uri) },
        )
    }
}

/**
 * Headline shows the prepared title, supporting text shows the role label from titleResId, and
 * leading content shows the hymn's image cropped to fit.
 */
@Composable
fun ViewAllHymnListItem(
    id: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    title: AnnotatedString,
    pastDate: Boolean,
    @StringRes titleResId: Int,
    onClick: () -> Unit,
) {
    ListItem(
        modifier = if (pastDate) {
            Modifier
                .alpha(0.5f)
                .clickable { onClick() }
        } else {
            Modifier
                .clickable { onClick() }
        },
        headlineContent = {
            Text(text = title)
        },
        supportingContent = {
            Text(text = stringResource(id = titleResId))
        },
        leadingContent = {
            ImageAssetImage(
                contentScale = ContentScale.Crop,
                imageAssetId = id,
                imageRenditions = imageRenditions,
            )
        },
    )
}
