/*
 * Draws the home-screen card for the upcoming elders quorum or Relief Society lesson, choosing a
 * layout from the number of lessons and the window size. EldersQuorumReliefSocietyLessonCard
 * collects the lesson data from the UI state and hands it to CompactCard when the window is
 * compact or there are no subitems, and to MediumCard otherwise. Each of those draws one of three
 * bodies: an empty state that links to conference talks, a horizontal row of equal-height cards
 * for two or more lessons, or one large lesson entry. Taps go back to the state's callbacks,
 * passing a subitem's url when it has one. Private values at the end build lesson data with two,
 * zero and one subitems, and a UI state to wrap them.
 */
package org.valnoria.ldssa.ux.home.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.ldssa.ui.compose.CoverArtImage
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenuWithScrim
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumLessonTopicCardUiState
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.seescore.MeasureViewHeight
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.listitem.transparentContainerColors
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Entry point for the card. While the lesson flow holds null, nothing is drawn, not even the
 * HomeScreenCard frame, so the card takes no space until data arrives.
 */
@Composable
fun EldersQuorumReliefSocietyLessonCard(
    state: EldersQuorumLessonTopicCardUiState,
) {
    // Collected with the lifecycle, so the card recomposes whenever the state publishes new lesson
    // data.
    val eqAndRsLesson by state.eldersQuorumLessonDataFlow.collectAsStateWithLifecycle()
    // The window size comes from the hosting activity. Only COMPACT is tested below, so every
    // other size class gets the wide layout.
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    eqAndRsLesson?.let { lesson ->
        HomeScreenCard(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // An empty lesson list always takes the compact path, whatever the width. For example,
            // a wide window with zero subitems still goes to CompactCard and its empty state, not
            // to MediumCard.
            if (lesson.unitProgramSubitems.isEmpty() || windowSize == WindowSize.COMPACT) {
                CompactCard(state, lesson)
            } else {
                MediumCard(state, lesson)
            }
        }
    }
}

/**
 * Compact body. With zero subitems or two or more, the title header sits above the content. With
 * exactly one, CompactSingleLessonCard draws the header over the lesson image instead, so this
 * function does not draw it in that branch.
 */
@Composable
fun CompactCard(
    state: EldersQuorumLessonTopicCardUiState,
    eqAndRsLesson: EldersQuorumReliefSocietyLessonData,
) {
    val unitInfo = eqAndRsLesson.unitInfo
    val unitProgramSubitems = eqAndRsLesson.unitProgramSubitems
    val upcomingDateStringAbbreviated = eqAndRsLesson.upcomingDateStringAbbreviated
    // The edit-button flow is passed down uncollected, so the header composable collects it
    // itself. The overflow items and conference info are collected here.
    val editButtonDataFlow = state.editButtonDataFlow
    val overflowMenuItems by state.overflowMenuItemsFlow.collectAsStateWithLifecycle()
    val generalConferenceInfo by state.generalConferenceInfoFlow.collectAsStateWithLifecycle()

    // Any sub-org type other than the two named ones, including values added later, falls back to
    // the Relief Society title.
    val title = when (state.unitSubOrgInfo) {
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society_lesson)
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum_lesson)
        else -> stringResource(R.string.relief_society_lesson)
    }

    Column(Modifier.fillMaxWidth()) {
        // The subtitle is built from a format string with the unit name and the abbreviated date.
        // A null date becomes an empty string, so the formatted text never contains the word
        // "null".
        val subtitle = stringResource(
            R.string.sacrament_meeting_card_subtitle,
            unitInfo.name,
            upcomingDateStringAbbreviated.orEmpty()
        )

        // With no lessons, the body offers a link to conference talks instead.
        if (unitProgramSubitems.isEmpty()) {
            CardTitleAndOverflowMenu(
                title = title,
                subtitle = subtitle,
                modifier = Modifier.padding(16.dp),
                editButtonDataFlow = editButtonDataFlow,
                overflowMenuItems = overflowMenuItems
            )
            // The image comes from the general conference info, which can still be null while that
            // flow is empty. The tap ignores any url and calls onViewAllConferenceTalksClick.
            CompactEmptyState(
                imageAssetId = generalConferenceInfo?.imageAssetId,
                onClick = { state.onViewAllConferenceTalksClick() },
            )
        } else if (unitProgramSubitems.size > 1) {
            CardTitleAndOverflowMenu(
                title = title,
                subtitle = subtitle,
                modifier = Modifier.padding(16.dp),
                editButtonDataFlow = editButtonDataFlow,
                overflowMenuItems = overflowMenuItems
            )
            // Two or more lessons scroll sideways in a row that sits under the header drawn just
            // above.
            CompactMultipleLessonsRow(
                eqAndRsLesson = eqAndRsLesson,
                onClick = state.onLessonClick
            )
        } else {
            // A single lesson shows the card title over its image
            unitProgramSubitems.forEach { programSubitem ->
                CompactSingleLessonCard(
                    title = title,
                    subtitle = subtitle,
                    url = programSubitem.url,
                    imageAssetId = programSubitem.imageAssetId,
                    lessonTitle = programSubitem.title,
                    description = programSubitem.description,
                    onClick = { state.onLessonClick(it) },
                    editButtonDataFlow = editButtonDataFlow,
                    overflowMenuItems = overflowMenuItems,
                )
            }
        }
    }
}

