package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.download.DownloadUriBuilder
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.webservice.catalog.dto.catalog.CustomCatalogMetaDto
import org.valnoria.mobile.download.direct.DirectDownloadHeader
import org.valnoria.mobile.download.direct.DirectDownloadRequest

class CatalogAssetsUtil(
    private val downloadUriBuilder: DownloadUriBuilder,
    private val fileUtil: GLFileUtil,
    private val catalogRepository: CatalogRepository,
    private val httpClient: HttpClient,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Returns false when the item is unknown, the download fails or the install fails.
     */
    suspend fun downloadAndInstallItemFull(itemId: LocaleAndItemId, itemVersion: Int?): Boolean {
        val item = catalogRepository.getItem(itemId) ?: return false
        val sourceType = catalogRepository.getItemSourceTypeBySourceTypeId(item.sourceId, itemId.locale) ?: CatalogItemSourceType.UNKNOWN

        val sourceName = when (sourceType) {
            // SECURE sources need a source name for the URL and headers; a missing name throws
            // IllegalStateException instead of returning false. Other source types pass an empty
            // name.
            CatalogItemSourceType.SECURE -> checkNotNull(catalogRepository.getSourceTypeName(item.sourceId, itemId.locale)) { "cannot getSourceTypeBaseUrlName for catalogSourceId: [${item.sourceId}]" }
            else -> ""
        }

        // A null itemVersion falls back to the version stored for the item.
        val downloadUrl = downloadUriBuilder.buildContentItemDownloadUri(itemId, sourceType, sourceName, itemVersion ?: item.version)
        val targetFile = fileUtil.downloadsDirInternal
            .resolve("content.${itemId.itemId.value}.xz")

        val directDownloadRequest = DirectDownloadRequest(
            downloadUrl = downloadUrl,
            targetFile = targetFile,
            headers = createRoleHeaders(sourceName, sourceType)
        )

        val downloadResult = httpClient.download(directDownloadRequest)

        if (!downloadResult.success) {
            Logger.e("Failed to download content item.  itemId: [${itemId.itemId}]  errorCode: [${downloadResult.code}]  message: [${downloadResult.message}]")
            return false
        }

        // Music files are checked only after a successful install; the install result is returned
        // unchanged.
        return installItem(itemId, targetFile).also { success ->
            if (success) {
                checkAndInstallItemMusicFiles(itemId)
            }
        }
    }

    suspend fun downloadAndInstallItemDiff(itemId: LocaleAndItemId, fromVersion: String, toVersion: String): Boolean {
        val downloadFile = fileUtil.downloadsDirInternal
            .resolve("contentdiff-${itemId.itemId.value}-{$fromVersion}-[$toVersion].xz")

        if (!downloadItemDiff(itemId, fromVersion, toVersion, downloadFile)) {
            return false
        }

        // Installing the diff runs on ioDispatcher, not the caller's dispatcher.
        return withContext(ioDispatcher) {
            installItemDiff(downloadFile, itemId, fromVersion, toVersion)
        }.also {
            checkAndInstallItemMusicFiles(itemId)
        }
    }

    suspend fun downloadAndInstallRoleCatalogDiff(locale: LocaleIso3, roleCatalogDto: CustomCatalogMetaDto, toVersion: String): Boolean {
        val catalogName = roleCatalogDto.name
        val roleCatalog =
            catalogRepository.roleCatalogDao().findByLocaleAndName(locale, catalogName)
        val fromVersion = roleCatalog?.version

        // A diff needs an existing role catalog and its version as the base, so without them this
        // returns false and does not fall back to a full download.
        if (roleCatalog == null || fromVersion == null) {
            Logger.e("Failed to update role catalog [$catalogName] for language [$locale]... existing roleCatalog does not exist")
            return false
        }

        // get the first part of the new roleCatalog url
        val url = roleCatalogDto.url + "v4"

        catalogRepository.insertRoleCatalog(roleCatalog)

        // Create the catalog diff download request
        val headers = listOf(
            DirectDownloadHeader(
                name = roleCatalogDto.cdnHeaderName,
                value = roleCatalogDto.cdnHeaderValue
            )
        )
        val diffDownloadUrl = downloadUriBuilder.buildCatalogDiffDownloadUri(locale, fromVersion, url)
        val diffFinalFile = fileUtil.getRoleCatalogDiffFileInternal(locale, catalogName, fromVersion, toVersion, "xz")
        val diffDownloadRequest =
            DirectDownloadRequest(
                downloadUrl = diffDownloadUrl,
                targetFile = diffFinalFile,
                headers = headers
            )

        // Execute the download
        val result = httpClient.download(diffDownloadRequest)

        // If the download fails, this process cascades to downloading the full roleCatalog from the web service
        if (!result.success) {
            Logger.w(
                "Failed to download role catalog diff [${diffDownloadRequest.downloadUrl}] -> [${diffDownloadRequest.targetFile}]" +
                        "  code: [${result.code}]  reason: [${result.message}"
            )
            // A failed diff download falls back to a full download of the same target version, and
            // that result is returned.
            return downloadAndInstallRoleCatalogFull(locale, roleCatalogDto, toVersion)
        }

        // Apply the downloaded diff file
        val diffFile = diffDownloadRequest.targetFile.toFile()
        // Applying the diff runs on ioDispatcher, not the caller's dispatcher.
        val diffApplied = withContext(ioDispatcher) {
            applyRoleCatalogDiff(diffFile, locale)
        }

        // If the role catalog diff applied, we are done
        if (diffApplied) {
            // A diff that downloaded but failed to apply also falls back to a full download.
            return true
        } else {
            // role catalog diff failed to apply, so attempt a full roleCatalog download
            return downloadAndInstallRoleCatalogFull(locale, roleCatalogDto, toVersion)
        }
    }

}
