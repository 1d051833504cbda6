/*
 * Maps stored highlight colour and style names to Compose colours, shortens strings with an
 * ellipsis placed around an offset, and resolves PNG thumbnail paths under the app's private files
 * directory. getColor builds on get, which falls back to YELLOW for a null or unknown name. It
 * then picks the fill or underline variant by whether a style name is present, and the dark or
 * light shade by the flag.
 */
package org.valnoria.ldssa.util

import android.content.Context
import androidx.compose.ui.graphics.Color
import java.io.File

object GLStringUtils {
    /**
     * Returns the first enum entry whose htmlName equals the argument, so null or unmatched names
     * give YELLOW rather than failing.
     */
    @JvmStatic
    fun get(htmlName: String?): HighlightColorType = HighlightColorType.entries.firstOrNull { it.htmlName == htmlName } ?: HighlightColorType.YELLOW

    @JvmStatic
    fun getColor(htmlName: String?, styleName: String?, isDark: Boolean): Color {
        val colorType = get(htmlName)
        // A non-blank style name means underline; otherwise the highlight is a fill
        val styleType = if (styleName.isNullOrBlank()) HighlightStyleType.FILL else HighlightStyleType.UNDERLINE
        return when (styleType) {
            HighlightStyleType.FILL -> {
                when (colorType) {
                    // CLEAR yields Transparent in both themes, so its own shade fields are never
                    // read here.
                    HighlightColorType.CLEAR -> Color.Transparent
                    else -> if (isDark) colorType.darkFillColor else colorType.lightFillColor
                }
            }

            else -> {
                when (colorType) {
                    HighlightColorType.CLEAR -> Color.Transparent
                    else -> if (isDark) colorType.darkUnderlineColor else colorType.lightUnderlineColor
                }
            }
        }
    }

    /**
     * Returns a string at most maxWidth long, with "..." marking each cut end; a string already
     * within maxWidth comes back unchanged.
     */
    fun abbreviate(maxWidth: Int, offset: Int, str: String): String {
        require(maxWidth >= 4) { "Minimum abbreviation width is 4" }
        if (str.length <= maxWidth) {
            return str
        }
        var startOffset = offset
        if (startOffset > str.length) {
            startOffset = str.length
        }
        // Pulls the offset back so at least maxWidth - 3 characters remain after it. For example,
        // maxWidth 10, offset 20 and a 26-char string move the offset to 19.
        if (str.length - startOffset < maxWidth - 3) {
            startOffset = str.length - (maxWidth - 3)
        }
        // An offset within the first four characters keeps the head and adds only a trailing
        // ellipsis.
        if (startOffset <= 4) {
            return str.substring(0, maxWidth - 3) + "..."
        }
        require(maxWidth >= 7) { "Minimum abbreviation width with offset is 7" }
        // When the text after the offset is still too long, the recursive call abbreviates it from
        // its start with three fewer columns, giving ellipses on both sides. Otherwise the tail is
        // kept: in the example, 19 + 7 is not below 26, so the result is "..." plus the last 7
        // characters, 10 in all.
        return if (startOffset + maxWidth - 3 < str.length) {
            "..." + abbreviate(maxWidth - 3, 0, str.substring(startOffset))
        } else {
            "..." + str.substring(str.length - (maxWidth - 3))
        }
    }

    fun getThumbsFile(context: Context, fileName: String): File {
        val parentFile = File(context.filesDir, "thumb")
        if (!parentFile.exists()) {
            // The existence check is repeated under the lock, so a caller that finds the directory
            // already made by another thread does not report a failure; the lock is only taken
            // while the directory is missing.
            synchronized(this) {
                if (!parentFile.exists() && !parentFile.mkdirs()) {
                    error("Cannot create directory: [${parentFile.absolutePath}]")
                }
            }
        }
        // Only the path is built; the PNG file itself is neither created nor checked.
        return File(parentFile, "$fileName.png")
    }
}
