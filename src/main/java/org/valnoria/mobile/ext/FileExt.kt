package org.valnoria.mobile.ext

import co.touchlab.kermit.Logger
import java.io.Closeable
import java.io.File
import java.io.IOException
import okio.FileSystem
import okio.Path

/**
 * Moves this file (or directory) to [destFile]: a rename where possible, else a copy and delete.
 */
fun File.moveTo(destFile: File, overwrite: Boolean = false): Boolean {
    if (destFile.exists()) {
        if (!overwrite) return false
        destFile.deleteRecursively()
    }
    destFile.parentFile?.mkdirs()
    if (renameTo(destFile)) return true
    return try {
        copyRecursively(destFile, overwrite)
        deleteRecursively()
    } catch (e: IOException) {
        Logger.e(e) { "Failed to move [$this] to [$destFile]" }
        false
    }
}

/**
 * Deletes this file or directory, logging instead of throwing on failure.
 */
fun File?.deleteQuietly(): Boolean {
    if (this == null || !exists()) return false
    return try {
        deleteRecursively()
    } catch (e: Exception) {
        Logger.w(e) { "Failed to delete [$this]" }
        false
    }
}

fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (ignore: Exception) {
    }
}

fun String.writeText(fileSystem: FileSystem, path: Path) {
    path.parent?.let { fileSystem.createDirectories(it) }
    fileSystem.write(path) { writeUtf8(this@writeText) }
}
