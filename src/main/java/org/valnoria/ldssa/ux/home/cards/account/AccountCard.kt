/*
 * Shows a home-screen card that prompts the user to sign in, with content chosen by window size
 * and sign-in state. AccountCard measures the hosting activity's window and delegates to
 * CompactCard or MediumCard. Each of those collects the account settings flow from
 * AccountCardUiState and lays out content only for SIGNED_OUT or EXPIRED. Every button forwards to
 * a callback lambda held in the state, and the card keeps no state of its own. Headings and
 * descriptions come from string resources, while button labels are private composable values at
 * the end of the file.
 */
package org.valnoria.ldssa.ux.home.cards.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.R
import org.valnoria.ldssa.ux.home.HomeScreenCard
import org.valnoria.mobile.ui.compose.WindowSize
import org.valnoria.mobile.ui.compose.rememberWindowSize
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * Wraps the chosen layout in HomeScreenCard with 16dp horizontal padding and the "ACCOUNT_CARD"
 * test tag. A test can find the card by that tag even when the inner layout draws nothing.
 */
@Composable
fun AccountCard(
    state: AccountCardUiState,
) {
    // The window size is computed from the activity found through the composition's context, so
    // this composable expects to run inside an activity.
    val context = LocalContext.current.requireActivity()
    val windowSizeClass = rememberWindowSize(context)
    HomeScreenCard(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .testTag("ACCOUNT_CARD"),
    ) {
        // Only COMPACT selects the stacked layout. Every other WindowSize value falls through to
        // MediumCard.
        if (windowSizeClass == WindowSize.COMPACT) {
            CompactCard(state = state)
        } else {
            MediumCard(state = state)
        }
    }
}

/**
 * Stacked layout: a full-width artwork image on top, with the heading, description and two buttons
 * below it.
 */
@Composable
fun CompactCard(
    state: AccountCardUiState,
) {
    // collectAsStateWithLifecycle recomposes the card whenever the flow emits. It collects only
    // while the lifecycle is at least STARTED, so the state can lag while the screen is in the
    // background.
    val accountSettings by state.accountSettingsStateFlow.collectAsStateWithLifecycle()
    // The dark theme shows the light-mode rays over a primaryContainer background
    val signInImage = if (isSystemInDarkTheme()) {
        LatterDaySaintsIcons.LightRaysLightMode
    } else {
        LatterDaySaintsIcons.LightRaysDarkMode
    }
    // The background goes only on the outer Column of each branch, so in light theme the
    // HomeScreenCard surface shows through unchanged.
    val modifier = if (isSystemInDarkTheme()) Modifier.background(
        color = MaterialTheme.colorScheme.primaryContainer,
        shape = RectangleShape,
    ) else Modifier
    // A null settings value, or any state other than SIGNED_OUT and EXPIRED, renders nothing
    // here. The surrounding HomeScreenCard is still composed, only with empty content.
    when (accountSettings?.signInState) {

        // Signed-out prompt. It offers sign-in or dismissing the card, with a two-part
        // description.
        SignInState.SIGNED_OUT ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // FillWidth keeps the image's aspect ratio, so its height follows the card width
                // rather than a fixed size.
                Image(
                    imageVector = signInImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                // No top padding is applied here because the image above sits flush against the
                // text block.
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_personalize_your_experience),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = stringResource(R.string.sign_in_description_part_1),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = stringResource(R.string.sign_in_description_part_2),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The callbacks from the state are passed directly as onClick handlers.
                        // The medium card's SIGNED_OUT branch wraps the same calls in new lambdas
                        // instead.
                        FilledTonalButton(onClick = state.onSignInClick) { compactSignInLabel() }
                        TextButton(onClick = state.onDismissAccountCardClick) { compactDismissLabel() }
                    }
                }
            }

        // Expired-session prompt. It has the same structure as SIGNED_OUT but a single description
        // line and different actions.
        SignInState.EXPIRED ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    imageVector = signInImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_again),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = stringResource(R.string.sign_in_again_description),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        FilledTonalButton(onClick = state.onSignInAgainClick) { compactSignInAgainLabel() }
                        // In the compact card the second action for EXPIRED signs the user
                        // out. The medium card offers dismiss in the same state.
                        TextButton(onClick = state.onSignOutClick) { compactSignOutLabel() }
                    }
                }
            }

        else -> {}

    }
}

