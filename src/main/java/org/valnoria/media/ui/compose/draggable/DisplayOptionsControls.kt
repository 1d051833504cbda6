/*
 * Provides the pieces of the display options panel. These are a title, a row of background
 * swatches with a match-system-theme checkbox, and a font row. The swatch row comes in a general
 * version and a PDF version limited to light and dark. The font row has serif and sans-serif
 * buttons beside minus and plus text size buttons. Each control is stateless: it draws from the
 * values passed in and reports taps through callbacks, leaving the caller to store the new value
 * and recompose. The custom buttons drop the ripple and set their own accessibility descriptions.
 */
package org.valnoria.media.ui.compose.draggable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import org.valnoria.ldssa.R
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType
import org.valnoria.mobile.ui.compose.material3.setting.Setting

/**
 * Selection shows through size and border. A selected swatch is 56×46 dp with a 3 dp primary
 * border; an unselected one is 52×42 dp with a 1 dp outline border, so the row shifts slightly
 * when the choice changes.
 */
@Composable
fun BackgroundButton(selected: Boolean, color: Color, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    val borderSize = if (selected) 3f else 1f
    val outerSize = 5f
    val boxWidth = if (selected) 56f else 52f
    val boxHeight = if (selected) 46f else 42f
    // Descriptions are resolved here during composition, because the semantics block below cannot
    // call the composable stringResource.
    val blackDesc = stringResource(R.string.uikit_accessibility_background_color_black)
    val whiteDesc = stringResource(R.string.uikit_accessibility_background_color_white)
    val undefinedDesc = stringResource(R.string.uikit_accessibility_undefined)
    // Only exact Color.White and Color.Black get a spoken name; any other swatch color is
    // announced with the undefined description.
    val colorContentDesc = when (color) {
        Color.White -> whiteDesc
        Color.Black -> blackDesc
        else -> undefinedDesc
    }
    Box(
        modifier = Modifier
            .width(boxWidth.dp)
            .height(boxHeight.dp)
            .border(borderSize.dp, borderColor, RoundedCornerShape(outerSize.dp))
            .clip(RoundedCornerShape(outerSize.dp))
            .background(color)
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            .semantics {
                this.contentDescription = colorContentDesc
            },
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the box's TopStart alignment, and the 42 dp icon fills the
        // unselected swatch height.
        Icon(
            imageVector = Icons.Filled.Notes,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(42.dp),
            tint = MaterialTheme.colorScheme.outline
        )
    }
}

/**
 * Selected state is derived on each composition from background, matchSystemTheme and the system
 * dark setting; nothing is remembered here.
 */
