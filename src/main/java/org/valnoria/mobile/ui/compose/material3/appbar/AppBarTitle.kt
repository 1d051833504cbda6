package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The title of a top app bar, with an optional smaller subtitle below it. The title keeps the text
 * style the app bar provides; a null subtitle takes no space. [maxLines] and [overflow] apply to
 * the title and the subtitle alike.
 */
@Composable
fun AppBarTitle(
    title: String,
    subtitle: String? = null,
    centered: Boolean = false,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    val textAlign = if (centered) TextAlign.Center else TextAlign.Start
    Column(
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        Text(
            text = title,
            maxLines = maxLines,
            overflow = overflow,
            textAlign = textAlign,
        )
        subtitle?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodySmall,
                maxLines = maxLines,
                overflow = overflow,
                textAlign = textAlign,
            )
        }
    }
}
