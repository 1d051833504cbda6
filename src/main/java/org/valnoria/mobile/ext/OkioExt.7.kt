/*
 * Provides small Compose UI helpers and a navigation extension. A lesson list row and an app bar
 * icon each forward taps to a caller-supplied lambda. The icon is wrapped in a plain tooltip that
 * shows its content description. The back-navigation extension pops the navigation stack and, when
 * nothing can be popped, closes the hosting activity.
 */
package org.valnoria.mobile.ext

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController
import okio.FileSystem
import okio.Path
import okio.buffer
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageAsset
import org.valdaza.mobile.commons.image.ImageRenditions

@Composable
fun UnselectedLessonListItem(
    selectLesson: () -> Unit
) {
    // The headline and leading slots are empty lambdas, so the row draws no content and only
    // reports clicks through selectLesson.
    ListItem(
        headlineContent = {},
        modifier = Modifier.clickable { selectLesson() },
        leadingContent = {},
    )
}

fun NavHostController.popBackStackOrFinishActivity(context: Context) {
    // popBackStack returns false when nothing was popped, for example at the start destination;
    // only then is the activity obtained from context finished along with activities below it
    // sharing its affinity.
    if (!popBackStack()) {
        context.requireActivity().finishAffinity()
    }
}

@Composable
fun AppBarCustom(
    content: @Composable () -> Unit
) {
    content()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBarIcon(
    imageVector: ImageVector,
    contentDescription: String,
    action: () -> Unit
) {
    // The tooltip text reuses contentDescription, so the hint shown on long press and the
    // accessibility label stay identical.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(contentDescription) } },
        state = rememberTooltipState(),
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.clickable { action() },
        )
    }
}