@Composable
fun DisplayOptionsBackgroundOptions(
    backgroundOptions: List<DisplayOptionsBackground>,
    background: DisplayOptionsBackground,
    matchSystemTheme: Boolean,
    onMatchSystemThemeChanged: (checked: Boolean) -> Unit,
    onBackgroundChanged: (DisplayOptionsBackground) -> Unit,
) {
    // This is read during composition, so a change of system theme recomposes and re-derives which
    // swatch is marked.
    val systemInDarkTheme = isSystemInDarkTheme()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 16 dp lead spacer starts the row, and the row scrolls horizontally when the
            // swatches exceed the width.
            Spacer(Modifier.width(16.dp))
            for (backgroundOption in backgroundOptions) {
                // When matching the system theme, the light and dark options follow the system setting
                val isCurrentBackground = when (backgroundOption) {
                    DisplayOptionsBackground.LIGHT ->
                        !matchSystemTheme && background == backgroundOption || matchSystemTheme && !systemInDarkTheme
                    DisplayOptionsBackground.DARK ->
                        !matchSystemTheme && background == backgroundOption || matchSystemTheme && systemInDarkTheme
                    else -> !matchSystemTheme && background == backgroundOption
                }
                BackgroundButton(
                    selected = isCurrentBackground,
                    color = backgroundOption.contentBackgroundColor,
                ) {
                    // Tapping a swatch only reports the option; whether that also turns matching
                    // off is up to the caller.
                    onBackgroundChanged(backgroundOption)
                }
                Spacer(Modifier.width(4.dp))
            }
        }
        Spacer(Modifier.height(4.dp))
        // toggleable makes the whole row, label included, one switch target. It passes the inverse
        // of the current value, which is the same value the Checkbox's own callback receives when
        // tapped.
        Row(
            modifier = Modifier
                .padding(start = 2.dp)
                .toggleable(
                    value = matchSystemTheme,
                    role = Role.Switch,
                    onValueChange = { onMatchSystemThemeChanged(!matchSystemTheme) },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(checked = matchSystemTheme, onCheckedChange = onMatchSystemThemeChanged)
            Text(
                stringResource(R.string.uikit_match_system_theme),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * textSize must be non-null in practice: TextSizeContent reads it with !!, so passing null throws
 * during composition.
 */
@Composable
fun DisplayOptionsFontStyleControls(
    currentFont: FontStyleType,
    modifier: Modifier,
    textSize: ContentTextSizeType? = ContentTextSizeType.M,
    onFontChanged: (FontStyleType) -> Unit,
    decreaseTextSize: () -> Unit,
    increaseTextSize: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Selection is equality with currentFont, so any other FontStyleType leaves both
            // buttons unselected.
            FontButton(
                selected = currentFont == FontStyleType.SERIF,
                family = FontFamily.Serif,
                onClick = { onFontChanged(FontStyleType.SERIF) }
            )
            Spacer(modifier = Modifier.width(8.dp))
            FontButton(
                selected = currentFont == FontStyleType.SANS_SERIF,
                family = FontFamily.SansSerif,
                onClick = { onFontChanged(FontStyleType.SANS_SERIF) }
            )
            Spacer(modifier = Modifier.width(24.dp))
            // This is centered vertically against the 56 dp font buttons; at XS or XXXL, one of
            // its buttons is disabled.
            TextSizeContent(
                modifier = Modifier.align(Alignment.CenterVertically),
                textSize = textSize,
                decreaseSize = decreaseTextSize,
                increaseSize = increaseTextSize,
            )
        }
    }
}

/**
 * The 16.dp start padding lines the title and subtitle up with the 16.dp spacer that starts the
 * background rows. The subtitle line is left out when subtitle is null.
 */
@Composable
fun DisplayOptionsTitle(subtitle: String? = null) {
    // Title
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.uikit_display_options),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * A selected button inverts the scheme: primary fill, surface-colored letters and no border. An
 * unselected button has an elevated surface fill, surfaceTint letters and a faint onSurface
 * border.
 */
@Composable
fun FontButton(
    selected: Boolean,
    family: GenericFontFamily,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val bubbleLetterColor =
        if (selected) MaterialTheme.colorScheme.surface else MaterialTheme.colorScheme.surfaceTint
    val borderColor =
        MaterialTheme.colorScheme.onSurface.copy(alpha = .20f)
    val buttonColor =
        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceColorAtElevation(
            1.dp
        )
    val borderSize = if (selected) {
        0f
    } else {
        1f
    }
    val fontSize = 28
    val containerSize = 56f
    val serifDesc = stringResource(R.string.uikit_accessibility_font_serif)
    val sansSerifDesc = stringResource(R.string.uikit_accessibility_font_sans_serif)
    val undefinedDesc = stringResource(R.string.uikit_accessibility_undefined)
    Box(
        modifier = Modifier
            .size(containerSize.dp)
            .border(borderSize.dp, borderColor, CircleShape)
            .clip(CircleShape)
            .background(buttonColor)
            .clickable(interactionSource = interactionSource, indication = null) { onClick() }
            .semantics {
                // The description comes from the family; any family other than Serif or SansSerif
                // is announced as undefined.
                this.contentDescription = when (family) {
                    FontFamily.Serif -> serifDesc
                    FontFamily.SansSerif -> sansSerifDesc
                    else -> undefinedDesc
                }
                this.selected = selected
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Aa",
            modifier = Modifier
                .clearAndSetSemantics {},
            color = bubbleLetterColor,
            fontSize = (fontSize / LocalDensity.current.fontScale).sp,
            fontWeight = FontWeight.Bold,
            fontFamily = family,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * Unlike DisplayOptionsBackgroundOptions, this shows only LIGHT and DARK and decides by
 * currentBackground.isDark, so any dark background marks the DARK swatch.
 */
@Composable
fun PdfDisplayOptionsBackgroundOptions(
    currentBackground: DisplayOptionsBackground,
    pdfMatchSystemTheme: Boolean,
    onMatchSystemThemeChanged: (checked: Boolean) -> Unit,
    onBackgroundChanged: (DisplayOptionsBackground) -> Unit,
) {
    val pdfDarkMode = currentBackground.isDark
    val isLightTheme = !isSystemInDarkTheme()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(16.dp))
            // Example: with matching off and a light background, LIGHT is marked. With matching
            // on, whichever of the two agrees with the system theme is marked, whatever
            // currentBackground is.
            BackgroundButton(
                selected = !pdfMatchSystemTheme && !pdfDarkMode || pdfMatchSystemTheme && isLightTheme,
                color = DisplayOptionsBackground.LIGHT.contentBackgroundColor,
            ) {
                onBackgroundChanged(DisplayOptionsBackground.LIGHT)
            }
            Spacer(Modifier.width(4.dp))
            BackgroundButton(
                selected = !pdfMatchSystemTheme && pdfDarkMode || pdfMatchSystemTheme && !isLightTheme,
                color = DisplayOptionsBackground.DARK.contentBackgroundColor,
            ) {
                onBackgroundChanged(DisplayOptionsBackground.DARK)
            }
        }
        Spacer(Modifier.height(4.dp))
        val modifier: Modifier = Modifier
            .padding(start = 2.dp)
            .toggleable(
                value = pdfMatchSystemTheme,
                role = Role.Switch,
                onValueChange = { onMatchSystemThemeChanged(!pdfMatchSystemTheme) },
            )
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(checked = pdfMatchSystemTheme, onCheckedChange = onMatchSystemThemeChanged)
            Text(
                stringResource(R.string.uikit_match_system_theme),
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * selected picks the button's role, not a selection state. True gives the plus icon and the
 * increase description; false gives the minus icon and the decrease description.
 */
@Composable
fun TextSizeButton(selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val selectLabel = stringResource(R.string.uikit_accessibility_font_size_increase)
    val deselectLabel = stringResource(R.string.uikit_accessibility_font_size_decrease)
    // Zero content padding lets the icon fit the narrow half-width button without being squeezed.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                this.contentDescription = if (selected) selectLabel else deselectLabel
            },
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    ) {
        Icon(
            imageVector = if (selected) {
                Icons.Filled.Add
            } else {
                Icons.Filled.Remove
            },
            contentDescription = null
        )
    }
}

/**
 * Two equal-weight halves split the given width, minus on the left and plus on the right, 4 dp
 * apart.
 */
@Composable
fun TextSizeContent(
    modifier: Modifier,
    textSize: ContentTextSizeType?,
    decreaseSize: () -> Unit,
    increaseSize: () -> Unit,
) {
    Row(
        modifier = modifier.padding(end = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Minus stays enabled only while the current fontSize is larger than XS's, so at XS it
            // is disabled and decreaseSize cannot be triggered.
            val showMax = textSize!!.fontSize > ContentTextSizeType.XS.fontSize
            TextSizeButton(false, showMax, decreaseSize)
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // Plus likewise disables once fontSize reaches XXXL's. The comparison is by fontSize,
            // so the limits follow those two sizes' values.
            val showMax2 = textSize!!.fontSize < ContentTextSizeType.XXXL.fontSize
            TextSizeButton(true, showMax2, increaseSize)
        }
    }
}
