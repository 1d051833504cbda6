/*
 * Renders the home screen's daily study card, which shows the user's current and longest study
 * streaks next to an overflow menu with notification settings and hide actions. DailyStudyCard
 * checks the window size and hands the same DailyStudyCardUiState to either CompactCard or
 * MediumCard. Each layout collects the streak summary flow from that state and lays out two
 * StreakInfoRow halves split by a divider. StreakInfoRow stacks an icon beside StreakDays and a
 * label, and StreakDays builds the pluralized day count with the number emphasized. The two
 * layouts differ only in text styles, icon size and icon alignment.
 */
package org.valnoria.ldssa.ux.home.cards.dailystudy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ui.theme.CustomAppColor
import org.valnoria.ldssa.util.DailyStudyStreakSummary
import org.valnoria.ldssa.ux.home.CardTitleAndOverflowMenu
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Reads the window size class from the hosting activity on each composition and picks a layout
 * inside a horizontally padded HomeScreenCard tagged for UI tests.
 */
@Suppress("DuplicatedCode")
@Composable
fun DailyStudyCard(
    state: DailyStudyCardUiState,
) {
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("DAILY_STUDY_CARD"),
    ) {
        // Only COMPACT gets the compact layout; every other size class falls through to
        // MediumCard.
        when (windowSize) {
            WindowSize.COMPACT -> CompactCard(
                state = state,
            )
            else -> MediumCard(
                state = state,
            )
        }
    }
}

/**
 * Roomier layout with larger numbers and 40dp icons pinned to the top of their rows.
 */
@Composable
fun MediumCard(
    state: DailyStudyCardUiState,
) {
    // Collection follows the lifecycle, so updates stop while the screen is below the started
    // state. A null summary makes the whole body return early, leaving the card shell with nothing
    // inside it.
    val currentStreakSummary = state.dailyStudyStreakSummaryFlow.collectAsStateWithLifecycle().value
    if (currentStreakSummary == null) return

    // Keyed on state, so the menu receives the same lambda instances across recompositions and
    // gets new ones only when a different state object arrives.
    val onNotificationsClick = remember(state) { { state.onNotificationsClick() } }
    val onHideClick = remember(state) { { state.onHideClick() } }

    Column {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.daily_study),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(textResId = R.string.notification_settings, onClick = onNotificationsClick),
                OverflowMenuItem.MenuItem(textResId = R.string.hide_home_card, onClick = onHideClick),
            ),
        )
        // Min intrinsic height fixes the row at its tallest child's height, which lets the
        // VerticalDivider stretch to match the streak content instead of growing without bound.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                .fillMaxWidth(1f)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights give each streak half the width left after the divider and its
            // padding.
            StreakInfoRow(
                streak = currentStreakSummary.currentStreak,
                labelResId = R.string.current_streak,
                modifier = Modifier.weight(1f),
                daysTextStyle = MaterialTheme.typography.headlineLarge.copy(fontSize = 30.sp, fontWeight = FontWeight.Medium),
                labelTextStyle = MaterialTheme.typography.bodyLarge,
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Bolt,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Top),
                        tint = Color(CustomAppColor.CurrentStreakBoltColor.toULong()),
                    )
                },
            )
            VerticalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            StreakInfoRow(
                streak = currentStreakSummary.longestStreak,
                labelResId = R.string.longest_streak,
                modifier = Modifier.weight(1f),
                daysTextStyle = MaterialTheme.typography.headlineLarge.copy(fontSize = 30.sp, fontWeight = FontWeight.Medium),
                labelTextStyle = MaterialTheme.typography.bodyLarge,
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .align(Alignment.Top),
                        tint = Color(CustomAppColor.LongestStreakStarColor.toULong()),
                    )
                },
            )
        }
    }
}

/**
 * Tighter layout for compact windows: titleLarge numbers, light bodyMedium labels and 32dp icons
 * that follow the row's centered vertical alignment.
 */