/**
 * Side-by-side layout: a 48dp-wide vertical image strip on the left, with text and buttons to its
 * right.
 */
@Composable
fun MediumCard(
    state: AccountCardUiState,
) {
    val accountSettings by state.accountSettingsStateFlow.collectAsStateWithLifecycle()
    // The same vertical artwork is used in both themes. Only the background modifier below changes
    // with the theme.
    val signInImage = LatterDaySaintsIcons.VerticalLightRaysLightMode
    val modifier = if (isSystemInDarkTheme()) Modifier.background(
        color = MaterialTheme.colorScheme.primaryContainer,
        shape = RectangleShape,
    ) else Modifier
    when (accountSettings?.signInState) {

        SignInState.SIGNED_OUT ->
            Row(
                modifier = modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // FillBounds stretches the artwork to exactly 48dp by the row height and ignores
                // its aspect ratio.
                Image(
                    imageVector = signInImage,
                    contentDescription = null,
                    modifier = Modifier
                        .width(48.dp)
                        .fillMaxHeight(),
                    contentScale = ContentScale.FillBounds,
                )
                // Here the padding applies on all four sides because the image sits beside the
                // text, not above it.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_personalize_your_experience),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = stringResource(R.string.sign_in_description_part_1),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = stringResource(R.string.sign_in_description_part_2),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // These handlers are wrapped in lambdas that call the state's callbacks
                        // when clicked. The EXPIRED branch below passes the callbacks directly.
                        FilledTonalButton(onClick = { state.onSignInClick() }) { mediumSignInLabel() }
                        TextButton(onClick = { state.onDismissAccountCardClick() }) { mediumDismissLabel() }
                    }
                }
            }

        // The layout matches the medium SIGNED_OUT branch, with the expired-session texts swapped
        // in.
        SignInState.EXPIRED ->
            Row(
                modifier = modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    imageVector = signInImage,
                    contentDescription = null,
                    modifier = Modifier
                        .width(48.dp)
                        .fillMaxHeight(),
                    contentScale = ContentScale.FillBounds,
                )
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.sign_in_again),
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        text = stringResource(R.string.sign_in_again_description),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        FilledTonalButton(onClick = state.onSignInAgainClick) { mediumSignInAgainLabel() }
                        // mediumSignedOutDismissLabel, which reads "Dismiss", is the label used
                        // here for the EXPIRED state.
                        TextButton(onClick = state.onDismissAccountCardClick) { mediumSignedOutDismissLabel() }
                    }
                }
            }

        else -> {}

    }
}

/**
 * Button labels are fixed English strings held as top-level composable lambdas and passed as
 * button content. Being top-level values, the same lambda instances are reused on every
 * recomposition. Unlike the headings and descriptions, they are not read from R.string.
 */
private val compactSignInAgainLabel = @Composable { Text("Sign in again") }
private val compactSignOutLabel = @Composable { Text("Sign out") }
private val compactSignInLabel = @Composable { Text("Sign in") }
private val compactDismissLabel = @Composable { Text("Dismiss") }
/**
 * The medium labels mirror the compact ones, apart from the dismiss text described below.
 */
private val mediumSignInAgainLabel = @Composable { Text("Sign in again") }
private val mediumSignedOutDismissLabel = @Composable { Text("Dismiss") }
private val mediumSignInLabel = @Composable { Text("Sign in") }
/**
 * For SIGNED_OUT the medium card's dismiss button reads "No Thanks", while the compact card uses
 * "Dismiss".
 */
private val mediumDismissLabel = @Composable { Text("No Thanks") }
