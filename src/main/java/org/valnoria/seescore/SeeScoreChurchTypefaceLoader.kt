/*
 * Supplies SeeScore with typefaces loaded from the app's asset fonts. The Noto Sans or Noto Serif
 * file is chosen by the useSanSerif flag and by whether the requested font name mentions bold or
 * italic. Loaded typefaces are cached by filename in a map shared across calls. A failed load
 * falls back to a lazily built platform default with the matching style.
 */
package org.valnoria.seescore

import android.app.Application
import android.graphics.Typeface
import co.touchlab.kermit.Logger
import uk.co.dolphin_com.sscore.TypefaceLoader

/**
 * SeeScore Typeface Loader responsible for loading fonts from the application
 */
class SeeScoreChurchTypefaceLoader(val context: Application, var useSanSerif: Boolean) : TypefaceLoader {

    /**
     * Each default is built on first use by createDefaultTypeface and then serves as the fallback
     * for one of the four styles.
     */
    private val defaultTypeFace by lazy { createDefaultTypeface(false, false) }
    private val defaultBoldTypeFace by lazy { createDefaultTypeface(true, false) }
    private val defaultItalicTypeFace by lazy { createDefaultTypeface(false, true) }
    private val defaultBoldItalicTypeFace by lazy { createDefaultTypeface(true, true) }

    /**
     * Keys are asset filenames, so the map holds at most eight entries. Failed loads are never
     * stored, so they are retried on every call.
     */
    private val typefaceCache = mutableMapOf<String, Typeface?>()

    override fun getTypeface(textType: Int, fontName: String?, italic: Boolean, bold: Boolean): Typeface {

        // Style comes from fontName alone and the match ignores case. A name like
        // "Text-BoldItalic" picks the BoldItalic file, and a null name counts as neither bold nor
        // italic.
        val isBold = fontName?.contains("bold", ignoreCase = true) == true
        val isItalic = fontName?.contains("italic", ignoreCase = true) == true

        // useSanSerif is a var read on every call. Changing it switches later lookups to the other
        // family, while entries already loaded stay cached.
        val fontFilename = if (useSanSerif) {
            when {
                isItalic && isBold -> "NotoSans-BoldItalic.ttf"
                isItalic -> "NotoSans-Italic.ttf"
                isBold -> "NotoSans-Bold.ttf"
                else -> "NotoSans-Regular.ttf"
            }
        } else {
            when {
                isItalic && isBold -> "NotoSerif-BoldItalic.ttf"
                isItalic -> "NotoSerif-Italic.ttf"
                isBold -> "NotoSerif-Bold.ttf"
                else -> "NotoSerif-Regular.ttf"
            }
        }

        // A hit returns the stored typeface without touching the assets again.
        typefaceCache[fontFilename]?.let { return it }

        return try {
            val typeFace = Typeface.createFromAsset(context.assets, fontFilename)
            typefaceCache[fontFilename] = typeFace
            typeFace
        } catch (e: Exception) {
            Logger.e {
                "Failed to create SeeScore Typeface for fontFilename: [$fontFilename] textType[${textType}] ... falling back to default (Error: [${e.message}]"
            }
            when {
                // The fallback keeps the requested style by returning the matching lazy default.
                isBold && isItalic -> defaultBoldItalicTypeFace
                isBold -> defaultBoldTypeFace
                isItalic -> defaultItalicTypeFace
                else -> defaultTypeFace
            }
        }
    }

    companion object {
        @JvmStatic
        fun createDefaultTypeface(bold: Boolean, italic: Boolean): Typeface =
            Typeface.create(null as Typeface?, if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL)
    }
}
