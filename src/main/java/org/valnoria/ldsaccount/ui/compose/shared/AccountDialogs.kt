package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Shape and padding of the account dialogs.
 */
object AccountDialogDefaults {
    val DefaultCorner: Shape = RoundedCornerShape(28.dp)
    val ActionScreenPadding: PaddingValues = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)
}

@Composable
fun AccountSituationText(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) {
    Text(text = text, style = textStyle, color = MaterialTheme.colorScheme.onSurface, modifier = modifier)
}

/**
 * One choice of an options dialog: a full-width row that runs [onClick].
 */
@Composable
fun SelectionListScreenItem(onClick: () -> Unit, text: @Composable () -> String) {
    Text(
        text = text(),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
    )
}

/**
 * A dialog button; shown only when it has both an action and a text.
 */
@Composable
fun MessageDialogButton(onClick: (() -> Unit)?, text: @Composable () -> String?) {
    val buttonText = text()
    if (onClick != null && buttonText != null) {
        TextButton(onClick = onClick) {
            Text(buttonText)
        }
    }
}

/**
 * Carries out a navigation action of the sign-in view model, then clears it there.
 */
internal fun onSignedIn(
    navigationAction: SignInNavigationAction?,
    context: Context,
    controller: NavController,
    viewModelNav: SignInViewModelNavigation,
) {
    when (navigationAction) {
        null -> Unit
        is NavigationActionRoute<*> -> navigationAction.navigate(controller) { viewModelNav.resetNavigate(navigationAction) }
        is SignInNavigationAction.NavigateIntent -> {
            context.startActivity(navigationAction.intent, navigationAction.options)
            viewModelNav.resetNavigate(navigationAction)
        }
    }
}
