package org.valnoria.ldssa.shared.util

import android.graphics.Bitmap
import co.touchlab.kermit.Logger
import java.io.FileOutputStream
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

class GLBitmapFileUtil constructor(
    private val fileSystem: FileSystem,
    private val glFileUtil: GLFileUtil
) {
    /**
     * Writes the bitmap to a shared image file and returns the path of that file,
     * or null if it could not be written. The bitmap is always recycled.
     */
    fun createSharedImageFile(
        bitmap: Bitmap,
        id: String?,
        fileInfo: ShareImageFileInfo
    ): Path? {
        var imagePath: Path? = null
        try {
            val fileDir = getSharedImageFilePath(fileSystem, id, fileInfo.fileExtension).toFile()

            val fOut = FileOutputStream(fileDir)
            val compressed = fOut.use {
                // PNG is lossless and ignores the quality value of 100.
                bitmap.compress(fileInfo.compressFormat, 100, fOut)
            }

            // Set only after compress succeeds, so a failure or an exception leaves the result null.
            if (compressed) imagePath = fileDir.toOkioPath()

        } catch (e: Exception) {
            Logger.e(e) { "Unable to create shared image file from bitmap: {$id}" }
        } finally {
            bitmap.recycle()
        }

        return imagePath
    }
}