@Composable
fun CompactCard(
    state: DailyStudyCardUiState,
) {
    // Same null handling as the medium layout: nothing renders until the flow emits a non-null
    // summary.
    val currentStreakSummary = state.dailyStudyStreakSummaryFlow.collectAsStateWithLifecycle().value
    if (currentStreakSummary == null) return

    val onNotificationsClick = remember(state) { { state.onNotificationsClick() } }
    val onHideClick = remember(state) { { state.onHideClick() } }

    Column {
        CardTitleAndOverflowMenu(
            title = stringResource(R.string.daily_study),
            modifier = Modifier.padding(16.dp),
            overflowMenuItems = listOf(
                OverflowMenuItem.MenuItem(textResId = R.string.notification_settings, onClick = onNotificationsClick),
                OverflowMenuItem.MenuItem(textResId = R.string.hide_home_card, onClick = onHideClick),
            ),
        )
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 32.dp,
                )
                .fillMaxWidth(1f)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            StreakInfoRow(
                streak = currentStreakSummary.currentStreak,
                labelResId = R.string.current_streak,
                modifier = Modifier.weight(1f),
                daysTextStyle = MaterialTheme.typography.titleLarge,
                labelTextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light),
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Bolt,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = Color(CustomAppColor.CurrentStreakBoltColor.toULong()),
                    )
                },
            )
            VerticalDivider(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                    ),
            )
            StreakInfoRow(
                streak = currentStreakSummary.longestStreak,
                labelResId = R.string.longest_streak,
                modifier = Modifier.weight(1f),
                daysTextStyle = MaterialTheme.typography.titleLarge,
                labelTextStyle = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light),
                icon = {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        tint = Color(CustomAppColor.LongestStreakStarColor.toULong()),
                    )
                },
            )
        }
    }
}

/**
 * Picks the plural form for the count and styles the first place where the number's decimal text
 * appears in the result.
 */
@Composable
fun StreakDays(
    value: Long,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    val localizedDays = pluralStringResource(R.plurals.streak_days, value.toInt(), value)
    // For example, a value of 15 with a resource yielding "15 days" gives a highlight of 0. The
    // range 0 to 2 becomes Black weight and the range 2 to 7 gets the onSurfaceVariant color.
    val highlight = localizedDays.indexOf(value.toString())
    // Bold the number itself and tint the rest of the text
    val styledDays = androidx.compose.ui.text.buildAnnotatedString {
        append(localizedDays)
        // If the localized string does not contain the number in Long.toString form, indexOf
        // returns -1. The text is then shown without extra styling rather than with out-of-range
        // spans.
        if (highlight >= 0) {
            // The span end is highlight plus the digit count, so the whole number is emphasized
            // and not just its first digit.
            addStyle(SpanStyle(fontWeight = FontWeight.Black), start = highlight, end = highlight + "$value".length)
            addStyle(SpanStyle(MaterialTheme.colorScheme.onSurfaceVariant), start = highlight + "$value".length, end = localizedDays.length)
        }
    }
    Text(
        text = styledDays,
        style = style,
        modifier = modifier,
    )
}

/**
 * Shared row for one streak: the caller supplies the icon and both text styles, so the compact and
 * medium layouts reuse the same structure.
 */
@Suppress("DuplicatedCode")
@Composable
fun StreakInfoRow(
    streak: Long,
    labelResId: Int,
    modifier: Modifier,
    daysTextStyle: TextStyle,
    labelTextStyle: TextStyle,
    icon: @Composable () -> Unit,
) {
    // The 8dp spacing is centered within the weighted width, so the icon and text group sit in the
    // middle of each half.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn inside this row. An align(Alignment.Top) modifier passed in from the
        // medium layout therefore overrides the centered vertical alignment for the icon only.
        icon()
        Column {
            StreakDays(
                value = streak,
                style = daysTextStyle,
            )
            // The label uses the surface-variant color, matching the tint StreakDays applies after
            // the number.
            Text(
                text = stringResource(labelResId),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = labelTextStyle,
            )
        }
    }
}

/**
 * Preview with a fixed summary of 15 current and 20 longest streak days and no-op menu callbacks.
 */
@Preview
@Composable
private fun CompactCardPreview() {
    CompactCard(
        state = DailyStudyCardUiState(MutableStateFlow(DailyStudyStreakSummary(15L, 20L)), {}, {}),
    )
}

/**
 * Same fixed data as the compact preview, so the two layouts can be compared side by side.
 */
@Preview
@Composable
private fun MediumCardPreview() {
    MediumCard(
        state = DailyStudyCardUiState(MutableStateFlow(DailyStudyStreakSummary(15L, 20L)), {}, {}),
    )
}
