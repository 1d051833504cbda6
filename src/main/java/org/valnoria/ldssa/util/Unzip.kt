package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import java.io.IOException
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer
import okio.openZip
import okio.use

/**
 * Extracts every entry of the zip file at [path] into [outputPath], keeping the entries' folders.
 * Returns false when the zip cannot be read or a file cannot be written; files written before the
 * failure stay in place.
 */
fun unzip(zipFileSystem: FileSystem, path: Path, outputPath: Path): Boolean =
    try {
        val zip = zipFileSystem.openZip(path)
        val root = "/".toPath()
        zipFileSystem.createDirectories(outputPath)
        zip.listRecursively(root).forEach { entry ->
            val target = outputPath / entry.relativeTo(root)
            if (zip.metadata(entry).isDirectory) {
                zipFileSystem.createDirectories(target)
            } else {
                target.parent?.let { zipFileSystem.createDirectories(it) }
                zip.source(entry).use { source ->
                    zipFileSystem.sink(target).buffer().use { it.writeAll(source) }
                }
            }
        }
        true
    } catch (e: IOException) {
        Logger.e(e) { "Failed to unzip [$path] to [$outputPath]" }
        false
    }

/**
 * [unzip] with this file system holding both the zip and the output.
 */
@JvmName("unzipInto")
fun FileSystem.unzip(path: Path, outputPath: Path): Boolean = unzip(this, path, outputPath)
