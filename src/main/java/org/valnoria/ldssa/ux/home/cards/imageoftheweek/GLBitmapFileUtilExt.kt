package org.valnoria.ldssa.ux.home.cards.imageoftheweek

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import io.reactivex.Observable
import java.io.FileOutputStream
import okio.FileSystem
import okio.Path
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.util.GLBitmapFileUtil
import org.valnoria.ldssa.shared.util.ShareImageFileInfo
import org.valnoria.ldssa.shared.util.getSharedImageFilePath

/**
 * Writes [image] as a JPEG named [fileName] into the shared-media cache folder (the folder shared
 * images go to) and returns the file's path.
 */
internal fun GLBitmapFileUtil.compressBitmap(image: Bitmap, fileName: String): Path {
    val fileInfo = ShareImageFileInfo.JPEG
    val path = getSharedImageFilePath(FileSystem.SYSTEM, fileName, fileInfo.fileExtension)
    FileOutputStream(path.toFile()).use { out ->
        image.compress(fileInfo.compressFormat, 100, out)
    }
    return path
}

/**
 * The content uri through which other apps may read [compressedFile], given out by the app's
 * file provider.
 */
internal fun GLBitmapFileUtil.getUri(compressedFile: Path): Uri {
    val application = Observable.application
    return FileProvider.getUriForFile(application, application.getString(R.string.file_provider), compressedFile.toFile())
}