/**
 * A one-row list item with a transparent container, so the card's own surface shows through.
 * Tapping anywhere on the row fires onClick.
 */
@Composable
fun CompactEmptyState(
    imageAssetId: ImageAssetId?,
    onClick: () -> Unit,
) {
    // The leading cover art is fixed at 76dp wide. The headline and supporting text come only from
    // string resources, not from the conference info.
    ListItem(
        headlineContent = { Text(stringResource(R.string.view_all_conference_talks)) },
        supportingContent = { Text(stringResource(R.string.conference_always_talks_are_available)) },
        leadingContent = {
            CoverArtImage(
                imageAssetId = imageAssetId,
                contentDescription = null,
                imageWidth = 76.dp,
            )
        },
        colors = ListItemDefaults.transparentContainerColors(),
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/**
 * Runs in two passes. The first composes every lesson card with no fixed height and a no-op click,
 * only so its height can be measured. The second builds the LazyRow, where that measured value is
 * turned into dp with the current density and given to each card, so cards with short and long
 * titles share one height.
 */
@Composable
fun CompactMultipleLessonsRow(
    eqAndRsLesson: EldersQuorumReliefSocietyLessonData,
    onClick: (String) -> Unit,
) {
    // The cards in the row are given the measured height
    MeasureViewHeight(
        viewToMeasure = {
            eqAndRsLesson.unitProgramSubitems.forEach { programSubitem ->
                CompactMultipleLessonsCard(
                    url = programSubitem.url,
                    imageAssetId = programSubitem.imageAssetId,
                    title = programSubitem.title,
                    subtitle = programSubitem.description,
                    onClick = {},
                )
            }
        },
        content = { viewHeight ->
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // No key is given, so the lazy items are identified by their position in
                // unitProgramSubitems.
                items(eqAndRsLesson.unitProgramSubitems) { programSubitem ->
                    CompactMultipleLessonsCard(
                        url = programSubitem.url,
                        imageAssetId = programSubitem.imageAssetId,
                        title = programSubitem.title,
                        subtitle = programSubitem.description,
                        height = with(LocalDensity.current) { viewHeight.toDp() },
                        onClick = onClick,
                    )
                }
            }
        }
    )
}

/**
 * A card 274dp wide whose height is fixed only when height is non-null, as in the LazyRow pass.
 * When height is null, as in the measuring pass, the content sets the height. The card is
 * clickable only when url is non-null, and the tap passes that url to onClick. When enabled is
 * true, the image is blurred by 3dp.
 */
@Composable
fun CompactMultipleLessonsCard(
    url: String?,
    imageAssetId: ImageAssetId?,
    title: String,
    subtitle: String?,
    enabled: Boolean = false,
    height: Dp? = null,
    onClick: (String) -> Unit,
) {
    // Compact
    ElevatedCard(
        modifier = Modifier
            .then(if (height != null) Modifier.height(height) else Modifier)
            .width(274.dp)
            .then(if (url != null) {
                // The url is captured inside the non-null branch, so onClick always receives a
                // non-null string.
                Modifier.clickable(onClick = { onClick(url) })
            } else {
                Modifier
            }),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        // IntrinsicSize.Min sizes the column to its content's minimum intrinsic height, which lets
        // the measuring pass report a height that depends on the text.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The image is cropped to fill a full-width 16:9 box. The surfaceVariant
                // background fills that box when the image is not drawn or does not cover it.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageAssetId).build(),
                    contentDescription = title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16 / 9f)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .then(if (enabled) Modifier.blur(3.dp) else Modifier),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 8.dp),
            ) {
                // The title is capped at 2 lines. No overflow is set, so longer text is clipped
                // rather than ellipsized.
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold),
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 2,
                )
                // A null description shows as empty text on one line, keeping the text area the
                // same for every card.
                Text(
                    text = subtitle.orEmpty(),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Light),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Single-lesson layout for compact windows. The card header with its overflow menu is laid over a
 * 16:9 lesson image, and the lesson title and description sit below it. The whole column is
 * clickable only when url is non-null, and the tap passes that url.
 */
