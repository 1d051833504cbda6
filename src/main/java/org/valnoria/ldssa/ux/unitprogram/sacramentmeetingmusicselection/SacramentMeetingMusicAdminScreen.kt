/*
 * Draws a week-by-week editor for sacrament meeting hymns, driven by a
 * SacramentMeetingMusicAdminUiState taken from the view model.
 * SacramentMeetingHymnsSelectionScreen collects the state's flows and also picks up a locale and
 * URI pair left in the back stack entry's saved state, then saves it once.
 * SacramentMeetingMusicSelectionContent places a filter field over one of several lists and slides
 * that field away as the list scrolls. Each week row turns its subitems into opening, sacrament,
 * additional and closing slots whose clicks call back into the state. Two one-shot flags control
 * scrolling: scrollToToday, held by the screen and reset through a callback, and the state's
 * initialScroll, which the list clears with setInitialScroll(false).
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.datetime.DayOfWeek
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ui.compose.EmptyState
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.MainAppScaffoldWithNavBar
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState
import org.valnoria.mobile.ui.compose.material3.text.FilterTextField
import org.valnoria.mobile.ui.compose.material3.text.ListItemTextHeader
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation

/**
 * Screen entry point: it wires the view model's state flows, a pending hymn result from the saved
 * state handle, and the scroll-to-today request into the scaffold and content.
 */
@Composable
fun SacramentMeetingHymnsSelectionScreen(
    controller: NavController,
    model: SacramentMeetingMusicAdminViewModel = hiltViewModel(),
) {
    val uiState = model.uiState
    // Each saved-state value is null when there is no current back stack entry; a null state makes
    // the check below false, so nothing is saved.
    val selectedSubitemUriState = controller.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow<String?>("selectedSubitemUri", null)
        ?.collectAsStateWithLifecycle()
    val selectedSubitemLocaleState = controller.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow<String?>("selectedSubitemLocale", null)
        ?.collectAsStateWithLifecycle()
    val sacramentMeetingHymnSelectionState = uiState.selectedSacramentMeetingMusicFlow.collectAsStateWithLifecycle()
    val unitInfoState = uiState.unitInfoFlow.collectAsStateWithLifecycle()
    // One-shot request flag: the app bar icon and clearing the filter set it to true, and the full
    // list sets it back to false through onScrollToTodayHandled once it has handled the request.
    var scrollToToday by remember { mutableStateOf(false) }
    // The only menu entry is the today icon, and all it does is raise the scroll request.
    val appBarMenuItems = listOf(
        AppBarMenuItem.Icon(
            Icons.Default.Today,
            { stringResource(R.string.scroll_to_today) },
            { scrollToToday = true },
        ),
    )
    // A hymn picked on the browser screen comes back through the saved state handle
    if (!selectedSubitemUriState?.value.isNullOrEmpty() && !selectedSubitemLocaleState?.value.isNullOrEmpty()) {
        // The check above already ensured that both values are non-empty, so these elvis returns
        // only narrow the types to String.
        val selectedSubitemLocale = selectedSubitemLocaleState?.value ?: return
        val selectedSubitemUri = selectedSubitemUriState?.value ?: return
        // Both keys are reset before saving, so the next recomposition reads null and the same
        // pick is saved once rather than on every recomposition.
        controller.currentBackStackEntry?.savedStateHandle?.set<String?>("selectedSubitemUri", null)
        controller.currentBackStackEntry?.savedStateHandle?.set<String?>("selectedSubitemLocale", null)
        uiState.saveSelectedMusicSelection(LocaleIso3(selectedSubitemLocale), selectedSubitemUri)
    }
    // The subtitle falls back to an empty unit name until unit info has loaded.
    MainAppScaffoldWithNavBar(
        title = stringResource(R.string.select_hymns),
        subtitle = stringResource(
            R.string.unit_name_sub_org_type_title,
            stringResource(R.string.sacrament_meeting),
            unitInfoState.value?.name ?: "",
        ),
        onNavigationClick = { controller.popBackStack() },
        actions = { AppBarMenu(appBarMenuItems) },
    ) {
        // Meeting day defaults to Sunday while unit info is still null; clearing the filter asks
        // the full list to scroll back to the first week that is not past.
        SacramentMeetingMusicSelectionContent(
            state = uiState,
            selectedSacramentMeetingMusic = sacramentMeetingHymnSelectionState.value,
            meetingDay = unitInfoState.value?.meetingDayOfWeek ?: DayOfWeek.SUNDAY,
            scrollToToday = scrollToToday,
            onScrollToTodayHandled = { scrollToToday = false },
            onClearFilter = { scrollToToday = true },
        )
    }
    HandleNavigation(model, controller)
    HandleDialogUiState(uiState.dialogUiStateFlow)
}

