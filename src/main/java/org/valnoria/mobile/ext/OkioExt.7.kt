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
    ListItem(
        headlineContent = {},
        modifier = Modifier.clickable { selectLesson() },
        leadingContent = {},
    )
}

/**
 * A null receiver falls back to the renditions, so the result is either an ImageAsset or
 * ImageRenditions, hence Any.
 */
fun String?.orImageRenditions(imageRenditions: ImageRenditions): Any = this?.let { ImageAsset(ImageAssetId(it)) } ?: imageRenditions

fun NavHostController.popBackStackOrFinishActivity(context: Context) {
    // popBackStack returns false when there is no entry left to pop; finishAffinity then closes
    // this activity and those below it with the same affinity.
    if (!popBackStack()) {
        context.requireActivity().finishAffinity()
    }
}

fun FileSystem.readText(file: Path) =
    source(file).buffer().use {
        // Reads the whole file into memory.
        it.readUtf8()
    }

fun FileSystem.writeText(text: String, file: Path) {
    // use closes the buffered sink even when writing throws; closing flushes, so without it
    // buffered text might never reach the file.
    sink(file).buffer().use {
        it.writeUtf8(text)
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