@Composable
fun CompactSingleLessonCard(
    title: String,
    subtitle: String,
    url: String?,
    imageAssetId: ImageAssetId?,
    lessonTitle: String,
    description: String?,
    onClick: (String) -> Unit,
    editButtonDataFlow: StateFlow<EditButtonData?>,
    overflowMenuItems: List<OverflowMenuItem.MenuItem>?,
) {
    // clickable is applied before padding, so the 16dp bottom padding is part of the tap area too.
    Column(
        modifier = Modifier
            .then(if (url != null) {
                Modifier.clickable(onClick = { onClick(url) })
            } else {
                Modifier
            })
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box stacks its children, so the header with its scrim, drawn after the image, sits
        // on top of it.
        Box(Modifier.fillMaxWidth()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(imageAssetId).build(),
                contentDescription = lessonTitle,
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .aspectRatio(16 / 9f)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
            // Every color passed here is white so the title and subtitle read against the scrim
            // over the image.
            CardTitleAndOverflowMenuWithScrim(
                title = title,
                modifier = Modifier,
                titleColor = Color.White,
                subtitle = subtitle,
                subtitleColor = Color.White,
                editButtonDataFlow = editButtonDataFlow,
                overflowMenuItems = overflowMenuItems,
                Color.White,
            )
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The lesson title allows up to 3 lines with an ellipsis, one more than the row cards
            // allow.
            Text(
                text = lessonTitle,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            // A null description becomes an empty one-line text.
            Text(
                text = description ?: "",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Light),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Wide-window body. Unlike CompactCard, it always draws the header above the body, for every
 * lesson count, and then picks an empty state, a row or a single lesson.
 */
@Composable
fun MediumCard(
    state: EldersQuorumLessonTopicCardUiState,
    eqAndRsLesson: EldersQuorumReliefSocietyLessonData
) {
    val unitInfo = eqAndRsLesson.unitInfo
    val unitProgramSubitems = eqAndRsLesson.unitProgramSubitems
    val editButtonDataFlow = state.editButtonDataFlow
    val overflowMenuItems by state.overflowMenuItemsFlow.collectAsStateWithLifecycle()
    val generalConferenceInfo by state.generalConferenceInfoFlow.collectAsStateWithLifecycle()

    val title = when (state.unitSubOrgInfo) {
        UnitProgramSubOrgType.RELIEF_SOCIETY -> stringResource(R.string.relief_society_lesson)
        UnitProgramSubOrgType.ELDERS_QUORUM -> stringResource(R.string.elders_quorum_lesson)
        else -> stringResource(R.string.relief_society_lesson)
    }

    Column(Modifier.fillMaxWidth()) {
        // The subtitle uses the same format string and null-date fallback as CompactCard, built
        // inline here.
        CardTitleAndOverflowMenu(
            title = title,
            subtitle = stringResource(
                R.string.sacrament_meeting_card_subtitle,
                unitInfo.name,
                eqAndRsLesson.upcomingDateStringAbbreviated.orEmpty()
            ),
            modifier = Modifier.padding(16.dp),
            editButtonDataFlow = editButtonDataFlow,
            overflowMenuItems = overflowMenuItems,
        )

        // When reached through EldersQuorumReliefSocietyLessonCard, an empty list goes to
        // CompactCard first, so this branch shows only when MediumCard is called directly with no
        // subitems.
        if (unitProgramSubitems.isEmpty()) {
            // The state's callback is passed as is, not wrapped in a lambda.
            MediumEmptyState(
                info = generalConferenceInfo,
                onClick = state.onViewAllConferenceTalksClick
            )
        } else if (unitProgramSubitems.size > 1) {
            // Two or more lessons use the medium row, which measures its cards to a common height
            // like the compact row does.
            MediumMultipleLessonsRow(
                eqAndRsLesson = eqAndRsLesson,
                onClick = state.onLessonClick
            )
        } else {
            // Runs once for the single subitem. The lambda forwards the url that
            // MediumSingleLessonCard passes in.
            unitProgramSubitems.forEach { programSubitem ->
                MediumSingleLessonCard(
                    url = programSubitem.url,
                    imageAssetId = programSubitem.imageAssetId,
                    title = programSubitem.title,
                    subtitle = programSubitem.description,
                    onClick = { state.onLessonClick(it) },
                )
            }
        }
    }
}

/**
 * A 64dp cover image using the conference image, its renditions and its title as the content
 * description, all null-safe while info is null. Beside it are a message and a button. Only the
 * button fires onClick, unlike the compact empty state, where the whole row is tappable.
 */
@Composable
fun MediumEmptyState(
    info: GeneralConferenceInfo?,
    onClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        CoverArtImage(
            imageAssetId = info?.imageAssetId,
            imageRenditions = info?.imageRenditions,
            contentDescription = info?.title,
            imageWidth = 64.dp,
            shape = MaterialTheme.shapes.small,
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(R.string.general_conference_talks_not_available))
            Button(onClick = onClick) {
                Text(stringResource(R.string.general_conference_library_category))
            }
        }
    }
}

/**
 * Same two-pass measuring as CompactMultipleLessonsRow, but built from MediumMultipleLessonsCard,
 * so the row's height comes from that card's layout.
 */
@Composable
fun MediumMultipleLessonsRow(
    eqAndRsLesson: EldersQuorumReliefSocietyLessonData,
    onClick: (String) -> Unit,
) {
    // The cards in the row are given the measured height
    MeasureViewHeight(
        viewToMeasure = {
            eqAndRsLesson.unitProgramSubitems.forEach { programSubitem ->
                MediumMultipleLessonsCard(
                    url = programSubitem.url,
                    imageAssetId = programSubitem.imageAssetId,
                    title = programSubitem.title,
                    subtitle = programSubitem.description,
                    onClick = {},
                )
            }
        },
        content = { viewHeight ->
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // As in the compact row, items are identified by position, and each card gets the
                // one measured height.
                items(eqAndRsLesson.unitProgramSubitems) { programSubitem ->
                    MediumMultipleLessonsCard(
                        url = programSubitem.url,
                        imageAssetId = programSubitem.imageAssetId,
                        title = programSubitem.title,
                        subtitle = programSubitem.description,
                        height = with(LocalDensity.current) { viewHeight.toDp() },
                        onClick = onClick,
                    )
                }
            }
        }
    )
}

/**
 * Medium row card with the same 274dp width, optional fixed height, url-gated tap and blur rule as
 * CompactMultipleLessonsCard. It is a separate copy, so a change to one does not affect the other.
 */
@Composable
fun MediumMultipleLessonsCard(
    url: String?,
    imageAssetId: ImageAssetId?,
    title: String,
    subtitle: String?,
    enabled: Boolean = false,
    height: Dp? = null,
    onClick: (String) -> Unit,
) {
    // Medium
    ElevatedCard(
        modifier = Modifier
            .then(if (height != null) Modifier.height(height) else Modifier)
            .width(274.dp)
            .then(if (url != null) {
                // The url is captured in the non-null branch, so onClick never receives null.
                Modifier.clickable(onClick = { onClick(url) })
            } else {
                Modifier
            }),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceColorAtElevation(0.dp),
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 2.dp,
            pressedElevation = 2.dp,
            focusedElevation = 2.dp,
            hoveredElevation = 3.dp,
            disabledElevation = 2.dp,
        ),
    ) {
        // IntrinsicSize.Min lets the measuring pass in MediumMultipleLessonsRow read a height that
        // follows the text.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.height(IntrinsicSize.Min)
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // A full-width 16:9 cropped image with a surfaceVariant background behind it. It
                // is blurred only when enabled is true.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(imageAssetId).build(),
                    contentDescription = title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16 / 9f)
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .then(if (enabled) Modifier.blur(3.dp) else Modifier),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(horizontal = 8.dp),
            ) {
                // The title is capped at 2 lines and clipped, so the row's measured height is
                // bounded by two title lines.
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold),
                    color = MaterialTheme.colorScheme.primary,
                    maxLines = 2,
                )
                // A null subtitle shows as empty text on one line.
                Text(
                    text = subtitle.orEmpty(),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Light),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Lays a single lesson out sideways for wide windows: a 340dp-wide 16:9 image on the left, with
 * the title and description to its right. The row is clickable only when url is non-null.
 */
