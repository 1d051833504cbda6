/*
 * Builds okio paths for where the app keeps thumbnails, PDFs, audio, video, fonts, styles, sync
 * data, MusicXML zips and catalog diff files, nearly all under the application's files directory
 * taken from Observable.application. Most paths start from getDirectory, which resolves a
 * subdirectory name and creates it if missing, so the returned directory exists; the file paths
 * built on top of it are only resolved, never created. The injected fileSystem does every
 * existence check and directory creation. Staging catalog paths live in the companion, sit beside
 * the app's databases and need no instance.
 */
package org.valnoria.ldssa.shared.util

import android.os.Environment
import io.reactivex.Observable
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import org.valdaza.mobile.commons.data.AudioAssetId
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.SubitemId

class GLFileUtil constructor(val fileSystem: FileSystem) {

    /**
     * Returns the app's files directory, or the given subdirectory of it (created if missing).
     */
    fun getDirectory(subDirectory: String? = null): Path {
        val application = Observable.application
        val filesDirectory = application.filesDir
        var filesDirectoryPath = filesDirectory.toOkioPath()
        subDirectory?.let {
            filesDirectoryPath = filesDirectoryPath.resolve(it)
            checkOrMakeDirectories(filesDirectoryPath)
        }
        return filesDirectoryPath
    }

    /**
     * Creates the directory and any missing parents only when it does not exist; with mustCreate =
     * true, createDirectories throws if the directory already exists by the time it runs.
     */
    fun checkOrMakeDirectories(path: Path) {
        if (fileSystem.exists(path).not() && fileSystem.exists(path).not())
            fileSystem.createDirectories(path, mustCreate = true)
    }

    /**
     * Prefers the app-specific external downloads directory; only when getExternalFilesDir returns
     * null does it fall back to the public downloads directory, which is created here if missing.
     */
    fun getDownloadsDirExternal(): Path {
        val application = Observable.application
        return application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.toOkioPath()
            ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toOkioPath()
                .also { path ->
                    if (fileSystem.exists(path).not()) fileSystem.createDirectories(path)
                }
    }

    /**
     * The return inside also returns from the function, after createDirectories has made the
     * directory and any missing parents.
     */
    fun getDownloadsDirInternal(): Path {
        val application = Observable.application
        application.filesDir
            .toOkioPath()
            .resolve(Environment.DIRECTORY_DOWNLOADS)
            .also { path ->
                fileSystem.createDirectories(path)
                return path
            }
    }

    fun getThumbsFile(screenId: ScreenId): Path {
        return getDirectory("thumb").resolve("${screenId.value}.png")
    }

    /**
     * When the item id value is null, the shared "pdf" or "pdf-multi-page" directory itself is
     * returned. Any media type other than the two PDF types throws IllegalStateException through
     * error.
     */
    fun getContentPdfDirectory(itemId: ItemId, type: SubitemMediaType): Path {
        val id = itemId.value
        return when (type) {
            SubitemMediaType.PDF_MULTI_PAGE -> {
                val path = getDirectory("pdf-multi-page")
                id?.let {
                    val result = path.resolve(it)
                    checkOrMakeDirectories(result)
                    result
                } ?: path
            }
            SubitemMediaType.PDF -> {
                val path = getDirectory("pdf")
                id?.let {
                    val result = path.resolve(it)
                    checkOrMakeDirectories(result)
                    result
                } ?: path
            }
            else -> error("Unexpected type ($type) for getContentPdfDirectory")
        }
    }

    /**
     * For example, subitem "s1" of a PDF item "i1" resolves to files/pdf/i1/s1.pdf, with the i1
     * directory created on the way.
     */
    fun getSubitemPdfFile(itemId: ItemId, subitemId: SubitemId, type: SubitemMediaType): Path {
        return getContentPdfDirectory(itemId, type).resolve("${subitemId.value}.pdf")
    }

    fun getPatriarchalBlessingPdf(patriarchalBlessingId: PatriarchalBlessingId): Path {
        return getDirectory("patriarchal-blessing-pdf").resolve("${patriarchalBlessingId.value}.pdf")
    }

    fun getAnnotationSyncDataDir(): Path {
        val path = getDirectory("sync").resolve("annotations")
        checkOrMakeDirectories(path)
        return path
    }

    fun getFontsDirectory(): Path {
        val path = getDirectory("styles").resolve("fonts")
        checkOrMakeDirectories(path)
        return path
    }

    fun getStylesDirectory(): Path = getDirectory("styles")

    /**
     * A blank id throws IllegalArgumentException before any directory is touched.
     */
    fun getAudioFile(audioId: AudioAssetId): Path {
        require(audioId.value.isNotBlank()) { "audioId cannot be blank" }
        return getDirectory("content-audio").resolve(audioId.value)
    }

    fun getVideoFile(videoId: VideoAssetId): Path {
        require(videoId.value.isNotBlank()) { "videoId cannot be blank" }
        return getDirectory("content-video").resolve(videoId.value)
    }

    fun getCatalogDiffFileInternal(
        fromVersion: String?,
        toVersion: String?,
        extension: String?,
        languageCode: LocaleIso3
    ): Path {
        // For language "eng", versions "1" and "2" and extension "zip" this gives
        // "catalogdiff-eng-{1}-[2].zip"; any null argument appears as the text "null".
        val filename = "catalogdiff-${languageCode.value}-{${fromVersion}}-[${toVersion}].${extension}"
        return getDownloadsDirInternal().let {
            checkOrMakeDirectories(it)
            it.resolve(filename)
        }
    }

    fun getRoleCatalogDiffFileInternal(
        languageCode: LocaleIso3,
        roleId: String?,
        fromVersion: String?,
        toVersion: String?,
        extension: String?
    ): Path {
        // Same pattern with the role id in parentheses, e.g.
        // "rolecatalogdiff-eng-(r1)-{1}-[2].zip".
        val filename = "rolecatalogdiff-${languageCode.value}-(${roleId})-{${fromVersion}}-[${toVersion}].${extension}"
        return getDownloadsDirInternal().let {
            checkOrMakeDirectories(it)
            it.resolve(filename)
        }
    }

    fun getContentMusicXmlZipFile(itemId: ItemId): Path = getDirectory("musicxml").resolve("content-${itemId.value}.zip")

    companion object {
        // The JVM name keeps this private extension from clashing with the public
        // getStagingCatalogFile(LocaleIso3), since both would otherwise compile to the same JVM
        // method taking a LocaleIso3.
        @JvmName("stagingCatalogFileOf")
        private fun LocaleIso3.getStagingCatalogFile(): Path {
            return Observable.application.getDatabasePath("staging-catalog-${this.value}.db").toOkioPath()
        }

        fun getStagingCatalogFile(languageCode: LocaleIso3): Path = languageCode.getStagingCatalogFile()
        // Builds only the ".mxl" file name for a subitem, e.g. "s1.mxl", with no directory.
        fun getContentMusicXmlInZipFilename(subitemId: SubitemId): String = "${subitemId.value}.mxl"
    }
}
