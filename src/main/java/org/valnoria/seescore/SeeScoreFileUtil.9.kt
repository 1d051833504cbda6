/*
 * Gathers standalone helpers with no shared state: a converter factory built from a serialization
 * format, two zip readers for MusicXML scores, and a list item color set for Compose. The
 * existence check scans an archive on disk for an exact entry name. The reader takes an already
 * opened ZipFile and entry and returns the raw score bytes, unwrapping a nested .mxl archive when
 * needed.
 */
package org.valnoria.seescore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.touchlab.kermit.Logger
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import org.valnoria.ldssa.R
import org.valnoria.ldssa.search.SearchSubcategory
import org.valnoria.mobile.json.KotlinSerializationFactory
import org.valnoria.mobile.json.KotlinSerializationSerializer

/**
 * Wraps this format in the FromString serializer, so the factory converts bodies as text labelled
 * with the given media type.
 */
internal fun StringFormat.asConverterFactory(type: MediaType): KotlinSerializationFactory =
    KotlinSerializationFactory(type, KotlinSerializationSerializer.FromString(this))

/**
 * Returns true only when an entry's full path inside the archive equals the given name exactly;
 * for example "score.xml" does not match "scores/score.xml".
 */
internal fun musicXmlFileExistsInMusicXmlZip(musicXmlZipFile: File, musicXmlFilenameInZip: String): Boolean {
    // A missing file is logged and reported as absent instead of letting FileInputStream throw.
    if (!musicXmlZipFile.exists()) {
        Logger.e("File [${musicXmlZipFile.absolutePath}] does NOT exist")
        return false
    }

    // Entries are walked in stream order until a match; use closes the stream even on the early
    // return inside the block.
    ZipInputStream(BufferedInputStream(FileInputStream(musicXmlZipFile))).use { inputStream ->
        var currentFile: ZipEntry? = inputStream.nextEntry
        var fileExists = false
        while (currentFile != null) {
            if (currentFile.name == musicXmlFilenameInZip) {
                fileExists = true
                break
            }
            currentFile = inputStream.nextEntry
        }
        return fileExists
    }
}

/**
 * Returns null when the name ends in neither ".mxl" nor ".xml", and when an .mxl holds only
 * skipped metadata entries; read failures propagate as IOException.
 */
@Throws(IOException::class)
internal fun readMusicXmlFileFromZipArchive(file: ZipFile, entry: ZipEntry): ByteArray? {
    if (entry.name.endsWith(".mxl")) {
        // an .mxl file is itself a zip; read the first entry that is not container metadata
        val stream = file.getInputStream(entry)
        var fileData: ByteArray? = null
        ZipInputStream(BufferedInputStream(stream)).use { zipInputStream ->
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            while (zipEntry != null) {
                // Only the first entry that is not metadata, in archive order, is read; any later
                // entries in the .mxl are ignored.
                if (zipEntry.name.startsWith("META-INF") || zipEntry.name == "container.xml" || zipEntry.name == "mimetype") {
                    zipEntry = zipInputStream.nextEntry
                } else {
                    // readBytes stops at the end of the current entry, because ZipInputStream
                    // reports end of stream at each entry boundary.
                    fileData = zipInputStream.readBytes()
                    break
                }
            }
        }
        return fileData
    } else if (entry.name.endsWith(".xml")) {
        // a plain .xml entry is not zipped itself, so its bytes are read directly
        val stream = file.getInputStream(entry)
        return BufferedInputStream(stream).use { it.readBytes() }
    }

    return null
}

/**
 * Keeps the theme's default text and icon colors, including the disabled ones, and swaps only the
 * container for Color.Transparent so whatever is behind the item shows through.
 */
@Composable
internal fun ListItemDefaults.transparentContainerColors(): ListItemColors {
    // The defaults are read first so the second colors() call can pass them back unchanged.
    val defaultColors = colors()
    return colors(
        containerColor = Color.Transparent,
        headlineColor = defaultColors.headlineColor,
        leadingIconColor = defaultColors.leadingIconColor,
        overlineColor = defaultColors.overlineColor,
        supportingColor = defaultColors.supportingTextColor,
        trailingIconColor = defaultColors.trailingIconColor,
        disabledHeadlineColor = defaultColors.disabledHeadlineColor,
        disabledLeadingIconColor = defaultColors.disabledLeadingIconColor,
        disabledTrailingIconColor = defaultColors.disabledTrailingIconColor,
    )
}
