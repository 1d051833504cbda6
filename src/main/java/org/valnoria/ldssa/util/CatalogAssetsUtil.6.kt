package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import java.io.File
import java.util.UUID
import org.valnoria.ldssa.download.DownloadUriBuilder
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.gl.rolecatalog.RoleCatalog
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.types.ItemMediaType
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.webservice.catalog.dto.catalog.CustomCatalogMetaDto
import org.valnoria.mobile.download.direct.DirectDownloadHeader
import org.valnoria.mobile.download.direct.DirectDownloadRequest
import org.valnoria.mobile.ext.moveTo

/**
 * Downloads role catalogs, item diffs and MusicXml archives, then hands the files on to be
 * installed.
 */
class CatalogAssetsUtil(
    private val httpClient: HttpClient,
    private val downloadUriBuilder: DownloadUriBuilder,
    private val fileUtil: GLFileUtil,
    private val catalogRepository: CatalogRepository,
) {
    suspend fun downloadAndInstallRoleCatalogFull(
        locale: String,
        catalog: CustomCatalogMetaDto,
        version: String,
    ): Boolean {
        val catalogName = catalog.name
        // "v4" is appended with no separator, so a url ending in "/catalog/" becomes
        // "/catalog/v4"; this value is both stored on the row and used to build the download uri.
        val networkUrl = catalog.url + "v4"

        // The catalog row is inserted before the download starts, and a failed download returns
        // false without removing it.
        catalogRepository.insertRoleCatalog(
            RoleCatalog(
                UUID.randomUUID().toString(),
                locale,
                catalogName,
                networkUrl,
                CatalogItemSourceType.SECURE,
                version,
                false,
            )
        )

        val downloadHeaders = listOf(
            DirectDownloadHeader(
                name = catalog.cdnHeaderName,
                value = catalog.cdnHeaderValue,
            )
        )

        val downloadUrl = downloadUriBuilder.buildCatalogDownloadUri(locale, version, networkUrl)

        // Locale, version and catalog name all go into the file name, e.g.
        // "role-catalog-eng-v5-(Foo).xz", so different catalogs and versions never share a file.
        val fileName = "role-catalog-$locale-v$version-($catalogName).xz"
        val downloadsDir = fileUtil.downloadsDirInternal
        // The downloads directory must exist before the download writes into it.
        fileUtil.checkOrMakeDirectories(downloadsDir)
        val targetFile = File(downloadsDir, fileName)

        val request = DirectDownloadRequest(
            downloadUrl = downloadUrl,
            targetFile = targetFile,
            downloadHeaders = downloadHeaders,
        )

        val result = httpClient.directDownload(request)
        if (!result.success) {
            Logger.e { "Failed to download role catalog full [" + request.downloadUrl + "] -> [" + request.targetFile + "]  code: [" + result.code + "]  reason: [" + result.message }
            return false
        }

        return mergeRoleCatalog(locale, request.targetFile.toFile(), version)
    }

    suspend fun downloadItemDiff(
        itemId: LocaleAndItemId,
        previousRenditionTag: String,
        catalogRenditionTag: String,
        temporaryTargetFile: File
    ): Boolean {
        // An unknown item returns false without any network request.
        val item = catalogRepository.getItem(itemId) ?: return false

        val sourceType = catalogRepository.getItemSourceTypeBySourceTypeId(
            sourceTypeId = item.sourceId,
            locale = itemId.locale
        ) ?: CatalogItemSourceType.UNKNOWN
        // only secure sources have a named source type used for the download url and headers
        val sourceTypeName = if (sourceType == CatalogItemSourceType.SECURE) {
            catalogRepository.getSourceTypeName(
                sourceTypeId = item.sourceId,
                locale = itemId.locale
            )
        } else ""

        // Only a secure source can reach null here, because other sources use an empty name; this
        // throws instead of returning false.
        if (sourceTypeName == null) {
            error("cannot getSourceTypeBaseUrlName for catalogSourceId: [${item.sourceId}]")
        }

        val downloadUrl = downloadUriBuilder.buildContentItemDiffDownloadUri(
            itemId,
            sourceType,
            sourceTypeName,
            previousRenditionTag,
            catalogRenditionTag
        )

        val downloadHeaders = createRoleHeaders(sourceTypeName, sourceType)

        val request = DirectDownloadRequest(
            downloadUrl = downloadUrl,
            targetFile = temporaryTargetFile,
            downloadHeaders = downloadHeaders,
        )

        val result = httpClient.directDownload(request)
        if (result.success) {
            return true
        }

        Logger.e { "Failed to download content item DIFF.  itemId: [" + itemId.itemId + "]  versions: [" + previousRenditionTag + " -> " + catalogRenditionTag + "]  errorCode: [" + result.code + "]  message: [" + result.message + "]" }
        return false
    }

    suspend fun downloadMusicXml(itemId: LocaleAndItemId): Boolean {
        val musicXmlInfo = catalogRepository.itemMediaDao(itemId.locale)
            ?.findByItemIdAndType(
                itemId = itemId.itemId,
                itemMediaType = ItemMediaType.MUSIC_XML_ZIP,
            )

        if (musicXmlInfo == null) {
            Logger.w { "No MusicXml file exists for itemId: [${itemId}]" }
            return false
        }

        // download to a temporary file first, then move it into place once installed
        val temporaryFile = File(
            fileUtil.getDirectory(fileUtil.application.filesDir, "musicxml"),
            "downloading-content-${itemId.itemId.value}.zip"
        )
        val contentFile = fileUtil.getContentMusicXmlZipFile(itemId.itemId)

        val request = DirectDownloadRequest(
            downloadUrl = musicXmlInfo.url,
            targetFile = temporaryFile,
        )
        val result = httpClient.directDownload(request)
        if (!result.success) {
            Logger.e { "Failed to direct download pdf item.  itemId: [" + itemId.itemId + "]  errorCode: [" + result.code + "]  message: [" + result.message + "]" }
            return false
        }
        // The temporary file is moved over the content file only after a successful install;
        // otherwise the existing content file is left untouched.
        if (installDownloadedMusicXml(itemId, musicXmlInfo.version, request.targetFile.toFile())) {
            temporaryFile.moveTo(contentFile, overwrite = true)
        }

        // The result depends on whether the content file exists, not on the install result, so an
        // earlier copy left in place still gives true when this install fails.
        return contentFile.exists()
    }

}
