/*
 * Extension functions on File that decompress an xz stream, extract one named zip entry, unpack a
 * whole zip into a directory, and pack a single file into a new zip. Each reports its outcome as a
 * Boolean and logs failures through Timber rather than returning details. The functions share no
 * state and can be called in any order.
 */
package org.valnoria.ldssa.util.ext

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.tukaani.xz.XZInputStream
import timber.log.Timber

/**
 * Streams this xz file through XZInputStream into targetFile, replacing its contents, and returns
 * whether targetFile exists afterwards; any exception, such as a corrupt xz stream, is logged and
 * turned into false.
 */
fun File.decompressXz(targetFile: File): Boolean {
    try {
        val started = System.currentTimeMillis()
        FileInputStream(this).use { fileInputStream ->
            XZInputStream(fileInputStream).use { inputStream ->
                FileOutputStream(targetFile).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
            }
        }
        val finished = System.currentTimeMillis()
        Timber.d("Xz uncompress [${absolutePath}] -> [${targetFile.absolutePath}]: ${finished - started}ms  (exists: ${targetFile.exists()})")
        return targetFile.exists()
    } catch (e: Exception) {
        Timber.e(e, "Failed to decompress xz file [${this.name}]")
        return false
    }
}

fun File.unZipEntry(fileNameInZip: String, outFile: File): Boolean {
    try {
        ZipFile(this).use { zip ->
            val zipEntry = zip.getEntry(fileNameInZip) ?: run {
                Timber.e("extractZipEntryFromFile error: [%s] does not exist in zip [%s]", fileNameInZip, zip.name)
                return false
            }
            zip.getInputStream(zipEntry).use { inputStream ->
                outFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
            }
        }
        return true
    } catch (e: IOException) {
        Timber.e(e, "Error extracting file from zip")
        return false
    }
}

/**
 * With overwrite true, an existing targetDir is deleted with all its contents before extracting
 * rather than merged; with overwrite false, an existing directory makes the call fail at once.
 */
fun File.unZip(
    targetDir: File,
    overwrite: Boolean = false,
): Boolean {
    // Check targetPath
    var success = true
    val targetLocation = targetDir.absolutePath
    if (targetDir.exists()) {
        if (!overwrite) {
            Timber.e("Unzip: Failed directory [${targetDir.absolutePath}] already exists (overwrite == false)")
            return false
        }
        if (!targetDir.deleteRecursively()) {
            Timber.e("Unzip: Failed to delete existing target directory [${targetDir.absolutePath}]")
            return false
        }
    }

    if (!targetDir.exists() && !targetDir.mkdirs()) {
        Timber.e(String.format("Unzip: Cannot create target directory: [%s]", targetLocation))
        return false
    }
    try {
        // The trailing separator makes the prefix check exact: for target /data/out, an entry
        // resolving to /data/outside/x is rejected because it does not start with /data/out/.
        val targetCanonicalPath = targetDir.canonicalPath + File.separator
        ZipFile(this).use { zipFile ->
            zipFile.entries().toList().forEach { zipEntry ->
                // Reject entries whose names would escape the target directory
                if (!File(targetLocation, zipEntry.name).canonicalPath.startsWith(targetCanonicalPath)) {
                    throw IOException("Zip entry [${zipEntry.name}] is outside of the target directory")
                }
                if (!zipEntry.isDirectory) {
                    // Parent directories are created here because a zip may list a file before its
                    // directory entry, or leave that entry out entirely.
                    File(targetLocation, zipEntry.name).parentFile.mkdirs()
                    zipFile.getInputStream(zipEntry).use {
                        FileOutputStream(File(targetLocation, zipEntry.name)).use { fos ->
                            it.copyTo(fos)
                        }
                    }
                } else {
                    File(targetLocation, zipEntry.name).mkdirs()
                }
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Error unzipping file [${absolutePath}] -> [${targetDir.absolutePath}]")
        // Files written before the failure stay in targetDir; nothing is removed on this path.
        success = false
    }
    return success
}

fun File.zip(
    destinationFile: File,
    overwrite: Boolean = false,
): Boolean {
    // An existing destination is removed only when overwrite is true; if that delete fails, or
    // overwrite is false, the call returns false.
    if (destinationFile.exists()) {
        if (overwrite) {
            if (!destinationFile.delete()) {
                Timber.w("Destination file already exists")
                return false
            }
        } else {
            Timber.w("Destination file already exists")
            return false
        }
    }

    // This check runs after the destination handling, so with overwrite true an existing
    // destination is already deleted by the time a directory source is rejected.
    if (isDirectory) {
        Timber.w("Cannot zip directories (only single zip file supported)")
        return false
    }
    try {
        BufferedInputStream(FileInputStream(this)).use { inputStream ->
            ZipOutputStream(
                BufferedOutputStream(FileOutputStream(destinationFile)),
            ).use { outputStream ->
                // ZipOutputStream requires an open entry before data can be written
                outputStream.putNextEntry(ZipEntry(name))
                // The archive holds exactly one entry, named with this file's name alone and
                // without its parent path.
                inputStream.copyTo(outputStream)
                outputStream.flush()
            }
        }
        return true
    } catch (e: Exception) {
        Timber.e(e, "Error zipping file [%s]", absolutePath)
        return false
    }
}
