/*
 * Builds Compose UI pieces: a new-content settings screen, a light/dark background picker, a
 * quote-of-the-day card and a small lesson-topic placeholder tile. The screen pulls its state from
 * a Hilt view model and hands the same state to the scaffold's title and body slots. The
 * background picker is stateless: the caller owns the background and the match-system-theme flag
 * and must feed each callback's value back in. The card and the placeholder only render what they
 * are given.
 */
package org.valnoria.mobile.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.cards.quoteoftheday.QuoteOfTheDayCardUiState
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentViewModel
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.pdf.HomeScreenCard

/**
 * The view model defaults to hiltViewModel(), so it is scoped to the current ViewModelStoreOwner.
 * Tests or previews can pass their own instance instead.
 */
@Composable
fun NewContentScreen(
    navHostController: NavHostController,
    viewModel: NewContentViewModel = hiltViewModel()
) {
    // One uiState read per composition feeds both the title and the body, so the two slots always
    // show the same snapshot.
    val uiState = viewModel.uiState

    MainAppScaffoldWithNavBar(
        title = { NewContentTitle(uiState, navHostController) },
        navigateBack = { navHostController.popBackStack() },
        hideNavigationBar = true,
        content = { NewContentBody(uiState) }
    )

    // This runs after the scaffold on every composition and gets both the view model and the
    // controller.
    HandleNavigation(viewModel, navHostController)
}

/**
 * Two swatches show the selected background. The toggle row below it decides whether that
 * selection follows the system theme or the stored background.
 */
@Composable
fun PdfDisplayOptionsBackgroundOptions(
    background: DisplayOptionsBackground,
    matchSystemTheme: Boolean,
    onMatchSystemThemeChange: (Boolean) -> Unit,
    onBackgroundChange: (DisplayOptionsBackground) -> Unit,
) {
    val isDark = background.isDark
    val isDarkTheme = isSystemInDarkTheme()

    Column {
        Row(modifier = Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(16.dp))

            // When matching the system theme, the selection follows isSystemInDarkTheme and
            // ignores background. Otherwise it follows background.isDark. In every combination
            // exactly one swatch is selected: with matchSystemTheme false and a dark background,
            // lightChecked is false and darkChecked is true. With matchSystemTheme true and a dark
            // system, dark is selected whatever background holds.
            val lightChecked = !matchSystemTheme && !isDark || (matchSystemTheme && !isDarkTheme)
            val lightColor = DisplayOptionsBackground.LIGHT.contentBackgroundColor
            // Clicking a swatch only reports the new background. It does not clear
            // matchSystemTheme, so while matching is on the highlighted swatch keeps following the
            // system unless the caller changes the flag.
            BackgroundButton(
                color = lightColor,
                isSelected = lightChecked,
                onClick = { onBackgroundChange(DisplayOptionsBackground.LIGHT) }
            )

            Spacer(modifier = Modifier.width(4.dp))

            val darkChecked = !matchSystemTheme && isDark || (matchSystemTheme && isDarkTheme)
            val darkColor = DisplayOptionsBackground.DARK.contentBackgroundColor
            BackgroundButton(
                color = darkColor,
                isSelected = darkChecked,
                onClick = { onBackgroundChange(DisplayOptionsBackground.DARK) }
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // toggleable makes the whole row a single switch-role tap target. It reports the inverse
        // of the current flag, so tapping the label behaves like tapping the box.
        Row(
            modifier = Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = matchSystemTheme,
                    role = Role.Switch,
                    onValueChange = { onMatchSystemThemeChange(!matchSystemTheme) }
                ),
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox forwards its own new value, which is also the inverse of
            // matchSystemTheme, so both paths report the same change.
            Checkbox(matchSystemTheme, onMatchSystemThemeChange)
            Text(
                text = stringResource(R.string.uikit_match_system_theme),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

@Composable
fun QuoteOfTheDayCard(quoteOfTheDay: QuoteOfTheDayCardUiState) {
    val windowSize = rememberWindowSize(LocalContext.current.requireActivity())

    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("QUOTE_OF_THE_DAY_CARD"),
        content = {
            Box(Modifier.fillMaxSize()) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The quote text may contain "<br>" markers, which are turned into real line
                    // breaks. For example, "Be still<br>and know" renders on two lines. The zero
                    // TextIndent keeps every line flush within the centered block.
                    Text(
                        text = quoteOfTheDay.quote.getString().replace("<br>", "\n"),
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center,
                        textIndent = TextIndent(0.sp, 0.sp),
                        modifier = Modifier.padding(horizontal = 56.dp, vertical = 8.dp)
                    )
                    // The speaker name is prefixed with a dash before being inserted as the format
                    // argument of today_what.
                    Text(
                        text = stringResource(R.string.today_what, "-${quoteOfTheDay.speakerName}"),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                    Text(
                        text = quoteOfTheDay.conferenceId.getString(),
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }
                // The date sits in the Box rather than the Column, so it is pinned to the
                // bottom-end corner. It does not take part in the column's centered 8.dp spacing.
                Text(
                    text = quoteOfTheDay.savedDateFormatted,
                    textAlign = TextAlign.End,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = 24.dp, end = 24.dp)
                )
            }
        }
    )
}

@Composable
fun SelectEldersQuorumAndReliefSocietyLessonTopicPlaceholder() {
    // The placeholder is a fixed 35x50 dp gray tile with extraSmall corners. The centered Add icon
    // is tinted with the surface color to contrast with the gray.
    Box(
        modifier = Modifier
            .size(35.dp, 50.dp)
            .clip(MaterialTheme.shapes.extraSmall)
            .background(Color.Gray)
    ) {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.surface,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
