/*
 * Composable helpers for screens. They cover cover art and a four-image grid, a clickable date
 * field, an empty-state layout, a filter text field, and wrappers around Android views, window
 * flags and printing. The print handlers read a one-shot value from a flow, call `reset` on that
 * flow with the value they just read, and only then act on it, so each non-null value leads to a
 * single print action. Keep-screen-on has two forms: a view flag that lasts as long as the
 * composable stays composed, and a window flag tied to resume and pause.
 */
package org.valnoria.ldssa.ui.compose

import android.text.format.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.date.DaysOfWeekUtil
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.mobile.ui.compose.material3.text.ClickableTextField
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import android.content.Context
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.compose.LocalActivity
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valnoria.ldssa.ui.web.ContentWebViewClient
import org.valnoria.ldssa.util.PDFDocumentAdapter
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.ext.requireActivity
import org.valnoria.mobile.ui.compose.ui.HandleLifecycle

@Composable
fun CoverArtListMediumImage(
    coverArtImageAssetId: ImageAssetId,
    imageRenditions: ImageRenditions,
    altText: String?,
) {
    // Draws cover art at a fixed width of 35dp. The alt text is passed through as the content
    // description, so a null alt text gives the image no description for accessibility.
    CoverArtImage(
        imageAssetId = coverArtImageAssetId,
        imageRenditions = imageRenditions,
        contentDescription = altText,
        imageWidth = 35.dp,
    )
}

@Composable
fun DateClickableTextField(
    label: String,
    localDateFlow: StateFlow<LocalDate?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    errorStateFlow: StateFlow<String?>,
) {
    // Recollects on every date emission while the lifecycle is at least started, so the field text
    // follows the flow without manual refresh.
    val datePlanStart by localDateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val myDatePlanStartString = datePlanStart
        ?.let {
            // Turns the date into the epoch millis of midnight in the device's current time zone,
            // which is what DateUtils expects; for example, a date in March with a UTC+2 zone maps
            // to 22:00 UTC of the previous day and still formats as that March date.
            val startMillis = it.atTime(0, 0, 0, 0).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
            // FORMAT_SHOW_DATE together with FORMAT_SHOW_YEAR gives a locale-formatted date that
            // always includes the year. A null date skips this and becomes an empty string.
            DateUtils.formatDateTime(context, startMillis, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
        }
        .orEmpty()
    val error by errorStateFlow.collectAsStateWithLifecycle()

    // A non-blank error turns on the error styling and shows the message as helper text. A blank
    // string is still passed as helper text but does not set the error state.
    ClickableTextField(
        label = label,
        text = myDatePlanStartString,
        onClick = onClick,
        modifier = modifier,
        helperText = error,
        isError = !error.isNullOrBlank(),
    )
}

@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    description: String? = null,
    buttonText: String? = null,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    filter: BlendModeColorFilter = BlendModeColorFilter(MaterialTheme.colorScheme.onSurface, BlendMode.SrcIn),
    color: Color = MaterialTheme.colorScheme.onSurface,
    type: EmptyStateButtonType = EmptyStateButtonType.FILLED,
    onClick: () -> Unit = {}
) {
    // The Box fills the space it is given, and the Column inside it also fills, so
    // verticalArrangement controls where the whole block sits; Center puts it in the middle of the
    // screen.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                // Padding is applied inside the 90dp size, so the bottom 24dp is taken from the
                // image area, leaving the icon drawn in 90 by 66dp with the gap below it. The
                // default filter tints it with onSurface using SrcIn.
                Image(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(90.dp)
                        .padding(bottom = 24.dp),
                    colorFilter = filter
                )
            }
            Text(
                text = title,
                modifier = Modifier.padding(start = 50.dp, end = 50.dp, bottom = 8.dp),
                color = color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(start = 50.dp, end = 50.dp, bottom = 32.dp),
                    color = color,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
            // No button is shown unless buttonText is given; onClick defaults to a no-op.
            if (buttonText != null) {
                // FILLED picks a filled button, OUTLINED an outlined one, and any other type value
                // falls through to a text button.
                when (type) {
                    EmptyStateButtonType.FILLED -> Button(onClick = onClick) {
                        Text(text = buttonText)
                    }
                    EmptyStateButtonType.OUTLINED -> OutlinedButton(onClick = onClick) {
                        Text(text = buttonText)
                    }
                    else -> TextButton(onClick = onClick) {
                        Text(text = buttonText)
                    }
                }
            }
        }
    }
}

