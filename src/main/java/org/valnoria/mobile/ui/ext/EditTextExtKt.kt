/*
 * Renders two pieces of a settings bottom sheet: a scrolling list of audio voice choices and one
 * background color swatch. The list draws a row per item and highlights the row whose item equals
 * the chosen one. Neither function stores any selection. Callers pass it in and must recompose
 * with the new value after a callback fires.
 */
@file:JvmName("EditTextExtKt")

package org.valnoria.mobile.ui.ext

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import org.valnoria.ldssa.R
import org.valnoria.media.ui.compose.bottomsheet.AudioVoiceItem

@Composable
fun AudioVoiceTypeBottomSheetContent(
    audioVoiceItem: AudioVoiceItem,
    audioVoiceItems: List<AudioVoiceItem>,
    onAudioVoiceTypeSelected: (AudioVoiceItem) -> Unit,
    onTextToSpeechSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Items are keyed by type name, so two items sharing a name give duplicate keys, which
    // LazyColumn rejects at runtime. The key also keeps a row's state with its voice when the list
    // reorders. The highlight uses == on AudioVoiceItem, so its equals decides which row is
    // selected.
    LazyColumn(
        modifier = modifier.navigationBarsPadding(),
        content = {
            itemsIndexed(items = audioVoiceItems, key = { index, voiceItem -> voiceItem.type.name }) { index, voiceItem ->
                AudioVoiceTypeRow(
                    isSelected = audioVoiceItem == voiceItem,
                    audioVoiceItem = voiceItem,
                    onAudioVoiceTypeSelected = onAudioVoiceTypeSelected,
                    onTextToSpeechSettingsClicked = onTextToSpeechSettingsClicked
                )
            }
        }
    )
}

@Composable
fun BackgroundButton(
    isSelected: Boolean,
    backgroundColor: Color,
    onBackgroundColorSelected: () -> Unit,
) {
    // Remembered so the same source survives recomposition. Passing a null indication to clickable
    // removes the ripple, so the size and border change is the only visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val selectedColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    val selectedBorder = if (isSelected) 3.dp else 1.dp
    val contentPadding = 5.dp
    // A selected swatch is 4dp larger each way: 56 by 46 against 52 by 42.
    val selectedWidth = if (isSelected) 56.dp else 52.dp
    val selectedHeight = if (isSelected) 46.dp else 42.dp
    val blackText = stringResource(R.string.uikit_accessibility_background_color_black)
    val whiteText = stringResource(R.string.uikit_accessibility_background_color_white)
    val notAvailableText = stringResource(R.string.uikit_accessibility_undefined)

    // The clip comes after the border, so the border draws on the unclipped box while the fill and
    // icon are cut to the 5dp rounded corners.
    Box(
        modifier = Modifier
            .width(selectedWidth)
            .height(selectedHeight)
            .border(
                width = selectedBorder,
                color = selectedColor,
                shape = RoundedCornerShape(contentPadding)
            )
            .clip(RoundedCornerShape(contentPadding))
            .background(backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onBackgroundColorSelected() }
            )
            .semantics {
                // Describe the swatch by its color for accessibility services
                contentDescription = when (backgroundColor) {
                    // Matching is exact color equality, so only pure black and pure white get a
                    // named description. Any other color, even one close to black, falls back to
                    // the undefined text.
                    Color.Black -> blackText
                    Color.White -> whiteText
                    else -> notAvailableText
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Center alignment overrides the box's TopStart. At 42dp the icon fills an unselected
        // swatch's full height and leaves 2dp above and below when selected.
        Icon(
            imageVector = Icons.Filled.Notes,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).size(42.dp),
            tint = MaterialTheme.colorScheme.outline,
        )
    }
}
