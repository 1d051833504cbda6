/*
 * Maps item ids, locales and versions to files under the app's internal files directory, its
 * database directory, and a downloads directory. Most getters create the needed directory on the
 * way through getDirectory and checkOrMakeDirectories. They return the file path without creating
 * the file itself. The patriarchal blessing PDF uses an okio Path and its own directory helper
 * backed by the injected FileSystem.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.os.Environment

import co.touchlab.kermit.Logger

import java.io.File

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.mobile.log.CrashLogException

class GLFileUtil(
    private val application: Application,
    authenticationManager: AuthenticationManager,
    private val fileSystem: FileSystem
) {
    companion object {
        /**
         * Gives the entry name inside the MusicXML zip, e.g. "abc" becomes "abc.mxl".
         */
        fun getContentMusicXmlInZipFilename(subitemId: String) = "$subitemId.mxl"
    }

    /**
     * Creates the thumb directory if it is missing. The PNG itself is written by ContentImageUtil.
     */
    fun getThumbsFile(screenId: String): File {
        val thumbsDir = getDirectory(application.filesDir, "thumb")
        return File(thumbsDir, "$screenId.png")
    }

    fun getStylesDirectory() = getDirectory(application.filesDir, "styles")

    fun getFontsDirectory() = getDirectory(getStylesDirectory(), "fonts")

    /**
     * When the app-specific external downloads directory is unavailable (null), it logs with the
     * storage state and falls back to the public Downloads directory, creating it if needed. The
     * result can still be null.
     */
    fun getDownloadsDirExternal(): File? {
        var externalDownloadsDir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (externalDownloadsDir == null) {
            Logger.e(
                CrashLogException()
            ) { "Failed to getDownloadsDir() (external dir == null) Storage State: [${Environment.getExternalStorageState()}]" }

            @Suppress("DEPRECATION")
            externalDownloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (externalDownloadsDir != null && !externalDownloadsDir.exists()) {
                externalDownloadsDir.mkdirs()
            }
        }

        return externalDownloadsDir
    }

    fun getDownloadsDirInternal(): File {
        return File(application.filesDir, "Download").also {
            it.mkdirs()
        }
    }

    /**
     * Database paths come from getDatabasePath. No directory is created here.
     */
    fun getContentDatabaseFile(itemId: String): File {
        return application.getDatabasePath("content-$itemId.db")
    }

    fun getCatalogDatabaseFile(locale: String): File {
        return application.getDatabasePath("catalog-$locale.db")
    }

    fun getStagingCatalogFile(locale: String): File {
        return application.getDatabasePath("staging-catalog-$locale.db")
    }

    fun getCatalogDiffFileInternal(
        locale: String,
        oldVersion: String,
        newVersion: String,
        extension: String
    ): File {
        // The braces and brackets stay literal in the name, e.g. locale "eng", versions "5" and
        // "6", extension "json" give "catalogdiff-eng-{5}-[6].json".
        val fileName =
            "catalogdiff-$locale-{$oldVersion}-[$newVersion].$extension"
        val downloadsDir = getDownloadsDirInternal()
        checkOrMakeDirectories(downloadsDir)
        return File(downloadsDir, fileName)
    }

    fun getRoleCatalogDiffFileInternal(
        locale: String,
        roleId: String,
        oldVersion: String,
        newVersion: String,
        extension: String
    ): File {
        // Adds the role id in parentheses, e.g. "rolecatalogdiff-eng-(r1)-{5}-[6].json".
        val fileName =
            "rolecatalogdiff-$locale-($roleId)-{$oldVersion}-[$newVersion].$extension"
        val downloadsDir = getDownloadsDirInternal()
        checkOrMakeDirectories(downloadsDir)
        return File(downloadsDir, fileName)
    }

    fun getSearchDatabase(locale: String): File {
        return application.getDatabasePath("search-$locale.db")
    }

    fun getVideoFile(videoId: String): File {
        // A blank id throws IllegalArgumentException before any directory is touched, so the path
        // never resolves to the directory itself.
        require(videoId.isNotBlank()) { "videoId cannot be blank" }
        val videoDirectory = getDirectory(application.filesDir, "content-video")
        return File(videoDirectory, videoId)
    }

    fun getAudioFile(audioId: String): File {
        require(audioId.isNotBlank()) { "audioId cannot be blank" }
        val audioDirectory = getDirectory(application.filesDir, "content-audio")
        return File(audioDirectory, audioId)
    }

    /**
     * Only the two PDF types are handled, each with its own per-item subdirectory. Any other type
     * throws IllegalStateException.
     */
    fun getContentPdfDirectory(itemId: String, type: SubitemMediaType): File {
        return when (type) {
            SubitemMediaType.PDF -> getDirectory(getDirectory(application.filesDir, "pdf"), itemId)
            SubitemMediaType.PDF_MULTI_PAGE -> getDirectory(
                getDirectory(application.filesDir, "pdf-multi-page"),
                itemId
            )

            else -> error("Unexpected type ($type) for getContentPdfDirectory")
        }
    }

    fun getSubitemPdfFile(itemId: String, subitemId: String, type: SubitemMediaType): File {
        val pdfDirectory = getContentPdfDirectory(itemId, type)
        return File(pdfDirectory, "$subitemId.pdf")
    }

    fun getContentMusicXmlZipFile(itemId: String): File {
        val xmlDirectory = getDirectory(application.filesDir, "musicxml")
        return File(xmlDirectory, "content-$itemId.zip")
    }

    fun getPatriarchalBlessingPdf(id: Long): Path {
        val directory = getDirectoryOkio(childName = "patriarchal-blessing-pdf")
        return directory.resolve("$id.pdf")
    }

    /**
     * A null childName returns parentDir unchanged and creates nothing. Otherwise the child
     * directory is created if absent.
     */
    fun getDirectory(parentDir: File = application.filesDir, childName: String?): File {
        if (childName != null) {
            val directory = File(parentDir, childName)
            checkOrMakeDirectories(directory)
            return directory
        }
        return parentDir
    }

    fun getDirectoryOkio(parentDir: Path = application.filesDir.toOkioPath(), childName: String): Path {
        val directory = parentDir.resolve(childName)
        if (!fileSystem.exists(directory)) {
            // Because mustCreate = true fails when the directory already exists, the exists check
            // has to run first.
            fileSystem.createDirectories(directory, mustCreate = true)
        }
        return directory
    }

    /**
     * Uses double-checked creation. The unlocked check skips locking in the common case, while the
     * lock on this instance keeps concurrent callers from running mkdirs together, and the second
     * check avoids repeating work finished meanwhile. Exceptions are logged, not thrown.
     */
    fun checkOrMakeDirectories(directory: File) {
        if (!directory.exists()) {
            synchronized(this) {
                if (!directory.exists()) {
                    try {
                        directory.mkdirs()
                    } catch (e: Exception) {
                        Logger.e(e) { "Failed to createDirectories(${directory.absolutePath})" }
                    }
                }
            }
        }
    }

    fun getAnnotationSyncDataDir(): File {
        // Nested directories: files/sync/annotations, each created if missing.
        return getDirectory(getDirectory(application.filesDir, "sync"), "annotations")
    }
}
