package org.valnoria.ldssa.shared.util

import android.graphics.Bitmap
import io.reactivex.Observable
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * The formats an image is written in to be shared.
 */
enum class ShareImageFileInfo(val compressFormat: Bitmap.CompressFormat, val fileExtension: String) {
    PNG(Bitmap.CompressFormat.PNG, "png"),
    JPEG(Bitmap.CompressFormat.JPEG, "jpg"),
}

/**
 * The app's cache folder for media handed to other apps; emptied once a share finishes.
 */
fun getSharedMediaDirectory(fileSystem: FileSystem): Path {
    val directory = Observable.application.cacheDir.toOkioPath().resolve("shared-media")
    fileSystem.createDirectories(directory)
    return directory
}

/**
 * The file an image to share is written to: named by its id ("image" without one).
 */
fun getSharedImageFilePath(fileSystem: FileSystem, id: String?, fileExtension: String): Path {
    val name = id?.takeIf { it.isNotBlank() }?.replace(Regex("[^A-Za-z0-9._-]"), "_") ?: "image"
    return getSharedMediaDirectory(fileSystem).resolve("$name.$fileExtension")
}
