/*
 * Packs thirteen composable bodies for the home, content, sidebar, unit-program and feedback
 * screens into one Function3 object. The constructor stores four untyped values and a kind code,
 * then builds the lambda that kind selects. Each later invoke passes its three arguments straight
 * to that lambda. Each builder casts first..fourth to the types it expects only when its body is
 * composed. A caller must therefore fill the slots in the order that builder reads them, and a
 * wrong type fails with ClassCastException during composition, not at construction. The secondary
 * constructors take typed arguments and reorder them into those slots.
 */
package org.valnoria.ldssa.ux.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FadeInFadeOutState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.datetime.DayOfWeek
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.shared.model.domain.unitprogram.LocaleAndNativeName
import org.valnoria.ldssa.util.ext.htmlToAnnotatedString
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentContent
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentUiState
import org.valnoria.ldssa.ux.content.item.ContentScreenMainContent
import org.valnoria.ldssa.ux.content.item.ContentSidebarUiState
import org.valnoria.ldssa.ux.content.item.ContentUiState
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarUriContentData
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentListItem
import org.valnoria.ldssa.ux.home.cards.playlists.CreateNewPlaylistsData
import org.valnoria.ldssa.ux.home.cards.playlists.MediumGridItem
import org.valnoria.ldssa.ux.home.cards.playlists.GridItemImageGrid as PlaylistsGridItemImageGrid
import org.valnoria.ldssa.ux.home.cards.studyplans.CustomStudyPlanItemData
import org.valnoria.ldssa.ux.home.cards.studyplans.GridItemImage
import org.valnoria.ldssa.ux.home.cards.studyplans.GridItemImageGrid as StudyPlansGridItemImageGrid
import org.valnoria.ldssa.ux.main.MainUiState
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.EQRSLessonAdminBrowserOtherItemsScreen
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminUiState
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicSelectionContent
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionUiState
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.ux.feedback.AttachmentThumbnail

/**
 * Composable content shared by several screens. [kind] selects which content is shown; the
 * captured values are read from [first]..[fourth] when the content is composed.
 */
