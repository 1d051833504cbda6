/*
 * Given a width, reads MusicXML bytes from the zip file named by the current MusicXmlSource state.
 * It loads them as an SScore with the given key and lays out every part into a list of SSystem
 * objects. Each stage is chained with ?.let, so a missing file, an absent entry or a null load
 * result ends in null instead of a list. The layout callback appends systems in the order the
 * library passes them.
 */
package org.valnoria.seescore

import androidx.compose.runtime.State

import co.touchlab.kermit.Logger

import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

import uk.co.dolphin_com.sscore.LayoutOptions
import uk.co.dolphin_com.sscore.LoadOptions
import uk.co.dolphin_com.sscore.SScore
import uk.co.dolphin_com.sscore.SScoreKey
import uk.co.dolphin_com.sscore.SSystem
import uk.co.dolphin_com.sscore.TypefaceLoader

class SeeScoreLayoutLambda(
    private val pageIndex: Int,
    private val key: SScoreKey,
    private val loader: TypefaceLoader,
    private val scale: Float,
    private val state: State<MusicXmlSource>,
) : (Float) -> List<SSystem>? {
    override fun invoke(width: Float): List<SSystem>? {
        return state.value.let {
            when (it) {
                is MusicXmlSource.ZipFile -> {
                    val zipFile = it.file
                    if (!zipFile.exists()) {
                        Logger.e { "File [${zipFile.absolutePath}] does NOT exist" }
                        return@let null
                    }
                    ZipInputStream(zipFile.inputStream().buffered()).use { stream ->
                        var entry: ZipEntry?
                        var bytes: ByteArray? = null
                        // Scans entries in order and stops at the first whose name equals
                        // filenameInZip; if nothing matches, bytes stays null.
                        while (stream.nextEntry.also { e -> entry = e } != null) {
                            if (entry!!.name == it.filenameInZip) {
                                // The bytes are read through a separately opened ZipFile on the
                                // same file, not from the scanning stream.
                                val archive = ZipFile(zipFile)
                                bytes = readMusicXmlFileFromZipArchive(archive, entry!!)
                                break
                            }
                        }
                        bytes
                    }
                }
            }
        }?.let { bytes ->
            SScore.loadXMLData(bytes, LoadOptions(key, true))
        }?.let { score ->
            val layoutOptions = LayoutOptions(false, false, false)
            // Lay out every part of the score
            val parts = BooleanArray(score.numParts()) { true }
            val systems = ArrayList<SSystem>()
            score.layout(
                null,
                loader,
                pageIndex,
                width,
                0F,
                parts,
                { system -> systems.add(system) },
                scale,
                layoutOptions
            )
            systems
        }
    }
}