/**
 * Accepts multi-line text editing, with a fixed decoration that shows the label, placeholder and
 * trailing icon. The default content padding depends on whether a label lambda is supplied, and it
 * is computed once from the label argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)?,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues =
        if (label == null) {
            TextFieldDefaults.contentPaddingWithoutLabel()
        } else {
            TextFieldDefaults.contentPaddingWithLabel()
        }
) {
    // If color is not provided via the text style, use onSurface as a default
    val textColor = textStyle.color.takeOrElse {
        // Color.Unspecified is the only case replaced, so an explicit color in the given style
        // always wins.
        MaterialTheme.colorScheme.onSurface
    }
    // Merging keeps every other attribute of the caller's style and only fixes the color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // readOnly and singleLine are fixed to false here, so callers can only limit height through
    // maxLines; minHeight keeps the field from shrinking below the standard text field height when
    // it is empty.
    @Suppress("NAME_SHADOWING")
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.defaultMinSize(
            minHeight = TextFieldDefaults.MinHeight
        ),
        enabled = enabled,
        readOnly = false,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        decorationBox = @Composable { innerTextField ->
            // places text field with label and placeholder, and trailing icon
            FilterTextFieldDecorationBox(
                value = value,
                enabled = enabled,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                label = label,
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding,
                innerTextField = innerTextField
            )
        }
    )
}

@Composable
fun FourImageGrid(
    imageAssetId1: ImageAssetId,
    imageAssetId2: ImageAssetId,
    imageAssetId3: ImageAssetId,
    imageAssetId4: ImageAssetId,
    modifier: Modifier,
    spacing: Dp,
    onPalette: (Any?) -> Unit,
) {
    // Lays out a 2 by 2 grid. The spacing is used both between the rows and between the two images
    // in each row, so all four cells are equal when the modifier gives the grid a square size.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // the same weight is shared by both rows and by every image in them
        val weightModifier = Modifier.weight(1f)
        Row(
            modifier = weightModifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Only the top-left image reports a palette through onPalette; the other three images
            // are drawn without one.
            PlaylistImageWithPalette(imageAssetId1, weightModifier, onPalette)
            PlaylistImage(imageAssetId2, weightModifier)
        }
        Row(
            modifier = weightModifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            PlaylistImage(imageAssetId3, weightModifier)
            PlaylistImage(imageAssetId4, weightModifier)
        }
    }
}

@Composable
fun HandlePrintHtml(printHtmlStateFlow: MutableEventStateFlow<String?>) {
    // Needs an Activity, not just any context, for the WebView and its client.
    val context = LocalContext.current.requireActivity()
    val printHtml by printHtmlStateFlow.collectAsStateWithLifecycle()
    // reset is called with the value just collected, before acting on it, so this html is consumed
    // by a single composition.
    printHtmlStateFlow.reset(printHtml)

    printHtml?.let { html ->
        val webView = WebView(context)
        webView.webViewClient = ContentWebViewClient(context)
        // relative css references in the html resolve against the app files directory
        val baseUrl = Uri.fromFile(context.filesDir.toOkioPath().resolve("css").resolve("index.html").toFile()).toString()
        // With this base URL, a relative link such as "style.css" in the html resolves to
        // filesDir/css/style.css.
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
    }
}

@Composable
fun HandlePrintPdf(printPdfFileFlow: MutableEventStateFlow<Path?>) {
    val pdfFile by printPdfFileFlow.collectAsStateWithLifecycle()
    // As with the html handler, the collected path is passed to reset before it is acted on.
    printPdfFileFlow.reset(pdfFile)

    pdfFile?.let { path ->
        val activity = LocalContext.current.requireActivity()
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAdapter = PDFDocumentAdapter(path)
        val printAttributes = PrintAttributes.Builder().build()
        // Hands the file to the system print dialog through PDFDocumentAdapter, with the job name
        // "Document" and default print attributes such as paper size.
        printManager.print("Document", printAdapter, printAttributes)
    }
}

@Composable
fun HtmlText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    // Shows rich text through a platform TextView, so spans already present in the CharSequence
    // are displayed as they are.
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                // TextView.setTextSize(float) treats the value as sp, so a 16.sp style gives a
                // 16sp TextView. The size and color are set only in the factory, so a later change
                // to style has no effect; update only replaces the text.
                textSize = style.fontSize.value
                setTextColor(style.color.toArgb())
            }
        },
        modifier = modifier,
        update = { textView ->
            textView.text = text
        }
    )
}

@Composable
fun KeepScreenOn() {
    val view = LocalView.current
    // Keyed on Unit, so the view flag is set once on entering composition and cleared when the
    // composable leaves, whatever recompositions happen in between.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        onDispose {
            view.keepScreenOn = false
        }
    }
}

@Composable
fun HandleKeepScreenOn(keepScreenOn: Boolean = true) {
    // Without a hosting Activity there is no window to flag, so nothing is set up.
    val activity = LocalActivity.current ?: return
    val lifecycleOwner = LocalLifecycleOwner.current

    HandleLifecycle { _, event ->
        when (event) {
            // Adds the window flag only while the screen is resumed. Pause always clears it, even
            // when keepScreenOn is false.
            Lifecycle.Event.ON_RESUME -> if (keepScreenOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            Lifecycle.Event.ON_PAUSE -> activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else -> Unit
        }
    }

    // Clears the flag when this composable leaves composition, so the screen does not stay on
    // after the handler is gone.
    DisposableEffect(Unit) {
        onDispose {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // Covers composition that starts while the lifecycle is already resumed, by applying the flag
    // right away. The constant key means it runs once, so a later change of keepScreenOn does not
    // rerun it.
    LaunchedEffect(true) {
        if (keepScreenOn && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

@Composable
fun HandlePrintUiState(printDataStateFlow: StateFlow<PrintData?>) {
    // Reads the current value directly; each new non-null PrintData causes a recomposition that
    // sends the job.
    val printData = printDataStateFlow.collectAsStateWithLifecycle().value

    printData?.let {
        // The print job is requested first and onComplete is called after it, inside the same
        // composition pass.
        SendPrintJob(it.title, it.htmlContent)
        it.onComplete()
    }
}

