/*
 * Compose building blocks for a display-options panel and for cover art. CoverArtImage loads one
 * image through Coil into a fixed-width clipped box. DisplayOptionsBackgroundOptions and
 * DisplayOptionsFontStyleControls keep no state of their own: they read the values passed in to
 * decide what is selected and report each tap through the callbacks, so the caller owns the state
 * and must recompose with the new values.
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import org.valnoria.ldssa.R
import org.valnoria.media.ux.mediaplayer.PlayerSizeDefaults
import org.valnoria.mobile.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

@Composable
fun CoverArtImage(
    coverArtId: ImageAssetId?,
    coverArtRenditions: ImageRenditions,
    modifier: Modifier = Modifier,
    aspectRatio: Float,
    shape: Shape = MaterialTheme.shapes.small,
    placeholder: Painter?,
    alignment: Alignment,
    contentScale: ContentScale = ContentScale.Crop,
    alpha: Float = 1f
) {
    // The image width always comes from this player default, whatever the modifier says. Its
    // height follows from aspectRatio: with matchHeightConstraintsFirst false, height is width
    // divided by the ratio, so 2f gives a box half as tall as it is wide.
    val size = PlayerSizeDefaults.miniArtworkSize
    val context = LocalContext.current
    Box(
        modifier,
        Alignment.TopStart
    ) {
        // A null description leaves the image out of accessibility announcements.
        val contentDescription: String? = null
        // The surfaceVariant background shows behind the image until it loads, and wherever it is
        // transparent. The image data comes from orImageRenditions on the id and renditions, and
        // crossfade animates the change from the placeholder.
        AsyncImage(
            contentDescription = contentDescription,
            modifier = Modifier.width(size).aspectRatio(aspectRatio, false)
                .clip(shape).background(MaterialTheme.colorScheme.surfaceVariant),
            model = ImageRequest.Builder(context).data(orImageRenditions(coverArtId, coverArtRenditions)).crossfade(true).build(),
            contentScale = contentScale,
            alignment = alignment,
            placeholder = placeholder,
            alpha = alpha
        )
    }
}

@Composable
fun DisplayOptionsBackgroundOptions(
    backgrounds: List<DisplayOptionsBackground>,
    selectedBackground: DisplayOptionsBackground,
    darkThemeAsBlack: Boolean,
    onUseDarkThemeAsBlackUpdate: (Boolean) -> Unit,
    onBackgroundUpdate: (DisplayOptionsBackground) -> Unit
) {
    // Reading the system theme here means a system theme change recomposes the swatches with a new
    // selection.
    val isSystemInDarkTheme = isSystemInDarkTheme()

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))
            // Selection trace: with darkThemeAsBlack false, only the entry equal to
            // selectedBackground is marked. With it true and the system dark, DARK is marked and
            // every other entry is not, even selectedBackground. If the list holds an entry twice,
            // both copies are marked.
            backgrounds.forEach { mapBackgroundType ->
                // While following the system theme, Light and Dark are selected by the system setting
                val isSelected = when (mapBackgroundType) {
                    DisplayOptionsBackground.LIGHT -> (selectedBackground == mapBackgroundType && !darkThemeAsBlack) || (darkThemeAsBlack && !isSystemInDarkTheme)
                    DisplayOptionsBackground.DARK -> (selectedBackground == mapBackgroundType && !darkThemeAsBlack) || (darkThemeAsBlack && isSystemInDarkTheme)
                    else -> selectedBackground == mapBackgroundType && !darkThemeAsBlack
                }
                // A tap reports only the chosen background and leaves darkThemeAsBlack as it is,
                // so while the flag is on the selection shown does not follow the tap.
                BackgroundButton(isSelected, mapBackgroundType.contentBackgroundColor, { onBackgroundUpdate(mapBackgroundType) })
                Spacer(Modifier.width(4.dp))
            }
        }
        Spacer(Modifier.height(4.dp))
        // The whole row is toggleable, so tapping the label also flips the flag. It reports the
        // negation of the current value, which matches the new value the Checkbox reports on its
        // own.
        Row(
            modifier = Modifier.padding(start = 2.dp).toggleable(
                value = darkThemeAsBlack,
                onValueChange = { onUseDarkThemeAsBlackUpdate(!darkThemeAsBlack) },
                role = Role.Switch
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Checkbox(
                checked = darkThemeAsBlack,
                onCheckedChange = onUseDarkThemeAsBlackUpdate
            )
            Text(
                stringResource(R.string.uikit_match_system_theme),
                Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

@Composable
fun DisplayOptionsFontStyleControls(
    currentFont: FontStyleType,
    modifier: Modifier,
    textSize: ContentTextSizeType? = ContentTextSizeType.M,
    onFontStyleUpdate: (FontStyleType) -> Unit,
    onIncrementFont: () -> Unit,
    onDecrementFont: () -> Unit
) {
    // textSize may be null and is passed on unchanged. Its default M applies only when the caller
    // leaves the argument out.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button is marked by plain equality, so a FontStyleType other than SERIF or
            // SANS_SERIF leaves both unmarked.
            FontButton(
                currentFont == FontStyleType.SERIF,
                FontFamily.Serif,
                { onFontStyleUpdate(FontStyleType.SERIF) }
            )
            Spacer(Modifier.width(8.dp))
            FontButton(
                currentFont == FontStyleType.SANS_SERIF,
                FontFamily.SansSerif,
                { onFontStyleUpdate(FontStyleType.SANS_SERIF) }
            )
            Spacer(Modifier.width(24.dp))
            // Increment and decrement go straight to the caller, so any size limits are the
            // caller's to enforce.
            TextSizeContent(
                currentTextSize = textSize,
                onIncrementText = onIncrementFont,
                onDecrementText = onDecrementFont,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