@Suppress("UNCHECKED_CAST")
class HomeScreenLambda14(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Each composable lambda compiles to a Function3 of (parameter or receiver, Composer, changed flags)
    private val content: Any = when (kind) {
        // The when runs once, while the instance is built, so each instance keeps one fixed body.
        // Every kind outside 0..11, negatives included, falls through to attachmentChips.
        0 -> homeScaffoldContent()
        1 -> snackbarItemTransition()
        2 -> dropdownMenuItems()
        3 -> contentScaffoldContent()
        4 -> sidebarUriContent()
        5 -> homeGridContent()
        6 -> createNewPlaylistCardContent()
        7 -> customStudyPlanCardContent()
        8 -> enumDropdownMenuItems()
        9 -> lessonBrowserContent()
        10 -> sacramentMeetingMusicContent()
        11 -> musicSourceLocaleMenu()
        else -> attachmentChips()
    }

    /**
     * The cast depends on every builder returning a lambda of the arity described above. The three
     * arguments pass through unchanged, and the lambda's result is returned.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)

    /**
     * Kind 0 ignores its padding argument. It reads NavController, MainUiState, HomeUiState and a
     * Boolean State from the four slots in that order.
     */
    private fun homeScaffoldContent(): @Composable (PaddingValues) -> Unit = {
        val controller = first as NavController
        val state = second as MainUiState
        val state1 = third as HomeUiState
        val state2 = fourth as State<Boolean>
        if (state2.value) {
            // Because the flag's value is read inside the composable body, this scope recomposes
            // when it changes. While the flag is false nothing is drawn, and the home content
            // appears once it turns true.
            HomeScreenContent(controller, state, state1)
        }
    }

    /**
     * Kind 1 wraps one snackbar entry. first is the entry's own data and second is the snackbar
     * now shown. The entry counts as visible only when the two are equal, then fades and scales in
     * or out. When its fade-out ends, it takes itself out of the shared FadeInFadeOutState.
     */
    private fun snackbarItemTransition(): @Composable (@Composable () -> Unit) -> Unit = { children ->
        val key = first as SnackbarHostState.SnackbarDataImpl
        val newKey = second as SnackbarHostState.SnackbarDataImpl
        val state = third as FadeInFadeOutState
        val a11yPaneTitle = fourth as String
        val isVisible = key == newKey

        val opacityAnimationSpec = MotionSchemeKeyTokens.FastEffects.value<Float>()
        val onAnimationFinish: () -> Unit = remember(key, state) {
            {
                // The entry is removed only when it is no longer the current snackbar, so one that
                // just finished fading in stays listed. After removal, the owning scope is
                // invalidated so it recomposes without this entry. Keying remember on key and
                // state rebuilds this callback only when either changes.
                if (key != state.current) {
                    state.items.removeAll { it.key == key }
                    state.scope?.invalidate()
                }
            }
        }
        val opacity = remember { Animatable(if (!isVisible) 1f else 0f) }
        LaunchedEffect(isVisible) {
            // Each Animatable starts at the opposite of its first target: a visible entry starts
            // at 0 and rises to 1, a hidden one starts at 1 and falls to 0. Because the Animatable
            // is remembered without keys, a later flip of isVisible animates from whatever value
            // it currently holds.
            opacity.animateTo(
                targetValue = if (isVisible) 1f else 0f,
                animationSpec = opacityAnimationSpec,
            )
            // Clean-up follows the fade, not the scale, so removal timing comes from the
            // FastEffects spec. If isVisible changes mid-animation, LaunchedEffect cancels this
            // coroutine, animateTo throws, and this call is skipped for that run.
            onAnimationFinish()
        }

        val scaleAnimationSpec = MotionSchemeKeyTokens.FastSpatial.value<Float>()
        val scale = remember { Animatable(if (!isVisible) 1f else 0.8f) }
        LaunchedEffect(isVisible) {
            // Scale runs separately, from 0.8 to 1 on appear and from 1 to 0.8 on disappear, using
            // the FastSpatial spec. Its completion triggers nothing.
            scale.animateTo(
                targetValue = if (isVisible) 1f else 0.8f,
                animationSpec = scaleAnimationSpec,
            )
        }

        Box(
            modifier = Modifier
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    alpha = opacity.value,
                )
                .semantics {
                    // Only the visible entry announces itself as a pane with a polite live region,
                    // so an entry that is fading out is not announced again.
                    if (isVisible) {
                        paneTitle = a11yPaneTitle
                        liveRegion = LiveRegionMode.Polite
                    }
                    // The dismiss action is set on every entry, visible or not, and dismisses that
                    // entry's own data. Returning true reports the action as handled.
                    dismiss {
                        key.dismiss()
                        true
                    }
                },
        ) {
            // The children are drawn inside the graphics layer, so the animated alpha and scale
            // apply to the whole snackbar.
            children()
        }
    }

    /**
     * Kind 2 builds one menu row per element, labelled with the string from third. A click first
     * reports the element, then collapses the menu by clearing the expanded flag. An empty list
     * adds no rows. These rows use the exposed-dropdown item padding.
     */
    private fun dropdownMenuItems(): @Composable ColumnScope.() -> Unit = {
        val items = first as List<Any?>
        val onItemSelected = second as (Any?) -> Unit
        val itemText = third as (Any?) -> String
        val expanded = fourth as MutableState<Boolean>
        items.forEach { element ->
            DropdownMenuItem(
                text = { Text(itemText(element)) },
                onClick = {
                    onItemSelected(element)
                    expanded.value = false
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
            )
        }
    }

    /**
     * Kind 3 ignores its padding argument. It hands ContentScreenMainContent the slots in the
     * order third, second, fourth, first, matching how the ContentUiState constructor below stores
     * them.
     */
    private fun contentScaffoldContent(): @Composable (PaddingValues) -> Unit = {
        val controller = first as NavController
        val state = second as MainUiState
        val state1 = third as ContentUiState
        val item = fourth as ContentPagerData
        ContentScreenMainContent(state1, state, item, controller)
    }

    /**
     * Kind 4 expects the font size in third and the font family in fourth; the
     * SidebarUriContentData constructor below swaps its arguments to match. consumeWindowInsets
     * follows the scaffold padding, so safeDrawingPadding adds only the insets that padding does
     * not already cover.
     */
    private fun sidebarUriContent(): @Composable (PaddingValues) -> Unit = { innerPadding ->
        val data = first as SidebarUriContentData
        val state = second as ContentSidebarUiState
        val state1 = third as State<TextUnit>
        val state2 = fourth as State<FontFamily>
        val modifier = Modifier
            .padding(innerPadding)
            .consumeWindowInsets(innerPadding)
            .safeDrawingPadding()
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The font family and size are read from their States here, so the item recomposes
            // when either changes. A click forwards the uri and item id to the sidebar state.
            SidebarUriContentListItem(
                data,
                state2.value,
                state1.value,
                { uri, itemId -> state.onSidebarUriContentClick(uri, itemId) },
            )
        }
    }

    /**
     * Kind 5 shows the home screen body. Its fourth slot holds a nullable list of grid entries.
     */
    private fun homeGridContent(): @Composable AnimatedVisibilityScope.() -> Unit = {
        val controller = first as NavController
        val state2 = second as MainUiState
        val state = third as HomeUiState
        val state1 = fourth as MutableState<List<*>?>
        val list = state1.value
        if (list != null && list.isEmpty()) {
            // The empty state appears only for a non-null empty list. A null list takes the grid
            // branch with an empty list, so the two cases stay distinct.
            HomeEmptyState(state)
        } else {
            // The refreshing flag is collected only while the lifecycle is at least STARTED, and
            // it drives both the pull gesture state and the indicator.
            val refreshing by state.refreshingFlow.collectAsStateWithLifecycle()
            // Pulling far enough calls onRefresh on the home state. The indicator then follows
            // whatever refreshingFlow emits.
            val pullRefreshState = rememberPullRefreshState(refreshing, { state.onRefresh() })
            Box(
                modifier = Modifier.pullRefresh(pullRefreshState),
                contentAlignment = Alignment.TopStart,
            ) {
                // A null list is replaced by an empty one. Each card's UI state comes straight
                // from HomeUiState, and the edit action calls onEditHomeClick.
                HomeScreenGrid(
                    controller,
                    state2,
                    state1.value ?: emptyList<Any?>(),
                    state.bannerCardUiState,
                    state.accountCardUiState,
                    state.sacramentMeetingCardUiState,
                    state.continueReadingCardUiState,
                    state.comeFollowMeCardUiState,
                    state.quickLinksUiState,
                    state.playlistsCardUiState,
                    state.eldersQuorumLessonTopicCardUiState,
                    state.reliefSocietyLessonTopicCardUiState,
                    state.callingsCardUiState,
                    state.studyPlansCardUiState,
                    state.studyToolsCardUiState,
                    state.patriarchalBlessingCardUiState,
                    state.dailyStudyCardUiState,
                    state.helpTipOfTheWeekCardUiState,
                    state.imageOfTheWeekCardUiState,
                    state.quoteOfTheDayCardUiState,
                    state.verseOfTheDayCardUiState,
                    { state.onEditHomeClick() },
                )
                // The indicator is placed after the grid in the Box, so it draws on top of it,
                // centred at the top edge.
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }
        }
    }

    /**
     * Kind 6 builds the create-new-playlist card. The weight(1f) Box takes the height left in the
     * parent column. The image area reports its measured size into fourth, which later positions
     * the add button.
     */
    private fun createNewPlaylistCardContent(): @Composable ColumnScope.() -> Unit = {
        val density = first as Density
        val items = second as List<ImageAssetId>
        val uiState = third as CreateNewPlaylistsData
        val itemSize = fourth as MutableState<IntSize>
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The image strip's height follows from its width. For example, a width of 360dp
                // gives a height of about 100.2dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.59375f),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    if (items.isNotEmpty()) {
                        // At most six images are shown. Nine ids give the first six via subList(0,
                        // 6), and four ids give all four.
                        val imageCount = minOf(items.size, 6)
                        PlaylistsGridItemImageGrid(
                            imageAssetIds = items.subList(0, imageCount),
                            onSizeChanged = { itemSize.value = it },
                        )
                    } else {
                        // With no collage ids, the card's single image is shown instead. It
                        // reports its size the same way, so the button offset still works.
                        GridItemImage(
                            uiState.imageAssetId,
                            onSizeChanged = { itemSize.value = it },
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title and subtitle are converted from HTML, and each is cut to two lines
                    // with an ellipsis.
                    Text(
                        text = uiState.title.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = uiState.subtitle.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The offset is read during placement, so a size change only moves the button and does
            // not recompose. Its top sits 20dp above the image's bottom edge, straddling it. For
            // example, a height of 300px at density 2.5 gives 300 - 50 = 250px.
            Column(
                modifier = Modifier
                    .offset {
                        IntOffset(0, itemSize.value.height - with(density) { 20.dp.roundToPx() })
                    }
                    .padding(end = 16.dp)
                    .align(Alignment.TopEnd),
            ) {
                // A 40dp circular add button calls the card data's onClick. Its description is the
                // card title.
                FloatingActionButton(
                    onClick = uiState.onClick,
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                    content = {
                        Icon(imageVector = Icons.Default.Add, contentDescription = uiState.title)
                    },
                )
            }
        }
    }

    /**
     * Kind 7 builds the same card layout as kind 6, this time for a custom study plan. The only
     * differences are the data type and which collage composable draws the images.
     */
    private fun customStudyPlanCardContent(): @Composable ColumnScope.() -> Unit = {
        val density = first as Density
        val items = second as List<ImageAssetId>
        val item = third as CustomStudyPlanItemData
        val itemSize = fourth as MutableState<IntSize>
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.59375f),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    if (items.isNotEmpty()) {
                        val imageCount = minOf(items.size, 6)
                        // Six images at most are shown here too, and the measured size is written
                        // into the same shared IntSize State that positions the button.
                        StudyPlansGridItemImageGrid(
                            imageAssetIds = items.subList(0, imageCount),
                            onSizeChanged = { itemSize.value = it },
                        )
                    } else {
                        GridItemImage(
                            item.imageAssetId,
                            onSizeChanged = { itemSize.value = it },
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = item.title.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = item.subtitle.htmlToAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            Column(
                modifier = Modifier
                    .offset {
                        // This is the same anchoring as the playlist card: the button's top is
                        // 20dp above the bottom of whichever image was measured last.
                        IntOffset(0, itemSize.value.height - with(density) { 20.dp.roundToPx() })
                    }
                    .padding(end = 16.dp)
                    .align(Alignment.TopEnd),
            ) {
                FloatingActionButton(
                    onClick = item.onClick,
                    modifier = Modifier.size(40.dp),
                    shape = CircleShape,
                    content = {
                        Icon(imageVector = Icons.Default.Add, contentDescription = item.title)
                    },
                )
            }
        }
    }

    /**
     * Kind 8 is like kind 2, but each row's label is a composable taking the enum value instead of
     * a string. These rows keep the default item padding, not the exposed-dropdown padding.
     */
    private fun enumDropdownMenuItems(): @Composable ColumnScope.() -> Unit = {
        val items = first as List<Enum<*>>
        val onItemSelected = second as (Enum<*>) -> Unit
        val itemContent = third as @Composable (Enum<*>) -> Unit
        val expanded = fourth as MutableState<Boolean>
        items.forEach { element ->
            DropdownMenuItem(
                text = { itemContent(element) },
                onClick = {
                    onItemSelected(element)
                    expanded.value = false
                },
            )
        }
    }

    /**
     * Kind 9 ignores its padding argument. It draws one tab per title from fourth, and the
     * MutableIntState in third holds the selected index.
     */
    private fun lessonBrowserContent(): @Composable (PaddingValues) -> Unit = {
        val controller = first as NavController
        val state = second as CatalogBrowserComposeContentUiState
        val intState = third as MutableIntState
        val items = fourth as List<String>
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping a tab writes its index into the shared int State. That recomposes both the
            // tab row and the body below it.
            TabRow(
                selectedTabIndex = intState.intValue,
                tabs = {
                    items.forEachIndexed { index, title ->
                        Tab(
                            selected = intState.intValue == index,
                            onClick = { intState.intValue = index },
                            text = { Text(title) },
                        )
                    }
                },
            )
            // Index 0 shows the catalog browser and index 1 shows the other-items screen. Any
            // other index draws the tab row with nothing under it.
            when (intState.intValue) {
                0 -> {
                    CatalogBrowserComposeContentContent(state)
                }
                1 -> {
                    EQRSLessonAdminBrowserOtherItemsScreen(controller)
                }
            }
        }
    }

    /**
     * Kind 10 reads its second and fourth slots through property delegates. This subscribes the
     * body to the UnitInfo and the hymn list, so it recomposes when either changes.
     */
    private fun sacramentMeetingMusicContent(): @Composable (PaddingValues) -> Unit = {
        val state = first as SacramentMeetingMusicAdminUiState
        val value by second as State<UnitInfo?>
        val expandedState = third as MutableState<Boolean>
        val hymnsAndParts by fourth as State<List<Any?>>
        val meetingDayOfWeek = value?.meetingDayOfWeek ?: DayOfWeek.SUNDAY
        val expanded = expandedState.value
        SacramentMeetingMusicSelectionContent(
            state,
            hymnsAndParts,
            meetingDayOfWeek,
            expanded,
            { expandedState.value = true },
            { expandedState.value = false },
        )
    }

    /**
     * Kind 11 is the locale picker of an exposed dropdown box. menuAnchor ties the menu's position
     * to the Row. The shared expanded flag both opens the menu from the chip and closes it after a
     * pick or dismissal.
     */
    private fun musicSourceLocaleMenu(): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
        val expanded = first as MutableState<Boolean>
        val locales = second as State<List<LocaleAndNativeName>>
        val uiState = third as SacramentMeetingMusicSourceSelectionUiState
        val selectedLocale = fourth as State<LocaleAndNativeName?>
        Row(
            modifier = Modifier
                .menuAnchor()
                .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val locale = selectedLocale.value
            // The chip is drawn only once a locale is selected. Until then the Row is empty, and
            // nothing on it opens the menu.
            if (locale != null) {
                FilterChip(
                    selected = false,
                    onClick = { expanded.value = true },
                    label = { Text(locale.nativeName) },
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                )
            }
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Each locale row reports the choice to the UI state and then closes the menu. The row
            // labels come from the current value of the locales State.
            locales.value.forEach { element ->
                DropdownMenuItem(
                    text = { Text(element.nativeName) },
                    onClick = {
                        uiState.onLocaleSelected(element)
                        expanded.value = false
                    },
                )
            }
        }
    }

    /**
     * The fallback kind shows one input chip per attachment. Tapping the chip calls the click
     * handler from first. The trailing close button calls the removal handler from third instead.
     * The thumbnail is drawn with the Context from second.
     */
    private fun attachmentChips(): @Composable FlowRowScope.() -> Unit = {
        val onAttachmentClick = first as (AttachmentItem) -> Unit
        val context = second as Context
        val onRemoveAttachment = third as (AttachmentItem) -> Unit
        val attachments = fourth as State<List<AttachmentItem>>
        attachments.value.forEach { element ->
            InputChip(
                selected = false,
                onClick = { onAttachmentClick(element) },
                label = { Text(element.name) },
                leadingIcon = { AttachmentThumbnail(context, element) },
                trailingIcon = {
                    IconButton(onClick = { onRemoveAttachment(element) }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
            )
        }
    }

    /**
     * This form takes the State first and moves it into the fourth slot. The caller supplies the
     * kind, so the State must be the one that kind's builder expects last.
     */
    constructor(state: State<*>, first: Any?, second: Any?, third: Any?, kind: Int) : this(first, second, third, state, kind)
    /**
     * Fixes kind 9. It puts the controller first and the catalog state second, which is the order
     * lessonBrowserContent casts them.
     */
    constructor(state: CatalogBrowserComposeContentUiState, controller: NavController, intState: MutableIntState, items: List<*>) : this(controller, state, intState, items, 9)
    /**
     * Fixes kind 3. The slot order is controller, main state, content state, pager data.
     */
    constructor(state: ContentUiState, mainUiState: MainUiState, pagerData: ContentPagerData, controller: NavController) : this(controller, mainUiState, state, pagerData, 3)
    /**
     * Fixes kind 4 and swaps the two States, so fontSize lands in third and fontFamily in fourth
     * as sidebarUriContent expects.
     */
    constructor(data: SidebarUriContentData, state: ContentSidebarUiState, fontFamily: MutableState<FontFamily>, fontSize: MutableState<TextUnit>) : this(data, state, fontSize, fontFamily, 4)
    /**
     * Fixes kind 5. The controller and main state go first, the home state third, and the nullable
     * list State fourth.
     */
    constructor(state: HomeUiState, items: MutableState<List<*>?>, controller: NavController, mainUiState: MainUiState) : this(controller, mainUiState, state, items, 5)
}
