/*
 * Holds the display data for a weekly featured image: title, optional artist, URI and reference,
 * an image asset, and styled text lines.
 */
package org.valnoria.ldssa.model.repository

import androidx.compose.ui.text.AnnotatedString
import org.valdaza.mobile.commons.data.ImageAssetId

data class ImageOfTheWeekUiData(
    val title: String,
    val artist: String?,
    val imageAssetId: ImageAssetId,
    val uri: String?,
    val reference: String?,
    val annotatedStrings: List<AnnotatedString>,
)
