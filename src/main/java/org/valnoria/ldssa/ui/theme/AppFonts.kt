/*
 * Builds two Compose font families from font files on disk, all resolved against the directory
 * that glFileUtil.getFontsDirectory() returns. Each family is a list of Font entries, and each
 * entry pairs one file with a weight and a style, so text that asks for bold italic is drawn from
 * the file listed for that pair. Both families are created once, when an AppFonts instance is
 * constructed, and are then read as plain properties. The files are referenced only by path, so
 * they must exist in that directory by the time Compose loads them.
 */
package org.valnoria.ldssa.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import org.valnoria.ldssa.shared.util.GLFileUtil

class AppFonts(glFileUtil: GLFileUtil) {

    /**
     * Serif family of four faces: Normal and Bold, each upright and italic. A request for any
     * other weight falls back to one of these two under Compose's font matching.
     */
    val scriptureContentSerif = run {
        FontListFontFamily(
            listOf(
                // Pahoran
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("PahoranldsLat-Roman.otf").toFile(),
                    weight = FontWeight.Normal
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("PahoranldsLat-Italic.otf").toFile(),
                    weight = FontWeight.Normal,
                    style = FontStyle.Italic
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("PahoranldsLat-Bold.otf").toFile(),
                    weight = FontWeight.Bold
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("PahoranldsLat-BoldItalic.otf").toFile(),
                    weight = FontWeight.Bold,
                    style = FontStyle.Italic
                )
            )
        )
    }

    /**
     * Sans-serif family of eight faces covering Light, Normal, SemiBold and Bold, each upright and
     * italic. Entries are matched by weight and style, not by their order in the list.
     */
    val scriptureContentSansSerif = run {
        FontListFontFamily(
            listOf(
                // Zoram
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-Regular.ttf").toFile(),
                    weight = FontWeight.Normal
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-Bold.ttf").toFile(),
                    weight = FontWeight.Bold
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-BoldItalic.ttf").toFile(),
                    weight = FontWeight.Bold,
                    style = FontStyle.Italic
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-Italic.ttf").toFile(),
                    weight = FontWeight.Normal,
                    style = FontStyle.Italic
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-Light.ttf").toFile(),
                    weight = FontWeight.Light
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-LightItalic.ttf").toFile(),
                    weight = FontWeight.Light,
                    style = FontStyle.Italic
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-Semibold.ttf").toFile(),
                    weight = FontWeight.SemiBold
                ),
                Font(
                    file = glFileUtil.getFontsDirectory().resolve("ZoramldsLat-SemiboldItalic.ttf").toFile(),
                    weight = FontWeight.SemiBold,
                    style = FontStyle.Italic
                )
            )
        )
    }
}
