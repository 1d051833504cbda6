package org.valnoria.ldssa.ui.compose

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.userdata.studyplanlistitem.StudyPlanListItem
import org.valnoria.ldssa.shared.model.domain.type.PlaylistsSortType
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.material3.text.ClickableTextField

// Composable helpers: a button that opens a sort menu for playlists, a cover art image
// for a study plan, and a clickable text field that shows a time.
@Composable
fun SortByPlaylistButton(
    sortOptions: List<PlaylistsSortType>,
    onSetSortType: (sortType: PlaylistsSortType) -> Unit,
    selectedSortType: PlaylistsSortType,
) {
    // With zero or one option there is nothing to choose, so no button is drawn at all.
    if (sortOptions.size <= 1) return

    var sortExpanded by remember { mutableStateOf(false) }

    val items = sortOptions.map {
        OverflowMenuItem.MenuItem(
            text = it.toStringResId(),
            onClick = { onSetSortType(it) },
        )
    }

    Box {
        TextButton(
            onClick = { sortExpanded = !sortExpanded },
        ) {
            Spacer(Modifier.size(4.dp))

            Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(text = stringResource(selectedSortType.toStringResId()))
                Icon(imageVector = LdsIcons.DropDown, contentDescription = stringResource(R.string.more_options))
            }

            Spacer(Modifier.size(4.dp))
        }

        DropdownMenu(
            expanded = sortExpanded,
            onDismissRequest = { sortExpanded = false },
        ) {
            items.forEach { item ->
                item.composeItem()
            }
        }
    }
}

@Composable
fun StudyPlanCoverArtImage(
    studyPlanListItem: StudyPlanListItem,
    imageWidth: Dp,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(studyPlanListItem.imageAssetId ?: (studyPlanListItem.imageRenditions)).build(),
        contentDescription = null,
        modifier = Modifier
            .width(imageWidth)
            .aspectRatio(1f)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colorScheme.surfaceColorAtElevation(2.dp)),
        alignment = androidx.compose.ui.Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun TimeClickableTextField(
    label: String,
    localTimeFlow: StateFlow<LocalTime?>,
    onClick: () -> Unit,
    modifier: Modifier,
    fromTextFlow: StateFlow<String?> = MutableStateFlow(null),
) {
    val context = LocalContext.current
    val localTime by localTimeFlow.collectAsStateWithLifecycle()
    val formattedTime =
        localTime?.let {
            // DateUtils needs epoch millis, so the time is placed on today's date in the device
            // zone before formatting. Using today's date means today's daylight-saving offset
            // applies. FORMAT_SHOW_TIME renders only the time, e.g. 14:30 as "2:30 PM" or "14:30"
            // depending on the device's 12/24-hour setting.
            DateUtils.formatDateTime(
                context,
                LocalDateTime(Clock.System.todayIn(TimeZone.currentSystemDefault()), it).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
                DateUtils.FORMAT_SHOW_TIME,
            )
        }
            .orEmpty()
    val fromText by fromTextFlow.collectAsStateWithLifecycle()

    ClickableTextField(
        label = label,
        text = formattedTime,
        onClick = onClick,
        modifier = modifier,
        leadingAssistChipText = fromText,
        allowClear = !fromText.isNullOrBlank(),
    )
}
