package org.valnoria.ldssa.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.InputChip
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import co.touchlab.kermit.Logger
import io.ktor.util.AttributesJvmKt
import org.valdaza.mobile.commons.log.CrashLogException
import org.valnoria.ldssa.util.AidAnnotatedString
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.FontStyleType

@Composable
fun AidAnnotatedStringText(
    aidAnnotatedString: AidAnnotatedString,
    modifier: Modifier = Modifier,
    type: FontStyleType,
    fontSize: TextUnit,
    fontFamily: FontFamily? = null,
    indicatorPadding: Int = 7,
    maxLines: Int = Int.MAX_VALUE,
) {
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // index of the last character shown, or -1 while the whole text fits
    val lastVisibleCharIndex = remember { mutableIntStateOf(-1) }
    val textMeasurer = rememberTextMeasurer()
    // Line height is 1.65 times the font size, so 16sp text gets 26.4sp lines.
    val textStyle = LocalTextStyle.current.copy(
        fontSize = fontSize,
        fontFamily = if (type == FontStyleType.SERIF) FontFamily.Serif else FontFamily.SansSerif,
        lineHeight = fontSize * 1.65,
    )
    val boldStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.SemiBold)

    Box(modifier = modifier) {
        val contentColor = LocalContentColor.current
        val annotatedString = buildAnnotatedString {
            append(aidAnnotatedString.annotatedString)
            aidAnnotatedString.highlightsMap.values.forEach { data ->
                if (data.startChar <= data.endChar) {
                    // -1 means the text fits, so each highlight is styled over its full range.
                    // Once onTextLayout reports an overflow, this string is rebuilt and every span
                    // is clipped to lastVisibleCharIndex + 1, the exclusive end.
                    if (lastVisibleCharIndex.intValue == -1) {
                        addStyle(SpanStyle(background = AttributesJvmKt.getColor(data)), data.startChar, data.endChar)
                    } else if (data.startChar <= lastVisibleCharIndex.intValue) {
                        // highlights are cut off after the last visible character
                        addStyle(
                            SpanStyle(background = AttributesJvmKt.getColor(data)),
                            data.startChar,
                            minOf(data.endChar, lastVisibleCharIndex.intValue + 1),
                        )
                    }
                } else {
                    // A reversed range is logged and that highlight is skipped, so the text still
                    // renders.
                    Logger.e(CrashLogException()) {
                        "AidAnnotatedStringText: Invalid Range (startChar: ${data.startChar} / endChar ${data.endChar})"
                    }
                }
            }
        }

        Text(
            text = annotatedString,
            modifier = Modifier.drawWithContent {
                drawContent()
                // Drawing can run before the first layout result arrives. Until then, nothing
                // extra is drawn.
                val layoutResult = textLayoutResult.value ?: return@drawWithContent
                val lastVisibleChar = lastVisibleCharIndex.intValue
                if (lastVisibleChar == -1) return@drawWithContent
                // highlights hidden by maxLines are counted next to the last visible line
                val hiddenCount = aidAnnotatedString.highlightsMap.values.count { it.startChar > lastVisibleChar }
                if (hiddenCount == 0) return@drawWithContent
                val label = textMeasurer.measure(
                    text = "+$hiddenCount",
                    style = boldStyle.copy(color = contentColor, fontSize = fontSize, fontFamily = textStyle.fontFamily),
                )
                // The label sits on the last laid-out line, which is the last visible one under
                // maxLines. It starts indicatorPadding dp to the right of that line's text and is
                // aligned with the line's top.
                val lastLine = layoutResult.lineCount - 1
                drawText(
                    textLayoutResult = label,
                    topLeft = Offset(
                        layoutResult.getLineRight(lastLine) + indicatorPadding.dp.toPx(),
                        layoutResult.getLineTop(lastLine),
                    ),
                )
            },
            fontFamily = fontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = { layoutResult ->
                textLayoutResult.value = layoutResult
                lastVisibleCharIndex.intValue = if (layoutResult.hasVisualOverflow) {
                    // visibleEnd = true makes the end offset stop at the last character actually
                    // shown. Since the offset is exclusive, subtracting 1 gives an index: a last
                    // line ending at offset 120 stores 119.
                    layoutResult.getLineEnd(layoutResult.lineCount - 1, visibleEnd = true) - 1
                } else {
                    -1
                }
            },
            style = textStyle,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipTextField(
    filterText: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    list: ArrayList<String>,
    placeholder: String,
    onChipClose: (String) -> Unit,
    onChipRemove: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested only once, when the field first enters composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Tapping anywhere in the row, chips area included, focuses the text field, and no ripple is
    // shown.
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { focusRequester.requestFocus() },
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // Tapping a chip passes that chip's text to onChipClose.
        list.forEach { chip ->
            InputChip(
                selected = false,
                onClick = { onChipClose(chip) },
                label = { Text(chip) },
            )
        }
        BasicTextField(
            value = filterText,
            onValueChange = onValueChange,
            modifier = Modifier
                .focusRequester(focusRequester)
                .onKeyEvent { event ->
                    // backspace in an empty field removes the last chip
                    if (event.key == Key.Backspace && filterText.isEmpty()) {
                        // Returning true consumes the key so the field does not handle it too. Any
                        // other key returns false and passes through.
                        onChipRemove()
                        true
                    } else {
                        false
                    }
                },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn under the inner field and only while the filter
                    // text is empty.
                    if (filterText.isEmpty()) {
                        Text(placeholder)
                    }
                    innerTextField()
                }
            },
        )
    }
}