@Composable
fun MediumSingleLessonCard(
    url: String?,
    imageAssetId: ImageAssetId?,
    title: String,
    subtitle: String?,
    onClick: (String) -> Unit,
) {
    // Here padding comes before clickable, so the 16dp side and bottom padding is outside the tap
    // area. This is the opposite order from CompactSingleLessonCard.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .then(if (url != null) {
                Modifier.clickable(onClick = { onClick(url) })
            } else {
                Modifier
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The image is clipped to the theme's medium shape before the background is drawn, so the
        // placeholder color also has rounded corners.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageAssetId).build(),
            contentDescription = title,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(340.dp)
                .aspectRatio(16 / 9f)
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.surfaceVariant)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // The title takes up to 3 lines with an ellipsis, in the space left beside the 340dp
            // image.
            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.ExtraBold),
                color = MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            // A null subtitle becomes empty text, ellipsized to one line.
            Text(
                text = subtitle.orEmpty(),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Light),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

// Sample data
private val sampleMultipleLessonsData = EldersQuorumReliefSocietyLessonData(
    listOf(
        UnitProgramSubitem(
            UnitProgramSubitemId("123"),
            UnitProgramItemId("123"),
            UnitProgramSubitemType.TOPIC,
            UnitProgramSubitemSubType.GENERAL,
            "Helping the Poor and Distressed",
            "Dallin H. Oaks",
        ),
        UnitProgramSubitem(
            UnitProgramSubitemId("124"),
            UnitProgramItemId("124"),
            UnitProgramSubitemType.TOPIC,
            UnitProgramSubitemSubType.GENERAL,
            "Helping the Poor and Distressed While also being Poor And Distressed at the same time",
            "Alex Sample",
        ),
    ),
    "January 8",
    "Jan 8",
    UnitInfo(UnitNumber("24601")),
)

