/*
 * Draws one player button from a MediaButtonUiModel. MediaButton picks the Material button that
 * fits the model's subtype and wires its click to the model's action through the small private
 * helpers below. A null model draws nothing. A cast model goes to CastButton, which takes the
 * hosting activity from composition so the media route dialogs can be built on it.
 */
package org.valnoria.media.ui.mediaplayer

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.media.MediaRouteSelector
import org.valnoria.media.ui.compose.ResizableIconButton
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.CastIconButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaIconButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaIconTextButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaIconToggleButtonInfo
import org.valnoria.media.ux.mediaplayer.MediaButtonUiModel.MediaTextButtonInfo
import org.valnoria.mobile.ui.ext.requireActivity

/**
 * useResizableIcon only changes the plain icon button case; every other subtype ignores it.
 */
@Composable
fun MediaButton(
    model: MediaButtonUiModel?,
    useResizableIcon: Boolean = false,
) {
    when (model) {
        is MediaIconButtonInfo -> {
            // Both branches share the same click and icon and differ only in their container.
            // ResizableIconButton is given a fixed 40 dp icon, while IconButton keeps its standard
            // size.
            if (useResizableIcon) {
                ResizableIconButton(
                    onClick = { iconClick(model) },
                    enabled = model.enabled,
                    iconSize = 40.dp,
                ) {
                    iconContent(model)
                }
            } else {
                IconButton(
                    onClick = { iconClick(model) },
                    enabled = model.enabled,
                ) {
                    iconContent(model)
                }
            }
        }
        is MediaIconToggleButtonInfo -> {
            // enabled comes from the model here and for plain icon buttons. The text and icon-text
            // buttons below have no such flag and can always be clicked.
            IconToggleButton(
                checked = model.checked,
                onCheckedChange = { toggleChange(model, it) },
                enabled = model.enabled,
            ) {
                toggleContent(model)
            }
        }
        is MediaTextButtonInfo -> {
            // Content uses onSurface so the label matches the text around it, instead of the
            // primary color a TextButton uses by default.
            TextButton(
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                enabled = true,
                onClick = { textClick(model) }
            ) {
                textContent(model)
            }
        }
        is MediaIconTextButtonInfo -> {
            // A filled button showing the icon and optional label from iconTextContent. It takes
            // no enabled value, so it is always clickable.
            Button(
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                onClick = { iconTextClick(model) }
            ) {
                iconTextContent(model)
            }
        }
        is CastIconButtonInfo -> CastButton(model)
        // A null model leaves its slot empty, so a player row whose button flow holds null simply
        // has one fewer button.
        null -> Unit
    }
}

/**
 * Public so it can be placed on its own. A null info returns before anything is composed.
 */
@Composable
fun CastButton(info: CastIconButtonInfo?) {
    if (info == null) return
    // The activity is read during composition because LocalContext can only be read there, and
    // castClick needs it later to build the dialogs.
    val activity = LocalContext.current.requireActivity()
    IconButton(
        onClick = { castClick(info, activity) },
        enabled = info.enabled,
    ) {
        castIcon(info)
    }
}

private fun iconClick(model: MediaIconButtonInfo) = model.action()

@Composable
private fun iconContent(model: MediaIconButtonInfo) = Icon(model.buttonIcon, model.contentDescription)

// The new checked state comes from the model's state flow; the click only runs the action.
private fun toggleChange(model: MediaIconToggleButtonInfo, @Suppress("UNUSED_PARAMETER") checked: Boolean) = model.action()

@Composable
private fun toggleContent(model: MediaIconToggleButtonInfo) = Icon(model.buttonIcon, model.contentDescription)

private fun textClick(model: MediaTextButtonInfo) = model.action()

@Composable
private fun textContent(model: MediaTextButtonInfo) = model.text()

private fun iconTextClick(model: MediaIconTextButtonInfo) = model.action()

@Composable
private fun iconTextContent(model: MediaIconTextButtonInfo) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(model.buttonIcon, model.contentDescription)
        // The 8 dp spacer is added only together with a label, so an icon-only button has no
        // trailing gap.
        model.text?.let {
            Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
            Text(it)
        }
    }
}

/**
 * A connected cast session gets the controller dialog. A null castManager or no connection opens
 * the chooser, listing only routes offering live audio or remote playback.
 */
private fun castClick(info: CastIconButtonInfo, activity: ComponentActivity) {
    val castManager = info.castManager
    if (castManager != null && castManager.isConnected()) {
        MediaRouteControllerDialog(activity, 0).show()
    } else {
        val mediaRouteChooserDialog = MediaRouteChooserDialog(activity, 0)
        val selector = MediaRouteSelector.Builder()
            .addControlCategory("android.media.intent.category.LIVE_AUDIO")
            .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
            .build()
        // The selector is set before show(), so the dialog lists only matching routes from the
        // moment it opens.
        mediaRouteChooserDialog.routeSelector = selector
        mediaRouteChooserDialog.show()
    }
}

@Composable
private fun castIcon(info: CastIconButtonInfo) = Icon(info.buttonIcon, info.contentDescription)
