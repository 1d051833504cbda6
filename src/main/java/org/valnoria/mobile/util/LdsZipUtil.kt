package org.valnoria.mobile.util

import android.content.res.AssetManager
import co.touchlab.kermit.Logger
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Unpacks zip files.
 */
class LdsZipUtil(
    private val assetManager: AssetManager,
) {
    /**
     * Unpacks the zip file at [zipFilePath] into the folder [destinationPath] (made when missing).
     * Returns false when the zip cannot be read or an entry would land outside the folder.
     */
    fun unZip(zipFilePath: String, destinationPath: String): Boolean =
        try {
            FileInputStream(zipFilePath).use { unZip(it, destinationPath) }
        } catch (e: IOException) {
            Logger.e(e) { "Failed to unzip $zipFilePath" }
            false
        }

    private fun unZip(inputStream: InputStream, destinationPath: String): Boolean {
        val destination = File(destinationPath)
        destination.mkdirs()
        val canonicalDestination = destination.canonicalPath + File.separator
        ZipInputStream(inputStream.buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(destination, entry.name)
                // an entry named with "../" must not be written outside the destination
                if (!file.canonicalPath.startsWith(canonicalDestination)) {
                    Logger.e { "Zip entry outside of the destination: ${entry.name}" }
                    return false
                }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    file.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
        return true
    }
}