/**
 * Stacks the filter field over the body and chooses the body from the filter text and the loaded
 * list. Filter text is read from state.filterTextFlow and written by assigning its value directly.
 */
@Composable
fun SacramentMeetingMusicSelectionContent(
    state: SacramentMeetingMusicAdminUiState,
    selectedSacramentMeetingMusic: List<SacramentMeetingMusicItem>?,
    meetingDay: DayOfWeek,
    scrollToToday: Boolean,
    onScrollToTodayHandled: () -> Unit,
    onClearFilter: () -> Unit,
) {
    val filterTextFieldState = state.filterTextFlow.collectAsStateWithLifecycle()
    val density = LocalDensity.current
    // Measured size of the filter box, set by onSizeChanged. It starts at zero, so the first frame
    // has no top padding and no room to slide.
    val filterHeightPx = remember { mutableStateOf(IntSize.Zero) }
    // Keyed on the pixel size, so the Dp height used as list top padding is recomputed only when
    // the field is measured again.
    val filterHeightDp = remember(filterHeightPx.value) { mutableStateOf(with(density) { filterHeightPx.value.height.toDp() }) }
    // Vertical offset of the filter field in pixels, kept between minus its height (hidden) and 0
    // (fully shown).
    val filterOffsetPx = remember { mutableFloatStateOf(0f) }
    // Slides the filter field out of view while the list scrolls
    val nestedScrollConnection = remember(filterHeightPx.value) {
        // Recreated whenever the measured height changes.
        object : NestedScrollConnection {
            /**
             * Worked example with a 120 px field: from 0, a drag with available.y = -50 gives -50,
             * and a further -100 is clamped to -120, which hides the field. A following +30 gives
             * -90. Offset.Zero is always returned, so nothing is consumed and the list still
             * scrolls by the full amount.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // While a filter is typed, the field stays where it is and does not slide.
                if (filterTextFieldState.value.isNotEmpty()) {
                    return Offset.Zero
                }
                val newOffset = filterOffsetPx.floatValue + available.y
                filterOffsetPx.floatValue = newOffset.coerceIn(-filterHeightPx.value.height.toFloat(), 0f)
                return Offset.Zero
            }
        }
    }
    val initialScrollFlowState = state.initialScrollFlow.collectAsStateWithLifecycle()

    // nestedScroll on the outer box routes scroll events from the list inside through the
    // connection in the pre-scroll phase.
    Box(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
    ) {
        // zIndex 1 draws the field above the list. The lambda form of offset reads the offset
        // during placement, so sliding the field moves it without recomposing.
        Box(
            Modifier
                .zIndex(1f)
                .offset { IntOffset(x = 0, y = filterOffsetPx.floatValue.toInt()) }
                .onSizeChanged { filterHeightPx.value = it },
        ) {
            // Any edit sets the offset back to 0, so the field is fully visible while the user
            // types.
            FilterTextField(
                value = filterTextFieldState.value,
                onValueChange = {
                    filterOffsetPx.floatValue = 0f
                    state.filterTextFlow.value = it
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                trailingIcon = {
                    if (filterTextFieldState.value.isNotEmpty()) {
                        // The clear button shows only when there is filter text. It empties the
                        // text and then raises the scroll-to-today request.
                        IconButton(
                            onClick = {
                                state.filterTextFlow.value = ""
                                onClearFilter()
                            },
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                            )
                        }
                    }
                },
            )
        }
        when {
            // Branches are tested in order. Filter text with a non-empty list shows the date-only
            // list, and a null list (not loaded yet) shows a plain background. An empty list shows
            // the empty state whether or not a filter is typed, and everything else shows the full
            // editable list.
            filterTextFieldState.value.isNotEmpty() && !selectedSacramentMeetingMusic.isNullOrEmpty() -> SacramentMeetingMusicFilteredList(
                filterHeight = filterHeightDp.value,
                filteredList = selectedSacramentMeetingMusic,
            )

            // After the first branch fails, the null check here lets the later branches use the
            // list as non-null.
            selectedSacramentMeetingMusic == null -> Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))

            selectedSacramentMeetingMusic.isEmpty() -> EmptyState(
                title = stringResource(R.string.no_hymns_selected),
                icon = Icons.Default.MusicNote,
                description = stringResource(R.string.sacrament_meeting_hymns_not_yet_selected),
            )

            else -> SacramentMeetingMusicViewAllList(
                scrollToToday = scrollToToday,
                selectedSacramentMeetingMusic = selectedSacramentMeetingMusic,
                meetingDay = meetingDay,
                onScrollToTodayHandled = onScrollToTodayHandled,
                filterHeight = filterHeightDp.value,
                musicItems = selectedSacramentMeetingMusic,
                state = state,
                initialScroll = initialScrollFlowState.value,
            )
        }
    }
}

/**
 * Date-only list shown while filtering. It renders the list it receives as given and drops
 * keyboard focus whenever the user scrolls.
 */
@Composable
fun SacramentMeetingMusicFilteredList(
    filterHeight: Dp,
    filteredList: List<SacramentMeetingMusicItem>,
) {
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    // derivedStateOf recomposes only when isScrollInProgress flips, not on every scroll frame.
    val isScrolling by remember {
        derivedStateOf { listState.isScrollInProgress }
    }

    // This runs during composition, so focus is cleared on each recomposition while a scroll is in
    // progress.
    if (isScrolling) {
        focusManager.clearFocus()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = filterHeight),
    ) {
        // Each entry shows only its week's formatted start date header.
        items(filteredList) { item ->
            ListItemTextHeader(item.formattedStartDateText)
        }
    }
}

/**
 * Full list of weeks with editable hymn slots. It jumps to the first upcoming week on first show
 * and animates there when asked to scroll to today.
 */
@Composable
fun SacramentMeetingMusicViewAllList(
    scrollToToday: Boolean,
    selectedSacramentMeetingMusic: List<SacramentMeetingMusicItem>,
    meetingDay: DayOfWeek,
    onScrollToTodayHandled: () -> Unit,
    filterHeight: Dp,
    musicItems: List<SacramentMeetingMusicItem>,
    state: SacramentMeetingMusicAdminUiState,
    initialScroll: Boolean,
) {
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()

    // Keyed on the flag, so the effect starts again each time the flag changes. Example: for weeks
    // [past, past, upcoming], indexOfFirst returns 2 and the list animates to item 2.
    LaunchedEffect(scrollToToday) {
        if (scrollToToday) {
            val index = selectedSacramentMeetingMusic.indexOfFirst { !it.pastDate }
            // If every week is past, the index is -1 and the list does not move.
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
            // The request is reset even when there was nowhere to scroll, so the flag is back at
            // false and the next tap can raise it again.
            onScrollToTodayHandled()
        }
    }

    // As in the filtered list, a scroll in progress drops keyboard focus, and derivedStateOf
    // limits recomposition to changes of the scrolling flag.
    val isScrolling by remember {
        derivedStateOf { listState.isScrollInProgress }
    }

    if (isScrolling) {
        focusManager.clearFocus()
    }

    // The same top padding leaves room for the filter field.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = filterHeight),
    ) {
        // Each week item becomes a header followed by its hymn slots.
        items(musicItems) { item ->
            SacramentMeetingSelectionWeekRow(
                item = item,
                state = state,
            )
        }
    }

    // Keyed on the list too, so a list that arrives or changes while initialScroll is still true
    // also gets the jump. scrollToItem moves without animation, unlike the today request.
    LaunchedEffect(initialScroll, selectedSacramentMeetingMusic) {
        if (initialScroll) {
            val index = musicItems.indexOfFirst { !it.pastDate }
            if (index >= 0) {
                listState.scrollToItem(index)
            }
            // Cleared once scrolled, so later list updates keep the user's position.
            state.setInitialScroll(false)
        }
    }
}

/**
 * Renders one week in a fixed order: date header, opening, sacrament, every additional hymn, the
 * add row, then closing. An empty slot calls onSelectMusicSelection with the week's start date and
 * subtype. A filled slot calls onUpdateMusicSelection with the subitem's id, subtype and URI when
 * tapped, and onDeleteMusicSelection when cleared.
 */
@Composable
fun SacramentMeetingSelectionWeekRow(
    item: SacramentMeetingMusicItem,
    state: SacramentMeetingMusicAdminUiState,
) {
    val weekDisplayDate = item.formattedStartDateText
    val isBeforeWeek = item.pastDate
    ListItemTextHeader(weekDisplayDate)
    // Elements that are not SelectedUnitProgramSubitem are dropped before the slots are matched.
    val unitProgramSubitems = item.selectedUnitProgramSubitems.filterIsInstance<SelectedUnitProgramSubitem>()
    // Opening, sacrament and closing each take only the first match for their subtype. Any further
    // subitems with the same subtype are not shown, while every additional subitem is shown in
    // list order.
    val opening = unitProgramSubitems.firstOrNull { it.subtype == UnitProgramSubitemSubType.OPENING }
    val sacrament = unitProgramSubitems.firstOrNull { it.subtype == UnitProgramSubitemSubType.SACRAMENT }
    val closing = unitProgramSubitems.firstOrNull { it.subtype == UnitProgramSubitemSubType.CLOSING }
    val additionals = unitProgramSubitems.filter { it.subtype == UnitProgramSubitemSubType.ADDITIONAL }

    if (opening == null) {
        UnselectedHymnListItem(
            labelResId = R.string.opening_hymn,
            isBeforeWeek = isBeforeWeek,
            onClick = { state.onSelectMusicSelection(item.startDate, UnitProgramSubitemSubType.OPENING) },
        )
    } else {
        // The number is copied to a local so it can be smart-cast to non-null. With a number, the
        // formatted number string goes before the title; without one, only the title is shown.
        val openingNumber = opening.number
        val hymnTitle = if (openingNumber != null) {
            numberedHymnTitle(
                stringResource(R.string.content_music_directory_grid_item_title_number, openingNumber),
                opening.title.htmlToAnnotatedString(),
            )
        } else {
            opening.title.htmlToAnnotatedString()
        }
        // isBeforeWeek here reads item.pastDate directly, which is the same value as the local
        // isBeforeWeek.
        SelectedHymnListItem(
            imageAssetId = opening.imageAssetId,
            imageRenditions = opening.imageRenditions,
            hymnTitle = hymnTitle,
            isBeforeWeek = item.pastDate,
            labelResId = R.string.opening_hymn,
            onClick = { state.onUpdateMusicSelection(item.startDate, opening.id, opening.subtype, opening.uri) },
            onClear = { state.onDeleteMusicSelection(item.startDate, opening.id, opening.subtype) },
        )
    }
    // The sacrament slot follows the same select or update and clear pattern as the opening slot.
    if (sacrament == null) {
        UnselectedHymnListItem(
            labelResId = R.string.sacrament_hymn,
            isBeforeWeek = isBeforeWeek,
            onClick = { state.onSelectMusicSelection(item.startDate, UnitProgramSubitemSubType.SACRAMENT) },
        )
    } else {
        val sacramentNumber = sacrament.number
        val hymnTitle = if (sacramentNumber != null) {
            numberedHymnTitle(
                stringResource(R.string.content_music_directory_grid_item_title_number, sacramentNumber),
                sacrament.title.htmlToAnnotatedString(),
            )
        } else {
            sacrament.title.htmlToAnnotatedString()
        }
        SelectedHymnListItem(
            imageAssetId = sacrament.imageAssetId,
            imageRenditions = sacrament.imageRenditions,
            hymnTitle = hymnTitle,
            isBeforeWeek = item.pastDate,
            labelResId = R.string.sacrament_hymn,
            onClick = { state.onUpdateMusicSelection(item.startDate, sacrament.id, sacrament.subtype, sacrament.uri) },
            onClear = { state.onDeleteMusicSelection(item.startDate, sacrament.id, sacrament.subtype) },
        )
    }
    // Each additional hymn gets its own row labelled as an additional hymn, and its callbacks use
    // that row's own id and subtype.
    if (additionals.isNotEmpty()) {
        additionals.forEach { subitem ->
            val subitemNumber = subitem.number
            val hymnTitle = if (subitemNumber != null) {
                numberedHymnTitle(
                    stringResource(R.string.content_music_directory_grid_item_title_number, subitemNumber),
                    subitem.title.htmlToAnnotatedString(),
                )
            } else {
                subitem.title.htmlToAnnotatedString()
            }
            SelectedHymnListItem(
                imageAssetId = subitem.imageAssetId,
                imageRenditions = subitem.imageRenditions,
                hymnTitle = hymnTitle,
                isBeforeWeek = item.pastDate,
                labelResId = R.string.additional_hymn,
                onClick = { state.onUpdateMusicSelection(item.startDate, subitem.id, subitem.subtype, subitem.uri) },
                onClear = { state.onDeleteMusicSelection(item.startDate, subitem.id, subitem.subtype) },
            )
        }
    }
    // The add row is always shown, dimmed for past weeks, so a week can hold any number of
    // additional hymns.
    AddHymnListItem(
        isBeforeWeek = isBeforeWeek,
        onClick = { state.onSelectMusicSelection(item.startDate, UnitProgramSubitemSubType.ADDITIONAL) },
    )
    // The closing slot comes after the additions and the add row.
    if (closing == null) {
        UnselectedHymnListItem(
            labelResId = R.string.closing_hymn,
            isBeforeWeek = isBeforeWeek,
            onClick = { state.onSelectMusicSelection(item.startDate, UnitProgramSubitemSubType.CLOSING) },
        )
    } else {
        val closingNumber = closing.number
        val hymnTitle = if (closingNumber != null) {
            numberedHymnTitle(
                stringResource(R.string.content_music_directory_grid_item_title_number, closingNumber),
                closing.title.htmlToAnnotatedString(),
            )
        } else {
            closing.title.htmlToAnnotatedString()
        }
        SelectedHymnListItem(
            imageAssetId = closing.imageAssetId,
            imageRenditions = closing.imageRenditions,
            hymnTitle = hymnTitle,
            isBeforeWeek = item.pastDate,
            labelResId = R.string.closing_hymn,
            onClick = { state.onUpdateMusicSelection(item.startDate, closing.id, closing.subtype, closing.uri) },
            onClear = { state.onDeleteMusicSelection(item.startDate, closing.id, closing.subtype) },
        )
    }
}

/**
 * Row for a chosen hymn. Tapping the row calls onClick and the close icon calls onClear. Past
 * weeks are drawn at half opacity but stay clickable.
 */
@Composable
fun SelectedHymnListItem(
    imageAssetId: ImageAssetId?,
    imageRenditions: ImageRenditions?,
    hymnTitle: AnnotatedString,
    isBeforeWeek: Boolean,
    @StringRes labelResId: Int,
    onClick: () -> Unit,
    onClear: () -> Unit,
) {
    // Alpha is applied before clickable, so a past week is dimmed without losing its click
    // handling.
    val modifier = if (isBeforeWeek) {
        Modifier.alpha(0.5f).clickable { onClick() }
    } else {
        Modifier.clickable { onClick() }
    }
    // The title wraps to at most three lines with an ellipsis. The 35 dp wide cover art sits where
    // the 35 by 50 dp placeholder and add icon sit in other rows.
    ListItem(
        headlineContent = {
            Text(
                text = hymnTitle,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier,
        supportingContent = {
            Text(
                text = stringResource(labelResId),
                style = MaterialTheme.typography.bodySmall,
            )
        },
        leadingContent = {
            CoverArtImage(
                imageAssetId = imageAssetId,
                imageRenditions = imageRenditions,
                contentDescription = null,
                imageWidth = 35.dp,
                aspectRatio = 0.7f,
            )
        },
        trailingContent = {
            IconButton(onClick = onClear) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Placeholder art for an empty slot: a 35 by 50 dp rounded box in the outline variant colour with
 * a centred plus drawn in the surface colour.
 */
@Composable
fun SelectHymnPlaceholder() {
    Box(
        Modifier
            .size(width = 35.dp, height = 50.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(MaterialTheme.colorScheme.outlineVariant),
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colorScheme.surface,
        )
    }
}

/**
 * Row that starts adding another additional hymn. It is dimmed for past weeks but still clickable.
 */
@Composable
fun AddHymnListItem(
    isBeforeWeek: Boolean,
    onClick: () -> Unit,
) {
    val alpha = if (isBeforeWeek) {
        Modifier.alpha(0.5f)
    } else {
        Modifier
    }
    ListItem(
        headlineContent = { Text(text = stringResource(R.string.additional_hymn)) },
        modifier = alpha.clickable { onClick() },
        leadingContent = { AddHymnIcon() },
    )
}

@Composable
fun AddHymnIcon() {
    // Same 35 by 50 dp box as the placeholder but without a background, so the plus lines up with
    // the art in the other rows.
    Box(
        modifier = Modifier.size(width = 35.dp, height = 50.dp),
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * Row for an empty opening, sacrament or closing slot. The headline is the generic select-hymns
 * text and the supporting line names the slot from labelResId.
 */
@Composable
fun UnselectedHymnListItem(
    @StringRes labelResId: Int,
    isBeforeWeek: Boolean,
    onClick: () -> Unit,
) {
    // Past weeks are dimmed at 0.5 alpha, as in the other rows, and stay clickable.
    val alpha = if (isBeforeWeek) {
        Modifier.alpha(0.5f)
    } else {
        Modifier
    }
    ListItem(
        headlineContent = {
            Text(
                text = stringResource(R.string.select_hymns),
                style = MaterialTheme.typography.bodyLarge,
            )
        },
        modifier = alpha.clickable { onClick() },
        supportingContent = {
            Text(
                text = stringResource(labelResId),
                style = MaterialTheme.typography.bodySmall,
            )
        },
        leadingContent = { SelectHymnPlaceholder() },
    )
}

// Hymn number in a light weight, followed by the title
private fun numberedHymnTitle(number: String, title: AnnotatedString): AnnotatedString {
    // The number is appended directly before the title with no separator added here, so any
    // spacing between them has to come from the number string itself.
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Light,
            ),
        ) {
            append(number)
        }
        append(title)
    }
}