/**
 * Lesson data with an empty subitem list. Given to EldersQuorumReliefSocietyLessonCard, it routes
 * every window size to CompactCard's empty state.
 */
private val sampleNoLessonData = EldersQuorumReliefSocietyLessonData(
    emptyList(),
    "January 8",
    "Jan 8",
    UnitInfo(UnitNumber("24601")),
)

/**
 * Lesson data with exactly one subitem, which selects the single-lesson branch in both CompactCard
 * and MediumCard.
 */
private val sampleSingleLessonData = EldersQuorumReliefSocietyLessonData(
    listOf(
        UnitProgramSubitem(
            UnitProgramSubitemId("124"),
            UnitProgramItemId("124"),
            UnitProgramSubitemType.TOPIC,
            UnitProgramSubitemSubType.GENERAL,
            "Helping the Poor and Distressed",
            "Dallin H. Oaks",
        ),
    ),
    "January 8",
    "Jan 8",
    UnitInfo(UnitNumber("24601")),
)

/**
 * Wraps the given lesson data in a UI state with the RELIEF_SOCIETY sub-org type, so the Relief
 * Society title is shown. The lesson sits in one MutableStateFlow, the other flows start as null
 * or an empty list, and both callbacks do nothing when tapped.
 */
private fun getSampleUiState(eqAndRsLesson: EldersQuorumReliefSocietyLessonData) = EldersQuorumLessonTopicCardUiState(
    UnitProgramSubOrgType.RELIEF_SOCIETY,
    MutableStateFlow(null),
    MutableStateFlow(eqAndRsLesson),
    MutableStateFlow(null),
    MutableStateFlow(emptyList()),
    {},
    {},
)
